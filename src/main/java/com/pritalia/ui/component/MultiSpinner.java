/*
 * Shows a single-line spinner whose tap opens a multi-choice dialog over a list of Category items,
 * where entry 0 is exclusive with every other entry: checking it clears the rest, and checking any
 * other entry clears it. setItems copies the items and a boolean selection array into the view,
 * then shows one summary label through a one-element adapter. performClick edits that array in
 * place while the dialog is open and snapshots it first, so cancelling restores the old state.
 * Confirming rebuilds the label, sends generic names to the StatusListener and passes the live
 * array to the MultiSpinnerListener.
 */
package com.pritalia.ui.component;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.pritalia.R;
import com.pritalia.datas.bean.Category;
import com.pritalia.datas.bean.NewsType;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinner extends Spinner {

    /**
     * Parallel to selected: index i of selected refers to mItems.get(i); both are replaced
     * together only in setItems.
     */
    private List<Category> mItems;
    /**
     * Live selection state; the dialog receives this same array, and getSelected returns it.
     */
    private boolean[] selected;
    private MultiSpinnerListener listener;
    /**
     * Adapter built by setItems; the confirm button sets a fresh adapter without updating this
     * field.
     */
    ArrayAdapter<String> adapter;
    private StatusListener statusListener;

    public MultiSpinner(Context context) {
        super(context);
    }

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean performClick() {
        // mItems is non-null only after setItems has accepted data, so before that the click is
        // refused and no dialog opens.
        if (mItems == null) {
            return false;
        }
        if (statusListener != null) {
            statusListener.onSpinnerOpened();
        }

        // Snapshot taken before the dialog mutates this.selected; the cancel listener puts it
        // back, so back-press or outside-tap discards the edits.
        final boolean[] selected = this.selected.clone();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.label_filter));

        List<String> listNames = new ArrayList<>();
        for (Category category : mItems) {
            listNames.add(category.getName());
        }

        // The dialog gets this.selected itself as its checked-state array, so its initial checks
        // mirror the field and the callback writes to the same array.
        builder.setMultiChoiceItems(listNames.toArray(new CharSequence[listNames.size()]), this.selected, (dialog, which, isChecked) -> {
            if (isChecked) {
                // Checking entry 0 unchecks every other entry in both the array and the visible
                // list, e.g. [F,T,T] becomes [T,F,F].
                if (which == 0) {
                    for (int i = 1; i < MultiSpinner.this.selected.length; i++) {
                        MultiSpinner.this.selected[i] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(i, false);
                    }
                } else {
                    String gaCategory;
                    int code = mItems.get(which).getCode();
                    if(code >= 0){
                        gaCategory = mItems.get(which).getGenericName();
                    }
                    else{
                        gaCategory = NewsType.getByCode(code).toStringGA();
                    }
                    // Checking any other entry unchecks entry 0, so entry 0 and the others are
                    // never checked together.
                    MultiSpinner.this.selected[0] = false;
                    ((AlertDialog) dialog).getListView().setItemChecked(0, false);
                }
                MultiSpinner.this.selected[which] = true;
            } else {
                String gaCategory = "";
                if(which != 0 && mItems.get(which).getCode() >= 0){
                    gaCategory = mItems.get(which).getGenericName();
                }
                MultiSpinner.this.selected[which] = false;
            }
        });
        builder.setPositiveButton(getContext().getString(R.string.label_validate), (dialog, which) -> {
            // The label is rebuilt from the confirmed selection; if nothing is left checked,
            // getDisplayedValue re-checks entry 0.
            setAdapter(new ArrayAdapter(
                    getContext(), R.layout.spinnertext, new String[] {getDisplayedValue()}
            ));
            if (statusListener != null) {
                List<String> listNames1 = new ArrayList<>();
                for (int i = 0; i < MultiSpinner.this.selected.length; i++) {
                    if (MultiSpinner.this.selected[i]) {
                        try {
                            // Generic names of checked entries are collected in index order; a
                            // lookup that throws just drops that entry.
                            listNames1.add(mItems.get(i).getGenericName());
                        }catch (Exception e){}
                    }
                }
                statusListener.onSpinnerClosed(listNames1);
            }
            if (MultiSpinner.this.listener != null) {
                // The listener receives the live array, not a copy.
                MultiSpinner.this.listener.onItemsSelected(MultiSpinner.this.selected);
            }
        });
        builder.setOnCancelListener((dialog) -> MultiSpinner.this.selected = selected);
        builder.show();
        return true;
    }

    /**
     * Builds the label with this precedence: entry 0's name if it is checked, the "several" string
     * if two or more are checked, the one checked entry's name if exactly one is. With none
     * checked it falls back to entry 0 and sets selected[0], so the state matches the label. E.g.
     * [F,T,F] gives item 1's name and [F,T,T] gives the several string.
     */
    private String getDisplayedValue() {
        String result = "";
        boolean firstSelected = selected[0];
        int counter = 0;
        for(boolean x : selected) {
            if(x) counter++;
        }

        if (firstSelected) {
            result = mItems.get(0).getName();
        }
        else if (counter > 1) {
            result = getContext().getString(R.string.label_filter_several);
        }
        else if (counter == 1){
            for(int i = 0; i < selected.length; i++) {
                if(selected[i]) {
                    return mItems.get(i).getName();
                }
            }
        }
        else {
            result = mItems.get(0).getName();
            selected[0] = true;
        }

        return result;
    }

    /**
     * A non-null listener replaces the current one; null keeps it, which is how updateItems keeps
     * the existing listener.
     */
    public void setItems(List<Category> items, boolean[] selected, MultiSpinnerListener listener) {
        if (listener != null)
            this.listener = listener;


        // With no selection given, a fresh array is made with only entry 0 checked; with null or
        // empty items nothing is built and the method returns on the next check.
        if (selected == null) {
            if(items != null && items.size() > 0) {
                selected = new boolean[items.size()];
                selected[0] = true;
            }
        }
        if (items == null || selected == null) return;


        // same items and selection size as before: keep the current state
        if(this.selected != null
                && selected.length == this.selected.length
                && listToString(items).equals(listToString(mItems))) return;


        // Items and selection are copied, so later changes to the caller's list or array do not
        // reach the view.
        mItems = new ArrayList<>(items);
        this.selected = new boolean[selected.length];
        System.arraycopy(selected, 0, this.selected, 0, selected.length);

        // Computed after the copies, because getDisplayedValue reads the fields.
        String value = getDisplayedValue();
        adapter = new ArrayAdapter(
                getContext(), R.layout.spinnertext, new String[] {value}
        );
        setAdapter(adapter);
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public interface MultiSpinnerListener {
        public void onItemsSelected(boolean[] selected);
    }

    public interface StatusListener {
        public void onSpinnerOpened();
        public void onSpinnerClosed(List<String> items);
    }

    /**
     * Joins names in order with no separator, e.g. names A and B give "AB"; setItems compares
     * these strings.
     */
    private String listToString(List<Category> list){
        String result = "";
        if(list == null) return result;

        for(Category item : list){
            result += item.getName();
        }
        return result;
    }

    /**
     * Passes the current array, so the view is only rebuilt when the names or length change, and
     * the listener is kept.
     */
    public void updateItems(List<Category> items){
        if(items == null) return;

        setItems(items, selected, null);
    }
    public void updateItems(List<Category> items, boolean[] selected){
        if(items == null || selected == null) return;

        setItems(items, selected, null);
    }

    /**
     * Returns the internal array itself, so writes to it change the spinner's state.
     */
    public boolean[] getSelected(){
        return selected;
    }
}
