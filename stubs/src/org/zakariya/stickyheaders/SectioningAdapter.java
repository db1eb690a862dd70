// Stand-in for StickyHeaders' SectioningAdapter (org.zakariya.stickyheaders, not served): a RecyclerView adapter over
// sections; each section is its header (if it has one) with a ghost header behind it, its items, and its footer (if
// it has one). Headers are plain rows here: the sticky header layout manager is not part of the stand-in.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GHOST_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FOOTER = 3;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    public abstract boolean doesSectionHaveFooter(int sectionIndex);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent);

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        throw new UnsupportedOperationException("A section with a footer needs onCreateFooterViewHolder");
    }

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType);

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerType) {
    }

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    private int rowsOf(int section) {
        boolean header = doesSectionHaveHeader(section);
        return (header ? 2 : 0) + getNumberOfItemsInSection(section) + (doesSectionHaveFooter(section) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getNumberOfSections(); section++) {
            count += rowsOf(section);
        }
        return count;
    }

    /** The section of a position, the row within it, and the row's type. */
    private int[] locate(int position) {
        int start = 0;
        for (int section = 0; section < getNumberOfSections(); section++) {
            int rows = rowsOf(section);
            if (position < start + rows) {
                int row = position - start;
                if (doesSectionHaveHeader(section)) {
                    if (row < 2) {
                        return new int[]{section, 0, row == 0 ? TYPE_HEADER : TYPE_GHOST_HEADER};
                    }
                    row -= 2;
                }
                if (row < getNumberOfItemsInSection(section)) {
                    return new int[]{section, row, TYPE_ITEM};
                }
                return new int[]{section, 0, TYPE_FOOTER};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[2];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] at = locate(position);
        switch (at[2]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, at[0], 0);
                break;
            case TYPE_ITEM:
                onBindItemViewHolder((ItemViewHolder) holder, at[0], at[1], 0);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, at[0], 0);
                break;
            default:
                break;
        }
    }
}
