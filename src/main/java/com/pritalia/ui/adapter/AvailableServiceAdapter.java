package com.pritalia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.DiningSourceRetailer;
import com.prinedor.proxyclient.model.remote.MenuRetailer;
import com.prinedor.proxyclient.model.remote.OnlineOrderingRetailer;
import com.prinedor.proxyclient.model.remote.ServiceRetailer;

import java.util.ArrayList;
import java.util.List;

/**
 * The services of a restaurant on its detail page: menus, online ordering, table booking, order, curbside pickup and
 * the retailer's own services; a click opens the service's link.
 */
public class AvailableServiceAdapter extends RecyclerView.Adapter<SubMenuAdapter.ViewHolder> {

    private final ContainerActivity mActivity;
    private final List<ItemAvailableService> mItems = new ArrayList<>();

    public AvailableServiceAdapter(ContainerActivity activity) {
        mActivity = activity;
    }

    public void setDiningSourceRetailer(DiningSourceRetailer diningSource, List<ServiceRetailer> services) {
        mItems.clear();
        if (diningSource.getMenus() != null) {
            for (MenuRetailer menu : diningSource.getMenus()) {
                mItems.add(new ItemAvailableService(menu.getUrlDescription(), null, menu.getUrl()));
            }
        }
        if (diningSource.getOnlineOrdering() != null) {
            for (OnlineOrderingRetailer ordering : diningSource.getOnlineOrdering()) {
                mItems.add(new ItemAvailableService(ordering.getSource(), ordering.getSourceImage(), ordering.getUrl()));
            }
        }
        addLink("restaurant_book_table", diningSource.getBookTable());
        addLink("restaurant_order", diningSource.getOrder());
        addLink("restaurant_curbside", diningSource.getCurbside());
        if (services != null) {
            for (ServiceRetailer service : services) {
                mItems.add(new ItemAvailableService(service.getName(), service.getIcon(), service.getUrl()));
            }
        }
        notifyDataSetChanged();
    }

    private void addLink(String labelKey, String url) {
        if (StringUtils.isNotEmpty(url)) {
            mItems.add(new ItemAvailableService(mActivity.getString(labelKey), null, url));
        }
    }

    @Override
    public SubMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_item_service, parent, false);
        return new SubMenuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubMenuAdapter.ViewHolder holder, int position) {
        ItemAvailableService item = mItems.get(position);
        holder.getTextView().setText(item.getLabel());
        if (StringUtils.isNotEmpty(item.getIcon())) {
            holder.getIconSubMenu().setVisibility(View.VISIBLE);
            ImageUtils.loadImageIntoView(mActivity, holder.getIconSubMenu(), item.getIcon());
        } else {
            holder.getIconSubMenu().setVisibility(View.GONE);
        }
        holder.getButton().setOnClickListener(v -> mActivity.goToURL(item.getUrl(), "", true));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
