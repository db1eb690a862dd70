/*
 * Adapts a view click into a call on a shared Listener, passing the fixed sourceId given at
 * construction so one listener can tell which of several bound views was clicked.
 */
package com.pritalia.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    public void onClick(android.view.View callbackArg_0) {
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }

    // callbacks
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);

    }
}
