/*
 * Renders a category row with the category name and the number of items it holds. ButterKnife
 * fills both text fields from the inflated layout in the constructor.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.Category;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;

public class CategoryItemView extends RelativeLayout implements GenericListElementView<Category> {
    @BindView(R.id.boutique_item_cat_txtTitle)
    TextView name;
    @BindView(R.id.boutique_item_cat_txtNbr)
    TextView number;

    public CategoryItemView(Context context) {
        super(context);
        ButterKnife.bind(this, inflate(context, R.layout.category_item, this));
    }

    @Override
    public void bind(Category category, int position, int width) {
        name.setText(category.getName());
        // The count is the size of the category's item list, so a category with three items shows
        // "3".
        number.setText(Integer.toString(category.getItems().size()));
    }
}
