/*
 * Shows one retailer category through data binding and turns a tap on its title into a navigation
 * event. bind sets the category on the binding. The click listener logs an analytics screen view,
 * wraps the category in a parcelable and posts it with the retailer type on the default EventBus.
 */
package com.pritalia.ui.common.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pritalia.analytics.Analytics
import com.pritalia.analytics.AnalyticsEnum
import com.pritalia.databinding.CategoryItemBinding
import com.pritalia.event.NavEvent
import com.pritalia.ui.fragment.stores.StoreListFragment
import com.prinedor.proxyclient.model.remote.RetailerCategory
import com.prinedor.proxyclient.model.remote.RetailerCategoryParcelable

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class StoreCategoryViewHolder(var view: View, var binding: CategoryItemBinding, var retailerType: String) : RecyclerView.ViewHolder(view) {

    fun bind(storeCategory: RetailerCategory?) {
        binding.storeCategory = storeCategory

        binding.boutiqueItemCatTxtTitle.setOnClickListener {
            // Only the exact type "restaurants" logs the restaurant categories screen; any other
            // value logs the stores one.
            val isRestaurants = retailerType == "restaurants"
            if (isRestaurants) Analytics.getInstance(binding.root.context).screenView(AnalyticsEnum.NAME_RESTAURANTS_CATEGORIES_DETAIL, "restaurants", storeCategory?.genericName)
            else Analytics.getInstance(binding.root.context).screenView(AnalyticsEnum.NAME_STORES_CATEGORIES_DETAIL, "stores", storeCategory?.genericName)

            val bundle = Bundle()
            // Gives the category a non-null, empty items list before it is wrapped for the bundle.
            if (storeCategory?.items == null) {
                storeCategory?.items = ArrayList()
            }

            bundle.putParcelable("CATEGORY_KEY", RetailerCategoryParcelable(storeCategory!!))
            // retailerType travels under StoreListFragment.TARGET next to the category.
            bundle.putSerializable(StoreListFragment.TARGET, retailerType)

            EventBus.getDefault().post(NavEvent.GoStoreListFromCategory(bundle))
        }

    }

    companion object {
        fun create(retailerType: String, parent: ViewGroup): StoreCategoryViewHolder {
            val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            val view = binding.root


            return StoreCategoryViewHolder(view, binding, retailerType)
        }
    }
}
