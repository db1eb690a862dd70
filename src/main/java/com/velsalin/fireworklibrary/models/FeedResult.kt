/*
 * Outcome of a feed load: a list of items, an error message, or one of two terminal states that
 * carry no data.
 */
package com.velsalin.fireworklibrary.models

sealed class FeedResult<out T> {
    data class Feed<out T> (val feed : List<T>) : FeedResult<T>()
    data class Error<out T> (val error : String) : FeedResult<T>()
    /**
     * Typed as FeedResult<Nothing>, so with out variance this single object serves as a FeedResult
     * of any T.
     */
    object FeedOver : FeedResult<Nothing>()
    object FeedExpired : FeedResult<Nothing>()
}
