/*
 * Collects gesture events from touch input and hands them out in batches. Each touch event becomes
 * gestures via the gesture processor, stamped with the clock time. Up and cancel events append
 * their gestures at once. Other events store the latest result and submit this object to the
 * throttle/debounce operator, whose later call to run appends it. drainGestureEvents copies and
 * clears the shared list. Touch listening starts at construction and is toggled by activity resume
 * and pause. release drops both registrations.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent

import java.util.Collections

internal class GestureEventHandler(
    private val application: Application,
    private val systemInstantiable: SystemClock,
    private val throttleDebounceOperator: ThrottleDebounceOperator,
    private val captureTouchEvent: TouchEventCapture,
    private val gestureProcessor: GestureProcessor
) : TouchEventListener, Runnable, GestureSource, Application.ActivityLifecycleCallbacks {

    /**
     * A synchronized wrapper, so each single add, addAll or clear on the shared list is atomic.
     */
    private val gestureEvents: MutableList<GestureEvent> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Holds the most recent non-final gesture batch. Each new batch overwrites it, so run appends
     * whatever was stored last.
     */
    private var pendingGestureEvents: List<GestureEvent>? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        captureTouchEvent.registerListener(this)
    }

    override fun drainGestureEvents(viewLight: ViewLight, timestamp: Long): MutableList<GestureEvent> {
        // Returns a snapshot and empties the list, so the next drain sees only gestures added
        // afterwards. The view and timestamp arguments do not affect the result.
        return gestureEvents.toMutableList().also { gestureEvents.clear() }
    }

    override fun onReset() {}

    override fun release() {
        application.unregisterActivityLifecycleCallbacks(this)
        captureTouchEvent.unregisterListener(this)
    }

    override fun onTouchEvent(motionEvent: MotionEvent) {
        val timestamp = systemInstantiable.currentTimeMillis()
        val processGesture = gestureProcessor.computeGestures(motionEvent, timestamp)

        // Finished gestures are stored at once, ongoing ones go through the debounce operator
        if (motionEvent.actionMasked == MotionEvent.ACTION_UP
            || motionEvent.actionMasked == MotionEvent.ACTION_CANCEL
        ) {
            gestureEvents.addAll(processGesture)
        } else {
            pendingGestureEvents = processGesture
            throttleDebounceOperator.submit(this)
        }
    }

    override fun run() {
        pendingGestureEvents?.apply {
            gestureEvents.addAll(this)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Pairs with unregistering on pause, so touches are not captured while the activity is
        // paused.
        captureTouchEvent.registerListener(this)
    }

    override fun onActivityPaused(activity: Activity) {
        captureTouchEvent.unregisterListener(this)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
