package com.pritalia.ui.widget.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a parent row of an {@link ExpandableRecyclerAdapter}: a click on the row expands or collapses it.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    private ParentListItemExpandCollapseListener mListener;
    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    void setListener(ParentListItemExpandCollapseListener listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Called on a click, before the state changes; {@code expanded} is the state the row had.
     */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || mListener == null) {
            return;
        }
        boolean wasExpanded = mExpanded;
        onExpansionToggled(wasExpanded);
        setExpanded(!wasExpanded);
        if (wasExpanded) {
            mListener.onParentListItemCollapsed(position);
        } else {
            mListener.onParentListItemExpanded(position);
        }
    }
}
