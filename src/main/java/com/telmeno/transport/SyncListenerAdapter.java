/*
 * Bridges sync results from the SDK's INAOSyncListener callbacks to a NAOSyncListener, reposting
 * each result onto the application's main thread so the listener always runs there.
 */
package com.telmeno.transport;

import android.content.ContextWrapper;
import android.os.Handler;

import com.telmeno.naosdk.api.INAOSyncListener;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSyncListener;

public class SyncListenerAdapter  extends INAOSyncListener {
	Handler mainHandler;
	NAOSyncListener listener;
	public SyncListenerAdapter(ContextWrapper context,String id,NAOSyncListener listener){
		this.listener = listener;
		// Uses the application context's main Looper, so posted results run on the main thread
		// whatever thread reported them.
		this.mainHandler = new Handler(context.getApplicationContext().getMainLooper());
	}
	@Override
	public void onSyncFailure(final NAOERRORCODE parm1, final String parm2) {
		final SyncListenerAdapter _this = this;
		Runnable myRunnable = new Runnable() { public void run() {
            _this.listener.onSynchronizationFailure(parm1, parm2);
		    }
		};
		  mainHandler.post(myRunnable);
	}

	@Override
	public void onSyncSuccess() {
		final SyncListenerAdapter _this = this;
		Runnable myRunnable = new Runnable() { public void run() {
            _this.listener.onSynchronizationSuccess();
		    }
		};
		  mainHandler.post(myRunnable);
	}
	

}
