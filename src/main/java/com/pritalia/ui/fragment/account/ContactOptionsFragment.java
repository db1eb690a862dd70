/*
 * Lets the user change contact consents (loyalty, commercial email, SMS and queue push) and check
 * the system notification permission. The switches start from the cached user returned by
 * ContainerActivity.getUser_2(). Loyalty, email and SMS changes go through
 * changeContactingUserOption, which updates the user, calls patchCustomer, and reverts both the
 * switch and the user field on failure. Push uses its own setOptinPush request and accepts only
 * status 204. The notification switch only opens system settings and is re-read in
 * onActivityResult. All requests live in one CompositeSubscription, which is cleared in
 * onDestroyView.
 */
package com.pritalia.ui.fragment.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.User;
import com.pritalia.helper.FeatureNeedHelper;
import com.pritalia.helper.Logger;
import com.pritalia.helper.QueueUtils;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ContactOptionsFragment extends URContainerFragment {
    private static final Logger LOGGER = Logger.getLogger(ContactOptionsFragment.class);
    @BindView(R.id.optin_commercial)
    TextView textOptinCommercial;
    @BindView(R.id.optin_loyalty)
    TextView textOptinLoyalty;
    @BindView(R.id.optinloyalty)
    SwitchCompat toggleLoyalty;
    @BindView(R.id.optinEmail)
    SwitchCompat toggleEmail;
    @BindView(R.id.optinSMS)
    SwitchCompat toggleSms;
    @BindView(R.id.optinQueue)
    SwitchCompat togglePush;
    @BindView(R.id.optinNotification)
    SwitchCompat toggleNotification;
    @BindView(R.id.label_optin_loyalty)
    TextView labelLoyalty;
    @BindView(R.id.label_optin_email)
    TextView labelEmail;
    @BindView(R.id.label_optin_sms)
    TextView labelSms;
    @BindView(R.id.label_optin_notification)
    TextView labelNotification;
    @BindView(R.id.label_optin_push_queue)
    TextView labelPush;
    @BindView(R.id.optin_push_title)
    TextView textOptinPush;


    @BindView(R.id.optin_push_container)
    LinearLayout pushContainer;

    @BindView(R.id.tooltip_container)
    RelativeLayout tooltipContainer;
    @BindView(R.id.tooltip_label)
    TextView tooltipLabel;
    @BindView(R.id.tooltip_push_container)
    RelativeLayout tooltipPushContainer;
    @BindView(R.id.tooltip_push_label)
    TextView tooltipPushLabel;

    /**
     * Shared by the loyalty, email and SMS switches. It is kept as a field so the failure paths
     * can detach and reattach it around toggle() without sending another patch.
     */
    CompoundButton.OnCheckedChangeListener listener;
    /**
     * This is the object returned by ContainerActivity.getUser_2() at load time. It is changed
     * before each patch is sent, so the request carries the new value.
     */
    private User user;
    /**
     * Clearing it in onDestroyView unsubscribes pending requests, so their callbacks do not run
     * against views that have been destroyed.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public String getTitle(Context context) {
        return getString("profile_manage_alerts");
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());
        // Shows the mall title and removes the navigation icon; onDestroyView puts the toolbar
        // back.
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            ((ContainerActivity) getActivity()).getToolbar().setNavigationIcon(null);
        }

        user = ContainerActivity.getUser_2();


        // With no user, the switches keep their layout defaults, and both change handlers return
        // early.
        if (user != null) {
            toggleLoyalty.setChecked(user.isOptinLoyalty());
            // Without loyalty consent, email and SMS stay disabled at their layout defaults, and
            // the tooltip explains why.
            if (!user.isOptinLoyalty()) {
                toggleEmail.setEnabled(false);
                toggleSms.setEnabled(false);
                tooltipContainer.setVisibility(View.VISIBLE);
            } else {
                toggleEmail.setChecked(user.isOptinCommercial());
                toggleSms.setChecked(user.isOptinSMS());
                tooltipContainer.setVisibility(View.GONE);
            }


            togglePush.setChecked(user.isOptinPush());


            // The push tooltip appears only when the user has opted in to push but system
            // notifications are off.
            if (user.isOptinPush() && !FeatureNeedHelper.checkNotification(getContext())) {
                tooltipPushContainer.setVisibility(View.VISIBLE);
            } else {
                tooltipPushContainer.setVisibility(View.GONE);
            }
        }


        textOptinLoyalty.setText(getString("optin.loyalty.label"));
        textOptinCommercial.setText(getString("prehome.form.account.accept", getString("pritalia_mall_name")));

        textOptinPush.setText(getString("queue.optin.push.title"));

        tooltipLabel.setText(getString("sitecore.settings.optin.loyalty.info"));
        tooltipPushLabel.setText(getString("queue.optin.push.disclaimer"));

        // Listeners are attached only after the initial setChecked calls, so restoring saved state
        // does not send requests.
        listener = (compoundButton, b) -> changeContactingUserOption(compoundButton);

        toggleLoyalty.setOnCheckedChangeListener(listener);
        toggleEmail.setOnCheckedChangeListener(listener);
        toggleSms.setOnCheckedChangeListener(listener);
        togglePush.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // This skips changes that match the stored value. After a failure,
            // setChecked(!isChecked) sets the switch back to user.isOptinPush(), so this handler
            // returns early instead of sending another request.
            if (user == null || isChecked == user.isOptinPush()) {
                return;
            }
            showProgress();
            Observable<OrchestratorResponse> observable = mDataManager.setOptinPush(isChecked);
            // A null observable is treated as a failure: the switch is reverted and the error
            // dialog is shown.
            if(observable == null){
                hideProgress();
                togglePush.setChecked(!isChecked);
                new AlertDialog.Builder(getContext())
                        .setMessage(getString("share.error"))
                        .setPositiveButton(getString("label.ok"), (dialogInterface, i) -> {})
                        .show();
            }else{
                mSubscriptions.add(observable
                .subscribe(new Subscriber<OrchestratorResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        togglePush.setChecked(!isChecked);
                        new AlertDialog.Builder(getContext())
                                .setMessage(getString("share.error"))
                                .setPositiveButton(getString("label.ok"), (dialogInterface, i) -> {})
                                .show();
                    }

                    @Override
                    public void onNext(OrchestratorResponse orchestratorResponse) {
                        hideProgress();
                        // Only status 204 counts as success. The local user, the activity's cached
                        // user and the saved preferences are all updated; any other status reverts
                        // the switch.
                        if(orchestratorResponse.getStatus() == 204){
                            togglePush.setChecked(isChecked);
                            user.setOptinPush(isChecked);
                            ContainerActivity.getUser_2().setOptinPush(isChecked);
                            UBSharedPreferencesHelper.setConnectedUser(user);
                        } else {
                            togglePush.setChecked(!isChecked);
                            new AlertDialog.Builder(getContext())
                                    .setMessage(getString("share.error"))
                                    .setPositiveButton(getString("label.ok"), (dialogInterface, i) -> {})
                                    .show();
                        }
                    }
                }));
            }

            });
        // Shows the real system notification setting, and false when there is no context.
        toggleNotification.setChecked(getContext() != null && FeatureNeedHelper.checkNotification(getContext()));
        // A click flips the switch visually, but its state is read again from the system when the
        // settings screen returns.
        toggleNotification.setOnClickListener(v -> {
            allowNotifications();
        });
        // On a click the switch toggles and fires the checked-change listener before this runs.
        // Setting it back to false here fires that listener a second time.
        toggleSms.setOnClickListener(v -> {
            if (user != null && toggleSms.isChecked() && StringUtils.isEmpty(user.getPhone())){
                TextView error = (TextView) findViewById(R.id.error);
                error.setText(getString("error_accept_sms"));
                error.setVisibility(View.VISIBLE);
                toggleSms.setChecked(false);
            }
        });


        labelLoyalty.setText(getString("label.by.email"));
        labelEmail.setText(getString("label.by.email"));
        labelSms.setText(getString("label.by.SMS"));
        labelNotification.setText(getString("label.by.notification"));
        labelPush.setText(getString("label.by.notification"));

        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SETTINGS_CONTACT, "account");
        // The push section is hidden when the queue service is disabled.
        if(!QueueUtils.isQueueServiceEnabled()){
            pushContainer.setVisibility(View.GONE);
        }
    }

    private void allowNotifications() {
        if (getContext() != null) {
            // Create the Intent


            Intent settingsIntent = new Intent();


            // The settings intent depends on the API level. Request code 2 is matched in
            // onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For 26+ ("Android O")
                settingsIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // For 21-25 ("Android L")
                settingsIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // On API 21 to 25 the package and uid are passed through the "app_package" and
                // "app_uid" extras instead of EXTRA_APP_PACKAGE.
                settingsIntent.putExtra("app_package", getContext().getPackageName());
                settingsIntent.putExtra("app_uid", getContext().getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                // For 19 ("Android KITKAT")
                settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                settingsIntent.setData(Uri.parse("package:" + getContext().getPackageName()));
            }

            startActivityForResult(settingsIntent, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 comes from allowNotifications; the switch then shows whatever the user chose in
        // settings.
        if (requestCode == 2) {
            boolean notificationAllowed = FeatureNeedHelper.checkNotification(getContext());
            toggleNotification.setChecked(notificationAllowed);
        }
    }

    /**
     * Called by the shared listener for the loyalty, email and SMS switches. The progress
     * indicator shown here is hidden in both onNext and onError.
     */
    private void changeContactingUserOption(CompoundButton compoundButton) {
        if (user == null) {
            return;
        }
        showProgress();

        // The switch's id decides which user field changes. Any other switch still sends a patch
        // without changing a field.
        if (compoundButton.getId() == toggleLoyalty.getId()) {
            boolean isChecked = compoundButton.isChecked();
            user.setOptinLoyalty(isChecked);
            // Unchecking email and SMS here fires the shared listener for each switch that was
            // checked, so each one sends its own patch.
            if (!isChecked) {
                toggleEmail.setChecked(false);
                toggleSms.setChecked(false);
                toggleEmail.setEnabled(false);
                toggleSms.setEnabled(false);
            } else {
                toggleEmail.setEnabled(true);
                toggleSms.setEnabled(true);
            }
        } else if (compoundButton.getId() == toggleEmail.getId()) {
            user.setOptinCommercial(compoundButton.isChecked());
        } else if (compoundButton.getId() == toggleSms.getId()) {
            user.setOptinSMS(compoundButton.isChecked());
        }


        // The whole user object is patched, and it already holds the new value.
        mSubscriptions.add(mDataManager.patchCustomer(user).subscribe(new Subscriber<OrchestratorResponse<User>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                mServiceProxy.sendTechnicalErrorLogs("patchCustomer", user.getEmail());
                LOGGER.e("Error update customer: " + e);
                Analytics.getInstance(getContext()).error();
                Toast.makeText(getActivity(), getString("profile_password_change_error"), Toast.LENGTH_SHORT).show();
                // The listener is removed around toggle() so the revert does not send another
                // patch. setUserOption then copies the reverted state back into the user.
                compoundButton.setOnCheckedChangeListener(null);
                compoundButton.toggle();
                compoundButton.setOnCheckedChangeListener(listener);
                setUserOption(compoundButton);

                if (compoundButton.getId() == toggleLoyalty.getId()) {
                    displayTooltip(compoundButton);
                }
            }

            @Override
            public void onNext(OrchestratorResponse<User> userOrchestratorResponse) {
                hideProgress();

                // Only status 200 counts as success; the user in the response then replaces the
                // activity's cached user.
                if (userOrchestratorResponse.getStatus() != 200) {
                    mServiceProxy.sendOrchestratorLogs(userOrchestratorResponse, user.getEmail(), "patchCustomer");
                    LOGGER.e("Error update customer: " + userOrchestratorResponse.getErrorMessage());
                    Analytics.getInstance(getContext()).error();
                    Toast.makeText(getActivity(), getString("profile_password_change_error"), Toast.LENGTH_SHORT).show();
                    compoundButton.setOnCheckedChangeListener(null);
                    compoundButton.toggle();
                    compoundButton.setOnCheckedChangeListener(listener);
                    setUserOption(compoundButton);
                } else {
                    ContainerActivity.setUser(userOrchestratorResponse.getResponse());
                }

                // After a loyalty change the tooltips are refreshed, whether the request succeeded
                // or failed.
                if (compoundButton.getId() == toggleLoyalty.getId()) {
                    displayTooltip(compoundButton);
                }
            }
        }));


    }

    // Puts back in the user the option that the reverted switch shows
    private void setUserOption(CompoundButton compoundButton) {
        if (compoundButton.getId() == toggleLoyalty.getId()) {
            user.setOptinLoyalty(compoundButton.isChecked());
        } else if (compoundButton.getId() == toggleEmail.getId()) {
            user.setOptinCommercial(compoundButton.isChecked());
        } else if (compoundButton.getId() == toggleSms.getId()) {
            user.setOptinSMS(compoundButton.isChecked());
        }
    }

    /**
     * The loyalty tooltip shows when the given switch is unchecked. The push tooltip uses the same
     * rule as in afterSetContentView.
     */
    private void displayTooltip(CompoundButton compoundButton) {
        if (!compoundButton.isChecked()) {
            tooltipContainer.setVisibility(View.VISIBLE);
        } else {
            tooltipContainer.setVisibility(View.GONE);
        }

        if (user.isOptinPush() && !FeatureNeedHelper.checkNotification(getContext())) {
            tooltipPushContainer.setVisibility(View.VISIBLE);
        } else {
            tooltipPushContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cleared and progress hidden before the view goes, so no late response
        // tries to update it.
        mSubscriptions.clear();
        hideProgress();
        super.onDestroyView();
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).restoreToolBar();
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            // The profile icon is set only when the toolbar still has no navigation icon after
            // restoreToolBar.
            if (((ContainerActivity) getActivity()).getToolbar().getNavigationIcon() == null) {
                ((ContainerActivity) getActivity()).setProfileIcon(getContext(), ((ContainerActivity) getActivity()).getToolbar());
            }
        }
    }
    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_contact_options;
    }
    @Override
    public boolean showSearchIcon() {
        return false;
    }

}
