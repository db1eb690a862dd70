/*
 * Shows a list of available services as tappable labels. Each row hides its icon, displays the
 * item's label, and opens the item's URL through the activity's goToURL when its button is
 * pressed. The adapter keeps the caller's list by reference, so changes to that list are not
 * reported to the RecyclerView unless the caller does so.
 */
package com.pritalia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;

import java.util.List;

public class SubMenuAdapter extends RecyclerView.Adapter<SubMenuAdapter.ViewHolder> {

  private List<ItemAvailableService> itemAvailableServices;
  private ContainerActivity mActivity;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textSubMenu;
        private final ImageView iconSubMenu;
        private final LinearLayout button;

        /**
         * Views are looked up once per holder, so binding a recycled row skips findViewById.
         */
        public ViewHolder(View view) {
            super(view);
            // Find the TextView - Button and ImageView and store a reference to them
            textSubMenu = (TextView) view.findViewById(R.id.text_available_service);
            iconSubMenu = (ImageView) view.findViewById(R.id.icon_available_service);
            button = (LinearLayout) view.findViewById(R.id.button_available_service);
        }

        public TextView getTextView() {
            return textSubMenu;
        }
        public ImageView getIconSubMenu() {
            return iconSubMenu;
        }
        public LinearLayout getButton() {return button;}
    }

  public SubMenuAdapter(List<ItemAvailableService> services, ContainerActivity activity) {
      itemAvailableServices = services;
      mActivity = activity;
  }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.cell_item_service, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // The icon is hidden on every bind, so no row ever shows it.
        viewHolder.getIconSubMenu().setVisibility(View.GONE);

        viewHolder.getTextView().setText(itemAvailableServices.get(position).getLabel());

        // A new listener replaces the previous one each time a recycled holder is rebound.
        viewHolder.getButton()
            .setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the list at click time with the position captured at bind time, so
                        // the URL comes from whatever item is at that index when tapped.
                        mActivity.goToURL(itemAvailableServices.get(position).getUrl(), "", true);
                    }

                });
  }

  @Override
  public int getItemCount() {
    // A null list passed to the constructor makes this throw.
    return itemAvailableServices.size();
  }
}
