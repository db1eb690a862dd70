package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class AppHomepage(
    @SerializedName("header") val appHeader: Header,
    @SerializedName("center") val center: Center,
    @SerializedName("mainMenuItems") val mainMenuItems: List<MainMenuItem>,
    @SerializedName("search") val search: Search
)
