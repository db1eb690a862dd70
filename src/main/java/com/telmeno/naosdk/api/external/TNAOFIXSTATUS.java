package com.telmeno.naosdk.api.external;

public enum TNAOFIXSTATUS {
    NAO_FIX_AVAILABLE,
    NAO_FIX_UNAVAILABLE,
    NAO_TEMPORARY_UNAVAILABLE,
    NAO_OUT_OF_SERVICE};
