/*
 * Splits search results into two Gson-decoded lists of SearchItem, majors and minors.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Search(
    @SerializedName("majors") val majors: List<SearchItem>,
    @SerializedName("minors") val minors: List<SearchItem>
)
