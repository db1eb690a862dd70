package com.pritalia.ui.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtilsTest {

    @Test
    public void birthdatePickedIsShownThenSentInServerFormatAndBack() {
        // the date picker counts months from 0
        String shown = DateUtils.formatDate(5, 0, 2000);
        assertEquals("05/01/2000", shown);
        assertArrayEquals(new int[]{5, 1, 2000}, DateUtils.getDateValues(shown));
        assertEquals("2000-01-05", DateUtils.formatDate(shown));
        assertEquals(shown, DateUtils.reverseFormatDate("2000-01-05"));
        assertNull(DateUtils.formatDate("2000-01-05 is not shown"));
    }

    @Test
    public void sixteenYearsAgoCountsFromTheBirthdayOn() {
        SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -16);
        assertTrue(DateUtils.isDateXYearsAgo(shown.format(birthday.getTime()), 16));
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(DateUtils.isDateXYearsAgo(shown.format(birthday.getTime()), 16));
    }
}
