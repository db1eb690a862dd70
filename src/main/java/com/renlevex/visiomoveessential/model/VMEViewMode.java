/*
 * Three view-mode values: GLOBAL, FLOOR, and UNKNOWN for neither.
 */
package com.renlevex.visiomoveessential.model;

public enum VMEViewMode {
    GLOBAL,
    FLOOR,
    UNKNOWN
}
