package com.pritalia.ui.fragment.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.URApplication;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.Logger;
import com.pritalia.injection.component.DaggerActivityComponent;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.utils.BarCodeHelper;
import com.pritalia.webservice.service.ServiceProxy;

import javax.inject.Inject;

/**
 * Base of the app's fragments: injection, main layout, lexical strings, loader, progress and error display.
 */
public abstract class URFragment extends Fragment {

    private static final Logger LOGGER = Logger.getLogger(URFragment.class);

    @Inject
    protected DataManager mDataManager;

    @Inject
    protected ServiceProxy mServiceProxy;

    @Inject
    protected BarCodeHelper mBarcodeHelper;

    private View mainLayout;

    private ProgressDialog progressDialog;

    /**
     * @return the layout that the fragment shows
     */
    public abstract int getMainLayoutId();

    /**
     * Called once the main layout is inflated, before the view is handed to the activity.
     */
    protected abstract void afterSetContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof URActivity) {
            ((URActivity) getActivity()).activityComponent().inject(this);
        } else {
            DaggerActivityComponent.builder()
                    .applicationComponent(URApplication.Companion.get(requireContext()).getComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainLayout = inflater.inflate(getMainLayoutId(), container, false);
        afterSetContentView();
        return mainLayout;
    }

    public View getMainLayout() {
        return mainLayout;
    }

    public <T extends View> T findViewById(int id) {
        return mainLayout.findViewById(id);
    }

    /**
     * @return the text of the given lexical key (server lexical first, then the string resources)
     */
    public String getString(String key) {
        return URApplication.Companion.getInstance().getString(key);
    }

    public String getString(String key, Object... formatArgs) {
        return URApplication.Companion.getInstance().getString(key, formatArgs);
    }

    /**
     * @return true when the fragment handled the back key itself
     */
    public boolean overrideBackPressed() {
        return false;
    }

    /**
     * @return whether the action bar shows the search icon over this fragment
     */
    public boolean showSearchIcon() {
        return true;
    }

    /** Shows the activity's loader */
    public void showLoader() {
        View loader = getActivity() != null ? getActivity().findViewById(R.id.loader) : null;
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the activity's loader */
    public void removeLoader() {
        View loader = getActivity() != null ? getActivity().findViewById(R.id.loader) : null;
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
    }

    /** Shows a blocking progress dialog while a request runs */
    protected void showProgress() {
        if (getActivity() == null) {
            return;
        }
        hideProgress();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void showWebServiceError() {
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(getString("prehome_webservice_error_title"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    protected void showWebServiceError(int status) {
        LOGGER.e("Web service error, status " + status);
        showWebServiceError();
    }

    protected void showErrorView() {
        removeLoader();
        if (getActivity() instanceof URActivity) {
            ((URActivity) getActivity()).showErrorView();
        }
    }

    protected void hideErrorView() {
        if (getActivity() instanceof URActivity) {
            ((URActivity) getActivity()).hideErrorView();
        }
    }

    protected void onAnimationStarted() {
    }

    protected void onAnimationRepeated() {
    }

    protected void onAnimationEnded() {
    }

    /**
     * @return extra parameters that the analytics add to this screen's events
     */
    protected Bundle getAnalyticsActivityExtra() {
        return null;
    }
}
