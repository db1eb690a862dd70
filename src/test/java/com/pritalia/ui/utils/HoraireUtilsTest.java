package com.pritalia.ui.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** SmartPark's saved spot holds for the day it was saved (until 6:00 the next morning), not after. */
public class HoraireUtilsTest {

    @Test
    public void aSpotSavedTodayStillHoldsOneFromTwoDaysAgoNoLonger() {
        long now = System.currentTimeMillis();
        assertTrue(HoraireUtils.stillToday(now - TimeUnit.MINUTES.toMillis(1)));
        assertFalse(HoraireUtils.stillToday(now - TimeUnit.DAYS.toMillis(2)));
    }
}
