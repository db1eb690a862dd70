/*
 * Click callback for playlist group items; by default it returns false.
 */
package com.velsalin.fireworklibrary.models

interface OnPlaylistGroupItemClickedListener {
    fun onItemClicked(index: Int, id: String): Boolean { return false}
}
