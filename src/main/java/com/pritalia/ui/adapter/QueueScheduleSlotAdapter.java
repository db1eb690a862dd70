/*
 * Lists available booking slots as simple rows that show each slot's time. getCount and getView
 * read the list passed to the constructor, and a null list shows zero rows.
 */
package com.pritalia.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.bean.queue.AvailableBooking;

import java.text.SimpleDateFormat;
import java.util.List;

public class QueueScheduleSlotAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<AvailableBooking> availableBookings;

    public QueueScheduleSlotAdapter(Activity activity, List<AvailableBooking> availableBookings) {
        this.mActivity = activity;
        this.availableBookings = availableBookings;
    }

    @Override
    public int getCount() {
        return availableBookings == null ? 0 : availableBookings.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // The row is inflated without a parent, so the layout parameters on the layout's root are
        // not applied. A recycled row is reused as it is.
        if(view == null)
            view = LayoutInflater.from(mActivity).inflate(R.layout.cell_schedule_slot, null);

        // A null entry leaves the row with whatever text a recycled view already had.
        if(this.availableBookings != null && this.availableBookings.get(position) != null) {
            // "HH:mm" is a 24-hour clock, so a slot at 2:05 pm shows "14:05".
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String formattedHour = format.format(this.availableBookings.get(position).getDate());
            TextView textView = (TextView) view.findViewById(R.id.cell_schedule_slot_text);
            textView.setText(formattedHour);
        }
        return view;
    }

}
