/*
 * Callback whose one method the container supplies as a lambda that clears both filter lists and
 * collapses the search sections.
 */
package com.pritalia.ui.fragment.map;

public interface BridgeVMEFragment {
    void resetFilterFromMap();
}
