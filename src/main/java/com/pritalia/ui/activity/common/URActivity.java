package com.pritalia.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.URApplication;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.event.NavEvent;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.component.ActivityComponent;
import com.pritalia.injection.component.DaggerActivityComponent;
import com.pritalia.ui.URScreenComponent;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.cinemas.MovieDetailFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.news.NewsDetailFragment;
import com.pritalia.ui.fragment.services.ServiceDetailsFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.ScreenUtils;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.ProxyClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Stack;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the app's activities: injection, main fragment changes, lexical strings, action bar, navigation events.
 */
public abstract class URActivity extends AppCompatActivity implements URScreenComponent {

    static final Logger LOGGER = Logger.getLogger(URActivity.class);

    /** Tag of the main fragment in the fragment manager */
    private static final String CURRENT_FRAG_TAG = "CURRENT_FRAG_TAG";

    /** Remote configuration is reloaded at most once in this delay */
    private static final long REMOTE_CONFIG_REFRESH_DELAY = 60 * 60 * 1000L;

    private static long lastRemoteConfigRefresh = 0;

    @Inject
    protected DataManager mDataManager;

    @Inject
    protected ServiceProxy mServiceProxy;

    /** Fragments added to the back stack, in order */
    protected Stack<URFragment> fragmentStack = new Stack<>();

    /** Set when this activity was opened for a given reason on top of another activity of the app */
    protected boolean hasOtherActivity = false;

    private ActivityComponent mActivityComponent;

    private CallbackManager callbackManager;

    private boolean actionBarSearchingMode = false;

    private Toast errorToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);

        if (FacebookSdk.isInitialized()) {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new URActivityClosure(this));
        }

        if (getMainLayoutId() != 0) {
            ScreenUtils.initLayout(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public ActivityComponent activityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(URApplication.Companion.get(this).getComponent())
                    .build();
        }
        return mActivityComponent;
    }

    @Override
    public int getMainLayoutId() {
        return 0;
    }

    public void changeMainFragment(URFragment fragment, boolean addToBackStack) {
        changeMainFragment(fragment, addToBackStack, true);
    }

    /**
     * Shows the given fragment as the main fragment of the screen.
     * @param addToBackStack false clears the back stack: the fragment becomes the root
     * @param withAnimation slide the fragment in
     */
    public void changeMainFragment(URFragment fragment, boolean addToBackStack, boolean withAnimation) {
        hideSoftKeyboard();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!addToBackStack && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentStack.clear();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (withAnimation) {
            transaction.setCustomAnimations(R.anim.push_in_right, R.anim.push_out_left, R.anim.push_in_left, R.anim.push_out_right);
        }
        transaction.replace(R.id.container_content, fragment, CURRENT_FRAG_TAG);
        if (addToBackStack) {
            transaction.addToBackStack(null);
            fragmentStack.push(fragment);
        }
        transaction.commitAllowingStateLoss();
        onChangeMainFragment(addToBackStack);
    }

    /**
     * Goes back to the previous main fragment.
     */
    public void popLastFragment() {
        getSupportFragmentManager().popBackStack();
        if (fragmentStack.size() > 0) {
            fragmentStack.pop();
        }
    }

    public URFragment getCurrentFragment() {
        return (URFragment) getSupportFragmentManager().findFragmentByTag(CURRENT_FRAG_TAG);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Reloads the center configuration from the server when the one in memory is older than the refresh delay.
     */
    public void refreshRemoteConfigIfNeeded() {
        long now = System.currentTimeMillis();
        if (now - lastRemoteConfigRefresh < REMOTE_CONFIG_REFRESH_DELAY) {
            return;
        }
        lastRemoteConfigRefresh = now;
        ProxyClient.INSTANCE.getApiEndpoint().getCenterConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(configuration -> {
                    ProxyClient.INSTANCE.setAppConfiguration(configuration.getData());
                    UBSharedPreferencesHelper.setConfig(new Gson().toJson(configuration.getData()));
                }, error -> {
                    lastRemoteConfigRefresh = 0;
                    LOGGER.e("Remote configuration not refreshed: " + error.getMessage());
                });
    }

    /**
     * @return the text of the given lexical key (server lexical first, then the string resources)
     */
    public String getString(String key) {
        return URApplication.Companion.get(this).getString(key);
    }

    public String getString(String key, Object... formatArgs) {
        return URApplication.Companion.get(this).getString(key, formatArgs);
    }

    public boolean getActionBarSearchingMode() {
        return actionBarSearchingMode;
    }

    public void setActionBarSearchingMode(boolean searchingMode) {
        actionBarSearchingMode = searchingMode;
        invalidateOptionsMenu();
    }

    public void setActionBarTitle(String title) {
        setActionBarTitle(title, null);
    }

    public void setActionBarTitle(String title, String subtitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
        }
    }

    public void showErrorView() {
        hideErrorView();
        errorToast = Toast.makeText(this, getString("prehome_webservice_error_title"), Toast.LENGTH_LONG);
        errorToast.show();
    }

    public void hideErrorView() {
        if (errorToast != null) {
            errorToast.cancel();
            errorToast = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNewsDetails(NavEvent.GoNewsDetailsEvent event) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(event.getBundle());
        changeMainFragment(fragment, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoMovieDetails(NavEvent.GoMovieDetailsEvent event) {
        MovieDetailFragment fragment = new MovieDetailFragment();
        fragment.setArguments(event.getBundle());
        changeMainFragment(fragment, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoServiceDetails(NavEvent.GoServiceDetailsEvent event) {
        ServiceDetailsFragment fragment = new ServiceDetailsFragment();
        fragment.setArguments(event.getBundle());
        changeMainFragment(fragment, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoStoreListFromCategory(NavEvent.GoStoreListFromCategory event) {
        StoreListFragment fragment = new StoreListFragment();
        fragment.setArguments(event.getBundle());
        changeMainFragment(fragment, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoLogin(NavEvent.GoLogin event) {
        Intent intent = new Intent(this, LoyaltyActivity.class);
        intent.putExtra("prehomeReason", "prehomeLogin");
        intent.putExtra("ORIGIN", event.getOrigin());
        startActivityForResult(intent, 128);
        overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoRegister(NavEvent.GoRegister event) {
        Intent intent = new Intent(this, LoyaltyActivity.class);
        intent.putExtra("prehomeReason", "prehomeRegister");
        startActivityForResult(intent, 128);
        overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }
}
