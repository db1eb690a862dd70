/*
 * Shows the signed-in user's account screen. It draws the loyalty card with its barcode and
 * number, a points gauge when the loyalty configuration has premium, an optional LPE server
 * message, at most one tempting block, a tile menu, and logout and delete-account buttons.
 * afterSetContentView binds the views, reads the isLPV2 and isIlogs flags and draws the first
 * layout. onResume then reloads the user from ContainerActivity. For premium users it also fetches
 * the LPE customer, copies the balance and threshold into the shared user, and redraws through
 * updateLayout. onPause cancels that fetch, and because updateLayout can run several times, the
 * menu rebuild clears its rows before refilling them.
 */
package com.pritalia.ui.fragment.account;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.WriterException;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.AccountUserFragmentBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.LPE.LPECustomerMessagesResponse;
import com.pritalia.datas.bean.LPE.LPECustomerResponse;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.event.NavEvent;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.FingerprintActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.component.ArcProgress;
import com.pritalia.ui.fragment.account.bookmark.BookmarkFragment;
import com.pritalia.ui.fragment.account.temptingBlock.TemptingBlock;
import com.pritalia.ui.fragment.account.temptingBlock.TemptingBlockTypeEnum;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.ilogs.IlogsActionsFragment;
import com.pritalia.ui.fragment.loyalty.HistoryPointFragment;
import com.pritalia.ui.fragment.loyalty.premium.DiscoverPremiumFragment;
import com.pritalia.ui.model.AccountMenuItem;
import com.pritalia.ui.utils.AppInfosUtils;
import com.pritalia.ui.utils.FingerprintCustomManager;
import com.pritalia.ui.utils.IlogsUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterLoyaltyConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscriber;

/**
 * Relies on the parent for getMainLayout, mDataManager, mServiceProxy, mBarcodeHelper, showLoader,
 * removeLoader, currentTabItem and the key-based getString lookups, none of which are declared
 * here.
 */
public class AccountFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(AccountFragment.class);
    /**
     * Used in milliseconds as the gauge animation duration and, once a previous animation exists,
     * also as its start delay.
     */
    private static int ANIMATION_TIME = 500;

    // ******************* VIEWS *******************

    @BindView(R.id.background_pro)
    ImageView backgroundPro;
    @BindView(R.id.user_name)
    TextView loyaltyUserName;
    @BindView(R.id.account_pro)
    TextView loyaltyUserPro;
    @BindView(R.id.center_name)
    TextView loyaltyCenterName;
    @BindView(R.id.card_number)
    TextView loyaltyCardNumber;
    @BindView(R.id.data_matrix)
    ImageView loyaltyCardBardcode;
    @BindView(R.id.account_menu_line1)
    LinearLayout menuLine1;
    @BindView(R.id.account_menu_line2)
    LinearLayout menuLine2;
    @BindView(R.id.logout_button)
    Button logoutButton;
    @BindView(R.id.delete_account_button)
    Button deleteAccountButton;
    @BindView(R.id.premium_account_fid_banner)
    RelativeLayout premiumFidBanner;
    @BindView(R.id.premium_account_fid_pink)
    View homepageFidPink;
    @BindView(R.id.premium_account_fid_banner_txt)
    TextView premiumFidBannerText;
    @BindView(R.id.premium_points_for_cashback)
    TextView pointsForCashback;
    @BindView(R.id.premium_unlock_purchase)
    TextView pointsForCashbackDetail;
    @BindView(R.id.arc_progress)
    ArcProgress arcProgress;
    @BindView(R.id.points_container_basic)
    View pointsContainer;
    @BindView(R.id.container_pass_relative)
    RelativeLayout relativePassContainer;
    @BindView(R.id.title_points_basic)
    TextView titlePoints;
    @BindView(R.id.title_points_premium)
    TextView titlePointsPremium;
    @BindView(R.id.text_reward_description)
    TextView textRewardDescription;
    @BindView(R.id.text_reward_amount)
    TextView textRewardAmount;
    @BindView(R.id.text_reward_invitation)
    TextView textRewardInvitation;
    @BindView(R.id.text_enlarge)
    TextView textEnlarge;
    @BindView(R.id.btn_reward_enroll)
    Button rewardEnrollButton;
    @BindView(R.id.account_scroll)
    ScrollView scrollView;

    @BindView(R.id.account_error_server)
    View errorServer;
    @BindView(R.id.cell_error_text)
    TextView errorMessage;
    @BindView(R.id.cell_error_img_warning)
    ImageView warningIcon;

    @BindView(R.id.account_tempting_block)
    CardView temptingBlockCardView;
    @BindView(R.id.account_tempting_icon)
    ImageView temptingBlockIcon;
    @BindView(R.id.account_tempting_title)
    TextView temptingBlockTitle;
    @BindView(R.id.account_tempting_description)
    TextView temptingBlockDescription;
    @BindView(R.id.account_tempting_form_container)
    LinearLayout temptingBlockFormContainer;
    @BindView(R.id.account_tempting_license_plate_placeholder)
    TextInputLayout temptingBlockLicensePlatePlaceholder;
    @BindView(R.id.account_tempting_cta_container_2_options)
    LinearLayout temptingBlockCtaContainer;
    @BindView(R.id.account_tempting_cta_validate)
    TextView temptingBlockCtaValidate;
    @BindView(R.id.account_tempting_cta_dismiss)
    TextView temptingBlockCtaDismiss;
    @BindView(R.id.account_tempting_cta_validate_solo)
    TextView temptingBlockCtaValidateSolo;

    // ******************* PROPERTIES *******************

    private User user;
    /**
     * Last LPE customer result. It stays null until the first successful fetch in initCard, and
     * displayPremiumViews and setServerErrorMessage read null as "no data yet".
     */
    private LPECustomerResponse userLPE = null;
    /**
     * Copied from the one-shot "premium_animation" argument. The gauge animates only when this is
     * true and the balance has changed.
     */
    private boolean displayAnim=false;
    /**
     * Copy of the loyalty hasPremium flag. When false, the points section is hidden, the
     * server-message check is skipped and the three-tile menu is used.
     */
    private boolean isLPV2 = false;
    private boolean isIlogs=false;
    /**
     * Holds the "userPreferences" file that stores the fingerprintSuggested marker. It is null
     * until afterSetContentView runs with an activity attached.
     */
    private SharedPreferences preferences;
    /**
     * Keeps showTutorials from running again when this instance rebuilds its view.
     */
    private boolean tutoShown = false;
    private AccountUserFragmentBinding binding;
    /**
     * Last gauge animator started. Once it is set, later animations start from oldBalance after a
     * delay instead of from the gauge's current progress.
     */
    private ObjectAnimator oldAnimator = null;
    /**
     * Balance last drawn on the gauge. A fresh LPE balance is compared with it to decide whether
     * to animate: 0 then 120 animates, while 120 then 120 does not.
     */
    private int currentBalance=0;
    /**
     * The premium balance held on the user just before an LPE result overwrote it. It is the start
     * value of any animation after the first.
     */
    private int oldBalance=0;
    /**
     * Loyalty configuration read in afterSetContentView. When its premium part is present, its
     * threshold is used first as the gauge maximum.
     */
    private CenterLoyaltyConfig configLP;
    @BindView(R.id.ilogs_action_fragment_container)
    FrameLayout ilogsSection;

    private static final int MENU_ELEVATION_MAX = 8;
    /**
     * Elevation given to every menu tile as it is inflated.
     */
    private static final int MENU_ELEVATION_MIN = 6;

    /**
     * Kept so onPause can unsubscribe the LPE customer request. Each premium onResume replaces it
     * with a new subscriber.
     */
    private Subscriber<LPEResponse<LPECustomerResponse>> lpeCustomerCall;

    /**
     * Switches the host's action bar into searching mode before any view exists. Hosts that are
     * not a ContainerActivity are left untouched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setActionBarSearchingMode(true);
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.account_user_fragment;
    }

    @Override
    public boolean showSearchIcon() {
        return false;
    }

    /**
     * Runs once the layout is inflated. ButterKnife and data binding both attach to the same root,
     * so some views are reached through fields and others through binding. The order of steps
     * matters: isLPV2 must be set, and user refreshed from ContainerActivity, before updateLayout
     * reads them.
     */
    @Override
    protected void afterSetContentView() {

        View rootView = getMainLayout();

        ButterKnife.bind(this, rootView);
        binding = DataBindingUtil.bind(rootView);

        // Marks the profile tab as current only when the remote configuration enables the tab bar
        // and both an activity and a Centre instance exist.
        if (getActivity() != null && Centre.getInstance() != null) {
            if (ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
                currentTabItem = R.id.tab_bar_profile;
            }
        }
        // Falls back to the bundled mall-name string when no homepage has been loaded.
        loyaltyCenterName.setText(getString("account_title_pass", (ProxyClient.INSTANCE.getAppHomepage() == null ? getString(R.string.pritalia_mall_name) : ProxyClient.INSTANCE.getAppHomepage().getCenter().getName())));
        textEnlarge.setText(getString("account.enlarge"));
        Utils.setTextViewHtml(textRewardDescription, getString("account.points.explanation.message"), getActivity());
        Utils.setTextViewHtml(textRewardAmount, getString("account.points.explanation.amount"), getActivity());

        Utils.setTextViewHtml(textRewardInvitation, getString("account.points.explanation"), getActivity());

        // Reads the app configuration without a null check, so that configuration must already be
        // loaded. The flag selects the whole premium layout path below.
        isLPV2 = ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium();
        isIlogs = IlogsUtils.checkIsIlogs();

        // The tempting block only needs a connected user, so it is set up before the premium or
        // basic layout is chosen.
        initTemptingBlock();

        if (isLPV2) {

            // Compares the user held by this fragment with the stored one before overwriting it. A
            // change from premium to non-premium scrolls the page back to the top.
            if (user != null && user.isPremium() && !ContainerActivity.getUser_2().isPremium())
                scrollView.smoothScrollTo(0, 0);

            user = ContainerActivity.getUser_2();
            displayAnim = false;
            // Reads the animation flag, then removes it from the arguments, so a later rebuild of
            // the view with the same arguments does not replay the animation.
            if(getArguments() != null){
                displayAnim=getArguments().getBoolean("premium_animation",false);
                getArguments().remove("premium_animation");
            }
            // configLP is only overwritten with a non-null value, so an earlier configuration is
            // kept when none is available now.
            if(ProxyClient.INSTANCE.getLoyaltyConfig()!=null) {
                configLP = ProxyClient.INSTANCE.getLoyaltyConfig();
            }

            updateLayout();
            titlePoints.setText(getString("account.title.points"));
            titlePointsPremium.setText(getString("account.title.points"));
            pointsForCashbackDetail.setText(getString("premium.account.unlock.purchase"));
        } else {
            // Without premium, the points title and basic points container are hidden, and
            // updateLayout is not called here. The card is drawn later from onResume.
            titlePoints.setVisibility(View.GONE);
            pointsContainer.setVisibility(View.GONE);

        }

        // Hosts the actions fragment with "from" = "Account". Because replace is used, rebuilding
        // the view leaves a single instance in the container.
        if (isIlogs) {
            Bundle args = new Bundle();
            args.putString("from", "Account");
            IlogsActionsFragment ilogsFragment = new IlogsActionsFragment();
            ilogsFragment.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(R.id.ilogs_action_fragment_container, ilogsFragment).commit();
            binding.ilogsActionFragmentContainer.setVisibility(View.VISIBLE);
        } else {
            binding.ilogsActionFragmentContainer.setVisibility(View.GONE);
        }

        if (getActivity() != null) {
            preferences = getActivity().getSharedPreferences("userPreferences", Context.MODE_PRIVATE);

            // The fingerprint suggestion is offered only when all of these hold. The device runs
            // above API level M and has a ready fingerprint sensor. No fingerprintSuggested key
            // exists yet. OriginEnum.isFromSite accepts the user. A connected stored user has the
            // origin "email". displayFingerprintIncitation then writes the key, so this happens at
            // most once.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (FingerprintCustomManager.getInstance(getActivity()).isDeviceFingerprintReady()) {
                    if (!preferences.contains("fingerprintSuggested")) {
                        if (OriginEnum.isFromSite(user)) {
                            if (ContainerActivity.isUserConnected() && ContainerActivity.getUser_2() != null && StringUtils.isNotEmpty(ContainerActivity.getUser_2().getOrigin())) {
                                if (ContainerActivity.getUser_2().getOrigin().equals("email")) {
                                    displayFingerprintIncitation();
                                }
                            }
                        }
                    }
                }
            }
        }

        // The tutorial for the "account" screen runs once per fragment instance.
        if (!tutoShown) {
            tutoShown = true;
            showTutorials("account");
        }

        logoutButton.setText(getString("label.logout"));
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disconnectUser();
            }
        });
        deleteAccountButton.setText(getString("profile.delete.account"));
        // ORs the underline flag into the existing paint flags so the other flags are kept.
        deleteAccountButton.setPaintFlags(deleteAccountButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        deleteAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteUser();
            }
        });
    }

    /**
     * Takes the first message type from the LPE customer, or an empty string when there is none,
     * and looks for a cached message of that type on the stored user. A cached match is shown at
     * once, and an empty type hides the banner. Otherwise the user's messages are fetched, cached
     * and matched again. The banner hides on a failed fetch or when nothing matches. For example,
     * the type "missingIban" with nothing cached triggers one fetch, then displays the missingIban
     * box.
     */
    private void setServerErrorMessage() {
        String messageType = userLPE != null && userLPE.getMessages() != null && userLPE.getMessages().size() > 0 ? userLPE.getMessages().get(0) : "";
        LPECustomerMessagesResponse.LPECustomerMessage txtError = getErrorMessageFromLPECustomer(ContainerActivity.getUser_2().getLpeCustomerMessages(), messageType);
        if (txtError != null) {
            displayErrorMessage(txtError);
        } else if (StringUtils.isEmpty(messageType)) {
            errorServer.setVisibility(View.GONE);
        } else {
            String finalErrorType = messageType;
            mDataManager.getUserMessages(user.getCustomerId()).subscribe(new Subscriber<LPEResponse<LPECustomerMessagesResponse>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    errorServer.setVisibility(View.GONE);
                }

                @Override
                public void onNext(LPEResponse<LPECustomerMessagesResponse> messagesResponse) {
                    // Caches the fetched messages on the stored user, so the next redraw finds the
                    // match locally without another request.
                    ContainerActivity.getUser_2().setLpeCustomerMessages(messagesResponse.getResult().getMessages());
                    LPECustomerMessagesResponse.LPECustomerMessage message = getErrorMessageFromLPECustomer(messagesResponse.getResult().getMessages(), finalErrorType);
                    if (message != null) {
                        displayErrorMessage(message);
                    } else {
                        errorServer.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Linear scan that returns the first message whose type equals the given type. When types
     * repeat, the earliest wins. Returns null for a null list or when nothing matches.
     */
    private LPECustomerMessagesResponse.LPECustomerMessage getErrorMessageFromLPECustomer(List<LPECustomerMessagesResponse.LPECustomerMessage> messages, String type) {
        if (messages != null) {
            for (LPECustomerMessagesResponse.LPECustomerMessage lpeCustomerMessage : messages) {
                if (lpeCustomerMessage.getType().equals(type)) {
                    return lpeCustomerMessage;
                }
            }
        }
        return null;
    }

    /**
     * Builds a fresh rectangle filled with the message's background colour, or black when that
     * colour is empty; Color.parseColor throws on a malformed string. The body is rendered as HTML
     * and the icon is loaded from the message's image. The click action depends on the type:
     * invalidCredentials opens bank-credential editing, cashbackRejected opens a support email and
     * missingIban opens IBAN editing. Any other type keeps whatever click listener the box already
     * had.
     */
    private void displayErrorMessage(LPECustomerMessagesResponse.LPECustomerMessage txtError) {

        GradientDrawable errorMessageShape = new GradientDrawable();
        errorMessageShape.setShape(GradientDrawable.RECTANGLE);
        errorServer.setVisibility(View.VISIBLE);
        errorMessageShape.setColor(Color.parseColor(!StringUtils.isEmpty(txtError.getBoxColorBackground()) ? txtError.getBoxColorBackground() : "#000000"));
        errorServer.setBackground(errorMessageShape);
        errorMessage.setText(Utils.fromHtml(txtError.getBoxBody()));
        ImageUtils.loadImageIntoView(getContext(), warningIcon, txtError.getBoxImage());
        if (txtError.getType().equals("invalidCredentials")) {
            errorServer.setOnClickListener(view -> {
                Analytics.getInstance(getContext()).updateBankInfo("invalidCredentials", "profile_message");
                Intent loyaltyActivity = new Intent(getContext(), LoyaltyPremiumActivity.class);
                loyaltyActivity.putExtra("loyalty_premium_source", "edition_bank_credentials");
                loyaltyActivity.putExtra("ORIGIN", "Account");
                startActivity(loyaltyActivity);
            });

        } else if (txtError.getType().equals("cashbackRejected")) {
            errorServer.setOnClickListener(view -> {
                Analytics.getInstance(getContext()).updateBankInfo("cashbackRejected", "profile_message");
                sendEmail();
            });
        } else if (txtError.getType().equals("missingIban")) {
            // The warning icon is tinted red only when this app-details flag is set.
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                warningIcon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            }
            errorServer.setOnClickListener(view -> {
                Analytics.getInstance(getContext()).updateBankInfo("missingIban", "profile_message");
                gotoIbanInformationScreen();
            });
        }
    }

    /**
     * Opens the premium loyalty screen in IBAN-edit mode, with "edition_iban" as the source and
     * Account as the origin. Nothing happens when the fragment is detached.
     */
    private void gotoIbanInformationScreen() {
        if (getActivity() != null) {
            Intent loyaltyActivity = new Intent(getActivity(), LoyaltyPremiumActivity.class);
            loyaltyActivity.putExtra("loyalty_premium_source", "edition_iban");
            loyaltyActivity.putExtra("ORIGIN", "Account");
            if (getActivity() != null)
                getActivity().startActivity(loyaltyActivity);
        }
    }

    /**
     * Does nothing when no support address is configured. Otherwise it builds a mailto intent with
     * the encoded address and prefills the body with app info lines. Each key of the info map
     * becomes one line, a key whose value is 0 is preceded by a dashed separator, and one final
     * separator closes the text. For example, the entries A=0, b=1, C=0 give: two blank lines,
     * separator, A, b, separator, C, separator. The line order is the map's insertion order.
     */
    private void sendEmail() {
        if (StringUtils.isNotEmpty(ProxyClient.INSTANCE.getAppConfiguration().getDetails().getEmail())) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + Uri.encode(ProxyClient.INSTANCE.getAppConfiguration().getDetails().getEmail())));
            LinkedHashMap<String, Integer> listAppInfos = AppInfosUtils.getApplicationInfos(getContext());
            StringBuilder infos = new StringBuilder("\n\n");
            for (String key : listAppInfos.keySet()) {
                if (listAppInfos.get(key) == 0) {
                    infos.append("------------------------------- \n");
                }
                infos.append(key).append("\n");
            }

            intent.putExtra(Intent.EXTRA_TEXT, infos.append("------------------------------- \n").toString());

            // A chooser is used, so the user picks the mail app even when several can handle the
            // mailto intent.
            startActivity(Intent.createChooser(intent, getString(R.string.about_questions_send_email)));
        }
    }

    /**
     * Only request code 300 is handled. On a grant, the fingerprint suggestion is offered again to
     * users that OriginEnum.isFromSite accepts. A refusal or an unknown code is only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 300) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (OriginEnum.isFromSite(user)) {
                    displayFingerprintIncitation();
                }
            } else {
                LOGGER.i("permission refused");
            }
        } else {
            LOGGER.i("unknown permission request");
        }
    }

    /**
     * Starts FingerprintActivity through the host activity with request code 777, so the result
     * goes to the activity rather than this fragment. The fingerprintSuggested flag is written
     * even when no activity is attached, which blocks any later suggestion from
     * afterSetContentView.
     */
    private void displayFingerprintIncitation() {
        if (getActivity() != null) {
            Intent fingerprintActivity = new Intent(getActivity(), FingerprintActivity.class);
            getActivity().startActivityForResult(fingerprintActivity, 777);
        }
        preferences.edit().putBoolean("fingerprintSuggested", true).apply();
    }

    /**
     * Logs the screen view, then reloads user from ContainerActivity on every resume. With no
     * stored user it restarts ContainerActivity instead of drawing the card.
     */
    @Override
    public void onResume() {
        sendAnalytics();
        if ((user = ContainerActivity.getUser_2()) != null) {
            initCard();
        } else
            finishFragment();
        super.onResume();
    }

    /**
     * Restarts ContainerActivity with blockCounter set. Unlike disconnectUserLocally, it does not
     * finish the current activity.
     */
    private void finishFragment() {
        Intent intent = new Intent(getActivity(), ContainerActivity.class);
        intent.putExtra("blockCounter", true);
        startActivity(intent);
    }

    /**
     * Redraws everything that depends on user. For premium-enabled programs that means the gauge
     * section and the server message. For every program it means the name, pro label, card
     * colours, barcode and menu. It runs from afterSetContentView and again after each LPE
     * response, which is why initializeMenu empties its rows first.
     */
    private void updateLayout() {
        if (user == null) {
            finishFragment();
            return;
        }
        if (isLPV2) {
            if (user.isPremium())
                displayPremiumViews();
            else
                displayBasicViews();

            setServerErrorMessage();
        }

        loyaltyUserName.setText(user.getFullName());
        // VIP users see "pro label - company name". Other users instead get 14 dp of bottom
        // padding under their name, converted to pixels for the current density.
        if (user.isVIP()) {
            loyaltyUserPro.setVisibility(View.VISIBLE);
            String proText = getString("label_loyalty_space_pro") + " - " + user.getCompanyName();
            loyaltyUserPro.setText(proText);
        } else {
            loyaltyUserName.setPadding(0, 0, 0, ImageUtils.convertDiptoPix(14, getContext()));
        }

        // Card colours change only when this app-details flag is unset. Premium-enabled programs
        // get a white card with black text. VIP users get the primary-transparent card, the pro
        // background image and white text. Other users end on the loyalty pink background with
        // white text.
        if (!ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            if (isLPV2) {
                relativePassContainer.setBackgroundColor(getResources().getColor(R.color.WHITE));
                loyaltyCardNumber.setTextColor(getResources().getColor(R.color.BLACK));
                loyaltyUserName.setTextColor(getResources().getColor(R.color.BLACK));
                loyaltyUserPro.setTextColor(getResources().getColor(R.color.BLACK));
            } else if (user.isVIP()) {
                relativePassContainer.setBackgroundColor(getResources().getColor(R.color.color_primary_transparent));
                backgroundPro.setVisibility(View.VISIBLE);
                loyaltyCardNumber.setTextColor(getResources().getColor(R.color.WHITE));
                loyaltyUserName.setTextColor(getResources().getColor(R.color.WHITE));
                loyaltyUserPro.setTextColor(getResources().getColor(R.color.WHITE));
            } else {
                relativePassContainer.setBackgroundColor(getResources().getColor(R.color.color_primary_transparent));
                relativePassContainer.setBackgroundColor(getResources().getColor(R.color.LOYALTY_PINK));
                loyaltyCardNumber.setTextColor(getResources().getColor(R.color.WHITE));
                loyaltyUserName.setTextColor(getResources().getColor(R.color.WHITE));
                loyaltyUserPro.setTextColor(getResources().getColor(R.color.WHITE));
            }
        }
        showBarCode();
        initializeMenu();

    }

    /**
     * Order matters: initializeMenu puts the first three items on row 1 and the rest on row 2.
     * Premium-enabled programs therefore get 3 + 2 tiles, and others 3 + 0. Each item's id is its
     * drawable, and initializeMenu also uses that id to choose the click action.
     */
    private List<AccountMenuItem> getItemMenu() {
        List<AccountMenuItem> itemsMenu = new ArrayList<>();
        if (isLPV2) {
            itemsMenu.add(new AccountMenuItem(R.drawable.ico_timeline, getString("profile_timeline"), "timeline"));
            itemsMenu.add(new AccountMenuItem(R.drawable.services, getString("profile_advantages"), "services"));
            itemsMenu.add(new AccountMenuItem(R.drawable.ico_favorite, getString("profile_favorites"), "favorites"));
            itemsMenu.add(new AccountMenuItem(R.drawable.ico_faq, getString("profile_help"), "faq"));
            itemsMenu.add(new AccountMenuItem(R.drawable.ico_parameters, getString("profile_settings"), "settings"));
        } else {
            itemsMenu.add(new AccountMenuItem(R.drawable.ico_favorite, getString("profile_favorites"), "favorites"));
            itemsMenu.add(new AccountMenuItem(R.drawable.services, getString("profile_advantages"), "services"));
            itemsMenu.add(new AccountMenuItem(R.drawable.ico_parameters, getString("profile_settings"), "settings"));
        }
        return itemsMenu;
    }

    /**
     * Non-premium users go straight to updateLayout. For premium users, the FID banner shows only
     * when the stored user's premium data is flagged scan, and then the LPE customer is requested.
     * The layout is redrawn on an error and on a 200 response. Any other status only logs, leaving
     * the layout drawn so far.
     */
    private void initCard() {
        if (user.isPremium()) {
            if (ContainerActivity.getUser_2() != null && ContainerActivity.getUser_2().getPremium() != null && ContainerActivity.getUser_2().getPremium().isScan()) {
                premiumFidBanner.setVisibility(View.VISIBLE);
                homepageFidPink.setBackgroundColor(Centre.getInstance().getCenterColor(getContext()));

                premiumFidBannerText.setText(getString("home.banner.lpv2.connected.premium.scan"));

            } else {
                premiumFidBanner.setVisibility(View.GONE);
            }

            lpeCustomerCall = new Subscriber<LPEResponse<LPECustomerResponse>>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    updateLayout();
                    // Reports the account error screen with the "Not Logged" label and sends a
                    // technical log tagged with the stored user's email.
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_ACCOUNT_ERROR, "Not Logged");
                    mServiceProxy.sendTechnicalErrorLogs("getCustomer lpe", ContainerActivity.getUser_2().getEmail());
                    LOGGER.e("AccountFragment: " + e);
                }

                @Override
                public void onNext(LPEResponse<LPECustomerResponse> lpeCustomerResponseResponse) {
                    if (lpeCustomerResponseResponse.getStatus() != 200) {
                        mServiceProxy.sendTechnicalErrorLogs("getCustomer lpe", ContainerActivity.getUser_2().getEmail());
                        LOGGER.e("AccountFragment: " + lpeCustomerResponseResponse.getError());
                    } else {
                        // Saves the previous balance as the start of any later animation. It then
                        // copies the fresh balance and threshold into the user's premium data,
                        // attaches the LPE customer and stores the user back through
                        // ContainerActivity.setUser before redrawing.
                        userLPE = lpeCustomerResponseResponse.getResult();
                        oldBalance = user.getPremium().getBalance();
                        user.getPremium().setBalance(userLPE.getCurrentBalance());
                        user.getPremium().setThreshold(userLPE.getThreshold());
                        user.setLpeCustomer(lpeCustomerResponseResponse.getResult());
                        ContainerActivity.setUser(user);
                        updateLayout();
                    }
                }
            };
            mDataManager.getLPEInfoUser(user.getCustomerId()).subscribe(lpeCustomerCall);
        } else {
            updateLayout();
        }
    }

    private void sendAnalytics() {
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_ACCOUNT, "account");
    }

    @Override
    public String getTitle(Context context) {
        return getString("my.profile");
    }

    /**
     * Unsubscribing keeps a late LPE response from redrawing views after the fragment pauses.
     * onResume starts a fresh request.
     */
    @Override
    public void onPause() {
        if (lpeCustomerCall != null) {
            lpeCustomerCall.unsubscribe();
        }
        super.onPause();
    }

    /**
     * Show barcode
     */
    private void showBarCode() {
        // Encodes the barcode string as a 200 by 98 bitmap through the shared barcode helper. If
        // encoding throws, the image keeps its previous content, but the number text below is
        // still set.
        String codeBar = user.getBarCode();
        try {
            // DataMatrix
            Bitmap dataMatrixBitmap = mBarcodeHelper.encodeCodeBarAsBitmap(getResources(), codeBar, 200, 98);
            loyaltyCardBardcode.setImageBitmap(dataMatrixBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        //Numbers
        String barCode = "N° " + codeBar;
        loyaltyCardNumber.setText(barCode);
    }

    /**
     * Initialize Menu
     */
    private void initializeMenu() {

        // Both rows are emptied and made visible on each call, because updateLayout can run more
        // than once. Tiles at index 0 to 2 go on row 1 and the rest on row 2. The click action is
        // chosen by comparing each item's drawable id, so two items sharing an icon would get the
        // same action.
        List<AccountMenuItem> itemsMenu = getItemMenu();

        menuLine1.removeAllViews();
        menuLine2.removeAllViews();
        menuLine1.setVisibility(View.VISIBLE);
        menuLine2.setVisibility(View.VISIBLE);

        for (int i = 0; i < itemsMenu.size(); i++) {
            AccountMenuItem item = itemsMenu.get(i);
            ViewGroup parent;
            if (i < 3) {
                parent = menuLine1;
            } else {
                parent = menuLine2;
            }
            // Inflates with the row as parent but without attaching, so the tile gets the row's
            // layout params. It is added explicitly at the end of the loop.
            View viewItemMenu = getActivity().getLayoutInflater().inflate(R.layout.home_fid_banner_item_one_third, parent, false);
            ImageView imgMenu = viewItemMenu.findViewById(R.id.menu_image);
            imgMenu.setImageResource(item.getId());

            TextView txtMenu = viewItemMenu.findViewById(R.id.menu_title);
            txtMenu.setText(item.getName());
            // The type key ("timeline", "faq" and so on) becomes the tile's accessibility
            // description.
            viewItemMenu.setContentDescription(item.getType());

            viewItemMenu.setElevation(MENU_ELEVATION_MIN);

            if (item.getId() == R.drawable.ico_parameters) {
                viewItemMenu.setOnClickListener(view -> {
                    Analytics.getInstance(getContext()).clickOnAccountTile("Settings");
                    AccountSettingsFragment accountFragment = new AccountSettingsFragment();
                    ((URActivity) getActivity()).changeMainFragment(accountFragment, true, true);
                });
            }
            if (item.getId() == R.drawable.ico_faq) {
                viewItemMenu.setOnClickListener(view -> {
                    Analytics.getInstance(getContext()).clickOnAccountTile("Help");
                    Bundle params = new Bundle();
                    URFragment faqFragment = new FaqFragment();
                    params.putBoolean("fromDiscover", false);
                    faqFragment.setArguments(params);
                    ((ContainerActivity) getActivity()).changeMainFragment(faqFragment, true, true);
                });
            }
            // For non-premium users the timeline tile is greyed out. At click time it sends them
            // to the premium subscription screen instead of the points history. The check reads
            // user when clicked, not when the tile was built.
            if (item.getId() == R.drawable.ico_timeline) {
                TextView titleMneu = viewItemMenu.findViewById(R.id.menu_title);
                ImageView img = viewItemMenu.findViewById(R.id.menu_image);
                if (!user.isPremium()) {
                    int light_grey = getResources().getColor(R.color.LIGHT_GREY);
                    int medium_grey = getResources().getColor(R.color.MEDIUM_GREY);
                    titleMneu.setTextColor(medium_grey);
                    img.setColorFilter(medium_grey);
                    viewItemMenu.setBackgroundColor(light_grey);
                }
                viewItemMenu.setOnClickListener(view -> {
                    Analytics.getInstance(getContext()).clickOnAccountTile("Timeline");
                    if (!user.isPremium()) {
                        goToPremiumSubscription();
                    } else {
                        URFragment timelineFragment = new HistoryPointFragment();
                        ((ContainerActivity) getActivity()).changeMainFragment(timelineFragment, true, true);
                    }
                });
            }
            // Premium-enabled programs open DiscoverPremiumFragment with "Show Discover Buttons"
            // set to false. Other programs open MyLoyaltyFragment.
            if (item.getId() == R.drawable.services) {
                viewItemMenu.setOnClickListener(view -> {
                    Analytics.getInstance(getContext()).clickOnAccountTile("My_program");
                    if (isLPV2) {
                        Bundle params = new Bundle();
                        URFragment premiumDiscoverFragment = new DiscoverPremiumFragment();
                        params.putBoolean("Show Discover Buttons", false);
                        premiumDiscoverFragment.setArguments(params);
                        ((ContainerActivity) getActivity()).changeMainFragment(premiumDiscoverFragment, true, true);
                    } else {
                        URFragment myLoyaltyFragment = new MyLoyaltyFragment();
                        ((ContainerActivity) getActivity()).changeMainFragment(myLoyaltyFragment, true, true);
                    }
                });
            }
            if (item.getId() == R.drawable.ico_favorite) {
                viewItemMenu.setOnClickListener(view -> {
                    Analytics.getInstance(getContext()).clickOnAccountTile("Bookmarks");
                    ((ContainerActivity) getActivity()).changeMainFragment(new BookmarkFragment(), true, true);
                });
            }

            parent.addView(viewItemMenu);
        }
    }

    /**
     * Runs only for a connected user. It loads the stored blocks for the customer and lets
     * setNewTemptingBlocks merge in new ones. It then shows the single highest-priority block
     * whose canShow is true, and hides the card when the list is null or no block qualifies.
     */
    private void initTemptingBlock() {
        if (!ContainerActivity.isUserConnected()) {
            return;
        }
        String customerId = ContainerActivity.getUser_2().getCustomerId();
        ArrayList<TemptingBlock> temptingBlocks = mDataManager.getTemptingBlocks(customerId);
        temptingBlocks = mDataManager.setNewTemptingBlocks(temptingBlocks, customerId);

        if (temptingBlocks == null) {
            temptingBlockCardView.setVisibility(View.GONE);
            return;
        }

        TemptingBlock temptingBlock = getHighestPriorityBlock(temptingBlocks);
        if (temptingBlock == null) {
            temptingBlockCardView.setVisibility(View.GONE);
            return;
        }

        temptingBlockCardView.setVisibility(View.VISIBLE);
        showTemptingBlock(temptingBlock.getType(), temptingBlock, temptingBlocks, customerId);

    }

    /**
     * Only COMMERCIAL_OPTIN fills the card: a title, the HTML consent text, the two-button row,
     * and no form or solo button. A null type returns at once.
     */
    private void showTemptingBlock(TemptingBlockTypeEnum toShow, final TemptingBlock block, final ArrayList<TemptingBlock> temptingBlocks, final String customerId) {
        if (toShow == null) {
            return;
        }
        switch (toShow) {
            case COMMERCIAL_OPTIN:
                temptingBlockTitle.setText(getString("tempting.block.title.specialoffer"));
                Utils.setTextViewHtml(temptingBlockDescription, getString("basic.legalConsentIntroPrivacyPolicy"), getActivity());
                temptingBlockFormContainer.setVisibility(View.GONE);
                temptingBlockCtaContainer.setVisibility(View.VISIBLE);
                temptingBlockCtaValidateSolo.setVisibility(View.GONE);
                temptingBlockCtaValidate.setText(getString("tempting.block.cta.yes"));
                temptingBlockCtaDismiss.setText(getString("tempting.block.cta.no.thanks"));
                // Dismissing shows a toast, hides the card and passes the block to
                // updateTemptingBlocks with the full list and customer id.
                temptingBlockCtaDismiss.setOnClickListener(view -> {
                    Toast.makeText(view.getContext(), getString("tempting.block.toast.dismiss.specialoffer"), Toast.LENGTH_SHORT).show();
                    temptingBlockCardView.setVisibility(View.GONE);
                    mDataManager.updateTemptingBlocks(block, temptingBlocks, customerId);
                });
                // Accepting sets the commercial opt-in on the held user and passes the block to
                // updateTemptingBlocks before the server answers. It then patches the customer.
                // The card hides only on a 200 response, and the returned user replaces the stored
                // one. A failure or any other status logs the problem and shows the profile-change
                // error toast.
                temptingBlockCtaValidate.setOnClickListener(v -> {
                    user.setOptinCommercial(true);
                    mDataManager.updateTemptingBlocks(block, temptingBlocks, customerId);
                    mDataManager.patchCustomer(user).subscribe(new Subscriber<OrchestratorResponse<User>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mServiceProxy.sendTechnicalErrorLogs("patchCustomer", user.getEmail());
                            LOGGER.e("Error update customer: " + e);
                            Analytics.getInstance(getContext()).error();
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getString("profile_password_change_error"), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNext(OrchestratorResponse<User> userOrchestratorResponse) {
                            if (userOrchestratorResponse.getStatus() != 200) {
                                mServiceProxy.sendOrchestratorLogs(userOrchestratorResponse, user.getEmail(), "patchCustomer");
                                LOGGER.e("Error update customer: " + userOrchestratorResponse.getErrorMessage());
                                Analytics.getInstance(getContext()).error();
                                Toast.makeText(getActivity(), getString("profile_password_change_error"), Toast.LENGTH_SHORT).show();
                            } else {
                                ContainerActivity.setUser(userOrchestratorResponse.getResponse());
                                Toast.makeText(v.getContext(), getString("tempting.block.toast.validate.specialoffer"), Toast.LENGTH_SHORT).show();
                                temptingBlockCardView.setVisibility(View.GONE);
                            }
                        }
                    });
                });
                break;
            default:
                break;
        }

    }

    /**
     * Skips blocks whose canShow is false and keeps the one with the smallest priority number.
     * Because the comparison is strict, the earlier block wins on equal priority. For example,
     * showable blocks with priorities 3, 1, 1 yield the second block. Returns null when no block
     * can show.
     */
    private TemptingBlock getHighestPriorityBlock(ArrayList<TemptingBlock> temptingBlocks) {
        TemptingBlock toShow = null;
        for (TemptingBlock temptingBlock : temptingBlocks) {
            if (!temptingBlock.canShow()) {
                // do nothing
            } else if (toShow == null) {
                toShow = temptingBlock;
            } else if (temptingBlock.getType().getPriority() < toShow.getType().getPriority()) {
                toShow = temptingBlock;
            }
        }
        return toShow;
    }

    /**
     * Manage the display of point of premium user
     */
    @SuppressWarnings("deprecation")
    private void displayPremiumViews() {
        Centre.getInstance().getCenterColor(getContext());

        // The gauge maximum comes from configLP's premium threshold, else the user's premium
        // threshold, else the LPE threshold, else 0.
        int gaugeMax = 0;

        if (configLP != null && configLP.getPremium() != null) {
            gaugeMax = configLP.getPremium().getThreshold();
        } else if (user != null) {
            gaugeMax = user.getPremium().getThreshold();
        } else if (userLPE != null) {
            gaugeMax = userLPE.getThreshold();
        }

        // Shows the premium points widgets and hides the basic ones. Clicking the premium
        // container opens the points history when the host is a ContainerActivity.
        pointsForCashback.setVisibility(View.VISIBLE);
        pointsForCashbackDetail.setVisibility(View.VISIBLE);
        binding.titlePointsPremium.setVisibility(View.VISIBLE);
        binding.pointsContainerPremium.setVisibility(View.VISIBLE);
        binding.pointsContainerPremium.setOnClickListener(v -> {
            Analytics.getInstance(getContext()).clickOnGauge();
            if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).changeMainFragment(new HistoryPointFragment(), true);
            }
        });
        binding.titlePointsBasic.setVisibility(View.GONE);
        binding.pointsContainerBasic.setVisibility(View.GONE);
        // Animation defaults to on. With LPE data it turns off when the balance equals the one
        // last drawn, and currentBalance takes the new value. Without LPE data, the user's premium
        // balance is used and animation stays on. For example, currentBalance 0 and an LPE balance
        // of 150 animate, while a second redraw at 150 sets the gauge directly.
        boolean isPlayAnim = true;
        if(userLPE != null){
            isPlayAnim = currentBalance == userLPE.getCurrentBalance() ? false : true;
            currentBalance = userLPE.getCurrentBalance();
        }else if(user != null && user.getPremium() != null){
            currentBalance = user.getPremium().getBalance();
        }

        // Animates only when the balance is non-negative, the one-shot animation flag was passed
        // and the balance changed.
        setGaugeValue(currentBalance,currentBalance >= 0 && displayAnim && isPlayAnim);
        int finishedPoint;
        if (Centre.getInstance() == null || ProxyClient.INSTANCE.getLoyaltyConfig() == null) {
            finishedPoint = getResources().getColor(R.color.WHITE);
        } else {
            finishedPoint = getResources().getColor(R.color.WHITE);
            try {
                // Colours come from the loyalty configuration: tertiary for the unfinished stroke,
                // the main colour for the text and secondary for the finished stroke. A parse or
                // null failure stops at the first bad colour and keeps the ones already applied.
                arcProgress.setUnfinishedStrokeColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getTertiaryColor()));
                arcProgress.setTextColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
                arcProgress.setFinishedStrokeColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getSecondaryColor()));
                // if Amount is <= 0, display secondary color
                if (currentBalance <= 0) {
                    finishedPoint = Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getSecondaryColor());
                }
            } catch (IllegalArgumentException | NullPointerException e) {
                // a missing or malformed loyalty colour leaves the gauge's default colours
            }
        }
        arcProgress.setFinishedPointColor(Color.WHITE);
        arcProgress.setSuffixColor(Color.BLACK);
        // With a threshold of 500, the gauge tops out at 500 and its bottom suffix reads "/500".
        arcProgress.setMax(gaugeMax);
        arcProgress.setSuffixTextBottom("/" + String.valueOf(gaugeMax));
        if (getContext() != null) {
            arcProgress.setContentDescription(getContext().getString(R.string.content_description_premium_arc));
        }
        // This final call decides the finished-point colour. It is white, or the secondary colour
        // when the balance is zero or negative and that colour parsed.
        arcProgress.setFinishedPointColor(finishedPoint);
        // if amount is <= 0,  we display Make your first purchase place holder
        if (currentBalance > 0 && configLP != null && configLP.getPremium()!=null) {
            String pointsForCashbackText = getString("premium_account_points_for_cashback", gaugeMax,
                    configLP.getPremium().getCashbackValue(),
                    configLP.getPremium().getCurrency());
            pointsForCashback.setText(pointsForCashbackText);
        } else {
            pointsForCashback.setText(getString("premium_account_make_purchase"));
            pointsForCashbackDetail.setVisibility(View.GONE);
        }
        pointsContainer.setOnClickListener(v -> {
            Analytics.getInstance(getContext()).clickOnGauge();
            if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).changeMainFragment(new HistoryPointFragment(), true);
            }
        });
    }

    /**
     * ObjectAnimator drives ArcProgress through its setProgress setter, found by the property name
     * "progress". Without animation, the value is set directly. The first animation runs from the
     * gauge's rounded current progress to the value. Every later one starts from oldBalance after
     * an ANIMATION_TIME delay. For example, with a previous animator, oldBalance 80 and value 120,
     * it waits 500 ms, then moves from 80 to 120 over 500 ms.
     */
    private void setGaugeValue(int value, boolean playAnim){
        if(playAnim){
            PropertyValuesHolder anim1 = PropertyValuesHolder.ofInt("progress", Math.round(arcProgress.getProgress()),value);
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(arcProgress,anim1);
            if(oldAnimator != null){
                anim1 = PropertyValuesHolder.ofInt("progress", oldBalance,value);
                anim = ObjectAnimator.ofPropertyValuesHolder(arcProgress,anim1);
                anim.setStartDelay(ANIMATION_TIME);
            }
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(ANIMATION_TIME);
            oldAnimator = anim;
            anim.start();
        }else{
            arcProgress.setProgress(value);
        }
    }

    /**
     * Manage the display of point of free user
     */
    private void displayBasicViews() {
        // Resets the gauge to 0 in greys and hides the cashback texts. The see-more link posts a
        // program-introduction NavEvent on the default EventBus, and the enroll button opens the
        // premium subscription screen. The basic containers are then shown in place of the premium
        // ones.
        arcProgress.setProgress(0);
        pointsForCashback.setVisibility(View.GONE);
        pointsForCashbackDetail.setVisibility(View.GONE);
        arcProgress.setFinishedStrokeColor(getResources().getColor(R.color.LIGHT_GREY));
        arcProgress.setFinishedPointColor(getResources().getColor(R.color.MEDIUM_GREY));
        arcProgress.setSuffixColor(getResources().getColor(R.color.MEDIUM_GREY));
        arcProgress.setTextColor(getResources().getColor(R.color.MEDIUM_GREY));
        arcProgress.setUnfinishedStrokeColor(getResources().getColor(R.color.LIGHT_GREY));
        binding.textLinkSeeMore.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.textLinkSeeMore.setOnClickListener(v -> EventBus.getDefault().post(new NavEvent.GoFIDprogramIntroduction()));
        binding.btnRewardEnroll.setOnClickListener(v -> {
            Analytics.getInstance(getContext()).clickOnGauge();
            goToPremiumSubscription();

        });
        binding.titlePointsBasic.setVisibility(View.VISIBLE);
        binding.pointsContainerBasic.setVisibility(View.VISIBLE);
        binding.titlePointsPremium.setVisibility(View.GONE);
        binding.pointsContainerPremium.setVisibility(View.GONE);
    }

    /**
     * Opens the premium loyalty screen with "edition" as the source and Account as the origin. It
     * starts only when an activity is attached.
     */
    private void goToPremiumSubscription(){
        Intent loyaltyActivity = new Intent(getActivity(), LoyaltyPremiumActivity.class);
        loyaltyActivity.putExtra("loyalty_premium_source", "edition");
        loyaltyActivity.putExtra("ORIGIN", "Account");
        if (getActivity() != null)
            getActivity().startActivity(loyaltyActivity);

    }
    /**
     * Manage click on enlarge codebar
     */
    @OnClick(R.id.text_enlarge)
    public void enlargeCodebar() {
        // The enlarged barcode opens only when hosted in a ContainerActivity.
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).changeMainFragment(new BarcodeFragment(), true);
        }
    }

    /**
     * Posts GoFID("Card") on the default EventBus. Navigation is left to whichever subscriber
     * receives it.
     */
    @OnClick(R.id.premium_account_fid_banner)
    void clickOnBanner() {
        EventBus.getDefault().post(new NavEvent.GoFID("Card"));
    }
    /**
     * Copy card number to clipboard
     *
     * @return always true
     */
    @OnLongClick(R.id.card_number)
    protected boolean copyCardNumber() {
        // Copies the stored user's barcode under the label "copiedBarcode". The toast is shown
        // even if the clipboard service is unavailable. Returning true consumes the long click, so
        // no normal click follows it.
        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copiedBarcode", ContainerActivity.getUser_2().getBarCode());
            if (clipboard != null)
                clipboard.setPrimaryClip(clip);
            Toast.makeText(getActivity(), getString("label_copy_clipboard"), Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Asks for confirmation. On yes with a stored user, it logs the event and calls the server
     * logout, then clears the local session whether the call succeeds or fails. On yes with no
     * stored user, nothing happens.
     */
    private void disconnectUser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString("label_logout"));
        builder.setMessage(getString("profile_logout_confirmation"));
        builder.setPositiveButton(getString("label_yes"), (dialog, which) -> {
            if (ContainerActivity.getUser_2() != null) {
                mServiceProxy.sendLogs("LOGOUT", "User logout");
                mDataManager.customerLogout().subscribe(new Observer<OrchestratorResponse<Void>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        disconnectUserLocally();
                    }

                    @Override
                    public void onNext(OrchestratorResponse<Void> orchestratorResponse) {
                        disconnectUserLocally();
                    }
                });
            }
        });
        builder.setNegativeButton(getString("label_no"), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Clears the stored user and token, the shared-preferences session and the InstantDeals
     * session, all before restarting ContainerActivity with blockCounter. It then finishes the
     * current activity. When detached, only the local state is cleared.
     */
    private void disconnectUserLocally() {
        ContainerActivity.setUser(null);
        ContainerActivity.setToken(null);
        UBSharedPreferencesHelper.disconnectUser();
        InstantDeals.getInstance().disconnectUser();
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("blockCounter", true);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Asks for confirmation, then deletes the account on the server. The fingerprintEnabled flag
     * is removed before the request, so it is gone even if deletion fails. A status above 299, or
     * an error, removes the loader and shows an error toast while keeping the session. Success
     * removes the loader and disconnects locally. With no stored user, yes only clears the local
     * session.
     */
    private void deleteUser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString("profile_delete_account"));
        builder.setMessage(getString("profile_settings_delete_account_confirmation"));
        builder.setPositiveButton(getString("label_yes"), (dialog, which) -> {
            // This local user shadows the field and is the one the callbacks below use for their
            // logs.
            User user = ContainerActivity.getUser_2();
            if (user != null) {
                mServiceProxy.sendLogs("DELETE", "User deleted");

                // Forget the fingerprint login of the deleted account
                if (getActivity() != null)
                    getActivity().getSharedPreferences("fingerprintPreferences", 0).edit().remove("fingerprintEnabled").apply();

                showLoader();

                mDataManager.customerDelete().subscribe(new Subscriber<OrchestratorResponse<Void>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LOGGER.e("Error delete customer");
                        removeLoader();
                        Analytics.getInstance(getContext()).error();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString("share_error"), Toast.LENGTH_LONG).show();
                        }
                        mServiceProxy.sendTechnicalErrorLogs("deleteCustomer", user.getEmail(), "DELETE");
                    }

                    @Override
                    public void onNext(OrchestratorResponse<Void> voidOrchestratorResponse) {
                        if (voidOrchestratorResponse.getStatus() > 299) {
                            mServiceProxy.sendOrchestratorLogs(voidOrchestratorResponse, user.getEmail(), "DELETE");
                            removeLoader();
                            Analytics.getInstance(getContext()).error();
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getString("share_error"), Toast.LENGTH_LONG).show();
                            }
                            return;
                        } else {
                            LOGGER.d("Customer deleted successfully");
                        }
                        removeLoader();
                        disconnectUserLocally();
                    }
                });
            } else {
                disconnectUserLocally();
            }
        });
        builder.setNegativeButton(getString("label_no"), (dialog, which) -> dialog.cancel());
        builder.show();
    }
}
