/*
 * Immutable holder for an ad type that may be null.
 */
package com.velsalin.fireworklibrary.models

import com.velsalin.fireworkadsservice.models.AdType

data class AdModel(val adType: AdType?)
