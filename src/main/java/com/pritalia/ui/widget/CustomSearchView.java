package com.pritalia.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritalia.R;
import com.pritalia.ui.utils.ScreenUtils;

/**
 * The search bar shown in the action bar: a text field, a microphone icon (voice input) and a reset icon
 * ({@code R.id.menu_ivSearchReset}) that empties the field.
 */
public class CustomSearchView extends LinearLayout {

    private final EditText searchField;
    private final ImageView microIcon;

    public CustomSearchView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = ScreenUtils.dpToPx(context, 32);

        searchField = new EditText(context);
        searchField.setSingleLine(true);
        searchField.setInputType(InputType.TYPE_CLASS_TEXT);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        ImageView resetIcon = new ImageView(context);
        resetIcon.setId(R.id.menu_ivSearchReset);
        resetIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        resetIcon.setOnClickListener(view -> clearSearchField());
        addView(resetIcon, new LayoutParams(iconSize, iconSize));

        microIcon = new ImageView(context);
        microIcon.setImageResource(android.R.drawable.ic_btn_speak_now);
        addView(microIcon, new LayoutParams(iconSize, iconSize));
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
