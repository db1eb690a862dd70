package com.telmeno.naosdk.gatt;

/** Kind of a queued GATT operation. */
public enum TGATTACTION {
    READ,
    WRITE
}
