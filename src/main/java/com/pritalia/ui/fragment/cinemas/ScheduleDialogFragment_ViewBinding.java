/*
 * Connects a ScheduleDialogFragment to its day spinner, reminder text and schedules container, and
 * clears those fields again on unbind, which may run only once.
 */
package com.pritalia.ui.fragment.cinemas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class ScheduleDialogFragment_ViewBinding implements Unbinder {
  private ScheduleDialogFragment target;

  @UiThread
  public ScheduleDialogFragment_ViewBinding(final ScheduleDialogFragment target,
      final View source) {
    this.target = target;

    // Each lookup fails if the view is missing from the source or has another type.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.dayspinner, "field 'spinner'", Spinner.class);
    target.addMovieReminder = Utils.findRequiredViewAsType(source, R.id.add_movie_reminder, "field 'addMovieReminder'", TextView.class);
    target.schedulesContainer = Utils.findRequiredViewAsType(source, R.id.schedulesContainer, "field 'schedulesContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final ScheduleDialogFragment target = this.target;
    // The target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.addMovieReminder = null;
    target.schedulesContainer = null;
  }
}
