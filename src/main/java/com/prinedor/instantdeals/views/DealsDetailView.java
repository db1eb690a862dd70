/*
 * Shows one deal's details and walks it through its redemption states: sign-in or activation
 * first, then a redeemable barcode or image with a live countdown. Construction picks the EU or US
 * theme and layout, binds the views and fills the fixed labels from the InstantDeals string table.
 * setDealId is the entry point: it fills in the deal data, and if the deal already has an ACTIVE
 * redemption it switches straight to the redeem state. Activation goes through ActivateDealDialog
 * and callActivateDealAPI, and a successful response leads to that same redeem state. Store hours
 * and map taps are forwarded to the host set through setDealDetailInterface.
 */
package com.prinedor.instantdeals.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.FirebaseApp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.instantdeals.InstantDealsApiInstance;
import com.prinedor.instantdeals.R;
import com.prinedor.instantdeals.dialogs.ActivateDealDialog;
import com.prinedor.instantdeals.interfaces.views.DealDetailInterface;
import com.prinedor.instantdeals.interfaces.views.LoginInterface;
import com.prinedor.instantdeals.interfaces.views.StateInterface;
import com.prinedor.instantdeals.models.webservice.WSDealRedemptionsPostBody;
import com.prinedor.instantdeals.models.webservice.WSDealRedemptionsPostResponse;
import com.prinedor.instantdeals.models.webservice.WSDealStore;
import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.models.webservice.WSRedemptionStatus;
import com.prinedor.instantdeals.models.webservice.WSStoreLocation;
import com.prinedor.instantdeals.utils.AppUtil;
import com.prinedor.instantdeals.utils.BarCodeBlurBuilder;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * UI to show the deal details
 */

public class DealsDetailView extends LinearLayout implements DealDetailInterface,
        StateInterface {

    /**
     * Shows the deal's end date, and is hidden once the view enters the redeem state.
     */
    private TextView mTVDealEndTime;
    private TextView mTVRedeemTime;
    private TextView mTVDealTitle;
    private TextView mTVDealStore;
    private TextView mTVDealDesc;
    /**
     * Holds the countdown of an active redemption and later the expired label; it is hidden in the
     * plain detail state.
     */
    private TextView mTVExpireTime;
    private TextView mTVTermsAndCondition;
    private TextView mTVHowToRedeemTitle;
    private TextView mTVHowToRedeemContent;
    private TextView mTVBarcode;


    /**
     * The deal being displayed, null until setDealId runs; callActivateDealAPI,
     * findActiveRedemption and setDealRedeemUI read it directly, so setDealId must come first.
     */
    private WSInstantDeal mDealInstance = null;
    /**
     * Singleton captured at construction, used here for the signed-in check.
     */
    private InstantDeals instantDeals = InstantDeals.getInstance();

    /**
     * Host that receives store hours and map navigation; while it is null those taps do nothing.
     */
    private DealDetailInterface mDealDetailInterface;

    /**
     * Texts
     */
    private TextView mTVSignIn;
    private TextView mTVActivate;
    private TextView mTVStoreDetail;
    private TextView mTVStoreMap;
    private TextView mTVStoreInfo;
    private TextView mTVAccountRequired;

    /**
     * Linear Layout to hold the text
     * view related to the deal details
     */
    private LinearLayout mLLMainLayout;

    /**
     * Layout to show the loading view
     */
    private LinearLayout mLLLoaderContainer;

    /**
     * Image View to hold the deal banner
     */
    private ImageView mIVDealBannerImage;

    /**
     * Layout for login in option
     */
    private LinearLayout mLLSignUp;

    /**
     * Layout for Activate button option
     */
    private LinearLayout mLLActivateDeal;

    /**
     * Relative Layout holding the store hours
     */
    private RelativeLayout mRLStoreHours;

    /**
     * Relative Layout holding the store map method
     */
    private RelativeLayout mRLStoreMap;

    /**
     * Hold the status of Deal redemption
     */
    private WSRedemptionStatus mDealRedemptionStatus;

    private LinearLayout mLLStoreInfo;

    private LinearLayout mLLHowToRedeem;

    /**
     * Countdown for an active redemption, created only when the expiry is still in the future.
     */
    private CountDownTimer countDownTimer;
    private Context mContext;
    /**
     * Last barcode bitmap drawn by setDealRedeemUI; when the countdown ends it is shown blurred,
     * and it stays null if no barcode has been drawn.
     */
    private Bitmap bitmap = null;

    /**
     * Status value that marks a redemption as live; findActiveRedemption compares it
     * case-sensitively.
     */
    private static String DEAL_STATUS_ACTIVE = "ACTIVE";

    /**
     * Host callback for the sign-in row; it must be set through setLoginInterface before the user
     * taps that row.
     */
    private LoginInterface mLoginInterface;

    public DealsDetailView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Both constructors run the same init, so building the view in code or from XML gives the same
     * views and listeners.
     */
    public DealsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Stores the whole deal object and renders it at once through checkDealStatus, replacing any
     * earlier content.
     */
    public void setDealId(WSInstantDeal dealInstance) {
        this.mDealInstance = dealInstance;
        checkDealStatus();
    }

    private void init(Context context) {

        mContext = context;

        // The theme is set on the context before inflation so the inflated layout resolves its
        // styled attributes from it; EU picks the branded or non-branded theme from the instance's
        // branding flag, while every other region uses the US branded theme and layout.
        if (InstantDeals.getInstance().isEU()) {
            if (InstantDeals.getInstance().getIsWestfield()) {
                context.setTheme(R.style.ThemeEuBranded);
            } else {
                context.setTheme(R.style.ThemeEuNonBranded);
            }

            LayoutInflater.from(context).inflate(R.layout.eu_deals_detail, this, true);
        } else {
            context.setTheme(R.style.ThemeUsBranded);
            LayoutInflater.from(context).inflate(R.layout.us_deals_detail, this, true);
        }


        //init all the views
        mTVDealEndTime = (TextView) findViewById(R.id.tv_deal_end_time);
        mLLMainLayout = (LinearLayout) findViewById(R.id.ll_main_layout);
        mLLLoaderContainer = (LinearLayout) findViewById(R.id.ll_loading_container);
        mTVDealTitle = (TextView) findViewById(R.id.tv_deal_title);
        mTVDealStore = (TextView) findViewById(R.id.tv_deal_store);
        mTVDealDesc = (TextView) findViewById(R.id.tv_deal_desc);
        mLLSignUp = (LinearLayout) findViewById(R.id.ll_deal_sign_in);
        mLLActivateDeal = (LinearLayout) findViewById(R.id.ll_activate_deal);
        mIVDealBannerImage = (ImageView) findViewById(R.id.iv_deal_banner_image);
        mTVTermsAndCondition = (TextView) findViewById(R.id.tv_terms_condition);
        mTVExpireTime = (TextView) findViewById(R.id.tv_expire_time);
        mLLStoreInfo = (LinearLayout) findViewById(R.id.ll_store_info);

        //setOnClickListener

        mLLSignUp.setOnClickListener(view -> {
            mLoginInterface.loginListener();
        });
        mLLActivateDeal.setOnClickListener(view -> {
            activateDeal();
        });

        mTVRedeemTime = (TextView) findViewById(R.id.tv_redeem_time);
        mRLStoreHours = (RelativeLayout) findViewById(R.id.rl_store_hours);
        mRLStoreMap = (RelativeLayout) findViewById(R.id.rl_store_map);
        // Both store rows go through this view's own interface methods, which reach the host only
        // if one is set.
        mRLStoreMap.setOnClickListener(view -> goToStoreMap());
        mRLStoreHours.setOnClickListener(view -> goToStoreHours());
        mTVHowToRedeemTitle = (TextView) findViewById(R.id.tv_how_to_redeem_title);
        // Labels come from the InstantDeals string table by key, not from Android string
        // resources.
        mTVHowToRedeemTitle.setText(getString("instant.deals.detail.how.redeem"));
        mTVHowToRedeemContent = (TextView) findViewById(R.id.tv_how_to_redeem);
        mLLHowToRedeem = (LinearLayout) findViewById(R.id.ll_how_to_redeem);


        // Only in EU mode is the geolocation icon looked up and wired; tapping it acts like the
        // store map row.
        if (InstantDeals.getInstance().isEU()) {

            ImageView mGeoLocIcon = (ImageView) findViewById(R.id.iv_deal_geoloc);
            mGeoLocIcon.setOnClickListener(view -> {
                goToStoreMap();
            });
        }

        mTVSignIn = findViewById(R.id.tv_deal_login);
        mTVActivate = findViewById(R.id.tv_deal_activate);
        mTVStoreDetail = findViewById(R.id.tv_deal_store_detail);
        mTVStoreMap = findViewById(R.id.tv_deal_store_map);
        mTVStoreInfo = findViewById(R.id.tv_deal_store_information);
        mTVAccountRequired = findViewById(R.id.tv_deal_account_required);

        mTVSignIn.setText(getString("instant.deals.detail.button.login"));
        mTVActivate.setText(getString("instant.deals.detail.button.activate"));
        mTVStoreDetail.setText(getString("instant.deals.detail.button.store.detail"));
        mTVStoreMap.setText(getString("instant.deals.detail.button.store.map"));
        mTVStoreInfo.setText(getString("instant.deals.detail.button.store.information"));
        mTVAccountRequired.setText(getString("instant.deals.detail.account.required"));
        // Firebase is initialised with the context every time a view is built.
        FirebaseApp.initializeApp(context);
    }

    public void setLoginInterface(LoginInterface loginInterface) {
        this.mLoginInterface = loginInterface;
    }

    /**
     * Set the deal detail object to this interface
     */
    public void setDealDetailInterface(DealDetailInterface mDealDetailInterface) {
        this.mDealDetailInterface = mDealDetailInterface;
    }

    /**
     * Check the deal status and accordingly show the relevant
     * option
     */
    private void checkDealStatus() {

        // Leaves any loading state and shows the main layout before the data is filled in.
        mLLLoaderContainer.setVisibility(View.GONE);
        mLLMainLayout.setVisibility(View.VISIBLE);
        if (mDealInstance != null) {
            setDealDetailData();

            // An existing ACTIVE redemption with an expiry switches straight to the redeem layout,
            // which hides the activate and sign-in rows that setDealDetailData just set.
            Date expireTime = findActiveRedemption();
            if (expireTime != null) {
                setDealRedeemUI(expireTime);
            }
        }
    }

    /**
     * Set Deal detail data according to the user's
     * log in status
     */
    private void setDealDetailData() {

        // The expiry line belongs only to the redeem state, so it starts hidden.
        mTVExpireTime.setVisibility(View.GONE);

        // Signed-in users get the activate row and others the sign-in row, so exactly one of the
        // two is visible.
        if (instantDeals.isUserConnected() ) {
            mLLActivateDeal.setVisibility(View.VISIBLE);
            mLLSignUp.setVisibility(View.GONE);
        } else {
            mLLSignUp.setVisibility(View.VISIBLE);
            mLLActivateDeal.setVisibility(View.GONE);
        }

        // Display width in pixels, or 0 without a context; the banner is requested as a square of
        // this size.
        int dispWidth = AppUtil.getDisplayWidth(mContext);

        if (mDealInstance != null) {
            //set deal banner image

            RequestOptions options = new RequestOptions().override(dispWidth, dispWidth);


            Glide.with(getContext())
                    .load(mDealInstance.getMobileOfferVisual())
                    .placeholder(R.drawable.img_placeholder)
                    .apply(options)
                    .into(mIVDealBannerImage);

            //store levels are shown next to the retailer only for US deals
            StringBuilder sbStoreLevel = new StringBuilder();
            // Concatenates the level name of every location of every store with no separator, so
            // levels L1 and L2 become L1L2; getStores must not return null.
            if (mDealInstance.getStores().size() > 0) {
                for (WSDealStore store : mDealInstance.getStores()) {
                    for (WSStoreLocation location : store.getLocations()) {
                        sbStoreLevel.append(location.getLevelName());
                    }
                }
            }

            mTVDealTitle.setText(mDealInstance.getTitle());
            if (InstantDeals.getInstance().isEU()) {
                mTVDealStore.setText(mDealInstance.getLinks().getRetailer().getName());
            } else {
                // US deals append " at " and the level string, so a retailer with one location on
                // L2 reads "Name at L2".
                mTVDealStore.setText(mDealInstance.getLinks().getRetailer().getName() + " at " + sbStoreLevel.toString());
            }

            // The end date is formatted as "MMM dd, yyyy" after the localised prefix.
            mTVDealEndTime.setText(getString("instant.deals.detail.available.until") + " " + AppUtil.getDateInToMMDDYYYY(mDealInstance.getEndsAt()));

            // The redeemable period is in minutes; above 60 it becomes whole hours by integer
            // division, so 90 shows 1 hour and 60 stays "60 minutes".
            int redeemInstructionInMin = mDealInstance.getRedeemablePeriod();
            int redeemInstructionInHours = redeemInstructionInMin;
            String redeemInstruction = redeemInstructionInMin + " minutes";

            if (redeemInstructionInHours > 60) redeemInstruction =  redeemInstructionInHours / 60 + " " + getString("common.hours");
            // The period text is passed as a placeholder value with a leading space.
            mTVRedeemTime.setText (getString("instant.deals.detail.activate", " " + redeemInstruction));

            // Description and terms are rendered as HTML; a null value clears the text.
            mTVDealDesc.setText(mDealInstance.getDescription() != null ? Html.fromHtml(mDealInstance.getDescription()) : null);

            mTVTermsAndCondition.setText(mDealInstance.getTermsAndConditions() != null ? Html.fromHtml(mDealInstance.getTermsAndConditions()) : null);
        }
    }

    /**
     * Looks up a localised string by key in the InstantDeals singleton, filling in the optional
     * placeholder values.
     */
    private String getString(String key, Object... placeholders) {
        return InstantDeals.getInstance().getString(key, placeholders);
    }

    /**
     * The StateInterface lifecycle callbacks here do nothing in this view.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Builds the period text for the dialog: above 60 minutes the division is integer before
     * Math.round, so 150 gives "2 hours", while 45 gives "45 minutes"; with no deal set the text
     * is empty.
     */
    @Override
    public void activateDeal() {

        String instructionsTime = "";
        if (mDealInstance != null) {
            instructionsTime = mDealInstance.getRedeemablePeriod() > 60 ? Math.round(mDealInstance.getRedeemablePeriod() / 60) + " hours" : mDealInstance.getRedeemablePeriod() + " minutes";
        }

        // The dialog gets this view as its callback target along with the period text.
        ActivateDealDialog dialog = new ActivateDealDialog(getContext(), this, instructionsTime);

        dialog.show();
    }

    /**
     * Forwards to the host's DealDetailInterface; with none set, the tap is ignored.
     */
    @Override
    public void goToStoreHours() {

        if (mDealDetailInterface != null) {
            mDealDetailInterface.goToStoreHours();
        }
    }

    /**
     * Forwards to the host's map navigation, or does nothing when no host is set.
     */
    @Override
    public void goToStoreMap() {

        if (mDealDetailInterface != null) {
            mDealDetailInterface.goToStoreMap();
        }
    }

    /**
     * Call the API to activate the deal
     */
    public void callActivateDealAPI() {

        //show the loading view
        mLLLoaderContainer.setVisibility(View.VISIBLE);
        // Details stay hidden behind the loader while the request runs, and both callbacks undo
        // this swap.
        mLLMainLayout.setVisibility(GONE);

        // The body copies the deal's barcode, redeem instructions and redeem image, plus the
        // centre id from the singleton; the deal id goes to postDealRedemption separately.
        WSDealRedemptionsPostBody redemptionsPostBody = new WSDealRedemptionsPostBody();
        redemptionsPostBody.setBarCode(mDealInstance.getBarcode());
        redemptionsPostBody.setRedeemInstructions(mDealInstance.getRedeemInstructions());
        redemptionsPostBody.setCentreId(InstantDeals.getInstance().getCenterId());
        redemptionsPostBody.setRedeemImage(mDealInstance.getRedeemImage());
        Call<WSDealRedemptionsPostResponse> redemptionsPostResponseCall = InstantDealsApiInstance
                .getRetrofitInstance().postDealRedemption(mDealInstance.getDealId(), redemptionsPostBody);

        // Sent asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // they can update views directly.
        redemptionsPostResponseCall.enqueue(new Callback<WSDealRedemptionsPostResponse>() {
            @Override
            public void onResponse(Call<WSDealRedemptionsPostResponse> call, Response<WSDealRedemptionsPostResponse> response) {

                mLLLoaderContainer.setVisibility(View.GONE);
                mLLMainLayout.setVisibility(VISIBLE);

                // Only a successful response carrying a body and data switches to the redeem
                // state, using the server's expiry; any other response shows the earlier details
                // again unchanged.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    //change the layout

                    setDealRedeemUI(response.body().getData().getExpiresAt());

                }
            }

            @Override
            public void onFailure(Call<WSDealRedemptionsPostResponse> call, Throwable tr) {
                // A failed call restores the details view and shows no message.
                mLLMainLayout.setVisibility(VISIBLE);
                mLLLoaderContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Find the redemption status
     * if active user will see barcode or image
     */
    private Date findActiveRedemption() {

        // Ends up as the expiry of the first redemption whose status equals ACTIVE, and stays null
        // when the list is null, empty or has no match.
        Date today = null;
        if (mDealInstance.getRedemptionStatus() != null && mDealInstance.getRedemptionStatus().size() > 0) {


            for (WSRedemptionStatus status : mDealInstance.getRedemptionStatus()) {
                // Each status value must be non-null, since equals is called on it.
                if (status.getStatus().equals(DEAL_STATUS_ACTIVE)) {
                    today = status.getExpiresAt();
                    break;
                }
            }
        }

        return today;
    }

    private void setDealRedeemUI(Date expireTime) {

        // The redeem state hides the activate, sign-in and store info rows and the end date.
        mLLActivateDeal.setVisibility(View.GONE);
        mLLSignUp.setVisibility(View.GONE);
        mLLStoreInfo.setVisibility(View.GONE);
        mTVDealEndTime.setVisibility(View.GONE);

        int dispWidth = AppUtil.getDisplayWidth(mContext);

        // A non-empty barcode is drawn as a PDF417 code, width and height both the display width,
        // replacing the banner; otherwise the redeem image, or the offer visual when that is null
        // or empty, is loaded along with the how-to-redeem text.
        if (mDealInstance.getBarcode() != null && !mDealInstance.getBarcode().isEmpty()) {

            //hide how to redeem
            mLLHowToRedeem.setVisibility(View.GONE);

            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            try {
                BitMatrix bitMatrix = multiFormatWriter.encode(mDealInstance.getBarcode(), BarcodeFormat.PDF_417, dispWidth, dispWidth);
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                // Stored in the field so the expiry handler can blur it later.
                bitmap = barcodeEncoder.createBitmap(bitMatrix);

                mIVDealBannerImage.setImageBitmap(bitmap);
            } catch (WriterException e) {
                // If encoding fails, the banner keeps the image it already had.
                e.printStackTrace();
            }
        } else {

            //set the redeem image
            String fullUrl = (mDealInstance.getRedeemImage() != null && !mDealInstance.getRedeemImage().isEmpty()) ? mDealInstance.getRedeemImage() : mDealInstance.getMobileOfferVisual();
            RequestOptions options = new RequestOptions().override(dispWidth, dispWidth);

            Glide.with(getContext())
                    .load(fullUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .apply(options)
                    .into(mIVDealBannerImage);

            mLLHowToRedeem.setVisibility(View.VISIBLE);
            mTVHowToRedeemContent.setText(mDealInstance.getRedemptionText() != null ? Html.fromHtml(mDealInstance.getRedemptionText()) : null);
        }

        // The countdown starts only for an expiry still ahead; a past expiry shows the redeem
        // content with no timer and no expired label.
        if (getActiveRedemption(expireTime)) {
            mTVExpireTime.setVisibility(View.VISIBLE);
            // Runs for the milliseconds left until expiry and ticks every second.
            countDownTimer = new CountDownTimer((expireTime.getTime() - new Date().getTime()), 1000) {
                @Override
                public void onTick(long time) {

                    // Hours wrap at 24, so 90061000 ms left (25 h 1 m 1 s) displays as 01:01:01.
                    long second = (time / 1000) % 60;
                    long minute = (time / (1000 * 60)) % 60;
                    long hour = (time / (1000 * 60 * 60)) % 24;

                    String timerValues = String.format("%s %02d:%02d:%02d", InstantDeals.getInstance().getString("instant.deals.expires.in"), hour, minute, second);

                    mTVExpireTime.setText(timerValues);

                }

                @Override
                public void onFinish() {
                    // At expiry the label switches to the red expired text and the how-to-redeem
                    // block is hidden.
                    this.cancel();
                    mTVExpireTime.setVisibility(View.VISIBLE);

                    mTVExpireTime.setText(getString("instant.deals.detail.expired"));
                    mTVExpireTime.setTextColor(getResources().getColor(R.color.RED_ERROR));
                    mLLHowToRedeem.setVisibility(View.GONE);

                    // A drawn barcode is shown blurred and stretched to the display width by 480
                    // pixels; deals shown by image keep their image.
                    if (bitmap != null) {
                        Bitmap blurImage = BarCodeBlurBuilder.blur(getContext(), bitmap);
                        Bitmap imgScaleBmp = Bitmap.createScaledBitmap(blurImage, dispWidth, 480, false);
                        mIVDealBannerImage.setImageBitmap(imgScaleBmp);
                    }

                    mTVExpireTime.setText(getString("instant.deals.detail.expired"));
                    mTVExpireTime.setTextColor(getResources().getColor(R.color.RED_ERROR));
                }
            };

            countDownTimer.start();
        }
    }

    /**
     * Check if the provided date is in future
     * or not
     */
    private boolean getActiveRedemption(Date expireTime) {

        // True only for a non-null expiry strictly after the current time.
        if (expireTime != null && expireTime.after(new Date()))
            return true;
        else
            return  false;
    }
}
