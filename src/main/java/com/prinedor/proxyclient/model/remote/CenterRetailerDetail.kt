/*
 * Maps one retailer detail JSON object onto a Kotlin data class through Gson, binding each
 * read-only constructor property to its JSON key with @SerializedName. Categories, related
 * retailers, services and dining source are nested model types, and a mutable favorite flag lives
 * outside the constructor for client-side use.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property name matches its JSON key except relatedRetailers, which reads "relatedStores",
 * so a property can be renamed only while its annotation keeps the JSON key unchanged. Because
 * isFavorite is a body property, copy() yields an instance with isFavorite false regardless of the
 * source's value.
 */
data class CenterRetailerDetail(
    @SerializedName("locations")
    val locations: List<String>,
    @SerializedName("id")
    val id: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("externalId")
    val externalId: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("zone")
    val zone: String,
    @SerializedName("retailerId")
    val retailerId: String,
    @SerializedName("retailerName")
    val retailerName: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("newStore")
    val newStore: Boolean,
    @SerializedName("comingSoonStore")
    val comingSoonStore: Boolean,
    @SerializedName("topStore")
    val topStore: Boolean,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("visuals")
    val visuals: List<String>,
    @SerializedName("schedules")
    val schedules: List<String>,
    @SerializedName("offersForAll")
    val offersForAll: List<String>,
    @SerializedName("offersForRegularCustomers")
    val offersForRegularCustomers: List<String>,
    @SerializedName("offersForWorkerCustomers")
    val offersForWorkerCustomers: List<String>,
    @SerializedName("categories")
    val categories: List<RetailerCategory>,
    @SerializedName("subCategories")
    val subCategories: List<RetailerCategory>,
    @SerializedName("relatedStores")
    val relatedRetailers: List<CenterRelatedRetailer>,
    @SerializedName("waitWhileId")
    val waitWhileId: String,
    @SerializedName("curbside")
    val curbside: String,
    @SerializedName("diningSource")
    val diningSource: DiningSourceRetailer,
    @SerializedName("services")
    val services: List<ServiceRetailer>

) {

    // Client-side state; not part of equals/hashCode/toString
    var isFavorite: Boolean = false
}
