/*
 * Bundles retailer categories, retailers and services, each split into store and restaurant lists
 * where paired, in one mutable holder whose lists are never null.
 */
package com.pritalia.ui.model

import com.prinedor.proxyclient.model.remote.CenterRetailer
import com.prinedor.proxyclient.model.remote.CenterService
import com.prinedor.proxyclient.model.remote.RetailerCategory

data class SearchList (
    var storeCategories: List<RetailerCategory>,
    var restaurantCategories: List<RetailerCategory>,
    var storeRetailers: List<CenterRetailer>,
    var restaurantRetailer: List<CenterRetailer>,
    var services: List<CenterService>
)
