/*
 * Shows a grid of time slots for one store and hands the picked slot back to the fragment that
 * opened it. Its arguments carry the store name, the party size and the booking list, which is cut
 * down to slots with room for the party. A tap sends the choice through the target fragment's
 * onActivityResult and closes this screen.
 */
package com.pritalia.ui.fragment.stores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.queue.AvailableBooking;
import com.pritalia.helper.QueueUtils;
import com.pritalia.ui.adapter.QueueScheduleSlotAdapter;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @name QueueScheduleSlotFragment
 * @purpose Fill the Queue Schedule Selection
 */
public class QueueScheduleSlotFragment extends URContainerFragment {

    @BindView(R.id.schedule_entry_slots_store_name)
    TextView textViewStoreName;
    @BindView(R.id.schedule_entry_slots_description)
    TextView textViewDescription;
    @BindView(R.id.schedule_entry_slots_time_slot_title)
    TextView textViewTitle;
    @BindView(R.id.schedule_entry_slots_time_slot_grid)
    GridView gridView;

    /**
     * The defaults of one guest and no slots hold when the fragment is opened without arguments.
     */
    private List<AvailableBooking> availableBookingList = new ArrayList<>();
    private int partySize = 1;

    @Override
    public String getTitle(Context context) {
        String title = getString("queue.schedule.page.title");
        // Empty text, as well as missing text, falls back to the parent title.
        if (StringUtils.isNotEmpty(title)) {
            return title;
        }
        return super.getTitle(context);
    }


    @Override
    protected void afterSetContentView() {
        View rootView = this.getMainLayout();
        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            // getInt yields 0 if the key is absent, and that value then becomes the party size
            // used for filtering.
            partySize = getArguments().getInt("partySize");
            List<AvailableBooking> bookings = (List<AvailableBooking>) getArguments().getSerializable("bookings");

            availableBookingList = QueueUtils.getAvailableBookingWithEnoughSlots(bookings, partySize);
            textViewStoreName.setText(getArguments().getString("storeName"));
        }


        textViewTitle.setText(getString("queue.schedule.slot.title"));
        textViewDescription.setText(getString("queue.schedule.slot.description"));
        QueueScheduleSlotAdapter adapter = new QueueScheduleSlotAdapter(getActivity(), availableBookingList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the filtered list, the same one that was given to the adapter, so
            // it matches the tapped cell.
            AvailableBooking booking = availableBookingList.get(position);
            Intent intent = new Intent(getContext(), QueueScheduleSlotFragment.class);
            intent.putExtra("selectedBooking", booking);
            intent.putExtra("partySize", partySize);

            // The caller must have set a target fragment. That fragment receives RESULT_OK with
            // the booking and the party size, and popping the back stack returns to it.
            this.getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            getFragmentManager().popBackStack();
        });
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_schedule_entry_slots;
    }

}
