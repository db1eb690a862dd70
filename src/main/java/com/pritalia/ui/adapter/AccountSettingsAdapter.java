/*
 * RecyclerView adapter for an account settings screen, built from an ordered item list filled
 * through addItem. Each item's Type code doubles as its view type, which onCreateViewHolder and
 * onBindViewHolder map back through Type.getByCode to choose a layout and holder. Setting and
 * delete rows forward label clicks to the item's SettingsListener. The switch row keeps a
 * fingerprint flag in a private SharedPreferences file. Turning it on asks for the password and
 * verifies it with a customer login through DataManager; on success the email and encrypted
 * password are stored. Injection and the preferences are set up in the constructor only when an
 * activity is given.
 */
package com.pritalia.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.utils.CipherUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class AccountSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null when the constructor received null; bind code checks it before using activity strings.
     */
    private URActivity mactivity;

    @Inject
    DataManager mDataManager;

    @Inject
    protected ServiceProxy mServiceProxy;

    /**
     * Private preference file shared by every switch row; it stays null when no activity was
     * given.
     */
    private SharedPreferences fingerprintPreferences;

    /**
     * Type of items
     */
    public enum Type {
        /**
         * These codes are the RecyclerView view types; 5 and 6 have no constant, so getByCode
         * returns null for them.
         */
        CATEGORY(0), SETTING(1), SWITCH_SETTING(2), SPACE(3), LINE(4),
            DELETE_LPV2(7);

        private final int value;

        /**
         * Create constructor
         *
         * @param value
         */
        Type(final int value) {
            this.value = value;
        }

        public int toInteger() {
            return value;
        }

        /**
         * A linear scan returning the first matching constant, or null for an unknown code, e.g.
         * getByCode(2) gives SWITCH_SETTING and getByCode(5) gives null.
         */
        public static Type getByCode(int code) {
            Type[] list = Type.values();
            Type status = null;
            for (final Type element : list) {
                if (element.toInteger() == code) {
                    status = element;
                    break;
                }
            }
            return status;
        }
    }

    /**
     * Listener = for setting items only
     */
    public interface SettingsListener {
        void onClick();
    }

    /**
     * Internally used object for each settings item
     */
    private class SettingsAdapterItem {

        /**
         * Type of item
         */
        public Type type;

        /**
         * Label of item
         */
        public String label;

        /**
         * Listener in case of a setting item
         */
        public SettingsListener listener;

        /**
         * Default constructor to create an item.
         *
         * @param type Type of item
         */
        SettingsAdapterItem(Type type, String label) {
            this.type = type;
            this.label = label;
        }

        /**
         * Default constructor to create an item.
         *
         * @param type Type of item
         */
        SettingsAdapterItem(Type type, String label, SettingsListener listener) {
            this.type = type;
            this.label = label;
            this.listener = listener;
        }

    }

    /**
     * List of items
     */
    private List<SettingsAdapterItem> listItems = new ArrayList<>();

    /**
     * Constructor
     *
     * @param mactivity
     */
    public AccountSettingsAdapter(ContainerActivity mactivity) {
        super();
        // With a null activity there is no injection and no preference file, so a SWITCH_SETTING
        // row must not be bound in that case, because its bind reads fingerprintPreferences.
        if (mactivity != null) {
            this.mactivity = mactivity;
            //init inject
            mactivity.activityComponent().inject(this);
            //fingerPrint shared prefs
            fingerprintPreferences = mactivity.getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE);
        }
    }

    /**
     * Add an item
     */
    public void addItem(Type type) {
        // An empty label suits rows that show no text, such as SPACE and LINE.
        SettingsAdapterItem item = new SettingsAdapterItem(type, "");
        // The order of addItem calls is the display order; addItem does not notify the
        // RecyclerView, so items added after display appear only once the caller refreshes it.
        listItems.add(item);
    }

    /**
     * Add an item
     */
    public void addItem(Type type, String label) {
        // The listener stays null here, so clicks on a row added this way do nothing.
        SettingsAdapterItem item = new SettingsAdapterItem(type, label);
        listItems.add(item);
    }

    /**
     * Add an item
     */
    public void addItem(Type type, String label, SettingsListener listener) {
        SettingsAdapterItem item = new SettingsAdapterItem(type, label, listener);
        listItems.add(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType matches no Type.
        RecyclerView.ViewHolder holder = null;

        Type type = Type.getByCode(viewType);
        if (type != null) {
            switch (type) {
                case CATEGORY:
                    // category
                    holder = new CategoryViewHolder(LayoutInflater.from(parent
                            .getContext()).inflate(R.layout.settings_header,
                            parent, false));
                    break;

                case SETTING:
                    // setting
                    holder = new SettingViewHolder(LayoutInflater.from(parent
                            .getContext()).inflate(R.layout.settings_content,
                            parent, false));
                    break;

                case SWITCH_SETTING:
                    // switch setting
                    holder = new SwitchSettingViewHolder(LayoutInflater.from(parent
                       .getContext()).inflate(R.layout.settings_switch,
                       parent, false));
                    break;

                case SPACE:
                    // space
                    holder = new SpaceViewHolder(LayoutInflater.from(parent
                            .getContext()).inflate(R.layout.settings_space,
                            parent, false));
                    break;

                case LINE:
                    // line
                    holder = new SpaceViewHolder(LayoutInflater.from(parent
                            .getContext()).inflate(R.layout.settings_line,
                            parent, false));
                    break;

                // DeletePremiumViewHolder binds as a SettingViewHolder, so settings_delete_lpv2
                // must also hold an R.id.label TextView.
                case DELETE_LPV2:
                    //Delete premium state
                    holder = new DeletePremiumViewHolder(LayoutInflater.from(parent
                            .getContext()).inflate(R.layout.settings_delete_lpv2,
                            parent, false));
                    break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // SPACE and LINE have no case below, so their holders receive nothing.
        Type type = Type.getByCode(getItemViewType(position));

        SettingsAdapterItem item = listItems.get(position);

        if (type != null) {
            switch (type) {

                case CATEGORY:
                    // The cast matches because the holder was created by onCreateViewHolder for
                    // this position's own view type.
                    CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;

                    categoryHolder
                            .bind(item.label);
                    break;

                case SETTING:
                    SettingViewHolder settingHolder = (SettingViewHolder) holder;

                    settingHolder
                            .bind(item.label, item.listener);
                    break;

                case SWITCH_SETTING:
                    SwitchSettingViewHolder swSettingHolder = (SwitchSettingViewHolder) holder;

                    swSettingHolder.bind(item.label, item.listener);
                    break;

                case DELETE_LPV2: {
                    DeletePremiumViewHolder deletePremiumViewHolder = (DeletePremiumViewHolder) holder;

                    deletePremiumViewHolder
                            .bind(item.label, item.listener);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's Type code, e.g. SWITCH_SETTING gives 2, which onCreateViewHolder
        // turns back into the switch layout.
        return listItems.get(position).type.toInteger();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        TextView twLabel;

        CategoryViewHolder(View itemView) {
            super(itemView);

            // init
            ButterKnife.bind(this, itemView);

        }

        public void bind(String label) {
            this.twLabel.setText(label);
        }

    }

    class SettingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        TextView twLabel;

        /**
         * Replaced on every bind, so a recycled holder always calls the listener of the item it
         * currently shows.
         */
        private SettingsListener listener;

        SettingViewHolder(View itemView) {
            super(itemView);

            // init
            ButterKnife.bind(this, itemView);
        }

        public void bind(String label, SettingsListener listener) {
            this.listener = listener;
            this.twLabel.setText(label);

            // The content description is chosen by comparing the shown text with known labels, and
            // the first match wins; with no match the description from an earlier binding stays on
            // the recycled row.
            if (twLabel.getText().equals(itemView.getContext().getString(R.string.profile_edit_details))) {
                itemView.setContentDescription(itemView.getContext().getString(R.string.content_description_edit_profile));
            } else {
                if (twLabel.getText().equals(itemView.getContext().getString(R.string.profile_workers))) {
                    itemView.setContentDescription(itemView.getContext().getString(R.string.content_description_edit_company));
                } else {
                    if (twLabel.getText().equals(itemView.getContext().getString(R.string.profile_unlink_bank))) {
                        itemView.setContentDescription(itemView.getContext().getString(R.string.content_description_downgrade_account));
                    } else {
                        if (mactivity != null) {
                            // This label comes from the activity's keyed strings rather than a
                            // resource, so the check is skipped when there is no activity.
                            if (twLabel.getText().equals(mactivity.getString("profile.manage.bank"))) {
                                itemView.setContentDescription(itemView.getContext().getString(R.string.content_description_edit_bank));
                            }
                        }
                    }
                }
            }

        }

        @OnClick(R.id.label)
        public void onClick() {

            // A null listener, from the overloads without one, makes the click a no-op.
            if (listener != null) {
                listener.onClick();
            }
        }

    }

    class SwitchSettingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        TextView mlabel;

        @BindView(R.id.customSwitch)
        SwitchCompat mswitch;

        private SettingsListener listener;

        SwitchSettingViewHolder(View itemView) {
            super(itemView);

            // init
            ButterKnife.bind(this, itemView);

        }

        public void bind(String label, SettingsListener listener) {
            this.listener = listener;
            this.mlabel.setText(label);
            //retrieve true or false (default val)
            boolean checked = fingerprintPreferences.getBoolean("fingerprintEnabled", false);
            mswitch.setChecked(checked);
            mswitch.setOnCheckedChangeListener((compoundButton, b) -> {
                //save switch state in the SharedPreferences
                fingerprintPreferences.edit().putBoolean("fingerprintEnabled", b).apply();
                if (b && mactivity != null) {
                    // Inflated with no parent because the dialog supplies the window it is placed
                    // in.
                    View promptsView = mactivity.getLayoutInflater().inflate(R.layout.dialog_fingerprint_password, null);
                    TextView titleText = promptsView.findViewById(R.id.title);
                    titleText.setText(mactivity.getString("fingerprint.password.confirmation.dialog.title"));
                    TextView messageText = promptsView.findViewById(R.id.message);
                    messageText.setText(mactivity.getString("fingerprint.password.confirmation.dialog.message"));
                    EditText editText = promptsView.findViewById(R.id.password);
                    editText.setHint(mactivity.getString("fingerprint.password.confirmation.dialog.input.hint"));

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mactivity);
                    alertDialogBuilder.setView(promptsView)
                            .setPositiveButton("OK", (dialogInterface, i) -> {
                                // Falls back to an empty email when there is no current user or
                                // the user has no email.
                                String email = "";
                                if (ContainerActivity.getUser_2() != null && StringUtils.isNotEmpty(ContainerActivity.getUser_2().getEmail())) {
                                    email = ContainerActivity.getUser_2().getEmail();
                                }
                                String password = editText.getText().toString();
                                UserAuthentication userAuthentication = new UserAuthentication();
                                userAuthentication.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
                                userAuthentication.setOrigin("email");
                                userAuthentication.setEmail(email);
                                userAuthentication.setPassword(password);
                                // A final copy so the anonymous subscriber can store the email
                                // that was actually sent.
                                final String tmpEmail = email;
                                mDataManager
                                        .customerLogin(userAuthentication)
                                        .subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Unchecking here re-fires the switch listener,
                                                // which clears the stored fingerprint data.
                                                mswitch.setChecked(false);
                                            }

                                            @Override
                                            public void onNext(OrchestratorResponse<CognitoAuthentication> cognitoAuthenticationOrchestratorResponse) {
                                                String message;
                                                // Only statuses 200 and 202 count as success; any
                                                // other status unchecks the switch, shows the error
                                                // toast, and returns before the user or token is
                                                // touched.
                                                if (cognitoAuthenticationOrchestratorResponse.getStatus() == 200
                                                        || cognitoAuthenticationOrchestratorResponse.getStatus() == 202) {
                                                    message = mactivity.getString("fingerprint.enabled");
                                                    fingerprintPreferences
                                                            .edit()
                                                            .putString("fingerprintEmail", tmpEmail).apply();
                                                    // Only the encrypted form of the password is written
                                                    // to the preferences.
                                                    String encodedPassord = CipherUtils.encrypt(mactivity, password);
                                                    fingerprintPreferences
                                                            .edit()
                                                            .putString("fingerprintPassword", encodedPassord).apply();
                                                    mServiceProxy.sendLogs(240, "Saving finger print");
                                                } else {
                                                    message = mactivity.getString("fingerprint.password.confirmation.error");
                                                    mswitch.setChecked(false);
                                                    Toast.makeText(mactivity, message, Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                Toast.makeText(mactivity, message, Toast.LENGTH_SHORT).show();
                                                // On success the container's current user and access
                                                // token are replaced with those from the login
                                                // response.
                                                ContainerActivity.setUser(cognitoAuthenticationOrchestratorResponse.getResponse().getCustomer());

                                                ContainerActivity.setToken(cognitoAuthenticationOrchestratorResponse.getResponse().getTokens().getAccessToken());
                                                Analytics.getInstance(mactivity).enableTouchID("OK");
                                            }
                                        });
                            })
                            .setNegativeButton("Cancel", (dialog, id) -> {
                                // Unchecking on Cancel re-enters the listener with false, so the
                                // early-saved flag is cleared again.
                                mswitch.setChecked(false);
                                dialog.cancel();
                            })
                            .show();
                } else {
                    // Clearing removes every key in this file, including fingerprintEnabled,
                    // fingerprintEmail and fingerprintPassword.
                    fingerprintPreferences.edit().clear().apply();
                    if (mactivity != null) {
                        Analytics.getInstance(mactivity).enableTouchID("KO");
                    }
                }
            });
        }
    }
    /**
     * Space or line holder
     */
    private class SpaceViewHolder extends RecyclerView.ViewHolder {

        SpaceViewHolder(View itemView) {
            super(itemView);
        }

    }

    private class DeletePremiumViewHolder extends SettingViewHolder {

        DeletePremiumViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(String label, SettingsListener listener) {
            // Delegates unchanged, so delete rows get the same label, listener and content
            // description rules as setting rows.
            super.bind(label, listener);
        }
    }

}
