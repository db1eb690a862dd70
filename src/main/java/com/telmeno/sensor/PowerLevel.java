package com.telmeno.sensor;

/**
 * Scan power of a sensor: VERY_LOW alternates scan periods and pauses.
 */
public enum PowerLevel {
    HIGH,
    LOW,
    VERY_LOW
}
