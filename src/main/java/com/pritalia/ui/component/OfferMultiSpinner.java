/*
 * Runs the same dialog-based multi-choice spinner over GenericCategory items, but its public API
 * exchanges selections as maps keyed by item name rather than boolean arrays. setItems turns an
 * incoming map into an array aligned with the items, keeps that array as the live dialog state and
 * shows a one-line summary. On confirm the array is turned back into a map that holds only the
 * checked names and is sent to the MultiSpinnerListener, while the StatusListener type from
 * MultiSpinner receives generic names. Cancelling restores the snapshot taken when the dialog
 * opened.
 */
package com.pritalia.ui.component;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.pritalia.R;
import com.prinedor.proxyclient.model.remote.GenericCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfferMultiSpinner extends AppCompatSpinner {

    /**
     * Starts as an empty list rather than null, so before setItems the click guard relies on
     * selected being null.
     */
    private List<GenericCategory> mItems = new ArrayList<>();
    private boolean[] selected;
    private MultiSpinnerListener listener;
    private MultiSpinner.StatusListener statusListener;

    public OfferMultiSpinner(Context context) {
        super(context);
    }

    public OfferMultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfferMultiSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean performClick() {
        // selected stays null until setItems runs, so this check is what blocks the dialog before
        // data arrives.
        if (mItems == null || selected == null) {
            return false;
        }
        if (statusListener != null) {
            statusListener.onSpinnerOpened();
        }

        // Copy restored by the cancel listener, so edits are kept only on confirm.
        final boolean[] selected = this.selected.clone();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.label_filter));

        List<String> listNames = new ArrayList<>();
        for (GenericCategory category : mItems) {
            listNames.add(category.getName());
        }

        // this.selected itself is the dialog's checked-state array; the callback writes back into
        // it.
        builder.setMultiChoiceItems(listNames.toArray(new CharSequence[listNames.size()]), this.selected, (dialog, which, isChecked) -> {
            if (isChecked) {
                // Entry 0 is exclusive: checking it clears all others, and checking any other
                // entry clears it.
                if (which == 0) {
                    for (int i = 1; i < OfferMultiSpinner.this.selected.length; i++) {
                        OfferMultiSpinner.this.selected[i] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(i, false);
                    }
                } else {
                    OfferMultiSpinner.this.selected[0] = false;
                    ((AlertDialog) dialog).getListView().setItemChecked(0, false);
                }
                OfferMultiSpinner.this.selected[which] = true;
            } else {
                OfferMultiSpinner.this.selected[which] = false;
            }
        });
        builder.setPositiveButton(getContext().getString(R.string.label_validate), (dialog, which) -> {
            // Relabels from the confirmed state; with nothing checked, getDisplayedValue re-checks
            // entry 0.
            setAdapter(new ArrayAdapter(
                    getContext(), R.layout.spinnertext, new String[] {getDisplayedValue()}
            ));
            if (statusListener != null) {
                List<String> listNames1 = new ArrayList<>();
                if(OfferMultiSpinner.this.selected != null){
                    if(OfferMultiSpinner.this.selected.length > 0){
                        for (int i = 0; i < OfferMultiSpinner.this.selected.length; i++) {
                            if (OfferMultiSpinner.this.selected[i]) {
                                try {
                                    listNames1.add(mItems.get(i).getGenericName());
                                }catch (Exception e){}
                            }
                        }
                    }
                }

                statusListener.onSpinnerClosed(listNames1);
            }
            if (OfferMultiSpinner.this.listener != null) {
                // The listener gets a new map of checked names only, e.g. names [A,B,C] with
                // [F,T,T] give {B=true, C=true}.
                OfferMultiSpinner.this.listener.onItemsSelected(getMapFromArray(OfferMultiSpinner.this.selected, mItems));
            }
        });
        builder.setOnCancelListener((dialog) -> OfferMultiSpinner.this.selected = selected);
        builder.show();
        return true;
    }

    /**
     * Same label rules as MultiSpinner: entry 0's name if it is checked, the several string for
     * two or more, the single name for one, entry 0 as the fallback. An empty string is returned
     * when there is no selection.
     */
    private String getDisplayedValue() {
        String result = "";
        if(selected == null) return result;
        if(selected.length <= 0) return result;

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
     * Loops over mItems' size, so the array must be at least that long. Only true entries are
     * stored, so the map never holds false, and items that share a name collapse into one key.
     */
    private Map<String, Boolean> getMapFromArray(boolean[] array, List<GenericCategory> list){
        Map<String, Boolean> result = new HashMap<>();
        for(int i = 0; i < mItems.size(); i++){
            if(array[i]){
                result.put(list.get(i).getName(), array[i]);
            }
        }
        return result;
    }

    /**
     * Entry i is true only when the map holds that item's name mapped to true, e.g. {B=true}
     * against names [A,B,C] gives [F,T,F].
     */
    private boolean[] getArrayFromMap(Map<String, Boolean> map, List<GenericCategory> list){
        boolean[] array = new boolean[list.size()];
        for(int i = 0; i < list.size(); i++){
            array[i] = map.containsKey(list.get(i).getName()) && map.get(list.get(i).getName());
        }
        return array;
    }

    /**
     * Expects non-null items and selected. An unchanged name string and length returns early,
     * which also keeps the current label and dialog state.
     */
    public void setItems(List<GenericCategory> items, boolean[] selected) {

        // same items and selection size as before: keep the current state
        if(this.selected != null
                && selected.length == this.selected.length
                && listToString(items).equals(listToString(mItems))) return;


        // Copies, so the caller's list and array stay independent of the view.
        mItems = new ArrayList<>(items);
        this.selected = new boolean[selected.length];
        System.arraycopy(selected, 0, this.selected, 0, selected.length);

        String value = getDisplayedValue();
        ArrayAdapter adapter = new ArrayAdapter(
                getContext(), R.layout.spinnertext, new String[] {value}
        );
        setAdapter(adapter);
    }

    /**
     * Converts the map against the new items, so names that are not in the list are ignored.
     */
    public void setItems(List<GenericCategory> items, Map<String, Boolean> selected) {
        setItems(items, getArrayFromMap(selected, items));
    }

    public void setStatusListener(MultiSpinner.StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    private String listToString(List<GenericCategory> list){
        String result = "";
        if(list == null) return result;

        for(GenericCategory item : list){
            result += item.getName();
        }
        return result;
    }

    public void updateItems(List<GenericCategory> items){
        if(items == null) return;

        // Reuses the current array, so a prior setItems call must have set selected.
        setItems(items, selected);
    }
    public void updateItems(List<GenericCategory> items, Map<String, Boolean> selected){
        if(items == null || selected == null) return;

        setItems(items, selected);
    }

    /**
     * Builds a new map on each call; changing it does not affect the spinner.
     */
    public Map<String, Boolean> getSelected(){
        return getMapFromArray(selected, mItems);
    }

    public MultiSpinnerListener getListener() {
        return listener;
    }

    public void setListener(MultiSpinnerListener listener) {
        this.listener = listener;
    }

    /**
     * The map holds only checked item names, each mapped to true.
     */
    public interface MultiSpinnerListener {
        public void onItemsSelected(Map<String, Boolean> selected);
    }
}
