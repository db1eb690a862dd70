/*
 * Describes one schedule exception by title, with its schedule as text and a flag marking closing.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class ExceptionalSchedules(
    @SerializedName("closing")
    val closing: Boolean,
    @SerializedName("schedule")
    val schedule: String,
    @SerializedName("title")
    val title: String
)
