package com.pritalia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the texts a screen shows, its lists' rows included (made by their adapters as the list would). */
public final class TestViews {

    private TestViews() {
    }

    /** Every text shown under {@code view} */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The row of a list (adapter view or recycler view) that shows {@code text}, bound as the list binds it */
    public static View withText(View list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Clicks the text {@code text} of a view or of a list's row as the user does: the nearest view that listens to clicks gets it */
    public static void click(View list, String text) {
        View row = list instanceof AdapterView || list instanceof RecyclerView ? withText(list, text) : list;
        View view = find(row, text);
        while (!view.hasOnClickListeners() && view != row) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView) && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<View> rows(View list) {
        List<View> rows = new ArrayList<>();
        if (list instanceof AdapterView && ((AdapterView<?>) list).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) list).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                rows.add(adapter.getView(i, null, (ViewGroup) list));
            }
        } else if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) {
            RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) {
            binding.executePendingBindings();
        }
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof AdapterView || view instanceof RecyclerView) {
            for (View row : rows(view)) {
                collect(row, texts);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
