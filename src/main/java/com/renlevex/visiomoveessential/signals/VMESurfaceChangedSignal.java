package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Signal that is emitted when the OpenGLView is resized.
 */
@Signal(name = "SurfaceChanged")
public class VMESurfaceChangedSignal extends AbstractSignal {
    public int mWidth;
    public int mHeight;

    /**
     * Carries the new width and height exactly as passed, with no range check.
     */
    public VMESurfaceChangedSignal(int w, int h) {
        mWidth = w;
        mHeight = h;
    }
}
