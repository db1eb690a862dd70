/*
 * Power modes; getPowerMode returns LOW when no NaoContext is available.
 */
package com.telmeno.naosdk.api.external;

public enum TPOWERMODE {
    HIGH,
    LOW};
