/*
 * Bundles full store and restaurant retailer data with services, offers, offer categories and
 * artworks in one mutable holder; only artworks may be null, so readers must check it before use.
 */
package com.pritalia.ui.model

import com.prinedor.proxyclient.model.remote.Artwork
import com.prinedor.proxyclient.model.remote.CenterOffer
import com.prinedor.proxyclient.model.remote.CenterOffersCategory
import com.prinedor.proxyclient.model.remote.CenterRetailerFullData
import com.prinedor.proxyclient.model.remote.CenterService

data class SearchListMap (
    var stores: CenterRetailerFullData,
    var restaurants: CenterRetailerFullData,
    var services: List<CenterService>,
    var offers: List<CenterOffer>,
    var offersCategories: List<CenterOffersCategory>,
    var artworks: List<Artwork>?
)
