package com.pritalia.ui.widget.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of parents that expand into their children. The shown rows are a flat list of
 * {@link ParentWrapper}s, each followed by its children while it is expanded.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<? extends ParentListItem> mParentItemList;
    private final List<Object> mItemList = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mParentItemList = parentItemList;
        for (ParentListItem parent : parentItemList) {
            ParentWrapper wrapper = new ParentWrapper(parent);
            mItemList.add(wrapper);
            if (wrapper.isExpanded()) {
                mItemList.addAll(parent.getChildItemList());
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup);
            holder.setListener(this);
            return holder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mItemList.get(position);
        if (item instanceof ParentWrapper) {
            PVH parentViewHolder = (PVH) holder;
            ParentWrapper wrapper = (ParentWrapper) item;
            parentViewHolder.setExpanded(wrapper.isExpanded());
            onBindParentViewHolder(parentViewHolder, position, wrapper.getParentListItem());
        } else {
            onBindChildViewHolder((CVH) holder, position, item);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
    }

    public List<? extends ParentListItem> getParentItemList() {
        return mParentItemList;
    }

    protected Object getListItem(int position) {
        return position >= 0 && position < mItemList.size() ? mItemList.get(position) : null;
    }

    @Override
    public void onParentListItemExpanded(int position) {
        Object item = getListItem(position);
        if (item instanceof ParentWrapper) {
            expand((ParentWrapper) item, position);
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        Object item = getListItem(position);
        if (item instanceof ParentWrapper) {
            collapse((ParentWrapper) item, position);
        }
    }

    public void expandParent(ParentListItem parentListItem) {
        int position = indexOfParent(parentListItem);
        if (position >= 0) {
            expand((ParentWrapper) mItemList.get(position), position);
            notifyItemChanged(position);
        }
    }

    public void collapseParent(ParentListItem parentListItem) {
        int position = indexOfParent(parentListItem);
        if (position >= 0) {
            collapse((ParentWrapper) mItemList.get(position), position);
            notifyItemChanged(position);
        }
    }

    public void collapseAllParents() {
        for (ParentListItem parent : mParentItemList) {
            collapseParent(parent);
        }
    }

    private void expand(ParentWrapper wrapper, int position) {
        if (wrapper.isExpanded()) {
            return;
        }
        wrapper.setExpanded(true);
        List<?> children = wrapper.getChildItemList();
        mItemList.addAll(position + 1, children);
        notifyItemRangeInserted(position + 1, children.size());
    }

    private void collapse(ParentWrapper wrapper, int position) {
        if (!wrapper.isExpanded()) {
            return;
        }
        wrapper.setExpanded(false);
        int count = wrapper.getChildItemList().size();
        mItemList.subList(position + 1, position + 1 + count).clear();
        notifyItemRangeRemoved(position + 1, count);
    }

    private int indexOfParent(ParentListItem parentListItem) {
        for (int i = 0; i < mItemList.size(); i++) {
            Object item = mItemList.get(i);
            if (item instanceof ParentWrapper && ((ParentWrapper) item).getParentListItem() == parentListItem) {
                return i;
            }
        }
        return -1;
    }
}
