/*
 * Labels a VAST result as valid, invalid or redirect, each with its lowercase string value.
 */
package com.velsalin.fireworklibrary.models

enum class VastType(val value: String) {
    VALID("valid"),
    INVALID("invalid"),
    REDIRECT("redirect")
}
