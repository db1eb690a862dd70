/*
 * Builds the account settings screen as one RecyclerView list whose rows depend on the app
 * configuration flags and the current user, and handles the actions those rows trigger.
 * afterSetContentView binds the views, decides fingerprint support, reads the user and fills the
 * list through setupAdapter. Each row's click action does one of four things: it swaps the main
 * fragment, opens LoyaltyPremiumActivity, starts an email chooser, or asks to unlink the bank or
 * scan connection. Unlinking chains two requests, a delete and then a token refresh that reloads
 * the customer, and keeps a loader up across both. onDestroyView undoes the toolbar changes made
 * on entry.
 */
package com.pritalia.ui.fragment.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.adapter.AccountSettingsAdapter;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.utils.AppInfosUtils;
import com.pritalia.ui.utils.FingerprintCustomManager;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.util.LinkedHashMap;

import rx.Subscriber;

public class AccountSettingsFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(AccountSettingsFragment.class);
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dissociate_bank_account)
    TextView dissociateBankAccount;
    private AccountSettingsAdapter adapter;
    /**
     * Assigned only when isCompatibleFingerprint is true, so it stays null on older devices and
     * every use must test that flag first.
     */
    private FingerprintCustomManager fingerprintManager;
    /**
     * True when the device runs an Android release strictly newer than M; set each time the view
     * is created.
     */
    private boolean isCompatibleFingerprint;
    /**
     * User reference read from the container in afterSetContentView. Row visibility and the bank
     * row's click decision read this field, while the unlink flow reads the container's user again
     * at click time.
     */
    private User user;

    @Override
    protected void afterSetContentView() {
        // Binding must come first because recyclerView is used below; a required view missing from
        // the layout makes the binding throw.
        ButterKnife.bind(this, getMainLayout());
        // Shows the mall title and removes the navigation icon while this screen is up;
        // onDestroyView restores the toolbar.
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            ((ContainerActivity) getActivity()).getToolbar().setNavigationIcon(null);
        }
        isCompatibleFingerprint = Build.VERSION.SDK_INT > Build.VERSION_CODES.M;

        if (isCompatibleFingerprint) {
            fingerprintManager = FingerprintCustomManager.getInstance(getActivity());
        }
        // Must be read before setupAdapter, which branches on the user being null, premium or
        // scan.
        user = ContainerActivity.getUser_2();

        // setupAdapter also stores the adapter in the field, and addFingerprintSwitchItem later
        // appends to that field.
        AccountSettingsAdapter adapter = setupAdapter();

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public String getTitle(Context context) {
        return getString("profile_settings");
    }

    /**
     * Asks for confirmation, then deletes the customer's bank link and refreshes the session so
     * the downgraded user is reloaded. The loader shown on Yes is removed on every end path:
     * delete error, refresh error and refresh response. Unless the delete fails, the flow ends by
     * navigating back.
     */
    public void deleteBankInfos() {
        // Computed once when the dialog opens and captured by both lambdas, so the dialog text and
        // the success toast use the same scan or bank wording. A null user or a null premium
        // counts as bank.
        boolean isScan = user != null && user.getPremium() != null && user.getPremium().isScan();
        new AlertDialog.Builder(getActivity()).setTitle(getString("profile_unlink_bank_title"))
                .setMessage(getString(isScan ? "profile_unlink_scan_message" : "profile_unlink_bank_message"))
                .setPositiveButton(getString("label_yes"), (dialog, which) -> {
                    showLoader();
                    // Reads the container's current user at the moment Yes is pressed, not the
                    // cached user field.
                    mDataManager.deleteLPEUser(ContainerActivity.getUser_2().getCustomerId())
                            .subscribe(new Subscriber<LPEResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // When the delete fails, the loader is cleared and an error is
                                    // counted. A toast appears only while the fragment is still
                                    // attached, a technical log is sent, and the screen stays
                                    // open.
                                    LOGGER.e("Error delete customer : " + e.getMessage());
                                    removeLoader();
                                    Analytics.getInstance(getContext()).error();
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), getString("share_error"), Toast.LENGTH_LONG).show();
                                    }
                                    mServiceProxy.sendTechnicalErrorLogs("deleteCustomer", ContainerActivity.getUser_2().getEmail(), "DELETE");
                                }

                                @Override
                                public void onNext(LPEResponse orchestratorResponse) {
                                       mServiceProxy.sendLogs("prem_downgrade", "Downgrade done");
                                        if (getContext() != null) {
                                            Toast.makeText(getContext(), getString(isScan ? "profile.unlink.scan.success.message" : "profile.unlink.bank.success.message"), Toast.LENGTH_SHORT).show();
                                        }
                                        // Marks the user non-premium locally before the refresh,
                                        // so the downgrade holds even if the refresh below fails.
                                        ContainerActivity.getUser_2().setPremium(false);
                                        // Builds a refresh-mode login from the stored Cognito
                                        // refresh token to fetch the updated customer record.
                                        UserAuthentication userAuthentication = new UserAuthentication();
                                        userAuthentication.setRefresh(true);
                                        userAuthentication.setToken(UBSharedPreferencesHelper.getCognitoRefreshToken());
                                        mDataManager.customerLogin(userAuthentication).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A refresh failure keeps the local downgrade and
                                                // still leaves the screen.
                                                LOGGER.e("Error get customer: " + e.getMessage());
                                                removeLoader();
                                                if (getActivity() != null) {
                                                    getActivity().onBackPressed();
                                                }
                                            }

                                            @Override
                                            public void onNext(OrchestratorResponse<CognitoAuthentication> orchestratorResponse) {
                                                removeLoader();
                                                // Only a 200 status with a body replaces the
                                                // container's user. Any other status is logged, the
                                                // locally downgraded user is kept, and the screen is
                                                // left anyway.
                                                if (orchestratorResponse.getStatus() == 200 &&
                                                        orchestratorResponse.getResponse() != null) {
                                                    ContainerActivity.setUser(orchestratorResponse.getResponse().getCustomer());
                                                    if (getActivity() != null) {
                                                        getActivity().onBackPressed();
                                                    }
                                                } else {
                                                    mServiceProxy.sendOrchestratorLogs(orchestratorResponse, ContainerActivity.getUser_2().getEmail(), "getCustomer");
                                                    LOGGER.e("Error get customer: " + orchestratorResponse.getErrorMessage());
                                                    if (getActivity() != null) {
                                                        getActivity().onBackPressed();
                                                    }
                                                }
                                            }
                                        });
                                }
                            });
                }).setNegativeButton(getString("label_no"), (dialog, which) -> dialog.cancel()).show();
    }

    /**
     * Does nothing when the configured support address is empty. Otherwise it opens a chooser for
     * a mailto intent whose body is two blank lines followed by the application info keys, one per
     * line.
     */
    private void sendEmail() {
        if (StringUtils.isNotEmpty(ProxyClient.INSTANCE.getAppConfiguration().getDetails().getEmail())) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:" + Uri.encode(ProxyClient.INSTANCE.getAppConfiguration().getDetails().getEmail())));
            LinkedHashMap<String, Integer> mApplicationInfos = AppInfosUtils.getApplicationInfos(getActivity());
            String mMetaData = "\n\n";
            for (String key : mApplicationInfos.keySet()) {
                // A key whose value is 0 starts a new group, so a dashed separator is written
                // before it. Example: keys A=0, B=1, C=0 give blank, blank, dashes, A, B, dashes,
                // C, then the closing dashes added below.
                if (mApplicationInfos.get(key) == 0) {
                    mMetaData += "------------------------------- \n";
                }
                mMetaData += key + "\n";
            }
            mMetaData += "------------------------------- \n";
            emailIntent.putExtra(Intent.EXTRA_TEXT, mMetaData);

            startActivity(Intent.createChooser(emailIntent, getString("about_questions_send_email")));
        }
    }

    /**
     * Logs the source with a _from_settings suffix, then opens LoyaltyPremiumActivity with that
     * source and the Account origin. Example: goToTC("scan_activities") logs
     * scan_activities_from_settings.
     */
    private void goToTC(String loyalty_premium_source) {
        mServiceProxy.sendLogs("GO2TC", loyalty_premium_source + "_from_settings");
        Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
        intent.putExtra("loyalty_premium_source", loyalty_premium_source);
        intent.putExtra("ORIGIN", "Account");
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Appends rows in display order. The list opens with SPACE, LINE, and each later section is
     * wrapped as LINE, CATEGORY, rows, LINE, SPACE. Only the fingerprint row can be added after
     * this method returns, from the permission callback.
     */
    private AccountSettingsAdapter setupAdapter() {
        adapter = new AccountSettingsAdapter((ContainerActivity) getActivity());
        adapter.addItem(AccountSettingsAdapter.Type.SPACE);
        adapter.addItem(AccountSettingsAdapter.Type.LINE);

        // Profile managing
        adapter.addItem(AccountSettingsAdapter.Type.CATEGORY, getString("profile.header"));
        // The edit rows share one fragment class and differ only in the TYPE string they pass:
        // DETAILS, PASSWORD, COMPANY or LICENSE_PLATE.
        adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile.edit.details"), () -> {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", EditProfileFragment.Type.DETAILS.getName());
            URContainerFragment fragment = new EditProfileFragment();
            fragment.setArguments(bundle);
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
        });
        // Bank rows appear only when the app configuration enables premium loyalty.
        if(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium()){
            adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile.manage.bank"), () -> {
                // With no user the row does nothing. A premium user whose premium is not a scan
                // link, including a null premium object, goes to LoyaltyPremiumActivity;
                // non-premium and scan users get BankSettingsFragment.
                if (user != null) {
                    if (user.isPremium() && (user.getPremium() == null || !user.getPremium().isScan())) {
                        Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
                        intent.putExtra("loyalty_premium_source", "edition_connections");
                        intent.putExtra("ORIGIN","Account");
                        if (getActivity() != null) {
                            getActivity().startActivity(intent);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        URContainerFragment fragment = new BankSettingsFragment();
                        fragment.setArguments(bundle);
                        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
                    }
                }
            });
            // The terms rows and the unlink row exist only for premium users. Scan users get an
            // extra activities terms row, and the unlink label and dialog wording switch between
            // scan and bank.
            if (user != null && user.isPremium()) {
                adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile.tc.profile"), () -> {
                    goToTC("edition_bank_profile");
                });
                if (user.getPremium() != null && user.getPremium().isScan()) {
                    adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile.tc.activities"), () -> {
                        goToTC("scan_activities");
                    });
                    adapter.addItem(AccountSettingsAdapter.Type.DELETE_LPV2, getString("profile.unlink.scan"), () -> deleteBankInfos());
                } else {
                    adapter.addItem(AccountSettingsAdapter.Type.DELETE_LPV2, getString("profile.unlink.bank"), () -> deleteBankInfos());
                }
            }
        }
        // Password editing, and the fingerprint switch below, are offered only to users that
        // OriginEnum.isFromSite accepts.
        if (OriginEnum.isFromSite(user)) {
            adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile.edit.password"), () -> {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", EditProfileFragment.Type.PASSWORD.getName());
                URContainerFragment fragment = new EditProfileFragment();
                fragment.setArguments(bundle);
                ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
            });
        }
        // Order matters here: fingerprintManager is non-null only when isCompatibleFingerprint is
        // true, so that test must short-circuit before isDeviceFingerprintReady is called.
        if (isCompatibleFingerprint && OriginEnum.isFromSite(user) && (fingerprintManager.isDeviceFingerprintReady())) {
            addFingerprintSwitchItem();
        }
        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        adapter.addItem(AccountSettingsAdapter.Type.SPACE);

        // Options: companies and plates
        if(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasWorker() || ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasNumberPlate()) {
            // The options section appears when either the worker feature or the number plate
            // feature is enabled, and it holds only the rows for the enabled features.
            adapter.addItem(AccountSettingsAdapter.Type.LINE);
            adapter.addItem(AccountSettingsAdapter.Type.CATEGORY, getString("profile_myoptions"));
            if(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasWorker()){
                adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile_workers"), () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", EditProfileFragment.Type.COMPANY.getName());
                    URContainerFragment fragment = new EditProfileFragment();
                    fragment.setArguments(bundle);
                    ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
                });
            }
            // Plates
            if(ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasNumberPlate()){
                adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile_license_plate"), () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", EditProfileFragment.Type.LICENSE_PLATE.getName());
                    URContainerFragment fragment = new EditProfileFragment();
                    fragment.setArguments(bundle);
                    ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
                });
            }
            adapter.addItem(AccountSettingsAdapter.Type.LINE);
            adapter.addItem(AccountSettingsAdapter.Type.SPACE);
        }

        //alerts
        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        adapter.addItem(AccountSettingsAdapter.Type.CATEGORY, getString("profile_alerts"));

        adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile_manage_alerts"), () -> ((ContainerActivity) getActivity()).changeMainFragment(new ContactOptionsFragment(), true, true));

        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        adapter.addItem(AccountSettingsAdapter.Type.SPACE);

        //help
        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        adapter.addItem(AccountSettingsAdapter.Type.CATEGORY, getString("profile_help"));
        // The FAQ row shares the premium loyalty flag with the bank rows and is opened with
        // fromDiscover set to false.
        if(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium()){
            adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile_faq"), () -> {
                Bundle bundle = new Bundle();
                URFragment fragment = new FaqFragment();
                bundle.putBoolean("fromDiscover", false);
                fragment.setArguments(bundle);
                ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
            });
        }
        // The contact row is always present but does nothing when no support address is
        // configured.
        adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile_contact"), () -> sendEmail());
        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        adapter.addItem(AccountSettingsAdapter.Type.SPACE);
        return adapter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 300 is handled. A grant appends the fingerprint switch row; a refusal
        // or an empty result, which Android returns for a cancelled request, is only logged.
        switch (requestCode) {
            case 300: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addFingerprintSwitchItem();
                } else {
                    LOGGER.i("permission refused");
                }
                break;
            }
            default:
                LOGGER.i("unknown permission request");
        }
    }

    /**
     * Appends to the end of the current list. setupAdapter calls it inside the profile section,
     * while the permission callback calls it after the whole list has been built.
     */
    private void addFingerprintSwitchItem() {
        adapter.addItem(AccountSettingsAdapter.Type.SWITCH_SETTING,
                getString("fingerprint.switch.label"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment take part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_account_settings;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a settings screen view on every resume.
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SETTINGS, "account");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the toolbar changes made in afterSetContentView; the profile icon is put back
        // only if no navigation icon has been set by then.
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).restoreToolBar();
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            if (((ContainerActivity) this.getActivity()).getToolbar().getNavigationIcon() == null) {
                ((ContainerActivity) this.getActivity()).setProfileIcon(getContext(), ((ContainerActivity) this.getActivity()).getToolbar());
            }
        }
    }
}
