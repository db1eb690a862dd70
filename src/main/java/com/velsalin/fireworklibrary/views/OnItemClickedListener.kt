/*
 * Click callbacks with three overloads, each a default no-op; the feedId one returns false.
 */
package com.velsalin.fireworklibrary.views

interface  OnItemClickedListener {
    fun onItemClicked(index: Int) {}
    fun onItemClicked(index: Int, title: String, id: String, videoDuration: Long) {}
    fun onItemClicked(index: Int, feedId: Int): Boolean {return false}
}
