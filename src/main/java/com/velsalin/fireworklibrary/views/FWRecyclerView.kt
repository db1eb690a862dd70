/*
 * RecyclerView that, when an application metadata flag enables it, follows requestLayout with a
 * layout pass posted to the view's message queue.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class FWRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var requestedLayoutEnable: Boolean = this.getRequestedLayoutEnable()

    override fun requestLayout() {
        super.requestLayout()
        // The flag stays cleared until the posted task runs, so several requests before then
        // produce only one extra pass.
        if (requestedLayoutEnable) {
            requestedLayoutEnable = false
            // Force a layout pass on the next frame
            this.post {
                requestedLayoutEnable = true
                layout(left, top, right, bottom)
                onLayout(false, left, top, right, bottom)
            }
        }
    }

    private fun getRequestedLayoutEnable(): Boolean {
        val applicationContext = context.applicationContext
        val info = applicationContext.packageManager.getApplicationInfo(
            applicationContext.packageName,
            PackageManager.GET_META_DATA
        )

        // A missing metadata bundle or missing key yields false, which turns the extra pass off.
        return (info.metaData?.get("Firework:RecyclerViewRequestLayoutEnable") as Boolean?) ?: false
    }

}
