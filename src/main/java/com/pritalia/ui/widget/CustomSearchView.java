package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritalia.R;

/**
 * Search bar of the action bar: a text field, a voice input icon and a reset icon
 */
public class CustomSearchView extends LinearLayout {

    private EditText searchField;
    private ImageView microIcon;

    public CustomSearchView(Context context) {
        super(context);
        init(context);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_search_view, this, true);
        searchField = findViewById(R.id.menu_etSearch);
        microIcon = findViewById(R.id.menu_ivSearchMicro);
    }

    public EditText getSearchField() {
        return searchField;
    }

    public ImageView getMicroIcon() {
        return microIcon;
    }

    public void clearSearchField() {
        searchField.setText("");
    }
}
