/*
 * Shows an image button that, when tapped, broadcasts a locate-place request carrying this
 * component's id and a localized title. When a finish signal comes back with that same id, it
 * broadcasts a map request if no place was picked, or a place-info request for the picked place
 * id. A parameters-loaded signal supplies the theme, and the button background is rebuilt from it.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.signals.VMELocatePlaceFinishSignal;
import com.renlevex.visiomoveessential.signals.VMELocatePlaceRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEMapRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceInfoRequestSignal;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMELocatePlaceButtonView extends VgAfComponent implements VMEViewInterface {
	/*
	 * ########
	 * CONSTANT
	 * ########
	 */
	private static final String TAG = BuildConfig.DEBUG ? "VMELocatePlaceButtonView" : "VisioMoveEssential";

	/*
	 * ##########
	 * PROPERTIES
	 * ##########
	 */
	private ImageButton mView;
	/**
	 * Generated once per component. Every request from this button carries it, so finish signals
	 * meant for other requesters can be told apart.
	 */
	private UUID mId;
	/**
	 * Stays null until a parameters-loaded signal arrives; until then loadTheme leaves the
	 * button's inflated background as it is.
	 */
	private VMETheme mTheme;
	
	/*
	 * #######
	 * METHODS
	 * #######
	 */
	/*
	 * INITIALIZATION
	 */
	public VMELocatePlaceButtonView(VgAfStateMachine sm,
			JSONObject configurationObject) throws JSONException {
		super(sm, configurationObject);
		this.mId = UUID.randomUUID();
		this.init();
	}
	
	private void init() {
		final LayoutInflater inflater = (LayoutInflater) this.mStateMachine.getContext().
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so its layout params come only from addView.
		this.mView = (ImageButton) inflater.inflate(
				R.layout.locate_place_button, null, false);
		// Resolved once and captured by the listener, so every click sends the same title string.
		final String lSearchTitle = this.mStateMachine.getContext().getString(R.string.LocatePlaceView_Title);
		this.mView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				VMELocatePlaceButtonView.this.mStateMachine.sendBroadcast(new VMELocatePlaceRequestSignal(mId, lSearchTitle));
			}
		});
	};
	
	@Override
    public void dispose() {
        super.dispose();
    }
	
	/*
	 * VMEViewInterface
	 */
	@Override
	public void addView(ViewGroup viewGroup, RelativeLayout.LayoutParams layoutParams) {
        // A view that is already shown is left as it is. The parent check stops the button being
        // added twice, which ViewGroup.addView rejects with an IllegalStateException.
        if(!this.mView.isShown()) {
            this.mView.setLayoutParams(layoutParams);
            if (this.mView.getParent() == null) viewGroup.addView(this.mView);
        }
	}
	
	@Override
	public void removeView(ViewGroup viewGroup) {
	    viewGroup.removeView(this.mView);
	}
	
	@Override
	public int getViewID() {
		return R.id.locatePlaceViewButton;
	}
	
	private void loadTheme() {
		if (this.mTheme == null) {
			return;
		}
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(this.mTheme.getColorPrimaryLight());
		// getDimension returns pixels as a float; the cast truncates it, so 8.7px becomes 8.
		shape.setCornerRadius((int)this.mView.getContext().getResources().getDimension(R.dimen.corner_radius));
		shape.setStroke((int)this.mView.getContext().getResources().getDimension(R.dimen.border_width), this.mTheme.getColorPrimaryDark());
		
		this.mView.setBackground(shape);
	}

	@Override
	public boolean onKeyHandler(View v, int keyCode, KeyEvent event) {
		// This component never consumes key events, so they pass on to other handlers.
		return false;
	}

	/*
	 * ###############
	 * SIGNAL HANDLERS
	 * ###############
	 */
	@SignalHandler(signal = VMEParametersLoadedSignal.class)
	public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
		@Override
		public void handleSignal(VMEParametersLoadedSignal signal) {
			// Each new parameters signal replaces the theme and rebuilds the background from it.
			VMELocatePlaceButtonView.this.mTheme = signal.mTheme;
			VMELocatePlaceButtonView.this.loadTheme();
		}
	}
	
	@SignalHandler (signal = VMELocatePlaceFinishSignal.class)
	public class LocatePlaceFinishReceiver extends VgAfSignalHandler<VMELocatePlaceFinishSignal> {
		/*
		 * #########
		 * METHODS
		 * #########
		 */
		@Override
		public void handleSignal(VMELocatePlaceFinishSignal signal) {
			// Not for me
			// Discard received signal
			if(!signal.mReceiverId.equals(VMELocatePlaceButtonView.this.mId)){
				// Results addressed to another requester's id are dropped here.
				return;
			}
			
			// A null or empty place id means the search was dismissed without a choice, as the
			// dismiss button and the back key do by sending null.
			if (signal.mPlaceId == null || signal.mPlaceId.isEmpty()) {
	            // Open the default map view
				VMELocatePlaceButtonView.this.mStateMachine.sendBroadcast(new VMEMapRequestSignal());
			} else {
				VMELocatePlaceButtonView.this.mStateMachine.sendBroadcast(
						new VMEPlaceInfoRequestSignal(signal.mPlaceId, null));
			}
		}
	}
}
