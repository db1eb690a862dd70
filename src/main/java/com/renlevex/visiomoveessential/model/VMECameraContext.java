package com.renlevex.visiomoveessential.model;

import com.renlevex.libVisioMove.VgIViewPoint;
import com.renlevex.libVisioMove.VgPosition;

import java.util.Objects;

/**
 * Description of camera position
 */
public class VMECameraContext {
    private Double mLongitude;
    private Double mLatitude;
    private Double mAltitude;
    private Double mHeading;
    private Double mPitch;

    /**
     * Creates the Camera Context from a view point. Camera Context holds data-only and can be safely copied
     *
     * @param viewPoint Current VgIViewPoint (VgPosition, pitch, heading)
     */
    public VMECameraContext(VgIViewPoint viewPoint){
        
        // The position is read from the view point once per coordinate. The values are stored
        // boxed as Double.
        mLongitude = viewPoint.getMPosition().getMXOrLongitude();
        mLatitude = viewPoint.getMPosition().getMYOrLatitude();
        mAltitude = viewPoint.getMPosition().getMZOrAltitude();

        mHeading = viewPoint.getMHeading();
        mPitch = viewPoint.getMPitch();
    }

    /**
     * Returns true if both the camera context objects refers to the same viewpoint.
     */
    public boolean equals(VMECameraContext rhs){
        boolean res = Objects.equals(mLatitude, rhs.mLatitude);
        res = res && Objects.equals(mLongitude, rhs.mLongitude);
        res = res && Objects.equals(mAltitude, rhs.mAltitude);

        res = res && Objects.equals(mHeading, rhs.mHeading);
        res = res && Objects.equals(mPitch, rhs.mPitch);
        return res;
    }

    /**
     * Get the camera as a view point object  that can be consumed
     * by VgVisioMoveUI.
     */
    public VgIViewPoint getViewPoint(){
        // A new view point is built on every call.
        VgIViewPoint result = new VgIViewPoint();
        result.setMPosition(new VgPosition(mLongitude, mLatitude, mAltitude));
        result.setMHeading(mHeading);
        result.setMPitch(mPitch);

        return result;
    }
}
