/*
 * Binds the eight child views of MovieItemView from its film item layout and clears them again.
 * The two-argument constructor resolves each id under the given source view. It throws when an id
 * is absent or the view has another class, with the field name in the message. unbind drops its
 * target reference first, so a second call throws IllegalStateException and clears nothing.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MovieItemView_ViewBinding implements Unbinder {
    private MovieItemView target;

    @UiThread
    public MovieItemView_ViewBinding(MovieItemView target) {
        // The row searches itself, which matches ButterKnife.bind(this, ...) after the layout is
        // inflated into it.
        this(target, target);
    }

    @UiThread
    public MovieItemView_ViewBinding(MovieItemView target, View source) {
        this.target = target;

        target.movieImg = Utils.findRequiredViewAsType(source, R.id.movie_img, "field 'movieImg'", ImageView.class);
        target.movieLanguage = Utils.findRequiredViewAsType(source, R.id.movie_language, "field 'movieLanguage'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.descriTextView, "field 'description'", TextView.class);
        target.actors = Utils.findRequiredViewAsType(source, R.id.actorsTextView, "field 'actors'", TextView.class);
        target.scheduleContainer = Utils.findRequiredViewAsType(source, R.id.scheduleHolder, "field 'scheduleContainer'", LinearLayout.class);
        target.schedule = Utils.findRequiredViewAsType(source, R.id.scheduleTextView, "field 'schedule'", TextView.class);
        target.nextSession = Utils.findRequiredViewAsType(source, R.id.nextTextView, "field 'nextSession'", TextView.class);
    }

    @Override
    public void unbind() {
        MovieItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards every bound field is null, so the row must be bound again before its bind
        // method uses them.
        target.movieImg = null;
        target.movieLanguage = null;
        target.title = null;
        target.description = null;
        target.actors = null;
        target.scheduleContainer = null;
        target.schedule = null;
        target.nextSession = null;
    }
}
