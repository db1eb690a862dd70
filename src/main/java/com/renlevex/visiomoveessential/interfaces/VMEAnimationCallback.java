package com.renlevex.visiomoveessential.interfaces;

/**
 * Interface for tracking asynchronous animation progress.
 */
public interface VMEAnimationCallback {
    /**
     * Called when the animation started by the duration form of animateCamera completes.
     */
    void didFinish();
}
