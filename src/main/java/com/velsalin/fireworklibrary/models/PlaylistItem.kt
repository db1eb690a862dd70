/*
 * Playlist entry. contentId defaults to a fresh generated view id, so equal fields still make
 * unequal items.
 */
package com.velsalin.fireworklibrary.models

import android.view.View

data class PlaylistItem(val id: String, val name: String,val thumbnailUrl: String,val contentId: Int = View.generateViewId()) {
}
