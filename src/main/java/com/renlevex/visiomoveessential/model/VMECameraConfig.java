package com.renlevex.visiomoveessential.model;

/**
 * Camera's Configuration.
 */
public class VMECameraConfig {

    private VMECameraContext mCameraContext; /* where the map is looking at (position, pitch, yaw)*/

    /**
     * Creates a Camera Config.
     *
     * @param cameraContext Initial camera position.
    */
    public VMECameraConfig(VMECameraContext cameraContext){
        // The context is kept as given, not copied.
        mCameraContext = cameraContext;
    }

    /**
     * Returns the camera context (position)
     *
     * @return Returns the camera context (position)
     */
    public VMECameraContext getCameraContext(){
        return mCameraContext;
    }
}
