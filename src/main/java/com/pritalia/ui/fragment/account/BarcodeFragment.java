/*
 * Shows either the signed-in user's loyalty-card barcode or an offer's barcode. onCreate picks the
 * mode from an optional parcelable offer argument. afterSetContentView binds the views, restores
 * the saved orientation and calls showBarcode, which draws the bitmap, starts the burn timer when
 * the offer burns, and sends a screen-view analytics event. The window is forced to full
 * brightness between onResume and onPause. For an offer whose burning is active, an early back
 * press asks for confirmation, and onDestroyView cancels the timer and records the offer id as
 * burned.
 */
package com.pritalia.ui.fragment.account;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentBarcodeBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.User;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOfferParcelable;

public class BarcodeFragment extends URContainerFragment {

    public static final String ARG_OFFER = "arg_offer";

    private static final Logger LOGGER = Logger.getLogger(BarcodeFragment.class);

    private static final String BARCODE_FID = "barcode_fid";
    private static final String BARCODE_OFFER = "barcode_offer";
    /**
     * Holds BARCODE_FID when there is no offer and BARCODE_OFFER otherwise; it selects the title,
     * whether the help text shows, and which analytics screen is logged.
     */
    private String mKind = BARCODE_FID;
    /**
     * Set only by burnAndExit, from either the dialog's OK button or the timer; after that
     * overrideBackPressed stops intercepting, so the next back press goes through.
     */
    private boolean mBurnOfferConfirmation;
    /**
     * Brightness captured in onResume so that onPause can put the window back as it was.
     */
    private float currentBrightness;

    @BindView(R.id.fragment_barcode_barcode_text_view)
    TextView mBarcode;

    @BindView(R.id.fragment_barcode_data_matrix_image_view)
    ImageView mConiqBarcode;

    @BindView(R.id.fragment_barcode_help_text_view)
    TextView mHelpTextView;

    @BindView(R.id.fragment_barcode_turn_button)
    ImageView mRotationImageView;

    @BindView(R.id.barcode_container)
    LinearLayout mBarcodeContainer;

    // 0 : portrait, 1 : paysage
    private int mBarcodeOrientation = 1;
    private CenterOffer mOffer;
    private AlertDialog mAlertDialog;
    /**
     * Kept so onDestroyView can remove this pending burn callback from mHandler.
     */
    private Runnable mRunnable;
    private Handler mHandler;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The offer is removed from the arguments once it is read, so a later onCreate on this
        // same arguments bundle finds no offer and falls back to loyalty-card mode.
        if (getArguments() != null) {
            CenterOfferParcelable offerParcelable = getArguments().getParcelable(ARG_OFFER);
            getArguments().remove(ARG_OFFER);
            if (offerParcelable != null) {
                mOffer = offerParcelable.getOffer();
            }
            // An absent argument and a parcelable wrapping a null offer both keep the default
            // loyalty-card mode.
            if (mOffer != null) {
                mKind = BARCODE_OFFER;
            }
        }
    }

    @Override
    protected void afterSetContentView() {
        final View view = getMainLayout();
        ButterKnife.bind(this, view);
        FragmentBarcodeBinding binding = FragmentBarcodeBinding.bind(view);
        binding.setIsWestfield(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield());
        // The tab-bar highlight is set only when the activity, the centre and the configuration
        // all exist and the configuration reports a tab bar.
        if (getActivity() != null) {
            if (Centre.getInstance() != null) {
                if (ProxyClient.INSTANCE.getAppConfiguration() != null) {
                    if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
                        currentTabItem = R.id.tab_bar_barcode;
                    }
                }
            }
        }
        // The saved orientation must be read before showBarcode, because showBarcode calls
        // updateBarcodeRotation.
        mBarcodeOrientation = mDataManager.getBarcodeOrientation();
        mHelpTextView.setVisibility(BARCODE_FID.equals(mKind) ? View.GONE : View.VISIBLE);
        // Passing null in loyalty mode makes showBarcode fall back to the user's own barcode.
        showBarcode(mOffer != null ? mOffer.getBarcode() : null);
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // The previous value may be the framework's "no override" value of -1, which hands control
        // back to the system setting when onPause restores it.
        currentBrightness = lp.screenBrightness;
        // 1f is the highest value the framework accepts for a window's brightness.
        lp.screenBrightness = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onPause() {
        super.onPause();
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = currentBrightness;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_barcode;
    }

    @Override
    public String getTitle(final Context context) {
        // Any value other than BARCODE_FID falls through to the offer title.
        switch (mKind) {
            case BARCODE_FID:
                return getString("menu_loyaltyCard");
            case BARCODE_OFFER:
            default:
                return getString("offers_details_barcode_title");
        }
    }

    @Override
    public boolean showSearchIcon() {
        return false;
    }

    /**
     * Si l'offre se "brule" (si barcode ou numero sous fidélité), on affiche un message d'alerte
     * demandant de confirmer la sortie de l'écran avant la brulure de l'offre.
     * @return si l'alerte a été affichée pour la brulure d'offre.
     */
    @Override
    public boolean overrideBackPressed() {
        // The back press is intercepted only while burning is active and not yet confirmed;
        // returning false lets the host handle back as usual. A null negative listener only closes
        // the dialog.
        if (mOffer != null && mOffer.getBurning().getActive() && !mBurnOfferConfirmation) {
            mAlertDialog = new AlertDialog.Builder(BarcodeFragment.this.getActivity())
                    .setTitle(getString("offers_burn_dialog_title"))
                    .setMessage(getString("offers_burn_back_dialog_desc"))
                    .setNegativeButton(getString("label_cancel"), null)
                    .setPositiveButton(getString("label_ok"), (dialog, buttonId) -> {
                        //On bypass la brulure d'offre.
                        burnAndExit();
                    })
                    .show();

            //On indique sur la boucle d'évènement qu'elle a été "handle".
            return true;
        }

        return false;
    }

    /**
     * Bypass du timer pour "brûler" une offre à la sortie du barcode.
     */
    private void burnAndExit() {
        // The flag is set before onBackPressed, because that call goes back through
        // overrideBackPressed, which must now return false instead of showing the dialog again.
        mBurnOfferConfirmation = true;
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.hide();
        }
        getActivity().onBackPressed();
    }

    @SuppressLint("RtlHardcoded")
    private void updateBarcodeRotation() {
        // Orientation 0 leaves both views unrotated and pins the container to the top. Orientation
        // 1 turns the container -90°, turns the button +90° and centres the container.
        mBarcodeContainer.setRotation(mBarcodeOrientation == 0 ? 0 : -90);
        mRotationImageView.setRotation(mBarcodeOrientation == 0 ? 0 : 90);
        mBarcodeContainer.setVerticalGravity(mBarcodeOrientation == 0 ? Gravity.TOP : Gravity.CENTER );
    }

    private void showBarcode(String _barcode) {
        // StringUtils.isEmpty covers both a null and an empty offer barcode. In either case the
        // user's barcode is used when a user exists.
        User user = ContainerActivity.getUser_2();
        String barcode = _barcode;
        if (StringUtils.isEmpty(barcode) && user != null) {
            barcode = user.getBarCode();
        }
        // A null barcode at this point means there was no offer barcode and no user barcode. The
        // turn button is hidden and the image view is shown without a bitmap.
        if (barcode != null) {
            try {
                // The target size in pixels passed to the encoder: 250 wide by 165 high.
                int widthCoding = 250;
                int heightCoding = 165;

                Bitmap bitmap = mBarcodeHelper.encodeCodeBarAsBitmap(getResources(), barcode, widthCoding, heightCoding);
                mConiqBarcode.setImageBitmap(bitmap);
                mConiqBarcode.setVisibility(View.VISIBLE);

                mBarcode.setText(barcode);
                mBarcode.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // An encoding failure is only logged. The turn button still appears and the
                // rotation is still applied.
                Log.d("ERROR - BARCODE",e.getMessage());
            }
            mRotationImageView.setVisibility(View.VISIBLE);
            updateBarcodeRotation();
        } else {
            mRotationImageView.setVisibility(View.GONE);
            mConiqBarcode.setVisibility(View.VISIBLE);
        }

        if (mOffer != null && mOffer.getBurning().getActive()) {
            mHandler = new Handler();
            // The timer is given in minutes and converted to milliseconds; for example, 5 gives
            // 5*60*1000 = 300000 ms. When it fires, burnAndExit leaves the screen without showing
            // the dialog.
            mHandler.postDelayed(mRunnable = () -> burnAndExit(), mOffer.getBurning().getTimerBeforeBurning() * 60 * 1000);
        }

        // mOffer is non-null whenever mKind is BARCODE_OFFER, because onCreate sets both together.
        if (mKind.equals(BARCODE_OFFER)) {
            Bundle bundle = new Bundle();
            bundle.putString("contentGrouping2", mOffer.getEligibility().getGenericName());
            bundle.putString("contentGrouping3", mOffer.getCommercialOperation().getGenericName());
            bundle.putString("shopId", mOffer.getStore().getId());
            bundle.putString("retailerName", mOffer.getStore().getRetailerName());
            bundle.putInt("offerEngagedUsageCount", Analytics.getInstance(getContext()).getOfferEngagedUsageCount());


            // An offer with its own barcode logs the offer-barcode screen. Otherwise the user's
            // card barcode was shown, and the card-barcode screen is logged.
            if (mOffer.getBarcode() != null) {
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_OFFERS_DETAILS_OFFERBARCODE, "offers", bundle, new String[]{mOffer.getStore().getRetailerName(), mOffer.getSticker()});
            } else {
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_OFFERS_DETAILS_CARDBARCODE, "offers", bundle, new String[]{mOffer.getStore().getRetailerName(), mOffer.getSticker()});
            }
        } else {
            Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_ACCOUNT_BARCODE, "account");
        }
    }

    @OnClick(R.id.fragment_barcode_turn_button)
    public void turnBarcode() {
        // Flips between 0 and 1 and saves the result, so the next opening of this screen starts in
        // the same orientation.
        mBarcodeOrientation = mBarcodeOrientation == 0 ? 1 : 0;
        mDataManager.setBarcodeOrientation(mBarcodeOrientation);
        updateBarcodeRotation();
    }

    @Override
    public void onDestroyView() {
        // Whenever burning is active, destroying the view marks the offer as burned, whether the
        // user left by confirmation, by the timer or another way. The pending timer is removed
        // first so it cannot fire afterwards.
        if (mOffer != null && mOffer.getBurning().getActive()) {
            mHandler.removeCallbacks(mRunnable);
            /* Lorsqu'on passe à l'écran suivant, on ajout l'offre pour la "brûler". */
            mDataManager.addBurnedOfferId(mOffer.getId());
        }
        super.onDestroyView();
    }
}
