package com.telmeno.naosdk.api;

public abstract class ISensorProxy {
    public abstract void start();

    public abstract void stop();

    public abstract void reset();

    public abstract void setPowerMode(TSENSORPOWERMODE mode);

    public abstract void setConfigParam(SensorConfigParam config);

    public abstract void pause();

    public abstract void resume();

    public abstract boolean isActive();

    public abstract boolean isRunning();
}
