/*
 * When the dialog reports its dismissal, clears the WebClientFragment's dialogDismissListener so
 * that the fragment stops holding this listener.
 */
package com.velsalin.fireworklibrary.baya

import com.velsalin.fireworklibrary.DialogDismissListener
import com.velsalin.fireworklibrary.views.WebClientFragment

class ProductListFragmentDisplayProductInfoClosure1x1 internal constructor(private val fragment: WebClientFragment): DialogDismissListener {

    override fun onDismissed() {
        fragment.dialogDismissListener = null
    }
}
