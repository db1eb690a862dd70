/*
 * Closed set of load states, so a when over Result can cover every case without an else.
 */
package com.velsalin.fireworklibrary.models

sealed class Result {
    object Loading : Result()
    object Error : Result()
    data class Videos(val videos: List<Video>) : Result()
}
