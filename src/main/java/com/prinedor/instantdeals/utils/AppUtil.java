package com.prinedor.instantdeals.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.models.webservice.WSLinks;

import java.util.Date;

public class AppUtil {

    /**
     * Get the width of the device display
     *
     * @param context - context
     * @return - width of the display in int
     */
    public static int getDisplayWidth(Context context) {

        // Returns 0 when context is null, so image sizes built from this width collapse to 0 in
        // that case.
        int width = 0;
        if (context != null) {

            //get the width of display
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
            // widthPixels is in physical pixels, not dp, and follows the display's current
            // orientation.
            width = metrics.widthPixels;
        }

        return width;
    }


    /**
     * Build the sized image url of the deal,
     * falling back to the retailer logo when
     * the deal has no image
     *
     * @param deal   - the deal
     * @param width  - width of the image
     * @param height - height of the image
     */
    public static String getDealImageUrl(WSInstantDeal deal, int width, int height) {

        WSLinks links = deal.getLinks();
        String path = "";
        boolean isRetailerLogo = false;

        // The deal image wins only when its href is non-empty; otherwise the retailer logo is used
        // and flagged so the URL gets padding instead of fit.
        if (links.getImage() != null && !TextUtils.isEmpty(links.getImage().getHref())) {
            path = links.getImage().getHref();
            isRetailerLogo = false;
        } else {
            isRetailerLogo = true;
            // Precondition: a deal without an image must carry a retailer logo link.
            path =  links.getRetailerLogo().getHref();
        }


        // An empty path yields null rather than a sized URL, so callers must handle null.
        if (!TextUtils.isEmpty(path)) {
            return ServerUtil.getFullUploadURL(path, width, height, isRetailerLogo);
        }

        return null;

    }

    /**
     * Output is a short month name, two-digit day and four-digit year, localized to the default
     * locale.
     */
    public static String getDateInToMMDDYYYY(Date endsAt) {

        return DateFormat.format("MMM dd, yyyy", endsAt).toString();
    }
}
