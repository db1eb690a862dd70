/*
 * Assigns the slot screen's store name, description, title and grid views from the root view by id
 * to the fragment's fields; unbind nulls all of them.
 */
package com.pritalia.ui.fragment.stores;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class QueueScheduleSlotFragment_ViewBinding implements Unbinder {
  /**
   * Set until the first unbind; its null value marks the bindings as cleared.
   */
  private QueueScheduleSlotFragment target;

  public QueueScheduleSlotFragment_ViewBinding(QueueScheduleSlotFragment target, View source) {
    this.target = target;

    target.textViewStoreName = Utils.findRequiredViewAsType(source, R.id.schedule_entry_slots_store_name, "field 'textViewStoreName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.schedule_entry_slots_description, "field 'textViewDescription'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.schedule_entry_slots_time_slot_title, "field 'textViewTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.schedule_entry_slots_time_slot_grid, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    QueueScheduleSlotFragment target = this.target;
    // A repeated unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewStoreName = null;
    target.textViewDescription = null;
    target.textViewTitle = null;
    target.gridView = null;
  }
}
