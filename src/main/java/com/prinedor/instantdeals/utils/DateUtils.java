package com.prinedor.instantdeals.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {


    /**
     * Add an amount in seconds to the date
     */
    public static Date addSecondToDate(Date date, int sec) {

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.SECOND, sec);
        return c.getTime();
    }

}
