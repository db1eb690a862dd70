/*
 * Wraps a list of VastAd records under an ads key, null when absent.
 */
package com.velsalin.fireworklibrary.models

data class VastAds(
    val ads: List<VastAd>? = null
)
