package com.telmeno.naosdk.api;

public abstract class IMeasureLogger {
    public abstract boolean isLoggingMeasurements();

    public abstract void startLoggingMeasurements(String measurementId, boolean uploadAtEnd);

    public abstract void stopLoggingMeasurements();

    public abstract void setMemsRecording(boolean record);

    public abstract void onNewUserLoc(LocationFix fix, int accuracy);
}
