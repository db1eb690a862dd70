/*
 * Pairs each ad label kind with an integer code: SPONSORED is 1 and AD is 2.
 */
package com.velsalin.fireworklibrary

enum class AdLabelType(val type: Int) {
    SPONSORED(1),
    AD(2)
}
