/*
 * Holds the feature switches of a server response as Gson decodes them. Each property is bound to
 * the JSON key in its @SerializedName annotation, which here spells the property name, so renaming
 * a property alone leaves the key unchanged. Twenty-one of the properties are plain Boolean flags,
 * decoded next to a Map object and a list of Feature entries.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, two instances are equal only when every flag, the map and the features list
 * are all equal, and copy() can change single flags.
 */
data class Features(

    @SerializedName( "hasSolraRen")
	val hasSolraRen: Boolean,
    @SerializedName( "hasCustomerPositionRecording")
	val hasCustomerPositionRecording: Boolean,
    @SerializedName( "hasEstablishments")
	val hasEstablishments: Boolean,
    @SerializedName( "hasHomeNews")
	val hasHomeNews: Boolean,
    @SerializedName( "hasHomeOffers")
	val hasHomeOffers: Boolean,
    @SerializedName( "hasEmailValidation")
	val hasEmailValidation: Boolean,
    @SerializedName( "hasNumberPlate")
	val hasNumberPlate: Boolean,
    @SerializedName( "hasParking")
	val hasParking: Boolean,
    @SerializedName( "hasQueuingService")
	val hasQueuingService: Boolean,
    @SerializedName( "hasLiveShopping")
	val hasLiveShopping: Boolean,
    @SerializedName( "hasRatings")
	val hasRatings: Boolean,
    @SerializedName( "hasRestaurants")
	val hasRestaurants: Boolean,
    @SerializedName( "hasServices")
	val hasServices: Boolean,
    @SerializedName( "hasServicesPlus")
	val hasServicesPlus: Boolean,
    @SerializedName( "hasSmartart")
	val hasSmartart: Boolean,
    @SerializedName( "hasStores")
	val hasStores: Boolean,
    @SerializedName( "hasTabBar")
	val hasTabBar: Boolean,
    @SerializedName( "hasClickAndService")
	val hasClickAndService: Boolean,
    @SerializedName( "hasFacebookConnect")
	val hasFacebookConnect: Boolean,
    @SerializedName( "hasGoogleConnect")
	val hasGoogleConnect: Boolean,
    @SerializedName( "useNewLogger")
	val useNewLogger: Boolean,
    @SerializedName( "map")
	val map: Map,
    @SerializedName( "features")
	val features: List<Feature>
)
