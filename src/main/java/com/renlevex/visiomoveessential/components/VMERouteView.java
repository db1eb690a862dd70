/*
 * Shows the panel displayed while a route is active and lets the user clear the route or reopen
 * route setup. It keeps the current route and request from route request signals and drops them on
 * map requests. The clear button and the Back key both broadcast a map request. The setup button
 * sends the current request to the setup view under this view's own id. When that view answers,
 * its route, or the kept one if it brings none, is rebroadcast as a route request. Theme colours
 * and the options button are applied once parameters arrive.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgIRouteRefPtr;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.signals.VMEMapRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMERouteRequestSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupViewFinishSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupViewRequestSignal;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMERouteView extends VgAfComponent implements VMEViewInterface
{
    /** Log tag */
    private final static String TAG = BuildConfig.DEBUG ? "VMERouteView" : "VisioMoveEssential";

    /** Debug mode */
    private final static boolean DEBUG = false;

    /** Root view */
    final private ViewGroup mView;
    /**
     * A new id for each instance, used to address setup view requests and to recognise their
     * answers.
     */
    final private UUID mId = UUID.randomUUID();

    /** Parameters for the application */
    private VMEAppParams mAppParams;
    /** Theme instance */
    private VMETheme mTheme;

    /**
     * Route instance
     */
    private VgIRouteRefPtr mRoute;
    /**
     * Route request instance
     **/
    private VMEComputeRouteInterface.RouteRequest mRouteRequest;

    /**
     * Constructor
     *
     * @param stateMachine     The VMEStateMachine linked to this View
     * @param controllerConfig Controller's configuration
     * @throws JSONException
     */
    public VMERouteView(final VgAfStateMachine stateMachine, final JSONObject controllerConfig) throws JSONException
    {
        super(stateMachine, controllerConfig);

        final LayoutInflater inflater = (LayoutInflater) mStateMachine.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; addView attaches it to the container later.
        mView = (ViewGroup) inflater.inflate(R.layout.route_view, null);

        // Click listener on the cancel button
        final ImageButton button = (ImageButton) mView.findViewById(R.id.clearRouteButton);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Clearing sends a map request, the signal on which this class and
                // VMERouteController drop their stored route and request.
                mStateMachine.sendBroadcast(new VMEMapRequestSignal());
            }
        });

        final Button routeSetupButton = (Button)mView.findViewById(R.id.routeSetupButton);
        routeSetupButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Sends the current request, which is null before any route request has arrived or
                // after a map request.
                mStateMachine.sendBroadcast(new VMERouteSetupViewRequestSignal(mId, mRouteRequest));
            }
        });
    }

    @Override
    public void addView(final ViewGroup container, final RelativeLayout.LayoutParams rlParams)
    {
        // Skipped while already shown, so repeated calls don't restart the slide-in. The parent
        // check avoids adding the view a second time when it is attached but not visible.
        if (!mView.isShown())
        {
            mView.setLayoutParams(rlParams);
            if (mView.getParent() == null)
            {
                container.addView(mView);
            }
            final Animation inAnimation = AnimationUtils.loadAnimation(mStateMachine.getContext(), R.anim.slide_in_top);
            mView.startAnimation(inAnimation);
        }
    }

    @Override
    public void removeView(final ViewGroup container)
    {
        // The listener is set right after the animation starts. Removal is posted to the
        // container, so it runs after the animation-end callback has returned rather than inside
        // it.
        final Animation outAnimation = AnimationUtils.loadAnimation(mStateMachine.getContext(), R.anim.slide_out_top);
        mView.startAnimation(outAnimation);
        outAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(final Animation animation)
            {
                // NOP
            }

            @Override
            public void onAnimationEnd(final Animation animation)
            {
                container.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        container.removeView(mView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(final Animation animation)
            {
            }
        });
    }

    @Override
    public int getViewID()
    {
        return R.id.routeView;
    }

    @Override
    public boolean onKeyHandler(final View view, final int keyCode, final KeyEvent event)
    {
        // Only the release of Back is consumed; the press, and every other key, return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
        {
            // Going from route state to map state is like removing the route.
            // Send clear route request
            mStateMachine.sendBroadcast(new VMEMapRequestSignal());
            return true;
        }
        return false;
    }

    private void loadTheme()
    {
        // Nothing is applied until a theme has arrived. The method also reads mAppParams, so
        // ParametersLoadedHandler assigns both fields before calling it.
        if (mTheme == null)
        {
            return;
        }

        mView.setBackgroundColor(mTheme.getColorPrimary());
        mView.findViewById(R.id.headerSeparator).setBackgroundColor(mTheme.getColorPrimaryDark());

        final TextView routeText = (TextView) mView.findViewById(R.id.textView);
        routeText.setTextColor(mTheme.getTextColorPrimary());

        final Button routeSetupButton = (Button) mView.findViewById(R.id.routeSetupButton);
        // When options are unavailable the setup button is made INVISIBLE, which hides it but
        // keeps its layout space.
        if (true == mAppParams.mNavigationParams.mOptionsButtonAvailable)
        {
            routeSetupButton.setTextColor(mTheme.getTextColorPrimary());
        }
        else
        {
            routeSetupButton.setVisibility(View.INVISIBLE);
        }
    }

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal>
    {
        @Override
        public void handleSignal(final VMEParametersLoadedSignal parametersLoadedSignal)
        {
            mTheme = parametersLoadedSignal.mTheme;
            mAppParams = parametersLoadedSignal.mAppParams;
            // Runs after both fields are assigned, because loadTheme reads the theme and the
            // navigation parameters.
            loadTheme();
        }
    }

    @SignalHandler(signal = VMERouteSetupViewFinishSignal.class)
    public class RouteSetupViewFinishHandler extends VgAfSignalHandler<VMERouteSetupViewFinishSignal>
    {
        @Override
        public void handleSignal(final VMERouteSetupViewFinishSignal routeSetupViewFinishSignal)
        {
            // Ids are compared by reference, so only the UUID instance this view sent with its
            // setup request matches.
            if(routeSetupViewFinishSignal.mReceiverId == mId)
            {
                // If the answer has no route, the kept route and request are rebroadcast, so the
                // active route stays in place.
                if (routeSetupViewFinishSignal.mRoute != null)
                {
                    // Send Route Request Signal with the new route
                    mStateMachine.sendBroadcast(new VMERouteRequestSignal(routeSetupViewFinishSignal.mRouteRequest, routeSetupViewFinishSignal.mRoute));
                }
                else
                {
                    // Send Route Request Signal with the current route
                    mStateMachine.sendBroadcast(new VMERouteRequestSignal(mRouteRequest, mRoute));
                }
            }
        }
    }

    /**
     * Map request handler
     */
    @SignalHandler(signal = VMEMapRequestSignal.class)
    public class MapRequestHandler extends VgAfSignalHandler<VMEMapRequestSignal>
    {
        @Override
        public void handleSignal(final VMEMapRequestSignal mapRequestSignal)
        {
            // Cleared so that a later setup request sends null, and an answer without a route
            // rebroadcasts no route.
            mRoute = null;
            mRouteRequest = null;
        }
    }

    /**
     * RouteRequest handler
     */
    @SignalHandler(signal = VMERouteRequestSignal.class)
    public class RouteRequestHandler extends VgAfSignalHandler<VMERouteRequestSignal>
    {
        @Override
        public void handleSignal(final VMERouteRequestSignal routeRequestSignal)
        {
            // Kept so that the setup button and an answer without a route can reuse them.
            mRoute = routeRequestSignal.mRoute;
            mRouteRequest = routeRequestSignal.mRouteRequest;
        }
    }
}
