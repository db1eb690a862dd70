package com.pritalia.ui.fragment.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.Gson;
import com.pritalia.AppScreens;
import com.pritalia.ScreenViews;
import com.pritalia.datas.preferences.OfferPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOfferParcelable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Using an offer (job B7): its barcode screen, opened from the offer's link, and the burning of a one-use offer. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BarcodeScreenTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("offers");

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppScreens.idle();
    }

    @Test
    public void usingAOneUseOfferShowsItsBarcodeAndLeavingBurnsIt() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://detail?target=offer&id=f2");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof OffersDetailFragment
                && ScreenViews.withText(container.getCurrentFragment().getView(), "Free coffee") != null);
        container.getCurrentFragment().getView().findViewById(com.pritalia.R.id.loyalty_button).performClick();
        AppScreens.idle();
        confirm();

        assertTrue(container.getCurrentFragment() instanceof BarcodeFragment);
        BarcodeFragment barcode = (BarcodeFragment) container.getCurrentFragment();
        assertEquals("3760000000024", barcode.mBarcode.getText().toString());
        assertEquals(View.VISIBLE, barcode.mConiqBarcode.getVisibility());
        float rotation = barcode.mBarcodeContainer.getRotation();
        barcode.mRotationImageView.performClick();
        assertFalse(rotation == barcode.mBarcodeContainer.getRotation());

        OfferPreferencesHelper offers = new OfferPreferencesHelper(RuntimeEnvironment.getApplication());
        container.onBackPressed();
        AppScreens.idle();
        assertTrue(container.getCurrentFragment() instanceof BarcodeFragment);
        assertFalse(offers.isOfferBurned("f2"));
        confirm();
        assertTrue(container.getCurrentFragment() instanceof OffersDetailFragment);
        assertTrue(offers.isOfferBurned("f2"));
    }

    @Test
    public void theOfferHandedToTheBarcodeIsWrittenToAParcelAndReadBack() {
        CenterOffer offer = new Gson().fromJson("{\"id\": \"f2\", \"barcode\": \"3760000000024\", \"burning\": {\"active\": true},"
                + " \"store\": {\"id\": \"r1\"}, \"eligibility\": {\"code\": 1}, \"commercialOperation\": {\"id\": \"o1\"}}", CenterOffer.class);
        assertEquals(offer, AppScreens.throughAParcel(new CenterOfferParcelable(offer)).getOffer());
    }
}
