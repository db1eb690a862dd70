/*
 * Hook that lets callers restyle each row view after it is bound.
 */
package com.renlevex.visiomoveessential.utils;

import android.view.View;

public interface VMELocatePlaceStyler {
    void styleView(View view, Object element);
}
