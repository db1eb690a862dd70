package com.pritalia.ui.fragment.common;

import android.content.Context;

/**
 * Each page must supply its own title; the Context is passed in for resolving it.
 */
public abstract class PagerFragment extends URContainerFragment {
    /**
     * Get the title of the tabFragment
     *
     * @param context The context
     * @return The title
     */
    public abstract String getPagerTitle(Context context);
}
