package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;

/**
 * Signal that is emitted when the OpenGLView is stable.
 */
@Signal(name = "SurfaceStable")
public class VMESurfaceStableSignal extends AbstractSignal {
}
