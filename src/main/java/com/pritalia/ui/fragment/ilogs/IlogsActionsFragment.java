/*
 * Shows a screen's book-a-place, payment and account sections, either inside an account screen or
 * inside IlogsDetailsFragment, as chosen by the "from" argument. Each resume shows the parent's
 * loader and refreshes the customer with the stored refresh token. Only when that call returns, on
 * success or on error, does it work out the logged-in and iLogs flags and build the view through
 * initView. Button clicks go through launchWebview, which opens the web page for a logged-in user
 * and otherwise starts a login activity. onPause cancels a request still in flight.
 */
package com.pritalia.ui.fragment.ilogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.IlogsActionsFragmentBinding;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.utils.IlogsUtils;
import com.prinedor.proxyclient.ProxyClient;

import rx.Subscriber;
import rx.Subscription;

public class IlogsActionsFragment extends URContainerFragment {

    @BindView(R.id.section_ilogs_account)
    View sectionAccount;
    @BindView(R.id.section_ilogs_payment)
    View sectionPayment;
    @BindView(R.id.section_ilogs_book_place)
    View sectionBookPlace;
    @BindView(R.id.section_ilogs_account_details)
    LinearLayout sectionAccountDetails;
    @BindView(R.id.ilogs_detail_manage_account_button)
    Button buttonManageAccount;
    @BindView(R.id.ilogs_detail_edit_account_button)
    TextView buttonEditAccount;
    @BindView(R.id.ilogs_detail_edit_account_pre_button)
    TextView textViewPreButtonAlreadyRegister;
    @BindView(R.id.ilogs_details_description_account_section)
    TextView textViewDescriptionAccount;
    private IlogsActionsFragmentBinding binding;
    /**
     * Either "Account" or "ilogsPage", as getTitle tests. Read from the arguments in
     * afterSetContentView; any other value makes getTitle return "".
     */
    private String parent = "";
    /**
     * Both flags stay false until a getUser callback sets them, so initView always runs after they
     * are known.
     */
    private Boolean isUserLogged = false;
    private Boolean isUserIlogs = false;
    /**
     * Kept so onPause can cancel a login request that has not answered yet.
     */
    private Subscription userSubscription;

    @Override
    public String getTitle(Context context) {
        // The cast requires the parent fragment to match "from". With "ilogsPage" the parent must
        // be an IlogsDetailsFragment, and a mismatch throws ClassCastException.
        if (parent.equals("Account")) {
            return ((AccountFragment) getParentFragment()).getTitle(context);
        } else if (parent.equals("ilogsPage")) {
            return ((IlogsDetailsFragment) getParentFragment()).getTitle(context);
        } else return "";
    }


    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        ButterKnife.bind(this, view);
        binding = DataBindingUtil.bind(view);
        // The arguments must exist and carry "from". Null arguments throw here, and a missing key
        // leaves parent null, so getTitle would then throw.
        parent = getArguments().getString("from");
    }

    @Override
    public void onResume() {
        // The layout binding gets this fragment as its handler on every resume, before the user
        // refresh starts.
        binding.setHandler(this);
        // The request is asynchronous. Section visibility and texts are only set once its callback
        // calls initView.
        getUser();
        super.onResume();
    }

    @Override
    public void onPause() {
        // The loader is removed here only when the request is still pending, because a finished
        // request has already removed it in its callback.
        if (userSubscription != null && !userSubscription.isUnsubscribed()) {
            userSubscription.unsubscribe();
            ((URFragment) getParentFragment()).removeLoader();
        }
        super.onPause();
    }

    /**
     * Sets the default texts and backgrounds first, then overrides them from parent and the flags,
     * so this order matters. Sections are only switched on here, except the account views and
     * payment, which the branches below may hide.
     */
    private void initView() {

        binding.setTextButtonBookPlace(getString("smartparker.ilogs.button.book.place", new Object[0]));
        binding.setTextButtonPayment(getString("smartparker.ilogs.button.payment", new Object[0]));
        binding.setTextButtonAccount(getString("smartparker.ilogs.button.create.account", new Object[0]));
        binding.setTextDescriptionAccount(getString("smartparker.ilogs.description.create.account", new Object[0]));
        // The book-place description takes one format argument, the name from the app
        // configuration details.
        binding.setTextDescriptionBookPlace(getString("smartparker.ilogs.description.book.place", new Object[]{ProxyClient.INSTANCE.getAppConfiguration().getDetails().getName()}));
        binding.setColorBackground(getResources().getDrawable(R.color.white));
        binding.setTextDescriptionPayment(getString("smartparker.ilogs.description.payment", new Object[0]));
        binding.setColorBackgroundAccount(getResources().getDrawable(R.drawable.background_car));
        TextView titleSection = (TextView) findViewById(R.id.title_ilogs);
        titleSection.setText(getString("smartparker.ilogs.title.section", new Object[0]));


        // Payment and book-place are shown only when IlogsUtils reports them enabled. Payment can
        // still be hidden below for an iLogs user.
        if (IlogsUtils.checkIsPayment()) {
            sectionPayment.setVisibility(View.VISIBLE);
        }
        if (IlogsUtils.checkIsBookPlace()) {
            sectionBookPlace.setVisibility(View.VISIBLE);
        }
        if (IlogsUtils.checkIsAccount()) {
            // On the details page, a user without iLogs gets the larger account details block and
            // an iLogs user gets the compact section. Both backgrounds here replace the white and
            // background_car set above.
            if (parent.equals("ilogsPage")) {
                if (!isUserIlogs) {
                    sectionAccount.setVisibility(View.GONE);
                    sectionAccountDetails.setVisibility(View.VISIBLE);
                    initAccountDetailsPage();
                } else {
                    sectionAccountDetails.setVisibility(View.GONE);
                    sectionAccount.setVisibility(View.VISIBLE);
                }
                binding.setColorBackground(getResources().getDrawable(R.color.squirrel_light));
                binding.setColorBackgroundAccount(getResources().getDrawable(R.color.squirrel_light));
            } else {
                sectionAccount.setVisibility(View.VISIBLE);
            }
        }
        // For an iLogs user this overrides the create texts with edit texts, drops the account
        // background and hides payment whatever checkIsPayment said. For example, with parent
        // "Account" the compact account section shows the edit texts and payment is gone.
        if (isUserIlogs) {
            binding.setTextButtonAccount(getString("smartparker.ilogs.button.edit.account", new Object[0]));
            binding.setTextDescriptionAccount(getString("smartparker.ilogs.description.edit.account", new Object[0]));
            binding.setColorBackgroundAccount(null);
            sectionPayment.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the account details block. The description and main button pick edit or create texts
     * from isUserIlogs. Both buttons open the "from_account" page.
     */
    private void initAccountDetailsPage() {
        textViewPreButtonAlreadyRegister.setText(getString("smartparker.ilogs.already.subscribe", new Object[0]));
        buttonEditAccount.setText(getString("smartparker.ilogs.button.edit.account", new Object[0]));
        // The OR adds underlining and keeps every paint flag already set on the view.
        buttonEditAccount.setPaintFlags(buttonEditAccount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (isUserIlogs) {
            textViewDescriptionAccount.setText(getString("smartparker.ilogs.description.edit.account", new Object[0]));
            buttonManageAccount.setText(getString("smartparker.ilogs.button.edit.account", new Object[0]));
        } else {
            textViewDescriptionAccount.setText(getString("smartparker.ilogs.description.create.account", new Object[0]));
            buttonManageAccount.setText(getString("smartparker.ilogs.button.create.account", new Object[0]));
        }
        // A connected user does not need the "already registered" prompt and its link, so both are
        // hidden. Otherwise both are shown.
        if (ContainerActivity.isUserConnected()) {
            buttonEditAccount.setVisibility(View.GONE);
            textViewPreButtonAlreadyRegister.setVisibility(View.GONE);
        } else {
            buttonEditAccount.setVisibility(View.VISIBLE);
            textViewPreButtonAlreadyRegister.setVisibility(View.VISIBLE);
        }
        buttonManageAccount.setOnClickListener(view -> launchWebview("from_account"));
        buttonEditAccount.setOnClickListener(view -> launchWebview("from_account"));
    }


    /**
     * The clicked view's tag names the page to open. A view without a tag throws
     * NullPointerException on toString.
     */
    public void onClickButton(View view) {
        launchWebview(view.getTag().toString());
    }

    /**
     * The analytics event is sent only while a context is attached. A logged-in user goes straight
     * to IlogsUtils.launchWebview. Anyone else gets LoyaltyActivity with reason "prehomeLogin" and
     * the tag under "ilogsPage", started by the activity with request code 128, so the result
     * reaches the activity, not this fragment.
     */
    private void launchWebview(String tag) {
        if (getContext() != null) {
            Analytics.getInstance(getContext()).ilogsSmartParkerEvent(IlogsUtils.getILogsAnalytics(tag));
        }
        if (isUserLogged) {
            IlogsUtils.launchWebview(tag, getActivity());
        } else {
            Intent prehomeIntent = new Intent(getActivity(), LoyaltyActivity.class);
            prehomeIntent.putExtra("prehomeReason", "prehomeLogin");
            prehomeIntent.putExtra("ilogsPage", tag);
            if (getActivity() != null) {
                getActivity().startActivityForResult(prehomeIntent, 128);
                // The login screen slides up while the current screen holds in place.
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.ilogs_actions_fragment;
    }

    /**
     * Builds a refresh-type login with the stored refresh token. Both callbacks remove the loader,
     * recompute the flags from ContainerActivity and call initView. isUserIlogs needs a non-null
     * user whose features report iLogs.
     */
    private void getUser() {
        ((URFragment) getParentFragment()).showLoader();
        UserAuthentication userAuthentication = new UserAuthentication();
        userAuthentication.setRefresh(true);
        userAuthentication.setToken(UBSharedPreferencesHelper.getCognitoRefreshToken());
        // Stored in the field so onPause can unsubscribe.
        userSubscription = mDataManager.customerLogin(userAuthentication).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ((URFragment) getParentFragment()).removeLoader();
                // On error the flags fall back to whatever user ContainerActivity already holds.
                isUserIlogs = ContainerActivity.getUser_2() != null && ContainerActivity.getUser_2().getFeatures().isiLogs();
                isUserLogged = ContainerActivity.isUserConnected();
                initView();
                Log.d("ILOGS_WEBVIEW onError", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(OrchestratorResponse<CognitoAuthentication> orchestratorResponse) {
                ((URFragment) getParentFragment()).removeLoader();
                // Only status 200 replaces the cached user with the response's customer. Any other
                // status is logged and keeps the cached user.
                if (orchestratorResponse.getStatus() != 200) {
                    Log.d("ILOGS_WEBVIEW error", String.valueOf(orchestratorResponse.getErrorMessage()));
                } else ContainerActivity.setUser(orchestratorResponse.getResponse().getCustomer());
                isUserIlogs = ContainerActivity.getUser_2() != null && ContainerActivity.getUser_2().getFeatures().isiLogs();
                isUserLogged = ContainerActivity.isUserConnected();
                initView();
            }
        });
    }
}
