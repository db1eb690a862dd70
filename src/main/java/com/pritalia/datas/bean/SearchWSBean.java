/*
 * Collects one search's results into a single bean: stores, restaurants and services, each a
 * ListWithCategoryResult, plus homepage menu items. The constructor starts every slot empty.
 * setArgs then takes heterogeneous results in any order and routes each to its slot by runtime
 * type. Store lists merge with each other, while the other slots are replaced.
 */
package com.pritalia.datas.bean;

import com.pritalia.helper.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchWSBean
{
    private ListWithCategoryResult<Store> stores;
    private ListWithCategoryResult<Restaurant> restaurants;
    private ListWithCategoryResult<Service> services;
    private List<Homepage.MenuItem> menus;


    /**
     * Because every slot starts non-null, the getters return empty containers before any result
     * arrives. setArgs also finds stores non-null and merges into it.
     */
    public SearchWSBean()
    {
        stores = new ListWithCategoryResult<>();
        restaurants = new ListWithCategoryResult<>();
        services = new ListWithCategoryResult<>();
        menus = new ArrayList<>();
    }

    public ListWithCategoryResult<Store> getStores()
    {
        return stores;
    }

    public void setStores(ListWithCategoryResult<Store> stores)
    {
        this.stores = stores;
    }

    public ListWithCategoryResult<Restaurant> getRestaurants()
    {
        return restaurants;
    }

    public void setRestaurants(ListWithCategoryResult<Restaurant> restaurants)
    {
        this.restaurants = restaurants;
    }

    public ListWithCategoryResult<Service> getServices()
    {
        return services;
    }

    public void setServices(ListWithCategoryResult<Service> services)
    {
        this.services = services;
    }

    public List<Homepage.MenuItem> getMenus()
    {
        return menus;
    }

    public void setMenus(List<Homepage.MenuItem> menus)
    {
        this.menus = menus;
    }

    /**
     * Arguments are handled in order, and any argument that is neither a ListWithCategoryResult
     * nor a Homepage is ignored. Empty or null item lists are skipped, so they never clear an
     * earlier result.
     */
    public void setArgs(Object... args)
    {
        for (Object object : args)
        {
            if (object instanceof ListWithCategoryResult)
            {
                ListWithCategoryResult listResult = (ListWithCategoryResult) object;

                if (Utils.isNotEmptyList(listResult.getItems()))
                {
                    // Only the first item's class picks the slot, so the whole list goes there
                    // even if later items differ. A list whose first item is none of the three
                    // types is dropped.
                    if (listResult.getItems().get(0) instanceof Restaurant)
                    {
                        // A later restaurant list replaces an earlier one outright; the same holds
                        // for services below.
                        restaurants = listResult;
                    } else if (listResult.getItems().get(0) instanceof Store)
                    {
                        if (stores != null)
                        {
                            // Store lists accumulate: two lists of 3 and 4 items leave 7 items in
                            // the existing stores object. Merging changes that object in place,
                            // even when it was supplied through setStores or an earlier else
                            // branch.
                            stores.addCategories(listResult.getCategories());
                            stores.addItems(listResult.getItems());
                        } else
                        {
                            // Reached only if stores was set to null through setStores; later
                            // store lists then merge into this caller's object.
                            stores = listResult;
                        }
                    } else if (listResult.getItems().get(0) instanceof Service)
                    {
                        services = listResult;
                    }
                }

            } else if (object instanceof Homepage)
            {
                Homepage result = (Homepage) object;
                // Menus are replaced only by a non-empty list whose first element is non-null;
                // otherwise earlier menus are kept.
                if (Utils.isNotEmptyList(result.getListMenuItem()) && result.getListMenuItem().get(0) != null)
                {
                    menus = result.getListMenuItem();
                }
            }
        }

    }
}
