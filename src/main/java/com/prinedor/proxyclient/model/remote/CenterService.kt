/*
 * Describes one center service that Gson reads from named JSON keys, and offers its title as the
 * sortable name whether the object came from JSON or from a constructor call.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CenterService(

    @SerializedName("category")
    val category: Category,
    @SerializedName("content")
    val content: String,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("vip")
    val vip: Boolean,
    @SerializedName("visualOff")
        val visualOff: String,
    @SerializedName("visualOn")
        val visualOn: String,
    @SerializedName("level")
        val level: String,
    @SerializedName("zone")
        val zone: String,
    @SerializedName("locations")
        var locations: List<String>
) : SortableObject() {
    /**
     * Runs on constructor calls and copy(). Because locations is a var, changing it later also
     * changes equals and hashCode.
     */
    init {
        sortableName = title
    }

    // Gson fills the fields without running the init block
    override fun getSortableName(): String? = super.getSortableName() ?: title
}
