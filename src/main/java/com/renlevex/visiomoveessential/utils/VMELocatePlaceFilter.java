/*
 * Caller-supplied test that every listed row must also pass.
 */
package com.renlevex.visiomoveessential.utils;

public interface VMELocatePlaceFilter {
    boolean test(Object object);
}
