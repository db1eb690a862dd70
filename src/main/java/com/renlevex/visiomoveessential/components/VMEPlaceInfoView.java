/*
 * Shows the details of one selected place in a bottom drawer: its title, its icon and an HTML
 * description in a WebView, with a close button and a go button. Signals supply the state it
 * needs. The parameters signal gives the theme, the map-loaded signal gives the resource manager
 * and the route computer, and the place-data signal gives the place DAO. All of these must arrive
 * before a place info signal, because that handler uses them to fill the view. The go button
 * starts a route setup addressed to this component, and the setup reply becomes either a route
 * request or a fresh place info request. Opening or closing the drawer, and entering the
 * PLACE_INFO state, recenter the map camera on the place.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.model.VMEPlace;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEMapRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceInfoRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceInfoSignal;
import com.renlevex.visiomoveessential.signals.VMERouteRequestSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupFinishSignal;
import com.renlevex.visiomoveessential.signals.VMERouteSetupRequestSignal;
import com.renlevex.visiomoveessential.utils.VMEDrawerLayout;
import com.renlevex.visiomoveessential.utils.VMEPlaceDao;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place info view controller.
 *
 */
@Component
public class VMEPlaceInfoView extends VgAfComponent implements VMEViewInterface {

    /**
     * Debug builds log under the class name, and release builds log under a shared tag.
     */
    private static final String TAG    = (BuildConfig.DEBUG) ? "VMEPlaceInfoView" : "VisioMoveEssential";
    /**
     * While false, the logging and stack-trace branches below are skipped.
     */
    private static final boolean DEBUG = false;


    // -------------------- VMEPlaceInfoView -------------------- //

    /**
     * Place info view controller.
     *
     * @param aSM state machine.
     * @param aJsonData configuration.
     *
     * @throws JSONException unable to load JSON settings.
     */
    public VMEPlaceInfoView(VgAfStateMachine aSM, JSONObject aJsonData) throws JSONException {
        // init reads the context from mStateMachine, so it must run after the super constructor
        // has stored the state machine.
        super(aSM, aJsonData);
        init();
    }


    // -------------------- VgAfComponent -------------------- //

    /**
     * Destructor.
     */
    @Override
    public void dispose() {
        super.dispose();
        // After dispose, addView and removeView must not be called, because both dereference
        // mLayout.
        mLayout = null;
    }


    // -------------------- VMEViewInterface -------------------- //

    /**
     * Add view to the root layout.
     *
     * @param aRootLayout view wherein the view shall be added.
     * @param aParams params for the added view.
     */
    @Override
    public void addView(ViewGroup aRootLayout, RelativeLayout.LayoutParams aParams) {
        // Check if view is already set
        if (mLayout.getParent() != null) {
            // A layout that already has any parent is left as it is, so a second call skips the
            // animation and the WebView resume.
            return;
        }

        // Append view
        mLayout.setLayoutParams(aParams);
        aRootLayout.addView(mLayout);

        // Each time the view is shown, the drawer starts closed, with only its handle visible.
        mDrawer.closeDrawer();
        mLayout.bringToFront();
        // On Lollipop and above put elevation to 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API 21, which is why the version check is needed.
            mLayout.setElevation(0);
        }

        // Anim
        Animation animation = AnimationUtils.loadAnimation(mStateMachine.getContext(), R.anim.slide_in_bottom);
        // The slide-in animation is loaded from the state machine's context each time the view is
        // attached.
        mLayout.startAnimation(animation);

        // WebView
        mWebView.resumeTimers();
        // This undoes the onPause and pauseTimers calls in removeView, so show and hide calls must
        // stay paired. pauseTimers pauses timers for every WebView in the process, not just this
        // one.
        mWebView.onResume();
    }

    /**
     * Remove the view from the root layout.
     *
     * @param aRootLayout view wherein the view is currently attached to.
     */
    @Override
    public void removeView(ViewGroup aRootLayout) {
        // WebView
        mWebView.onPause();
        // The WebView is paused before it is detached, so a hidden page stops running scripts and
        // timers.
        mWebView.pauseTimers();

        // Remove view
        mLayout.clearFocus();
        // Focus is cleared first so that the detached layout does not keep input focus.
        aRootLayout.removeView(mLayout);
    }

    /**
     * Getter for the view ID.
     *
     * @return unique view ID.
     */
    @Override
    public int getViewID() {
        return R.id.placeInfoView;
    }

    /**
     * Handles hardware key events.
     *
     * @param aView view receiving the key event.
     * @param aKeyCode key code.
     * @param aEvent hardware key event.
     *
     * @return {@code true} if the event has been consumed and {@code false} otherwise.
     */
    @Override
    public boolean onKeyHandler(View aView, int aKeyCode, KeyEvent aEvent) {
        // Only the key-up of Back is consumed, so the matching key-down still returns false. Like
        // the close button, Back returns to the map.
        if ((aKeyCode == KeyEvent.KEYCODE_BACK) && (aEvent.getAction() == KeyEvent.ACTION_UP)) {
            if (DEBUG) {
                Log.i(TAG, "Back intercept");
            }
            mStateMachine.sendBroadcast(new VMEMapRequestSignal());
            return true;
        }
        return false;
    }


    // -------------------- VMEPlaceInfoView -------------------- //

    /**
     * Place dao instance.
     */
    private VMEPlaceDao mPlaceDao;

    /**
     * Resource manager instance.
     */
    private VMEResourceManager mResourceManager;

    /**
     * Route computer instance.
     */

    private VMERouteComputer mRouteComputer;

    /**
     * Id of the selected place.
     */
    private String mPlaceId;

    /**
     * The layout that contains the place info view.
     */
    private LinearLayout mLayout =null;
    /**
     *  The web page view itself.
     */
    private WebView mWebView=null;

    /**
     *  The title of the place.
     */
    private TextView mTextView=null;

    /**
     *  The icon of the place.
     */
    private ImageView mIconView;

    /**
     * Button to close the dialog.
     */
    private ImageButton mCloseButton;

    /**
     * Button to go to the place.
     */
    private ImageButton mGoButton;

    /**
     * Bottom sheet.
     */
    private VMEDrawerLayout mDrawer;

    /**
     * Application theme.
     */
    private VMETheme mTheme;

    /**
     * Inits the view.
     */
    private void init() {
        // Inflate place info view
        Context lContext = mStateMachine.getContext();
        // The layout is inflated with no parent, so the XML root's layout params are not applied.
        // addView supplies the params instead.
        LayoutInflater lInflater = (LayoutInflater) lContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout =  (LinearLayout)lInflater.inflate(R.layout.place_info_view, null);

        // Both drawer listeners below recompute the camera padding for the new drawer height, then
        // flip the caret icon to match the state.
        mDrawer = (VMEDrawerLayout) mLayout.findViewById(R.id.place_info_drawer);
        mDrawer.setOnDrawerOpenListener(new VMEDrawerLayout.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpen() {
                postExploreRequest();
                ImageView caret = (ImageView) mDrawer.findViewById(R.id.shortPlaceInfoCaret);
                caret.setImageResource(R.drawable.icon_arrow_down);
            }
        });
        mDrawer.setOnDrawerCloseListener(new VMEDrawerLayout.OnDrawerCloseListener() {
            @Override
            public void onDrawerClose() {
                postExploreRequest();
                ImageView caret = (ImageView) mDrawer.findViewById(R.id.shortPlaceInfoCaret);
                caret.setImageResource(R.drawable.icon_arrow_up);
            }
        });

        mIconView = (ImageView) mLayout.findViewById(R.id.placeInfoIcon);
        mTextView = (TextView) mLayout.findViewById(R.id.placeName);

        mWebView = (WebView) mLayout.findViewById(R.id.webView);
        // A plain WebViewClient makes link clicks load inside this WebView rather than being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());

        mCloseButton = (ImageButton) mLayout.findViewById(R.id.closeButton);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStateMachine.sendBroadcast(new VMEMapRequestSignal());
            }
        });

        mGoButton = (ImageButton) mLayout.findViewById(R.id.goButton);
        mGoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is for the fastest route with a single destination, the current
                // place. mPlaceId is null until PlaceInfoHandler has accepted a place.
                VMEComputeRouteInterface.RouteRequest lRouteRequest = new VMEComputeRouteInterface.RouteRequest(VMEComputeRouteInterface.RouteRequestType.FASTEST, VMEComputeRouteInterface
                        .RouteDestinationsOrder.IN_ORDER);
                lRouteRequest.addDestination(mPlaceId);
                // Passing mId as the receiver lets RouteSetupFinishHandler ignore setup replies
                // meant for other components.
                mStateMachine.sendBroadcast(new VMERouteSetupRequestSignal(mId, lRouteRequest));
            }
        });
    }

    /**
     * Posts explore request to the map module.
     */
    private void postExploreRequest() {
        // A location tracker request with false is broadcast before every camera move made here.
        mStateMachine.sendBroadcast(new VMELocationTrackerRequestSignal(false));
        int paddingBottom;
        // The bottom padding matches the part of the drawer that covers the map. For example, with
        // a 600 px drawer and an 80 px handle, the padding is 600 when open and 80 when closed.
        // The other sides get 5.
        if (mDrawer.isOpened()) {
            paddingBottom = mDrawer.getHeight();
        }
        else {
            paddingBottom = mDrawer.getHandle().getHeight();
        }
        VMEMapInterface.CameraUpdate cameraUpdate = new VMEMapInterface.CameraUpdate.Builder().setTargets(Arrays.asList(mPlaceId)).setPaddingTop
                (5).setPaddingBottom(paddingBottom).setPaddingRight(5).setPaddingLeft(5).build();
        mStateMachine.sendBroadcast(new VMEExploreRequestSignal(cameraUpdate, true));
    }

    /**
     * Loads theme.
     */
    private void loadTheme() {
        // This needs mTheme to be set, and it is only called from the parameters handler, right
        // after the theme is stored.
        mDrawer.findViewById(R.id.shortPlaceInfo).setBackgroundColor(mTheme.getColorPrimaryLight());
        mDrawer.findViewById(R.id.topSeparator).setBackgroundColor(mTheme.getColorPrimaryDark());
        mDrawer.findViewById(R.id.bottomSeparator).setBackgroundColor(mTheme.getColorPrimaryDark());
        mTextView.setTextColor(mTheme.getTextColorPrimary());
    }


    // -------------------- Handlers -------------------- //

    /**
     * Loads theme.
     */
    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VMEParametersLoadedSignal aSignal) {
            // The theme is kept in a field and applied at once, changing the colors of the drawer
            // header, separators and title.
            mTheme = aSignal.mTheme;
            loadTheme();
        }
    }

    /**
     * Refresh explore area on state change.
     */
    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateHandler extends VgAfSignalHandler<VgAfStateSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VgAfStateSignal aSignal) {
            // Only a change into PLACE_INFO moves the camera. Every other state change is ignored.
            if (aSignal.mNewState == VMEState.PLACE_INFO) {
                postExploreRequest();
            }
        }
    }

    /**
     * Keeps references to other components.
     */
    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VMEMapLoadedSignal aSignal) {
            // Components are looked up by name once the map is loaded. PlaceInfoHandler
            // dereferences both of them, so this signal must come before any place info signal.
            mResourceManager = (VMEResourceManager) mStateMachine.getComponent("resourceManager");
            mRouteComputer = (VMERouteComputer)mStateMachine.getComponent("routeComputer");
        }
    }

    /**
     * Place data loaded handler.
     * This handler is used to keep reference to the place data.
     */
    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VMEPlaceDataLoadedSignal aSignal) {
            // PlaceInfoHandler dereferences this DAO, so this signal must also arrive before any
            // place info signal.
            mPlaceDao = aSignal.mPlaceDao;
        }
    }

    /**
     * Handler for the end of the route setup.
     * Sends a place info request if the computed route is not valid.
     */
    @SignalHandler(signal = VMERouteSetupFinishSignal.class)
    public class RouteSetupFinishHandler extends VgAfSignalHandler<VMERouteSetupFinishSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VMERouteSetupFinishSignal aSignal) {
            // The id check drops setup replies requested by other components.
            if (aSignal.mReceiverId == mId) {
                // A missing or invalid route broadcasts a place info request for the same place,
                // with null as its second argument. A valid route is forwarded together with its
                // original request.
                if (aSignal.mRoute == null || !aSignal.mRoute.isValid()) {
                    mStateMachine.sendBroadcast(new VMEPlaceInfoRequestSignal(mPlaceId, null));
                }
                else {
                    mStateMachine.sendBroadcast(new VMERouteRequestSignal(aSignal.mRouteRequest, aSignal.mRoute));
                }
            }
        }
    }


    /**
     * Builds the place info view.
     */
    @SignalHandler(signal = VMEPlaceInfoSignal.class)
    public class PlaceInfoHandler extends VgAfSignalHandler<VMEPlaceInfoSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VMEPlaceInfoSignal aSignal) {
            // If the id is unknown, the lookup returns null and the whole signal is ignored,
            // leaving the previous place on screen.
            VMEPlace mPlace = mPlaceDao.get(aSignal.mPlaceID);
            if (mPlace != null) {
                mPlaceId = aSignal.mPlaceID;
                // INVISIBLE rather than GONE keeps the button's space in the layout when the place
                // cannot be routed to.
                int goButtonVisibility = (mRouteComputer.routable(aSignal.mPlaceID))? View.VISIBLE : View.INVISIBLE;
                mGoButton.setVisibility(goButtonVisibility);
                //Reset cached state
                mWebView.loadUrl("about:blank");
                mIconView.setImageResource(android.R.color.transparent);
                mIconView.setVisibility(View.GONE);

                //Compute title
                String title = mPlace.getName();
                // An empty or null name falls back to the place ID. For example, a name of "" with
                // ID "B12" shows "B12".
                if (title == null || title.length() == 0) {
                    title = mPlace.getID();
                }
                mTextView.setText(title);

                //Get icon
                String lIconeKey = mPlace.getIcon();
                if (lIconeKey != null) {
                    // The drawable arrives through a callback that may fire later. Only then is
                    // the icon made visible, and a place without an icon key keeps it hidden.
                    mResourceManager.getDrawable(
                            lIconeKey,
                            new VMEResourceManager.VMEDrawableReadyCallback() {
                                @Override
                                public void onDrawableReady(Drawable aDrawable) {
                                    mIconView.setVisibility(View.VISIBLE);
                                    mIconView.setImageDrawable(aDrawable);
                                }
                            }
                    );
                }

                //Get Html content from Url
                try {
                    // If the description parses as a URL with a known protocol, such as an https
                    // address, the page is loaded remotely. Plain HTML text such as "<p>Hi</p>"
                    // throws MalformedURLException and is rendered inline below.
                    final URL url = new URL(mPlace.getHtmlDescription());
                    if (mWebView != null) {
                        mWebView.loadUrl(url.toString());
                    }
                }
                catch (MalformedURLException e) {
                    if (DEBUG) {
                        e.printStackTrace();
                    }
                    //Get Html content from Content
                    if (mWebView != null) {
                        String body = "<body>" + mPlace.getHtmlDescription() + "</body>";
                        // The description is wrapped in a full HTML page that links a stylesheet
                        // by a relative name.
                        String html = "<html><head><link rel='stylesheet' type='text/css' href='renlevex.css'/></head>" + body + "</html>";
                        mWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF8", null);
                    }
                }
            }
        }
    }
}
