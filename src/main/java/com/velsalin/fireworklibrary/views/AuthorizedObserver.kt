package com.velsalin.fireworklibrary.views

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.velsalin.fireworklibrary.EmbedInstance

/** Waits for the embed instance's authorization, then lets the feed widget load its feed, once. */
class AuthorizedObserver(
    private val embedInstance: EmbedInstance,
    private val feedView: FeedView<*>,
    private val lifecycleOwner: LifecycleOwner
) : Observer<Boolean> {

    override fun onChanged(authorized: Boolean?) {
        if (authorized == true) {
            embedInstance.isAuthorized.removeObserver(this)
            feedView.handleAuthorizationComplete(lifecycleOwner)
        }
    }
}
