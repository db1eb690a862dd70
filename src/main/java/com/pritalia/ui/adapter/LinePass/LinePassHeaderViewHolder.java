/*
 * Holds a list header row by wrapping its item view in a CellLinePassHeaderBinding, kept public so
 * the adapter can fill the header's views directly.
 */
package com.pritalia.ui.adapter.LinePass;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.databinding.CellLinePassHeaderBinding;

public class LinePassHeaderViewHolder extends RecyclerView.ViewHolder {

    public CellLinePassHeaderBinding binding;

    public LinePassHeaderViewHolder(View itemView) {
        super(itemView);
        this.binding = CellLinePassHeaderBinding.bind(itemView);
    }
}
