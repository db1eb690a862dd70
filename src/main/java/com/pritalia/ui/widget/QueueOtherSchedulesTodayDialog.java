package com.pritalia.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.bean.queue.AvailableBooking;
import com.pritalia.helper.QueueUtils;
import com.pritalia.ui.adapter.QueueScheduleSlotAdapter;

import java.util.List;

/**
 * Lists the slots of today that still have room for the party of the user's booked visit.
 */
public class QueueOtherSchedulesTodayDialog extends Dialog {

    private final Activity activity;
    private final List<AvailableBooking> slots;

    public QueueOtherSchedulesTodayDialog(Activity activity, Integer partySize, List<AvailableBooking> availableBookings) {
        super(activity);
        this.activity = activity;
        this.slots = QueueUtils.getAvailableBookingWithEnoughSlots(availableBookings, partySize == null ? 1 : partySize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.queue_other_schedules_today_dialog);

        TextView title = findViewById(R.id.queue_other_schedules_title);
        title.setText(R.string.queue_other_schedules_title);
        ListView list = findViewById(R.id.queue_other_schedules_list);
        list.setAdapter(new QueueScheduleSlotAdapter(activity, slots));
        findViewById(R.id.queue_other_schedules_close).setOnClickListener(v -> dismiss());
    }
}
