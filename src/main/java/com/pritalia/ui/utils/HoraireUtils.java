/*
 * Static helpers that compare a timestamp with the current clock in the device's default time zone
 * and calendar. They tell whether a moment's "day" is still running (it ends at 6:00 the next
 * morning), whether more than some hours have passed, how long ago something started as an
 * "HHhMM'" label, and whether today's month and day match a user's birth date. Each method reads
 * the clock itself, so two calls can give different answers.
 */
package com.pritalia.ui.utils;

import com.pritalia.datas.bean.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HoraireUtils {

    public static boolean stillToday(long date) {

        //si on n'a pas encore atteint 6h du lendemain
        Calendar now = Calendar.getInstance();
        Calendar today6am = Calendar.getInstance();
        // The cutoff starts from the given instant and then moves to 6:00 on the following
        // calendar day.
        today6am.setTimeInMillis(date);

        // Only the hour and minute are set, so the cutoff keeps the seconds and milliseconds of
        // date.
        today6am.set(Calendar.HOUR_OF_DAY, 6);
        today6am.set(Calendar.MINUTE, 0);

        // Example: 23:30 on the 3rd gives a cutoff of 06:00 on the 4th. 02:00 on the 4th gives
        // 06:00 on the 5th, not the same morning.
        today6am.add(Calendar.DAY_OF_YEAR, 1);

        return now.before(today6am);
    }

    public static boolean wasXHoursAgo(long date,int hours){
        // The test is strictly greater. A future date gives a negative difference and returns
        // false.
        return (System.currentTimeMillis() - date) > TimeUnit.HOURS.toMillis(hours);
    }

    public static String getDuration(Date parkingDate) {
        if(parkingDate == null) return null;

        long duration = System.currentTimeMillis() - parkingDate.getTime();

        // Whole hours come first, and the minutes are what is left after them. Example: 125
        // minutes gives hours 2 and minutes 125 - 120 = 5.
        long durationHours = TimeUnit.MILLISECONDS.toHours(duration);
        long durationHourInMinutes = TimeUnit.HOURS.toMinutes(durationHours);
        long durationMinutes = TimeUnit.MILLISECONDS.toMinutes(duration) - durationHourInMinutes;
        // The label never shows zero minutes. A zero or negative remainder, as from a future date,
        // is shown as 01.
        if (durationMinutes < 1) {
            durationMinutes = 1;
        }



        // %02d pads to two digits, so 2 h 5 min prints "02h05'". A count above 99 hours prints in
        // full.
        return String.format(Locale.getDefault(), "%02dh%02d'",durationHours, durationMinutes  );
    }

    public static boolean isBirthdayOf(User user) {
        if(user == null) return false;

        boolean isBirthday = false;
        try {
            // The ISO midnight suffix is cut so that the yyyy-MM-dd pattern can parse what
            // remains.
            String dob = user.getBirthDate().replace("T00:00:00.000Z","");
            Date birthDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dob);
            Calendar dob_cal = Calendar.getInstance();
            dob_cal.setTime(birthDate);

            Calendar today_cal = Calendar.getInstance();
            // Only the month and day are compared, so the year of birth has no effect.
            if (today_cal.get(Calendar.MONTH) == dob_cal.get(Calendar.MONTH) &&
                    today_cal.get(Calendar.DAY_OF_MONTH) == dob_cal.get(Calendar.DAY_OF_MONTH)) {

                isBirthday = true;
            }

        } catch (ParseException ignored) {
        }


        return isBirthday;
    }

}
