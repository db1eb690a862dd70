package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgSurfaceView;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.signals.VMEFrameDrawnSignal;
import com.renlevex.visiomoveessential.signals.VMESurfaceChangedSignal;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * This class implement a surfaceview that broadcast view's events (surfaceCreated, surfaceChanged, ...).
 */

public class VMESurfaceView extends VgSurfaceView {

    /**
     * The first surfaceChanged call reports a 1x1 surface, which onSurfaceChanged does not
     * broadcast.
     */
    public static final int kInitialSurfaceViewHeight = 1; // first draw is a (1,1)
    public static final int kInitialSurfaceViewWidth = 1; // first draw is a (1,1)

    /**
     * Debug builds log under the class name; release builds use the library name.
     */
    private static final String TAG = BuildConfig.DEBUG? "VMESurfaceView" : "VisioMoveEssential";
    static {
        if(BuildConfig.DEBUG) {Log.i(TAG, "Loading libVisioMove native library");}
        // Loaded once, when the class is initialised, before any instance exists.
        System.loadLibrary("VisioMove");
    }

    private VgAfStateMachine mStateMachine;

    /**
     * Default constructor
     * @param context context to use.
     * @param attrs attribute set to use.
     */
    public VMESurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    /**
     * Initializes state machine.
     * @param sm state machine to set.
     */
    public void setStateMachine(VgAfStateMachine sm) {
        mStateMachine = sm;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // Set only after the base class has handled surface creation.
        mDoRender = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        // Do not send surface changed event while either dimension still has its initial size of 1
        if (kInitialSurfaceViewWidth != width && kInitialSurfaceViewHeight != height) {
            // setStateMachine must have been called before the first real surface change, as must
            // it before the first frame.
            mStateMachine.sendBroadcast(new VMESurfaceChangedSignal(width, height));
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        // One signal for every frame, sent after the base class has drawn it.
        mStateMachine.sendBroadcast(new VMEFrameDrawnSignal());
    }
}
