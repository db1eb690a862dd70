package com.pritalia.ui;

/**
 * A screen that shows one main layout and hosts the app's fragments.
 */
public interface URScreenComponent {

    /**
     * @return the layout set as content when the screen is created, 0 when the screen sets its own
     */
    int getMainLayoutId();

    /**
     * Called after the main fragment of the screen changed.
     * @param addToBackStack whether the new fragment was added to the back stack
     */
    void onChangeMainFragment(boolean addToBackStack);
}
