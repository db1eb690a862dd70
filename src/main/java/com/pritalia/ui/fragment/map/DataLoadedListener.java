package com.pritalia.ui.fragment.map;

/**
 * Declares a single parameterless, void callback for implementers to supply.
 */
public interface DataLoadedListener {
    void dataLoaded();
}
