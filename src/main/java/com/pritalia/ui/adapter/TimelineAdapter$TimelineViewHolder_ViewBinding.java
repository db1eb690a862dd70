/*
 * Wires a timeline row holder to its four views and releases them afterwards. The constructor
 * finds each view by id in the row and stores it in the holder. unbind nulls the holder's fields
 * and the stored reference, so calling it twice throws.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class TimelineAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
    private TimelineAdapter.TimelineViewHolder target;

    public TimelineAdapter$TimelineViewHolder_ViewBinding(TimelineAdapter.TimelineViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes these lookups throw, naming the field in
        // the message.
        target.messageView = Utils.findRequiredViewAsType(source, R.id.timeline_item_message, "field 'messageView'", TextView.class);
        target.dateSeparatorView = Utils.findRequiredViewAsType(source, R.id.timeline_item_date_separator, "field 'dateSeparatorView'", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.timeline_item_image, "field 'iconView'", ImageView.class);
        target.greyBar = Utils.findRequiredViewAsType(source, R.id.timeline_grey_bar, "field 'greyBar'", ImageView.class);
    }

    @Override
    public void unbind() {
        TimelineAdapter.TimelineViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored holder first lets a repeated call hit the check above.
        this.target = null;

        target.messageView = null;
        target.dateSeparatorView = null;
        target.iconView = null;
        target.greyBar = null;
    }
}
