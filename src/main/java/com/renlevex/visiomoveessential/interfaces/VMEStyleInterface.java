/*
 * Sets the map font by name and returns a boolean outcome.
 */
package com.renlevex.visiomoveessential.interfaces;

public interface VMEStyleInterface {
	public boolean setMapFont(final String strName);
}
