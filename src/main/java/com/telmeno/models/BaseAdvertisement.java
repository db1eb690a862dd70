package com.telmeno.models;

/**
 * A measurement as handed to the engine: serialized to bytes.
 */
public abstract class BaseAdvertisement {
    public abstract byte[] toBytes();
}
