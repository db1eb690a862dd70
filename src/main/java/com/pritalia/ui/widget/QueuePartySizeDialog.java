package com.pritalia.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.bean.queue.AvailableBooking;

import java.util.List;

/**
 * Asks the size of the party (1 to the queue's maximum) before joining a store's queue or booking a slot.
 * The size stops at the most spots a slot of the day still has.
 */
public class QueuePartySizeDialog extends Dialog {

    public interface OnMyDialogResult {
        void finish(int partySize);
    }

    private final Activity activity;
    private final String storeName;
    private final int limit;
    private OnMyDialogResult dialogResult;
    private int partySize = 1;
    private TextView valueView;

    public QueuePartySizeDialog(Activity activity, int maxPartySize, String storeName, String storeId, List<AvailableBooking> availableBookings) {
        super(activity);
        this.activity = activity;
        this.storeName = storeName;
        int largestSlot = 0;
        if (availableBookings != null) {
            for (AvailableBooking booking : availableBookings) {
                largestSlot = Math.max(largestSlot, booking.getNumAvailableSpots());
            }
        }
        this.limit = Math.max(1, largestSlot > 0 ? Math.min(maxPartySize, largestSlot) : maxPartySize);
    }

    public void setDialogResult(OnMyDialogResult dialogResult) {
        this.dialogResult = dialogResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.queue_party_size_dialog);

        TextView title = findViewById(R.id.queue_party_size_title);
        title.setText(activity.getString(R.string.queue_party_size_title, storeName));
        valueView = findViewById(R.id.queue_party_size_value);
        Button minus = findViewById(R.id.queue_party_size_minus);
        Button plus = findViewById(R.id.queue_party_size_plus);
        minus.setOnClickListener(v -> setPartySize(partySize - 1));
        plus.setOnClickListener(v -> setPartySize(partySize + 1));
        findViewById(R.id.queue_party_size_validate).setOnClickListener(v -> {
            if (dialogResult != null) {
                dialogResult.finish(partySize);
            }
            dismiss();
        });
        setPartySize(partySize);
    }

    private void setPartySize(int size) {
        partySize = Math.max(1, Math.min(size, limit));
        valueView.setText(String.valueOf(partySize));
        findViewById(R.id.queue_party_size_minus).setEnabled(partySize > 1);
        findViewById(R.id.queue_party_size_plus).setEnabled(partySize < limit);
    }
}
