/*
 * Supplies ListView rows from a list of AccountSettingsRowBean, using each bean's type to pick a
 * header layout (type 0) or a content layout (type 1). getView inflates a row only when no
 * recycled view is passed in, and keeps a ViewHolder in the row's tag. It then refills the label
 * for types 0 and 1. A content row whose bean carries an action button gets that view pinned to
 * its right edge, with the label laid out to its left.
 */
package com.pritalia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.ui.bean.AccountSettingsRowBean;
import com.pritalia.ui.utils.StringUtils;

import java.util.List;

public class AboutSettingsAdapter extends BaseAdapter {

    private static class ViewHolder {
        public TextView name;
    }

    /**
     * Held by reference, so getCount, getItem and getItemViewType always read the caller's current
     * list.
     */
    private List<AccountSettingsRowBean> list;
    private LayoutInflater inflater;

    public AboutSettingsAdapter(Context context, List<AccountSettingsRowBean> list) {
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView recycles rows per view type, so every value returned by getItemViewType must be 0
     * or 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type code is the view type, e.g. a bean with type 1 is drawn with
        // about_content.
        return list.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        AccountSettingsRowBean item = (AccountSettingsRowBean) getItem(position);

        // reuse views
        if (rowView == null) {
            ViewHolder holder = new ViewHolder();

            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    rowView = inflater.inflate(R.layout.about_header, parent, false);
                    rowView.setOnClickListener(null);
                    holder.name = rowView.findViewById(R.id.name);
                    break;
                case 1:
                    rowView = inflater.inflate(R.layout.about_content, parent, false);
                    // configure view holder
                    holder.name = rowView.findViewById(R.id.name);

                    // add of the action button(icon, switch)
                    if (item.getActionButton() != null) {
                        View actionButton = item.getActionButton();
                        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        relParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        relParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        actionButton.setLayoutParams(relParams);

                        // The cast requires the root of about_content to be a RelativeLayout, or
                        // it throws ClassCastException.
                        RelativeLayout layout = (RelativeLayout) rowView;
                        // Android throws IllegalStateException if this view already has a parent,
                        // so each bean's action button can sit in only one row.
                        layout.addView(actionButton);
                        // the label is aligned to the left of the action button
                        TextView labelView = rowView.findViewById(R.id.name);
                        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        // The label is anchored by the button's id, so the button needs an id for
                        // this rule to place the label.
                        labelParams.addRule(RelativeLayout.LEFT_OF, actionButton.getId());
                        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        labelView.setLayoutParams(labelParams);
                        rowView.invalidate();
                    }
                    break;
                default:
                    // Unknown types get a header layout but leave holder.name unset, and the fill
                    // step below skips them for that reason.
                    rowView = inflater.inflate(R.layout.about_header, parent, false);
                    break;
            }
            // Storing the holder in the tag is what lets a recycled row be refilled without
            // calling findViewById again.
            rowView.setTag(holder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                holder.name.setText(item.getName());
                break;
            case 1:
                holder.name.setText(item.getName());
                // The description is set only when non-empty, so a recycled row otherwise keeps
                // the one from its previous item.
                if (StringUtils.isNotEmpty(item.getContentDescription())) {
                    holder.name.setContentDescription(item.getContentDescription());
                }
                break;
            default:
                break;
        }

        return rowView;

    }
}
