/*
 * Reads and sets whether the selector view is visible.
 */
package com.renlevex.visiomoveessential.interfaces;

public interface VMEViewControlInterface {
	boolean getSelectorViewVisible();

	void setSelectorViewVisible(boolean visible);
}
