package com.velsalin.fireworklibrary

/** Told when a dialog of the SDK (the product page's web view) is dismissed. */
interface DialogDismissListener {
    fun onDismissed()
}
