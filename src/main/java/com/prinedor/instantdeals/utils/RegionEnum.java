/*
 * Declares the two region constants, US_UK and EU, with no data.
 */
package com.prinedor.instantdeals.utils;

public enum RegionEnum {
    US_UK,
    EU
}
