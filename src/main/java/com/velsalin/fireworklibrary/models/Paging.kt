/*
 * Wraps the single non-null next value of a paged response.
 */
package com.velsalin.fireworklibrary.models

data class Paging(
        val next: String
)
