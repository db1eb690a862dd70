package com.telmeno.naosdk.api;

public abstract class IMqttBroker {
    public abstract void connect(String endpoint, String broker, String auth);

    public abstract void disconnect(String peer);

    public abstract boolean isConnected(String peer);

    public abstract boolean send(String peer, String topic, byte[] payload);

    public abstract void setCallback(IMqttCallback cb);

    public abstract void subsrcibe(String peer, String topic);

    public abstract void unsubsrcibe(String peer, String topic);
}
