/*
 * Declares the two environment constants, PROD and TEST, with no data.
 */
package com.prinedor.instantdeals.utils;

public enum EnvironmentEnum {
    PROD,
    TEST
}
