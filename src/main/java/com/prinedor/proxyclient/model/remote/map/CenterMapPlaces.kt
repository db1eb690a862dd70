/*
 * Groups a list of CenterMapLink entries with a places value whose structure is left open.
 */
package com.prinedor.proxyclient.model.remote.map

import com.google.gson.annotations.SerializedName

/**
 * Because places is typed Any, Gson fills it with generic maps, lists or primitives that match the
 * JSON.
 */
class CenterMapPlaces(
    @SerializedName("links") val links: List<CenterMapLink>,
    @SerializedName("places") val places: Any
)
