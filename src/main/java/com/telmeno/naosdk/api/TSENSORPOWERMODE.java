package com.telmeno.naosdk.api;

public enum TSENSORPOWERMODE {
    HIGH,
    LOW};
