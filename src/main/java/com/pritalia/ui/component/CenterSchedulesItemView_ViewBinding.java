/*
 * Assigns and clears the title and schedule views of CenterSchedulesItemView. The two-argument
 * constructor resolves both ids inside the given source view. It fails if a view is absent or has
 * another type, and the field description appears in that error.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class CenterSchedulesItemView_ViewBinding implements Unbinder {
    private CenterSchedulesItemView target;

    @UiThread
    public CenterSchedulesItemView_ViewBinding(CenterSchedulesItemView target) {
        this(target, target);
    }

    @UiThread
    public CenterSchedulesItemView_ViewBinding(CenterSchedulesItemView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.center_schedules_title, "field 'title'", TextView.class);
        target.schedule = Utils.findRequiredViewAsType(source, R.id.center_schedules_content, "field 'schedule'", TextView.class);
    }

    @Override
    public void unbind() {
        CenterSchedulesItemView target = this.target;
        // The target reference is cleared first, so a second unbind throws instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.schedule = null;
    }
}
