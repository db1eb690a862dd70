package com.renlevex.visiomoveessential.utils;

import android.content.Context;

import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.math.VMEMath;

/**
 * This class helps to format unit.
 */

public class VMEUnitFormatter {
    private Context mContext;

    /**
     * Default constructor.
     * @param context is the application context (needed to have localized units).
     */
    public VMEUnitFormatter(Context context) {
        mContext = context;
    }

    /**
     * Transforms a number of seconds in a human readable time.
     * @param second number of seconds to display.
     * @return string containing the human readable time.
     */
    public String stringFromSeconds(double second) {

        // second shouldn't be less than 1
        second = Math.max(1, second);

        // computing needed variables
        double durationInHours = second / (60.0 * 60.0);
        // Below a day, hours are floored. From a day on, hours are rounded up and minutes are
        // dropped: 90000 s gives "25 h".
        int hours = (int) ((second < (24.0 * 60.0 * 60.0)) ? Math.floor(durationInHours) :
                Math.ceil(durationInHours));
        double remainingSecondsAfterFullHours = second % 3600;
        // Minutes are rounded up. 3601 s gives "1 h 1 min", 3599 s gives "60 min", and 0 is
        // clamped to "1 min".
        int minutes = (second < (24.0 * 60.0 * 60.0)) ?
                (int) Math.ceil(remainingSecondsAfterFullHours / 60.0) :
                0;

        // building result
        String vEta = (hours > 0) ? "" + hours + " " + mContext.getResources().getString(R.string.Unit_Hours) : "";
        vEta = (minutes > 0) ? vEta + " " + minutes + " " + mContext.getResources().getString(R.string.Unit_Minutes) : vEta;
        // Removes the leading space left when hours is 0.
        vEta = vEta.trim();

        return vEta;
    }

    /**
     * Transforms a number of meters in a human readable distance string.
     * @param meter number of meter to display.
     * @return string containing the human readable distance.
     */
    public String stringFromMeters(double meter) {

        int distanceMeters = 0;

        // Distances below 100 m are truncated. Larger ones use coarser roundUp steps of 10, 50 and
        // 100.
        if (meter < 100.0) {
            distanceMeters = (int) meter;
        }
        else if (meter < 300.0) {
            distanceMeters = VMEMath.roundUp((int) meter, 10);
        }
        else if (meter < 1000.0) {
            distanceMeters = VMEMath.roundUp((int) meter, 50);
        }
        else {
            distanceMeters = VMEMath.roundUp((int) meter, 100);
        }

        String vStringResult = "";

        if (distanceMeters < 1000) {
            // less than 1 km : show meter
            vStringResult = distanceMeters + " " + mContext.getResources().getString(R.string.Unit_Meters);
        }
        else {
            float distanceKm = distanceMeters / 1000.0f;
            // Whole kilometres are shown without a decimal: 2000 gives "2 km" and 2300 gives "2.3
            // km". String.format uses the default locale, so the separator may be a comma.
            if (Math.ceil((double) distanceKm) == (double) distanceKm) {
                vStringResult = String.format("%.0f %s", distanceKm, mContext.getResources().getString(R.string.Unit_Kilometers));
            }
            else {
                vStringResult = String.format("%.1f %s", distanceKm, mContext.getResources().getString(R.string.Unit_Kilometers));
            }
        }
        return vStringResult;
    }
}
