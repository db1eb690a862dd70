/*
 * Base page of the favorites pager: it inflates fragment_bookmark_page, sets the action bar title
 * when hosted in a ContainerActivity, and builds its pager tab title from pageTitle, which callers
 * can change through setPageTitle.
 */
package com.pritalia.ui.fragment.account.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.PagerFragment;

public class BookmarkPageFragment extends PagerFragment {

    private static Logger LOGGER = Logger.getLogger(BookmarkPageFragment.class);

    /**
     * Defaults to "page"; setPageTitle replaces it before the pager asks for a title.
     */
    private String pageTitle = "page";

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_bookmark_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitle(Context context) {
        return getString("profile.favorites");
    }

    @Override
    public String getPagerTitle(Context context) {
        // Upper-cases only the first character, so "page" gives "Page". pageTitle must be non-null
        // and non-empty, because substring(0, 1) throws on an empty string.
        return pageTitle.substring(0, 1).toUpperCase() +
                pageTitle.substring(1);
    }

    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        ButterKnife.bind(this, view);
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setActionBarTitle(getString("profile.favorites"));
        }
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

}
