package com.pritalia.ui.widget.expandablerecyclerview;

import java.util.List;

/**
 * A parent item in the flat list of an {@link ExpandableRecyclerAdapter}, with its expanded state.
 */
public class ParentWrapper {

    private final ParentListItem mParentListItem;
    private boolean mExpanded;

    public ParentWrapper(ParentListItem parentListItem) {
        mParentListItem = parentListItem;
        mExpanded = parentListItem.isInitiallyExpanded();
    }

    public ParentListItem getParentListItem() {
        return mParentListItem;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public List<?> getChildItemList() {
        return mParentListItem.getChildItemList();
    }
}
