/*
 * Supplies one header-plus-items section of a sectioned RecyclerView adapter for the line-pass
 * screen. The three-argument constructor lists retailers in store cells, one
 * LinePassItemViewHolder per retailer. The two-argument constructor shows one login-or-empty cell
 * through LinePassLoginViewHolder. The loginOrEmpty flag set at construction decides which holder
 * is created and how it is bound, and in both cases the header shows the title through
 * LinePassHeaderViewHolder.
 */
package com.pritalia.ui.adapter.LinePass;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.prinedor.proxyclient.model.remote.CenterRetailer;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

public class LinePassSection extends Section {
    private final String title;
    private final List<CenterRetailer> retailers;
    private ContainerActivity mActivity;
    /**
     * True only after the two-argument constructor; it keeps holder creation and binding in step
     * with the item layout chosen there.
     */
    private boolean loginOrEmpty = false;


    /**
     * Create a Section object
     *
     * @param title     title of the section
     * @param activity  activity hosting the section
     * @param retailers list of items on the section
     */
    public LinePassSection(String title, ContainerActivity activity, List<CenterRetailer> retailers) {
        super(SectionParameters.builder()
                               .itemResourceId(R.layout.cell_store)
                               .headerResourceId(R.layout.cell_line_pass_header)
                               .build());

        this.title = title;
        // A null list becomes an empty one, so the section then reports zero items rather than
        // failing on size().
        this.retailers = retailers == null ? new ArrayList<>() : retailers;
        mActivity = activity;
    }

    public LinePassSection(String title, ContainerActivity activity) {
        super(SectionParameters.builder()
                               .itemResourceId(R.layout.cell_line_pass_login)
                               .headerResourceId(R.layout.cell_line_pass_header)
                               .build());

        this.title = title;
        // Leaving retailers null is what makes getContentItemsTotal report exactly one item, the
        // login-or-empty cell.
        this.retailers = null;
        mActivity = activity;

        loginOrEmpty = true;
    }

    @Override
    public int getContentItemsTotal() {
        // For example, three retailers give 3, and the login form gives 1.
        return retailers == null ? 1 : retailers.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return loginOrEmpty ? new LinePassLoginViewHolder(view, mActivity) : new LinePassItemViewHolder(view, mActivity);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position counts items within this section, so it indexes retailers directly; in the
        // login case it can only be 0 and is not used.
        if (loginOrEmpty) {
            ((LinePassLoginViewHolder) holder).bind();
        } else {
            ((LinePassItemViewHolder) holder).bind(retailers.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new LinePassHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((LinePassHeaderViewHolder) holder).binding.cellLinePassHeaderTitle.setText(title);
    }
}
