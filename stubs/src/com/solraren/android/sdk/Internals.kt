// Stand-in for the internal types of the screen-recording analytics SDK (com.solraren.android.sdk, not served) that the
// present files of that package use: plain versions, no recording and no upload.
package com.solraren.android.sdk

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet

internal interface BitmapProcessor {
    fun onViewsCollected(viewBitmapResult: ViewCapture.ViewBitmapResult, viewsFromLeafToRoot: LinkedList<ViewLight>)

    fun applyBitmapScale(viewBitmap: Bitmap, viewLight: ViewLight, recyclableBitmapScale: RecyclableBitmapScale): Bitmap
}

internal data class GestureEvent(val action: Int, val x: Float, val y: Float, val timestamp: Long)

/** One gesture event per pointer of a motion event. */
internal class GestureProcessor {
    fun computeGestures(motionEvent: MotionEvent, timestamp: Long): List<GestureEvent> =
        (0 until motionEvent.pointerCount).map {
            GestureEvent(motionEvent.actionMasked, motionEvent.getX(it), motionEvent.getY(it), timestamp)
        }
}

internal interface GestureSource {
    fun drainGestureEvents(viewLight: ViewLight, timestamp: Long): MutableList<GestureEvent>

    fun onReset()

    fun release()
}

internal class Logger2(private val tag: String) {
    fun error(throwable: Throwable, message: String) {
        Log.e(tag, message, throwable)
    }
}

internal enum class PreferenceKey(val key: String) {
    USER_ID("user_id")
}

internal interface PreferencesStore {
    fun getString(key: PreferenceKey, defaultValue: String?): String?
}

internal class RecyclableBitmapScale(private val source: Bitmap) {
    fun getScaledDownBitmap(scale: Int): Bitmap =
        Bitmap.createScaledBitmap(source, maxOf(1, source.width / scale), maxOf(1, source.height / scale), true)
}

internal open class SharedPreferencesStore(context: Context, name: String) : PreferencesStore {
    protected val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getString(key: PreferenceKey, defaultValue: String?): String? =
        sharedPreferences.getString(key.key, defaultValue)
}

internal open class SystemClock {
    open fun currentTimeMillis() = System.currentTimeMillis()
}

/** Runs a submitted task once no other submission came for the delay. */
internal class ThrottleDebounceOperator(private val handler: Handler, private val delayMillis: Long) {
    fun submit(task: Runnable) {
        handler.removeCallbacks(task)
        handler.postDelayed(task, delayMillis)
    }
}

/** Hands the touch events of the windows it watches to its listeners. */
internal class TouchEventCapture {
    private val listeners = CopyOnWriteArraySet<TouchEventListener>()

    fun registerListener(listener: TouchEventListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: TouchEventListener) {
        listeners.remove(listener)
    }

    fun dispatch(motionEvent: MotionEvent) {
        listeners.forEach { it.onTouchEvent(motionEvent) }
    }
}

internal interface TouchEventListener {
    fun onTouchEvent(motionEvent: MotionEvent)
}

internal class ViewCapture {
    class ViewBitmapResult(val bitmap: Bitmap)
}

/** A captured view: whether its bitmap may be scaled down, and its text content if it has some. */
internal class ViewLight(private val scaleDown: Boolean, private val content: String?) {
    fun shouldScaleDown() = scaleDown

    fun content() = content
}
