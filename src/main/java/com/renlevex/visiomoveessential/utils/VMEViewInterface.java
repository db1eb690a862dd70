/*
 * Contract for views that report an ID, attach to or detach from a parent ViewGroup using
 * RelativeLayout params, and handle key events.
 */
package com.renlevex.visiomoveessential.utils;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public interface VMEViewInterface {
    int getViewID();
    void addView(final ViewGroup aparentView,final RelativeLayout.LayoutParams aLayoutParams);
    void removeView(ViewGroup aparentView);
    boolean onKeyHandler(final View v, int keyCode, KeyEvent event);
}
