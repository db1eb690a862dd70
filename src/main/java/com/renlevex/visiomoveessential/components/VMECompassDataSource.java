/*
 * Turns device orientation sensors into compass readings, broadcast through the state machine as
 * Euler angles in degrees. A compass request signal starts the sensors for the two oriented states
 * and stops them for any other, then echoes the state back. start prefers the rotation-vector
 * sensor and falls back to accelerometer plus magnetometer. onSensorChanged routes each event:
 * rotation-vector events go straight to a stabilized frame, while accelerometer events are
 * combined with the last stored magnetometer reading and smoothed against the previous
 * orientation. Vectors, matrices and arrays are fields reused on every event, and mIsStarted
 * records whether listeners are registered.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.math.VMEMatrix3;
import com.renlevex.visiomoveessential.math.VMEQuaternion;
import com.renlevex.visiomoveessential.math.VMEVector3;
import com.renlevex.visiomoveessential.model.VMEPritaliaCompassState;
import com.renlevex.visiomoveessential.signals.VMECompassDataSignal;
import com.renlevex.visiomoveessential.signals.VMEMapInteractionSignal;
import com.renlevex.visiomoveessential.signals.VMEPritaliaCompassRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEPritaliaCompassStateSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VMECompassDataSource is designed to provide compass data to the application.
 */
@Component
public class VMECompassDataSource extends VgAfComponent implements SensorEventListener {
    private static final String TAG = BuildConfig.DEBUG ? "VMECompassDataSource" : "VisioMoveEssential";
    private static final float EPSILON = 1e-6f;
    /**
     * Compared against a squared norm so no square root is needed; it is the square of 1e-6.
     */
    private static final float EPSILON_SQ = 1e-12f;
    /**
     * Blend factor handed to the quaternion slerp when smoothing accelerometer and magnetometer
     * orientations.
     */
    private static final double ACCMAG_COMPASS_FILTER_FACTOR = 0.6;
    /**
     * Set only when a listener registration succeeds in start, cleared by stop; it keeps a second
     * start from registering twice.
     */
    private boolean mIsStarted = false;
    /**
     * reusable variable to compute rotation vector
     */
    private VMEVector3 mVector = new VMEVector3();
    /**
     * Unsmoothed orientation from the latest accelerometer and magnetometer pair, before blending
     * into mRotationQuaternion.
     */
    private VMEQuaternion mTempRotationQuaternion = new VMEQuaternion();
    /**
     * In the accelerometer and magnetometer path this keeps the previous smoothed orientation
     * between events; the rotation-vector path overwrites it on every event.
     */
    private VMEQuaternion mRotationQuaternion = new VMEQuaternion();

    private VMEVector3 mView = new VMEVector3();
    private VMEVector3 mUp = new VMEVector3();
    private VMEVector3 mLeft = new VMEVector3();

    /**
     * Plus and minus 0.1 times the up axis, added to the view to push it off the vertical.
     */
    private VMEVector3 mUpShift = new VMEVector3();
    private VMEVector3 mDownShift = new VMEVector3();
    private VMEMatrix3 mMatrix = new VMEMatrix3();
    private SensorManager mSensorManager;
    // Acc/Mag - Compass emulation
    private float[] mFloatMatrix = new float[9];
    private float[] mFloatAcceleration = new float[3];
    private float[] mFloatMagneticField = new float[3];
    private VMEVector3 mEuler = new VMEVector3();

    public VMECompassDataSource(VgAfStateMachine stateMachine, JSONObject componentData) throws JSONException {
        super(stateMachine, componentData);
        init();
    }

    private void init() {
        mSensorManager = (SensorManager) mStateMachine.getContext().getSystemService(Context.SENSOR_SERVICE);

    }

    @Override
    public void dispose() {
        super.dispose();
        mSensorManager.unregisterListener(this);
        mSensorManager = null;
    }

    private boolean start() {
        boolean started = false;

        // Request data from Rotation Vector
        Sensor rotationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // The rotation vector is tried first, and the two raw sensors are used only if it is
        // absent.
        if (rotationSensor != null) {
            mSensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL);
            started = true;
            mIsStarted = true;
        } else {
            // Acc-Mag/Compass emulation
            Sensor sensorAcc = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor sensorMag = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // Both sensors are required because getRotationMatrix needs a gravity and a magnetic
            // reading together.
            if ((sensorAcc != null) && (sensorMag != null)) {
                mSensorManager.registerListener(this, sensorAcc, SensorManager.SENSOR_DELAY_NORMAL);
                mSensorManager.registerListener(this, sensorMag, SensorManager.SENSOR_DELAY_NORMAL);
                started = true;
                mIsStarted = true;
            }
        }
        return started;
    }

    private boolean stop() {
        // Removes every sensor registered for this listener, whichever path start took.
        mSensorManager.unregisterListener(this);
        mIsStarted = false;
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ROTATION_VECTOR:
                // calculate the rotation quaternion
                mVector.set(event.values);
                // Convert the rotation-vector to a quaternion.
                // Only works if the rotation vector contains the angle
                double sq = mVector.sqNorm();
                // Rotation-vector components are the axis times sin(θ/2), so the norm is sin(θ/2)
                // and dividing leaves a unit axis; values (0, 0, 0.5) give axis (0, 0, 1) and θ of
                // 60 degrees.
                if (sq > EPSILON_SQ) {
                    double norm = Math.sqrt(sq);
                    mVector.div(norm);
                    mRotationQuaternion.setFromAxisSinHalfTheta(mVector, norm);
                } else {
                    // Rotation vector too small to be used
                    return;
                }


                // get the camera direction
                mView.set(VMEVector3.UNITz).mult(mRotationQuaternion);   // camera view
                // Each unit axis is rotated into the world frame, with the view taken from the z
                // axis.
                mUp.set(VMEVector3.UNITY).mult(mRotationQuaternion);     // Phone top
                mLeft.set(VMEVector3.UNITx).mult(mRotationQuaternion);   // Phone left

                // Skip when the device is tilted too far sideways
                if (Math.abs(mLeft.mVals[2]) > 0.9) {
                    // A left axis with a vertical part above 0.9 means the device lies on its
                    // side, so the event is dropped and nothing is broadcast.
                    return;
                }

                // Skip when the phone top points too far downward
                if (mUp.mVals[2] < -0.1) {
                    // The phone top points downward here, so the event is dropped.
                    return;
                }

                // Avoid a singularity near zenith and nadir
                mUpShift.set(mUp).mult(0.1F);
                mDownShift.set(mUp).mult(-0.1F);

                // A view almost straight down is tilted toward up and renormalized; view (0, 0,
                // -1) with up (0, 1, 0) becomes (0, 0.1, -1) before normalizing.
                if (mView.mVals[2] < -0.9) {
                    mView.add(mUpShift).normalize();
                }

                if (mView.mVals[2] > 0.9) {
                    mView.add(mDownShift).normalize();
                }

                // Rebuild an orthonormal frame with a horizontal left axis
                mLeft.mVals[2] = 0.0;
                // Left is rebuilt from up and view, then up from view and the new left, so the
                // three axes end perpendicular; swapping the two calls would build up from a stale
                // left.
                VMEVector3.cross(mUp, mView, mLeft).normalize();
                VMEVector3.cross(mView, mLeft, mUp).normalize();

                // Rotation matrix built from the left (negated), view and up axes
                mMatrix.set(-mLeft.mVals[0], mView.mVals[0], mUp.mVals[0],
                        -mLeft.mVals[1], mView.mVals[1], mUp.mVals[1],
                        -mLeft.mVals[2], mView.mVals[2], mUp.mVals[2]);

                // The rebuilt matrix goes back to a quaternion, then to Euler angles in ZXY order,
                // converted to degrees for the signal.
                mRotationQuaternion.setFromMatrix3(mMatrix);
                mRotationQuaternion.toEuler(mEuler, VMEQuaternion.Euler.Order.cEO_ZXY);
                mStateMachine.sendBroadcast(new VMECompassDataSignal(mEuler.radiansToDegrees().mVals));
                break;

            // Magnetometer samples are only stored; orientation is recomputed on the next
            // accelerometer event, so accelerometer events set the broadcast rate.
            case Sensor.TYPE_MAGNETIC_FIELD:
                // copy new magnetometer data into magnet array
                System.arraycopy(event.values, 0, mFloatMagneticField, 0, 3);
                break;

            case Sensor.TYPE_ACCELEROMETER:
                // copy new accelerometer data into accel array
                System.arraycopy(event.values, 0, mFloatAcceleration, 0, 3);
                // then calculate new orientation
                calculateAccMagOrientation();
                break;

            default:
                // Other sensor types are ignored.
                return;
        }
    }

    private void calculateAccMagOrientation() {
        // getRotationMatrix returns false on failure, for example in free fall, and then no signal
        // is sent; the inclination matrix is not requested.
        if (SensorManager.getRotationMatrix(mFloatMatrix, null, mFloatAcceleration, mFloatMagneticField)) {
            mMatrix.set(mFloatMatrix);

            // Convert the rotation-matrix to a quaternion
            mTempRotationQuaternion.setFromMatrix3(mMatrix);
            mTempRotationQuaternion.normalize();

            // Flip the quaternion sign when its first component is negative
            if (mTempRotationQuaternion.mVals[0] < 0.0) {
                // q and -q are the same rotation, and keeping consecutive samples on the same sign
                // stops the blend from going the long way around.
                mTempRotationQuaternion.mult(-1.0);
            }

            // Smooth the orientation with the previous one
            if (mRotationQuaternion == null) {
                mRotationQuaternion = mTempRotationQuaternion.copy();
            } else {
                // Blends the new and previous orientation by the filter factor to damp sensor
                // noise; the result becomes the reference for the next event.
                mRotationQuaternion = VMEQuaternion.ogreSlerp(mTempRotationQuaternion, mRotationQuaternion, ACCMAG_COMPASS_FILTER_FACTOR);
            }

            mRotationQuaternion.copy().toEuler(mEuler, VMEQuaternion.Euler.Order.cEO_ZXY);
            mStateMachine.sendBroadcast(new VMECompassDataSignal(mEuler.radiansToDegrees().mVals));
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // -----------------------------
    // Signal Receiver
    // -----------------------------

    @SignalHandler(signal = VMEMapInteractionSignal.class)
    public class MapInteractionReceiver extends VgAfSignalHandler<VMEMapInteractionSignal> {
        @Override
        public void handleSignal(VMEMapInteractionSignal signal) {
            // While sensors are registered, any map interaction reports the eOriented state;
            // otherwise nothing is sent.
            if (mIsStarted) {
                mStateMachine.sendBroadcast(new VMEPritaliaCompassStateSignal(VMEPritaliaCompassState.eOriented));
            }
        }
    }

    @SignalHandler(signal = VMEPritaliaCompassRequestSignal.class)
    public class CompassRequestReceiver extends VgAfSignalHandler<VMEPritaliaCompassRequestSignal> {
        @Override
        public void handleSignal(VMEPritaliaCompassRequestSignal signal) {
            // Both oriented states start the sensors only if they are not already running, then
            // echo the requested state back.
            if (signal.mCompassState.equals(VMEPritaliaCompassState.eFullOriented)) {
                if (!mIsStarted) {
                    start();
                }
                mStateMachine.sendBroadcast(new VMEPritaliaCompassStateSignal(VMEPritaliaCompassState.eFullOriented));
            } else if (signal.mCompassState.equals(VMEPritaliaCompassState.eOriented)) {
                if (!mIsStarted) {
                    start();
                }
                mStateMachine.sendBroadcast(new VMEPritaliaCompassStateSignal(VMEPritaliaCompassState.eOriented));
            } else {
                // Any other requested state stops running sensors and is echoed back unchanged.
                if (mIsStarted) {
                    stop();
                }
                mStateMachine.sendBroadcast(new VMEPritaliaCompassStateSignal(signal.mCompassState));
            }
        }
    }
}
