/*
 * Turns a customer ID into a displayable barcode and draws barcode digits as a bitmap.
 * generateBarcode picks EAN-8 or EAN-13 from the ID length and lets BarCodeEncoder build the code.
 * When the encoder fell back to its all-zero code, it reports this through the injected
 * ServiceProxy. encodeCodeBarAsBitmap renders an EAN-13 with ZXing and scales each module into a
 * square block of pixels.
 */
package com.pritalia.ui.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.webservice.service.ServiceProxy;

import javax.inject.Inject;

/**
 * This class is used to help barcode management (generate codebar...)
 */
public class BarCodeHelper {


    private ServiceProxy mServiceProxy;

    @Inject
    BarCodeHelper(ServiceProxy serviceProxy) {
        this.mServiceProxy = serviceProxy;
    }


    /**
     * this method return the codebar object to display for the user
     *
     * @param customerID the user ID
     * @return the barcode encoder object
     */
    public BarCodeEncoder generateBarcode(final String customerID) {
        // IDs longer than 8 characters use EAN-13: 123456789 gives EAN-13, 12345678 gives EAN-8.
        BarCodeEncoder barCode = new BarCodeEncoder(customerID, customerID.length() > 8 ? BarCodeEncoder.SymbologyType.EAN13 : BarCodeEncoder.SymbologyType.EAN8);
        // BarCodeEncoder stores this value when the ID cannot be parsed, whichever symbology was
        // asked for.
        if (barCode.getCode().equals("0000000000000")) {
            String email = "";
            if (ContainerActivity.isUserConnected())
                email = ContainerActivity.getUser_2().getEmail();

            String origin = "";
            if (ContainerActivity.isUserConnected())
                origin = ContainerActivity.getUser_2().getOrigin();
            // Origin and email stay empty when no user is connected.
            mServiceProxy.sendLogs("BC01", "origin:" + origin + ", email:" + email);
        }
        return barCode;
    }

    public Bitmap encodeCodeBarAsBitmap(Resources resources, String barcode, int widthDp, int heightDp) throws WriterException {
        int width = Utils.convertDpToPixels(widthDp, resources);
        int height = Utils.convertDpToPixels(heightDp, resources);

        BitMatrix result;
        try {
            // Content that ZXing rejects with IllegalArgumentException gives null, while a
            // WriterException reaches the caller.
            result = new MultiFormatWriter().encode(barcode, BarcodeFormat.EAN_13, width, height, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        // Integer scale factor: a width of 300 px and a 95-module matrix give rectSide 3, so the
        // code fills 285 px and is shifted (300 % 95) / 2 = 7 px to center it.
        int rectSide = width / w;
        int[] pixels = new int[width * height];
        // Each matrix row is written rectSide times, with offset advancing one bitmap row per
        // copy.
        for (int y = 0; y < h; y++) {
            int offset = y * width * rectSide;
            for (int l = 0; l < rectSide; l++) {
                for (int x = 0; x < w; x++) {
                    // Get black or white pixel state
                    int pixel = result.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
                    for (int i = 0; i < rectSide; i++) {
                        pixels[offset + x * rectSide + i] = pixel;
                    }
                }
                offset += width;
            }
        }
        Bitmap mat = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mat.setPixels(pixels, 0, width, ((width % w) / 2), ((height % h) / 2), w * rectSide, h * rectSide);
        return mat;
    }
}
