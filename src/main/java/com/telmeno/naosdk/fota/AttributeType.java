package com.telmeno.naosdk.fota;

/** Value type of a beacon attribute. */
public enum AttributeType {
    INT,
    STRING,
    BYTES
}
