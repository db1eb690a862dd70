/*
 * Shows the full detail of one offer and lets the user bookmark it, navigate to its location, or
 * use it through a barcode screen or an external link. The offer id comes from the fragment
 * arguments; the view model loads it, the LiveData observer stores it in the `offer` field, and
 * `loadOffer` fills every view before `updateButton` decides which action buttons are visible.
 * Click handlers then read that same `offer` field, so they act on whatever the last delivered
 * offer was. On entry the toolbar's search bar is hidden and its prior visibility is remembered,
 * so that `onDestroyView` can put it back.
 */
package com.pritalia.ui.fragment.offers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentOffersDetailBinding;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.account.BarcodeFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.OfferDetailViewModel;
import com.pritalia.ui.widget.CustomSearchView;
import com.pritalia.webservice.WebserviceUrlBuilder;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOfferParcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.Subscriber;

public class OffersDetailFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(OffersDetailFragment.class);

    /**
     * ButterKnife fills these view fields in `afterSetContentView`, so they stay null until the
     * main layout has been bound.
     */
    @BindView(R.id.offer_logo)
    ImageView logo;

    @BindView(R.id.offer_bookmark)
    ImageView bookmark;

    @BindView(R.id.offer_geoloc)
    ImageView geoloc;

    @BindView(R.id.offer_commercial_logo)
    ImageView commercialLogo;

    @BindView(R.id.offer_eligibility_logo)
    ImageView eligibilityLogo;

    @BindView(R.id.offer_validity)
    TextView validity;

    @BindView(R.id.offer_store)
    TextView storeName;

    @BindView(R.id.offer_teaser)
    TextView teaser;

    @BindView(R.id.offer_content)
    TextView content;

    @BindView(R.id.offer_sticker)
    TextView sticker;

    @BindView(R.id.offer_commercial)
    TextView commercial;

    @BindView(R.id.offer_eligibility)
    TextView eligibility;

    /**
     * The sign-in and sign-up buttons are only made visible by `useOffer`, for loyalty or worker
     * offers when nobody is logged in; `updateButton` hides them again.
     */
    @BindView(R.id.fragment_offers_detail_sign_in_button)
    TextView mSignInButton;

    @BindView(R.id.fragment_offers_detail_sign_up_button)
    TextView mSignUpButton;

    /**
     * This is the single action button; `onResume` rewrites its label according to the login
     * state.
     */
    @BindView(R.id.loyalty_button)
    TextView button;

    /**
     * Stays null until the view model delivers an offer, which is why `updateButton` and
     * `useOffer` return early on null.
     */
    private CenterOffer offer;
    private FragmentOffersDetailBinding binding;
    /**
     * Computed in `loadOffer` and also copied onto the offer itself, so that `switchBookmark` can
     * read the current state from the offer.
     */
    private boolean isFavorite;
    /**
     * Opened in `loadOffer` with mode 0, which is `Context.MODE_PRIVATE`.
     */
    private SharedPreferences settings;
    private CustomSearchView customSearchView;
    /**
     * Makes sure the tutorial is shown at most once per fragment instance, even if the view is
     * created again.
     */
    private boolean tutoShown = false;

    /**
     * Cleared only while `displayBarcodeFragment` pops this fragment, so that `onCreateAnimation`
     * returns a zero-length animation for that pop.
     */
    private boolean mTransitionAnimation = true;
    private boolean hideLocationButton = false;

    /**
     * Records whether the search bar was visible when this fragment opened; that decides both the
     * search icon and what `onDestroyView` restores.
     */
    private boolean searchBarDisplayed = false;

    private OfferDetailViewModel offerDetailViewModel;

    //region Lifecycle methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);

        // Scoped to this fragment, so the same view model instance outlives configuration changes
        // of the fragment.
        offerDetailViewModel = ViewModelProviders.of(this).get(OfferDetailViewModel.class);
    }

    //endregion

    @Override
    public String getTitle(Context context) {
        return getString("menu_offers_detail");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bookmark state is only known for a connected user, so a logged-out user always sees
        // an empty heart.
        if (ContainerActivity.isUserConnected()) {
            button.setText(getString("offers_button_show_loyaltycard"));
        } else {
            button.setText(getString("offers_button_subscribe_to_see"));
            bookmark.setImageResource(R.drawable.heart_empty_36px);
        }
    }

    @Override
    protected void afterSetContentView() {
        View v = getMainLayout();

        // Both ButterKnife and data binding are bound to the same root view; the views must be
        // bound before the observers below can fill them.
        ButterKnife.bind(this, v);
        binding = FragmentOffersDetailBinding.bind(v);

        if (getActivity() != null) {
            // Requires the host activity to be a `ContainerActivity` whose action bar custom view
            // is a `CustomSearchView`.
            customSearchView = (CustomSearchView) ((ContainerActivity) getActivity()).getSupportActionBar().getCustomView();
            // The visibility is captured before the bar is hidden, because once hidden the
            // original state can no longer be read.
            if (customSearchView.getVisibility() == View.VISIBLE) {
                searchBarDisplayed = true;
            }
            customSearchView.setVisibility(View.GONE);
        }

        Bundle args = this.getArguments();

        // These are initial labels only; `onResume` runs later and replaces the text of `button`.
        mSignUpButton.setText(getString("offers.button.sign.up"));
        mSignInButton.setText(getString("offers.button.sign.in"));
        button.setText(getString("offers.button.subscribe.to.see"));

        if (args != null) {

            // Check in all cases
            hideLocationButton = args.getBoolean("OFFER_HIDE_LOCATION");

            if (args.containsKey("OFFERS_ID_KEY")) {

                String offerId = args.getString("OFFERS_ID_KEY");

                if (offerId != null) {
                    offerDetailViewModel.loadOfferDetail(offerId);

                    // Every delivery removes the loader; a null offer leaves the views unfilled
                    // rather than clearing them.
                    final Observer<CenterOffer> offerObserver = (Observer<CenterOffer>) centerOffer -> {
                        offer = centerOffer;

                        removeLoader();

                        if (offer != null) {
                            loadOffer(offer);
                        }
                    };

                    // Observing with this fragment as lifecycle owner means updates only arrive
                    // while it is at least started.
                    offerDetailViewModel.offerDetailLiveData.observe(this, offerObserver);

                    // Only the ERROR state is handled here, and it only removes the loader and
                    // logs; no message is shown to the user.
                    final Observer<State> stateObserver = (Observer<State>) centerOfferState -> {
                        if (State.ERROR.equals(centerOfferState)) {
                            removeLoader();
                            LOGGER.e("getOfferById - Retrofit error");
                        }
                    };

                    offerDetailViewModel.status.observe(this, stateObserver);
                }

                // The loader is shown whenever the id key is present; it is removed by one of the
                // two observers above.
                showLoader();
            }
        }

        // With the search bar hidden, the navigation icon is removed as well; `onDestroyView` puts
        // the back icon in its place afterwards.
        if (searchBarDisplayed) {
            if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).getToolbar().setNavigationIcon(null);
            }
        }

        if (!tutoShown) {
            tutoShown = true;
            this.showTutorials("offer");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This undoes what `afterSetContentView` did, and only when the search bar had been
        // visible on entry.
        if (searchBarDisplayed) {
            if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).getToolbar().setNavigationIcon(R.drawable.ic_action_back);
            }
        }
        if (customSearchView != null) {
            if (searchBarDisplayed) {
                customSearchView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_offers_detail;
    }

    @Override
    public boolean showSearchIcon() {
        // The search icon is offered only if the search bar was not already showing when this
        // screen opened.
        return !searchBarDisplayed;
    }

    @Override
    public void onStart() {
        super.onStart();

        // On first start `offer` is still null, so this returns at once; it matters when the
        // fragment restarts with an offer already loaded.
        updateButton();
    }
    //endregion

    //region Life

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // Returning an empty animation of duration 0 makes the transition instant instead of
        // running the default animation.
        if (mTransitionAnimation) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }
    }
    //endregion

    //region Business

    private void updateButton() {
        // The action button ends up visible for LOYALTY or WORKER offers whatever the login state,
        // and for ALL offers that carry a barcode. For example, an ALL offer with a null barcode
        // matches none of the branches, so all three buttons stay gone.
        if (offer == null) {
            return;
        }
        button.setVisibility(View.GONE);
        mSignInButton.setVisibility(View.GONE);
        mSignUpButton.setVisibility(View.GONE);

        if ((offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode()) &&
            ContainerActivity.isUserConnected()) {
            button.setVisibility(View.VISIBLE);
        } else if (offer.getEligibility().getCode() == EligibilityType.ALL.getCode() && offer.getBarcode() != null) {
            button.setVisibility(View.VISIBLE);
        } else if (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {
            button.setVisibility(View.VISIBLE);
        }
    }

    public void loadOffer(final CenterOffer offer) {
        // The field is set here too, so a direct caller gets the same shared state as the observer
        // path.
        OffersDetailFragment.this.offer = offer;

        bookmark.setVisibility(View.VISIBLE);

        // The geolocation button needs at least one location and must not be suppressed by the
        // `OFFER_HIDE_LOCATION` argument.
        if (!Utils.isEmptyList(offer.getLocations()) && !hideLocationButton) {
            geoloc.setVisibility(View.VISIBLE);
        } else {
            geoloc.setVisibility(View.GONE);
        }

        // Analytics
        Bundle bundle = new Bundle();
        bundle.putString("contentGrouping2", offer.getEligibility().getGenericName());
        bundle.putString("contentGrouping3", offer.getCommercialOperation().getGenericName());
        bundle.putString("shopId", offer.getStore().getId());
        bundle.putString("retailerName", offer.getStore().getRetailerName());
        // The screen-view event carries the eligibility group, the commercial operation group, the
        // store and the running offer usage count.
        bundle.putInt("offerUsageCount", Analytics.getInstance(getContext()).getOfferUsageCount());

        Analytics.getInstance(getContext())
                .screenView(AnalyticsEnum.NAME_OFFERS_DETAILS, "offers", bundle, offer.getStore().getRetailerName(), offer.getSticker());

        // Validity strings are expected as eight date digits, a literal T, then six time digits,
        // and are shown as day/month/year.
        final SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault());
        final SimpleDateFormat finalDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        settings =
                getActivity().getSharedPreferences("offersPreferences", 0);

        // Thanks to short-circuiting, the user object is only queried when someone is connected.
        isFavorite = ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().isBookmarked(offer.getId());


        offer.setFavorite(isFavorite);

        // Falls back to the offer's own visual when the store has no logo.
        ImageUtils.loadImageIntoView(getContext(), logo, StringUtils.isNotEmpty(offer.getStore().getLogo()) ? offer.getStore().getLogo() : offer.getVisual());

        // Correct color
        bookmark.setImageResource(isFavorite ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

        // Both bounds are needed to show the range; if either one fails to parse, the stack trace
        // is printed and the field keeps its existing text.
        if (offer.getValidityFrom() != null && offer.getValidityTo() != null) {
            try {
                validity.setText(getString("offers_validity", finalDateFormat.format(sourceDateFormat.parse(offer.getValidityFrom())),
                                           finalDateFormat.format(sourceDateFormat.parse(offer.getValidityTo()))));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            validity.setVisibility(View.GONE);
        }

        storeName.setText(StringUtils.isNotEmpty(offer.getStore().getName()) ? offer.getStore().getName() : offer.getStore().getName());

        sticker.setText(offer.getSticker());

        if (StringUtils.isNotEmpty(offer.getTeaser())) {
            teaser.setText(Utils.fromHtml(offer.getTeaser()));
        }

        if (StringUtils.isNotEmpty(offer.getContent())) {
            // `String.valueOf` turns the HTML result into plain text, so the content loses its
            // styling, while the teaser keeps its spans. The terms are added after a blank line.
            String contentText = String.valueOf(Utils.fromHtml(offer.getContent()));
            if (StringUtils.isNotEmpty(offer.getTermsAndConditions())) {
                contentText += "\n\n" + Utils.fromHtml(offer.getTermsAndConditions());
            }

            content.setText(contentText);
        }

        // The commercial operation row and its icon appear only when the operation exists and its
        // display flag is set.
        if (offer.getCommercialOperation() != null && offer.getCommercialOperation().getDisplay()) {
            commercial.setText(offer.getCommercialOperation().getName());

            ImageUtils.loadImageIntoView(getContext(),commercialLogo,offer.getCommercialOperation().getUrlIcon());

        } else {
            commercial.setVisibility(View.GONE);
            commercialLogo.setVisibility(View.GONE);
        }

        if (offer.getEligibility() != null && offer.getEligibility().getDisplay()) {
            eligibility.setText(offer.getEligibility().getName());

            if (StringUtils.isNotEmpty(offer.getEligibility().getColor())) {
                // The color string must be in a format `Color.parseColor` accepts, such as
                // "#RRGGBB"; any other format makes it throw IllegalArgumentException.
                eligibility.setTextColor(Color.parseColor(offer.getEligibility().getColor()));
            }

            // ALL and UNKNOWN share the price icon, and LOYALTY and WORKER share the loyalty card
            // icon.
            switch (EligibilityType.getByCode(offer.getEligibility().getCode())) {
                case ALL:
                case UNKNOWN:
                    eligibilityLogo.setImageResource(R.drawable.ico_price);
                    break;
                case LOYALTY:
                case WORKER:
                    eligibilityLogo.setImageResource(R.drawable.ico_fid_bar);
                    break;
            }

            if (StringUtils.isNotEmpty(offer.getEligibility().getColor())) {
                // The icon is tinted with the same color as the eligibility label.
                eligibilityLogo.setColorFilter(Color.parseColor(offer.getEligibility().getColor()));
            }
        } else {
            eligibility.setVisibility(View.GONE);
        }

        // This runs last, so that button visibility reflects the offer that has just been loaded.
        updateButton();
    }

    /**
     * Opens the barcode screen for the current offer, wrapped in a Parcelable. With
     * `keepBackstack` false, this detail fragment is popped first so that Back from the barcode
     * screen skips it. The animation flag is restored right away because `popBackStackImmediate`
     * runs the pop synchronously.
     */
    private void displayBarcodeFragment(boolean keepBackstack) {
        URContainerFragment fragment = new BarcodeFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable("arg_offer", new CenterOfferParcelable(offer));

        fragment.setArguments(bundle);

        if (getActivity() != null) {

            if (!keepBackstack) {
                mTransitionAnimation = false;

                getActivity().getSupportFragmentManager().popBackStackImmediate();

                mTransitionAnimation = true;
            }

            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
        }
    }

    /**
     * When parameters are requested and a user exists, the URL builder adds the user's data to the
     * URL; otherwise the raw URL is opened.
     */
    private void displayExternalOfferLink(String url, boolean addParameters) {
        if (addParameters && ContainerActivity.getUser_2() != null) {
            WebserviceUrlBuilder builder = WebserviceUrlBuilder.getInstance(getContext());
            url = builder.getExternalOfferWithParametersUri(url, ContainerActivity.getUser_2()).toString();
        }

        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).goToURL(url, true);
        }
    }

    //endregion

    //region handlers
    public void setDirectionClickInfos(final String placeId, final String retailerName) {
        // Does nothing for an empty place id; `retailerName` is only logged. Navigation requires
        // the fragment's context to be a `ContainerActivity`.
        if (!Utils.isStringEmpty(placeId)) {
            VMEContainerFragment fragment = new VMEContainerFragment();

            LOGGER.d(placeId + " " + retailerName);

            Bundle bundle = new Bundle();
            bundle.putString("MAP_PLACE_KEY", placeId);
            fragment.setArguments(bundle);

            ContainerActivity activity = (ContainerActivity) getContext();
            if (activity != null) {
                activity.changeMainFragment(fragment, true, false);
            }
        }
    }

    @OnClick(R.id.offer_geoloc)
    public void goToPlan() {
        // Returns when there are no locations; otherwise the map opens on the first location only.
        if (!Utils.isNotEmptyList(offer.getLocations())) {
            return;
        }

        // The analytics label combines the store name and the sticker, separated by " - ".
        Analytics.getInstance(getContext()).mapGeoLocation("offer", offer.getStore().getName() + " - " + offer.getSticker());

        setDirectionClickInfos(offer.getLocations().get(0), offer.getStore().getName());
    }

    @OnClick(R.id.offer_bookmark)
    public void switchBookmark() {
        // When connected, the server call toggles the bookmark based on the offer's current
        // favorite flag. When disconnected, the login screen is started and the bookmark is handed
        // to it, to be saved after login.
        final Bookmark bookmarkOffer = new Bookmark("offer", offer.getId(), offer.getGenericName());

        if (ContainerActivity.isUserConnected()) {// user logged
            mDataManager.switchBookmark(bookmarkOffer, offer.isFavorite(), getActivity())
                        .subscribe(new Subscriber<OrchestratorResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(OrchestratorResponse response) {

                                // Status 201 means the bookmark was added. The user's local
                                // bookmark list is updated too, so a later `loadOffer` computes
                                // the same favorite state.
                                if (response.getStatus() == 201) {
                                    offer.setFavorite(true);
                                    bookmark.setImageResource(R.drawable.heart_36px);

                                    if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                                        ((ContainerActivity) getActivity()).showBookmarkedBanner("offer");
                                    }

                                    ContainerActivity.getUser_2().addBookmark(bookmarkOffer);

                                    // Analytics
                                    Analytics.getInstance(getContext()).bookmarkUsage("offers", (StringUtils.isNotEmpty(offer.getStore().getRetailerName()) ? offer.getStore()
                                                                                                                                                                                                                           .getRetailerName()
                                                                                                                                                                                                                      : offer.getGenericName()),
                                                                                      offer.getSticker());
                                } else {
                                    // Status 204 means the bookmark was removed; any other status
                                    // leaves the heart and the local list unchanged.
                                    if (response.getStatus() == 204) {
                                        offer.setFavorite(false);
                                        bookmark.setImageResource(R.drawable.heart_empty_36px);

                                        ContainerActivity.getUser_2().removeBookmark(offer.getId());
                                    }
                                }
                            }
                        });
        } else {// user disconnected

            // Uses request code 128, the same as `signIn`. Because it is started from the
            // activity, the result goes to the activity and not to this fragment.
            Intent intent = new Intent(getActivity(), LoyaltyActivity.class);

            intent.putExtra("prehomeReason", "prehomeLogin");
            intent.putExtra("ORIGIN", "fromDiscover");

            // The bookmark is passed to the login flow as JSON in an intent extra.
            Gson gson = new Gson();
            String bookmarkJSON = !(gson instanceof Gson) ? gson.toJson(bookmarkOffer) : GsonInstrumentation.toJson(gson, bookmarkOffer);

            intent.putExtra("bookmarkToSave", bookmarkJSON);
            // The heart is filled and the favorite flag is set before login has even happened.
            bookmark.setImageResource(R.drawable.heart_36px);
            offer.setFavorite(true);

            if (getActivity() != null) {
                getActivity().startActivityForResult(intent, 128);
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        }
    }

    /**
     * Request code 256 lets the result of registration be told apart from the result of login,
     * which uses 128.
     */
    @OnClick(R.id.fragment_offers_detail_sign_up_button)
    public void signUp() {
        Intent intent = new Intent(getActivity(), LoyaltyActivity.class);
        intent.putExtra("prehomeReason", "prehomeRegister");
        intent.putExtra("cardRegistration", true);
        intent.putExtra("ORIGIN", "fromOffer");
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 256);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
        }
    }

    @OnClick(R.id.fragment_offers_detail_sign_in_button)
    public void signIn() {
        Intent intent = new Intent(getActivity(), LoyaltyActivity.class);
        intent.putExtra("prehomeReason", "prehomeLogin");
        intent.putExtra("ORIGIN", "fromOffer");
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 128);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
        }
    }

    /**
     * Follows the same three cases as `updateButton`. In each eligible case, an external link wins
     * when the commercial operation has a generic name and the offer has an external URL.
     * Otherwise a burning offer asks for confirmation first, and a non-burning offer opens the
     * barcode screen directly. For example, a LOYALTY offer with nobody logged in falls through to
     * the last case.
     */
    @OnClick(R.id.loyalty_button)
    public void useOffer() {

        if (offer == null) {
            return;
        }

        if ((offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode()) &&
            ContainerActivity.isUserConnected()) {
            // Confirming a burning offer leads to `displayBarcodeFragment(false)`, which removes
            // this detail screen from the back stack. A non-burning offer keeps it there.
            if (this.offer.getBurning().getActive()) {
                // Burning offer: confirm before showing the barcode

                if (StringUtils.isNotEmpty(this.offer.getCommercialOperation().getGenericName()) && StringUtils.isNotEmpty(this.offer.getExternalUrl())) {
                    displayExternalOfferLink(offer.getExternalUrl(), this.offer.getExternalUrlAddParameters());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("contentGrouping2", offer.getEligibility().getGenericName());
                    bundle.putString("contentGrouping3", offer.getCommercialOperation().getGenericName());
                    Analytics.getInstance(getContext())
                            .screenView(AnalyticsEnum.NAME_OFFERS_DETAILS_TIMER, "offers", bundle, offer.getStore().getRetailerName(), offer.getSticker());

                    if (getActivity() != null) {
                        // The dialog text includes the offer's timer value before burning.
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString("offers_burn_dialog_title"))
                                .setMessage(getString("offers_burn_dialog_desc", this.offer.getBurning().getTimerBeforeBurning()))
                                .setNegativeButton(getString("label_cancel"), null)
                                .setPositiveButton(getString("label_ok"), (di, i) -> {
                                    displayBarcodeFragment(false);
                                })
                                .show();
                    }
                }
            } else {
                if (StringUtils.isNotEmpty(this.offer.getCommercialOperation().getGenericName()) && StringUtils.isNotEmpty(this.offer.getExternalUrl())) {
                    displayExternalOfferLink(offer.getExternalUrl(), this.offer.getExternalUrlAddParameters());
                } else {
                    displayBarcodeFragment(true);
                }
            }
        } else if (offer.getEligibility().getCode() == EligibilityType.ALL.getCode() && offer.getBarcode() != null) {
            // ALL offers with a barcode follow the same external-link, confirm and barcode flow as
            // connected loyalty and worker offers.
            if (this.offer.getBurning().getActive()) {
                // Burning offer: confirm before showing the barcode

                if (StringUtils.isNotEmpty(this.offer.getCommercialOperation().getGenericName()) && StringUtils.isNotEmpty(this.offer.getExternalUrl())) {
                    displayExternalOfferLink(offer.getExternalUrl(), this.offer.getExternalUrlAddParameters());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("contentGrouping2", offer.getEligibility().getGenericName());
                    bundle.putString("contentGrouping3", offer.getCommercialOperation().getGenericName());
                    Analytics.getInstance(getContext())
                            .screenView(AnalyticsEnum.NAME_OFFERS_DETAILS_TIMER, "offers", bundle, offer.getStore().getRetailerName(), offer.getSticker());

                    if (getActivity() != null) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString("offers_burn_dialog_title"))
                                .setMessage(getString("offers_burn_dialog_desc", this.offer.getBurning().getTimerBeforeBurning()))
                                .setNegativeButton(getString("label_cancel"), null)
                                .setPositiveButton(getString("label_ok"), (di, i) -> {
                                    displayBarcodeFragment(false);
                                })
                                .show();
                    }
                }
            } else {
                if (StringUtils.isNotEmpty(this.offer.getCommercialOperation().getGenericName()) && StringUtils.isNotEmpty(this.offer.getExternalUrl())) {
                    displayExternalOfferLink(offer.getExternalUrl(), this.offer.getExternalUrlAddParameters());
                } else {
                    displayBarcodeFragment(true);
                }
            }
        } else if (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {
            //
            // USER NOT CONNECTED
            //
            button.setVisibility(View.GONE);

            // This swaps the action button for the sign-in and sign-up buttons until the next
            // `updateButton` call hides them again.
            mSignInButton.setVisibility(View.VISIBLE);
            mSignUpButton.setVisibility(View.VISIBLE);
        }
    }

    //endregion
}
