/*
 * Gson-mapped store record that doubles as a sortable list row. Alongside the JSON fields, it
 * carries section, priority, favorite, placeholder and queue state that has no JSON annotation.
 * Sorting goes by name, with a fallback for instances Gson fills after init. Equality looks only
 * at the id.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

open class CenterRetailer(
  @SerializedName("content") val content: String?,
  @SerializedName("externalId") val externalId: String?,
  @SerializedName("genericName") val genericName: String?,
  @SerializedName("id") val id: String?,
  @SerializedName("level") val level: String?,
  @SerializedName("logo") val logo: String?,
  @SerializedName("name") val name: String?,
  @SerializedName("nbOffersForAll") val nbOffersForAll: Int?,
  @SerializedName("nbOffersForRegularCustomers") val nbOffersForRegularCustomers: Int?,
  @SerializedName("nbOffersForWorkerCustomers") val nbOffersForWorkerCustomers: Int?,
  @SerializedName("newStore") val newStore: Boolean?,
  @SerializedName("comingSoonStore") val comingSoonStore: Boolean?,
  @SerializedName("zone") val zone: String?,
  @SerializedName("typeName") var typeName: String? = null,
  // store detail
  @SerializedName("schedules") val schedules: List<String>?,
  @SerializedName("locations") val locations: List<String>?,
  @SerializedName("waitWhileId") val waitWhileId: String?) : SortableObject() {

  var sectionName: String? = null
  var sectionTitlePlaceholder: String? = null
  var sectionScrolled: String? = null
  var priority: Int = 0
  var isCustom: Boolean = false
  var isFavorite: Boolean = false
  var isPlaceHolderForSignInBlock: Boolean = false
  var queueStatus: QueueStatus? = null
  var queueVisit: QueueVisit? = null

  init {
    setSortableName(this.name)
  }

  // Gson fills the fields after the init block has run
  override fun getSortableName(): String? = super.getSortableName() ?: this.name

  /**
   * Equal only for the same runtime class and equal ids, so subclasses never equal a base
   * instance. Every other field is ignored, and two null ids, as from the empty constructors,
   * count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as CenterRetailer
    if (id == other.id) return true
    return false
  }

  /**
   * Every field is null, so the sortable name is null as well.
   */
  constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

  /**
   * Builds a row without store data that only holds a section title placeholder.
   */
  constructor(placeholderSectionTitle: String) : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null) {
    sectionTitlePlaceholder = placeholderSectionTitle
  }
}
