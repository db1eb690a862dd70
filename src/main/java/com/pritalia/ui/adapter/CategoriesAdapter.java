/*
 * Shows categories as rows, each with the category name and how many items it holds, and passes a
 * tapped row's category to the callback given at construction. setDatas supplies the list and
 * redraws every row, and each row's holder reads its text from its category at bind time.
 */
package com.pritalia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.datas.bean.Category;
import com.pritalia.datas.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Category> mData = new ArrayList<>();

    private DataCallback<Category> callback;

    public CategoriesAdapter(DataCallback<Category> callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategorieDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategorieDetailViewHolder) holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Init the data source
     *
     * @param data the categories to display
     */
    public void setDatas(List<Category> data) {
        // Keeps the caller's list object, not a copy; the full refresh that follows rebinds every
        // visible row.
        mData = data;
        notifyDataSetChanged();
    }


    /**
     * View holder for a category row.
     */
    public class CategorieDetailViewHolder extends RecyclerView.ViewHolder {

        private View container;
        private TextView name;
        private TextView number;

        public CategorieDetailViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.boutique_item_cat_txtTitle);
            number = itemView.findViewById(R.id.boutique_item_cat_txtNbr);
            container = itemView;
        }

        public void bind(final Category category) {

            name.setText(category.getName());
            // The number shown is the size of the category's item list, e.g. a category holding 3
            // items shows "3".
            number.setText(Integer.toString(category.getItems().size()));

            // A new listener is set on each bind, so a recycled holder reports the category it now
            // shows, not its previous one.
            container.setOnClickListener(view -> {
                callback.dataLoaded(category);
            });
        }

    }
}
