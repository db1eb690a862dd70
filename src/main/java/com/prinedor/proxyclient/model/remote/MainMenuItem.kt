package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class MainMenuItem(
    @SerializedName("id") val id: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("url") var url: String,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("name") val name: String,
    @SerializedName("newFlag") val newFlag: Boolean,
    @SerializedName("parentId") val parentId: String?,
    @SerializedName("alternate") val alternate: MainMenuItem?
) : SortableObject() {

    init {
        sortableName = name
    }

    // Gson fills the fields without running the init block
    override fun getSortableName(): String? = super.getSortableName() ?: name

    /**
     * Creates an item whose url and generic name are both [target].
     */
    constructor(target: String, name: String) : this(null, null, target, target, name, false, null, null)
}
