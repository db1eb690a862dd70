package com.pritalia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.URApplication;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.SDKUtils;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.component.DaggerActivityComponent;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.api.ApiEndpoint;
import com.prinedor.proxyclient.model.remote.AppConfiguration;
import com.prinedor.proxyclient.model.remote.CenterHomepageRes;
import com.prinedor.proxyclient.model.remote.CenterLexical;
import com.prinedor.proxyclient.model.remote.ConfigurationData;
import com.prinedor.proxyclient.model.remote.InfoLPKt;
import com.prinedor.proxyclient.model.remote.InfoLPRes;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Launcher: starts New Relic, loads the home page, the lexical, the loyalty configuration and the configuration of the
 * center, starts SolraRen when the configuration has it, then opens the ContainerActivity with the data and extras it
 * was started with (deep link, notification).
 */
public class SplashActivity extends AppCompatActivity {

    private static final Logger LOGGER = Logger.getLogger(SplashActivity.class);

    @Inject
    DataManager mDataManager;

    @Inject
    ServiceProxy mServiceProxy;

    @BindView(R.id.splash)
    LinearLayout splash;

    @BindView(R.id.splash_logo)
    ImageView splashLogo;

    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        DaggerActivityComponent.builder()
                .applicationComponent(URApplication.Companion.get(this).getComponent())
                .build()
                .inject(this);

        SDKUtils.initNewRelic(this);
        ApiEndpoint apiEndpoint = ProxyClient.INSTANCE.getApiEndpoint();
        loading = Single.zip(apiEndpoint.getCenterHomepage("no-cache"),
                apiEndpoint.getCenterLexical(1000, 1),
                apiEndpoint.getCenterLoyaltyConfiguration(),
                // the configuration the SDKs start on (the one the app already has when it cannot be loaded)
                apiEndpoint.getCenterConfiguration().map(AppConfiguration::getData)
                        .onErrorReturnItem(ProxyClient.INSTANCE.getAppConfiguration()),
                (CenterHomepageRes appHomepage, CenterLexical centerLexical, InfoLPRes infoLP, ConfigurationData configuration) -> {
                    ProxyClient.INSTANCE.setAppConfiguration(configuration);
                    ProxyClient.INSTANCE.setAppHomepage(appHomepage.getAppHomePage());
                    UBSharedPreferencesHelper.setLexical(centerLexical.toJSON());
                    ProxyClient.INSTANCE.setCenterLexical(centerLexical);
                    UBSharedPreferencesHelper.setConfigLP(InfoLPKt.toJSON(infoLP.getData()));
                    ProxyClient.INSTANCE.setLoyaltyConfig(infoLP.getData());
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> openContainer(), error -> {
                    LOGGER.e("Start data not loaded: " + error.getMessage());
                    // last known lexical and loyalty configuration
                    ProxyClient.INSTANCE.setCenterLexical(UBSharedPreferencesHelper.getLexical());
                    ProxyClient.INSTANCE.setLoyaltyConfig(UBSharedPreferencesHelper.getConfigLP());
                    openContainer();
                });
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }

    /**
     * Opens the main screen, handing on the deep link and the extras of the intent that started the app.
     */
    private void openContainer() {
        SDKUtils.initSolraRen(this, ProxyClient.INSTANCE.getAppConfiguration());
        Intent intent = new Intent(this, ContainerActivity.class);
        Intent startIntent = getIntent();
        if (startIntent != null) {
            intent.setData(startIntent.getData());
            if (startIntent.getExtras() != null) {
                intent.putExtras(startIntent.getExtras());
            }
        }
        startActivity(intent);
        finish();
    }
}
