package com.pritalia.ui.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SmartPark's "save where the car is": the nearest parking spot of the floor the map shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapUtilsTest {

    private static final String PARKING_LOTS = "P1:A12:2.0010:48.0010:0:-1;P2:A13:2.0020:48.0020:0:-1;P3:B01:2.0000:48.0000:0:-2";

    @Test
    public void picksTheNearestSpotOfTheFloorAndNoneOnAFloorWithoutParking() {
        Location car = new Location("");
        car.setLongitude(2.0001);
        car.setLatitude(48.0001);

        assertArrayEquals(new String[]{"P1", "A12", "-1"},
                MapUtils.calculateNearestLocation(RuntimeEnvironment.getApplication(), PARKING_LOTS, car, "-1"));
        assertNull(MapUtils.calculateNearestLocation(RuntimeEnvironment.getApplication(), PARKING_LOTS, car, "0")[0]);
    }
}
