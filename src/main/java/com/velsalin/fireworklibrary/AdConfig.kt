package com.velsalin.fireworklibrary

// Ad placements of an app, channel or playlist, by placement type ("interstitial", "display", ...).
class AdConfig {
    var id: String = ""
    var dedupDirectAds = false
        private set
    val adMap = HashMap<String, Ad>()

    fun setDedupDirectAds(dedup: Boolean) {
        dedupDirectAds = dedup
    }

    fun addAd(placementType: String, ad: Ad) {
        adMap[placementType] = ad
    }
}

data class Ad(
    val id: String,
    val videoInterval: Int,
    val inititalOffset: Int,
    val refreshInterval: Int,
    val adTags: ArrayList<AdTag>
)

data class AdTag(
    val id: String,
    val tag: String,
    val sdk: String,
    val adFormat: String,
    val adInsertion: String?
)
