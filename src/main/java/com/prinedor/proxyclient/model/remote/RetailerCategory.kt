/*
 * Holds one retailer category decoded by Gson and passes its name to the sortable base class,
 * whose name getter falls back to name when needed.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class RetailerCategory(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("type") val type: String,
    @SerializedName("nbItems") val nbItems: Int,
    @SerializedName("items") var items: List<String>?,
    @SerializedName("parentId") val parentId: String?
) : SortableObject() {
    /**
     * This runs only on normal construction; the override below covers instances where this
     * assignment never ran.
     */
    init {
        sortableName = name
    }

    // Gson fills the fields without running the init block
    override fun getSortableName(): String? = super.getSortableName() ?: name
}
