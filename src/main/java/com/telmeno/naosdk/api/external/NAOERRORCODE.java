package com.telmeno.naosdk.api.external;

/**
 * Error codes reported by the NAO services.
 */
public enum NAOERRORCODE {
    GENERIC_ERROR,
    INTERNAL_ERROR,
    INVALID_API_KEY,
    SYNCHRONIZATION_ERROR};
