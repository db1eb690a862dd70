package com.pritalia.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * The app's toolbar: an AppCompat toolbar whose navigation ("burger") icon can take a colour.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tints the navigation icon */
    public void setBurgerColor(int color) {
        Drawable icon = getNavigationIcon();
        if (icon != null) {
            icon = DrawableCompat.wrap(icon.mutate());
            DrawableCompat.setTint(icon, color);
            setNavigationIcon(icon);
        }
    }

    /** Gives the navigation icon back its own colours */
    public void clearBurgerColor() {
        Drawable icon = getNavigationIcon();
        if (icon != null) {
            DrawableCompat.setTintList(icon, null);
            icon.clearColorFilter();
        }
    }
}
