package com.pritalia.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.bean.queue.AvailableBooking;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueuePartySizeDialogTest {

    @Test
    public void partySizeStopsAtTheLargestFreeSlot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AvailableBooking small = new AvailableBooking(new Date(), 4, 2, 2);
        AvailableBooking larger = new AvailableBooking(new Date(), 6, 3, 3);
        QueuePartySizeDialog dialog = new QueuePartySizeDialog(activity, 6, "Store", "s1", Arrays.asList(small, larger));
        int[] chosen = {0};
        dialog.setDialogResult(size -> chosen[0] = size);
        dialog.show();

        for (int i = 0; i < 5; i++) {
            dialog.findViewById(R.id.queue_party_size_plus).performClick();
        }

        assertEquals("3", ((TextView) dialog.findViewById(R.id.queue_party_size_value)).getText().toString());
        assertFalse(dialog.findViewById(R.id.queue_party_size_plus).isEnabled());
        dialog.findViewById(R.id.queue_party_size_validate).performClick();
        assertEquals(3, chosen[0]);
        assertFalse(dialog.isShowing());
    }
}
