package com.pritalia.datas.preferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RelaunchPreferencesHelperTest {

    @Test
    public void notificationPermissionIsAskedAtFirstOpeningThenEveryFifthAndAgainAfterReset() {
        RelaunchPreferencesHelper helper = new RelaunchPreferencesHelper(RuntimeEnvironment.getApplication());
        assertTrue(helper.showNotificationPermission());
        for (int opening = 1; opening < 5; opening++) {
            helper.incrementNotificationPermission();
            assertFalse("opening " + opening, helper.showNotificationPermission());
        }
        helper.incrementNotificationPermission();
        assertTrue(helper.showNotificationPermission());

        helper.incrementNotificationPermission();
        helper.resetNotificationPermission();
        assertTrue(helper.showNotificationPermission());
    }
}
