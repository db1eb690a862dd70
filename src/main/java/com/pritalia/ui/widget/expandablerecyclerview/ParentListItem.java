package com.pritalia.ui.widget.expandablerecyclerview;

import java.util.List;

/**
 * An item of the top level of an {@link ExpandableRecyclerAdapter}: it holds the children shown under it when expanded.
 */
public interface ParentListItem {

    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
