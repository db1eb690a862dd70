/*
 * Drives the bottom route panel that the itinerary listener supplies. It slides the panel in and
 * out, turns the panel's back key and two buttons into broadcasts and listener calls, and
 * remembers the last route. The panel and both buttons exist only after a
 * VMECreateItineraryListenerSignal has been handled, so addViews, removeViews and
 * NavigationReadyHandler depend on that signal arriving first. VMERouteRequestSignal stores the
 * route and its request, and VMEMapRequestSignal wipes them. A VMERouteSetupViewFinishSignal
 * addressed to mId rebroadcasts either the route it carries or the stored one.
 */
package com.renlevex.visiomoveessential.components;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgIRouteRefPtr;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMECreateItineraryListener;
import com.renlevex.visiomoveessential.signals.VMECreateItineraryListenerSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEMapRequestSignal;
import com.renlevex.visiomoveessential.signals.VMENavigationReadySignal;
import com.renlevex.visiomoveessential.signals.VMERouteRequestSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupViewFinishSignal;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The VMEPritaliaRouteView component manages the route view provided by the itinerary listener:
 * its buttons, back key handling and the current route.
 */
@Component
public class VMEPritaliaRouteView extends VgAfComponent {
    /**
     * Release builds log under the shared library tag, while debug builds log under this class
     * name.
     */
    private static final String TAG = BuildConfig.DEBUG ? "VMEPritaliaRouteView" : "VisioMoveEssential";
    private static final boolean DEBUG = BuildConfig.DEBUG && false;

    private ViewGroup mView;

    private Button lClearRouteButton;
    private Button lRouteSetupButton;

    private VMECreateItineraryListener mCreateItineraryListener;

    /**
     * The last route seen through VMERouteRequestSignal, kept together with mRouteRequest so it
     * can be rebroadcast after the setup view finishes; it is null after a map request.
     */
    private VgIRouteRefPtr mRoute;

    private VMEComputeRouteInterface.RouteRequest mRouteRequest;

    /**
     * A random id for each instance; RouteSetupViewFinishHandler acts only on signals whose
     * receiver id matches it.
     */
    private UUID mId = UUID.randomUUID();

    /**
     * Constructor
     *
     * @param stateMachine the state machine
     * @param config       the configuration
     */
    public VMEPritaliaRouteView(final VgAfStateMachine stateMachine, final JSONObject config) throws JSONException {
        super(stateMachine, config);

    }

    /**
     * Slides the route view out and hides it
     */
    public void removeViews() {
        // The view is hidden only in onAnimationEnd so it stays visible while sliding out; setting
        // GONE at once would cut the animation short.
        final Animation animation = AnimationUtils.loadAnimation(this.mStateMachine.getContext(), R.anim.slide_out_bottom);
        mView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mView.clearFocus();
    }

    /**
     * Shows the route view with a slide-in animation, if it is not shown yet
     */
    public void addViews() {
        // This guard keeps the slide-in from restarting on a panel that is already on screen.
        if (!mView.isShown()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mView.setLayoutParams(params);
            mView.setVisibility(View.VISIBLE);

            final Animation animation = AnimationUtils.loadAnimation(this.mStateMachine.getContext(), R.anim.slide_in_bottom);
            mView.startAnimation(animation);

            // The panel needs focus for the key listener set in CreateItineraryListenerHandler to
            // receive the back key.
            mView.setFocusable(true);
            mView.setFocusableInTouchMode(true);
            mView.requestFocus();
        }
    }

    /**
     * This handler is called after a VMECreateItineraryListenerSignal signal is found.
     */
    @SignalHandler(signal = VMECreateItineraryListenerSignal.class)
    public class CreateItineraryListenerHandler extends VgAfSignalHandler<VMECreateItineraryListenerSignal> {

        @Override
        public void handleSignal(VMECreateItineraryListenerSignal signal) {
            // mView and both buttons stay null until this handler runs, so every other method here
            // that touches them requires this signal first.
            mCreateItineraryListener = signal.mCreateItineraryListener;
            mView = mCreateItineraryListener.getRouteView();

            mView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        switch (event.getAction()) {
                            // Consuming the down event keeps the back press from reaching other
                            // handlers, and the action itself runs on release.
                            case KeyEvent.ACTION_DOWN:
                                return true;
                            case KeyEvent.ACTION_UP:
                                if (DEBUG) Log.i(TAG, "Back intercept");
                                // This is the same signal type that MapRequestHandler answers by
                                // dropping the stored route and request.
                                mStateMachine.sendBroadcast(new VMEMapRequestSignal());
                                if (mCreateItineraryListener != null) {
                                    mCreateItineraryListener.showConfirmationView();
                                }
                                return true;
                            default:
                                return false;
                        }
                    }
                    // Keys other than back fall through to normal handling.
                    return false;
                }
            });

            lClearRouteButton = (Button) mView.findViewById(R.id.clearRouteButton);
            lClearRouteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCreateItineraryListener.removeNavigation();

                    mStateMachine.sendBroadcast(new VMEMapRequestSignal());
                    // Both buttons stay disabled until a VMENavigationReadySignal re-enables them,
                    // so neither can be pressed again before then.
                    lClearRouteButton.setEnabled(false);
                    lRouteSetupButton.setEnabled(false);
                    if (mCreateItineraryListener != null) {
                        mCreateItineraryListener.showConfirmationView();
                        // When the itinerary came from smart park, a location tracker request with
                        // false is also sent.
                        if (mCreateItineraryListener.fromSmartPark())
                            mStateMachine.sendBroadcast(new VMELocationTrackerRequestSignal(false));
                    }
                }
            });

            lRouteSetupButton = (Button) mView.findViewById(R.id.routeSetupButton);
            lRouteSetupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCreateItineraryListener != null) {
                        mCreateItineraryListener.showNavigationView();
                    }
                }
            });
        }
    }

    /**
     * This handler is called after a {@link VMENavigationReadySignal} signal is found.
     */
    @SignalHandler(signal = VMENavigationReadySignal.class)
    public class NavigationReadyHandler extends VgAfSignalHandler<VMENavigationReadySignal> {

        @Override
        public void handleSignal(VMENavigationReadySignal signal) {
            // This relies on CreateItineraryListenerHandler having run, because the buttons are
            // assigned there.
            lClearRouteButton.setEnabled(true);
            lRouteSetupButton.setEnabled(true);
        }
    }

    /**
     * This handler is called after a {@link VMERouteSetupViewFinishSignal} signal is found.
     */
    @SignalHandler(signal = VMERouteSetupViewFinishSignal.class)
    public class RouteSetupViewFinishHandler extends VgAfSignalHandler<VMERouteSetupViewFinishSignal> {

        @Override
        public void handleSignal(VMERouteSetupViewFinishSignal signal) {
            // A finish signal carrying another view's id is ignored. One carrying mId with a null
            // route resends mRouteRequest and mRoute, and both are null if a map request came
            // after the last route request.
            if(signal.mReceiverId == mId) {
                if(signal.mRoute != null) {
                    // A route from the setup view replaces the stored one indirectly: it is
                    // rebroadcast as a route request, the signal RouteRequestHandler stores.
                    mStateMachine.sendBroadcast(new VMERouteRequestSignal(signal.mRouteRequest, signal.mRoute));
                } else {
                    mStateMachine.sendBroadcast(new VMERouteRequestSignal(mRouteRequest, mRoute));
                }
            }
        }
    }

    /**
     * This handler is called after a {@link VMEMapRequestSignal} signal is found; it clears the current route.
     */
    @SignalHandler(signal = VMEMapRequestSignal.class)
    public class MapRequestHandler extends VgAfSignalHandler<VMEMapRequestSignal> {

        @Override
        public void handleSignal(final VMEMapRequestSignal signal) {
            // Both fields are cleared together, as RouteRequestHandler sets them together, so the
            // fallback in RouteSetupViewFinishHandler sends a matching pair.
            mRoute = null;
            mRouteRequest = null;
        }
    }

    /**
     * This handler is called after a {@link VMERouteRequestSignal} signal is found.
     */
    @SignalHandler(signal = VMERouteRequestSignal.class)
    public class RouteRequestHandler extends VgAfSignalHandler<VMERouteRequestSignal> {

        @Override
        public void handleSignal(final VMERouteRequestSignal signal) {
            // Keeps the latest route and request for the null-route fallback in
            // RouteSetupViewFinishHandler.
            mRoute = signal.mRoute;
            mRouteRequest = signal.mRouteRequest;
        }
    }
}
