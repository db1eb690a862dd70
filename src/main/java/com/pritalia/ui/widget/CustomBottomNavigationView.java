/*
 * Adds one boolean flag, updateIcon, to the material BottomNavigationView. The flag defaults to
 * false and is only stored and returned through its getter and setter. This class itself never
 * acts on it.
 */
package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CustomBottomNavigationView extends BottomNavigationView {

    private boolean updateIcon = false;

    public CustomBottomNavigationView(Context context) {
        super(context);
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public boolean isUpdateIcon() {
        return updateIcon;
    }

    public void setUpdateIcon(boolean updateIcon) {
        this.updateIcon = updateIcon;
    }
}
