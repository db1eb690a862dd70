/*
 * Pairs a title with its list of schedule strings, bound to JSON keys through Gson.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class RegularSchedules(
    @SerializedName("schedules") val schedules: List<String>,
    @SerializedName("title") val title: String)
