/*
 * Shows the car-parking ("smart park") screen on top of the plan fragment's map. It lets the user
 * place a pin on the spot, confirm it, save it and then get a route back to the car. The state
 * shared between visits lives in the "smartParkPreferences" file under the keys
 * smartparkSuggestedPosition, smartparkSavedPosition, parkingName, parkingSpot1 and parkedTime. On
 * the first visit afterSetContentView shows a welcome panel; otherwise it shows a loader, and
 * initSmartPark reads those keys and opens the pin overlay through initOverlayView. When the pin
 * animation ends, that overlay opens the confirmation panel in a ConfirmationViewMode. The panel's
 * confirm button then moves from mode to mode: confirming saves the spot and returns to the home
 * page, and the saved or navigation modes start a background wait for the user's location before
 * the route view is shown.
 */
package com.pritalia.ui.fragment.smartpark;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.Floor;
import com.pritalia.helper.FeatureNeedHelper;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.FeatureNeedsActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.map.VMEPlanFragment;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.MapUtils;
import com.pritalia.ui.utils.ScreenUtils;
import com.pritalia.ui.widget.RippleBackground;
import com.prinedor.proxyclient.ProxyClient;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgSRSConstRefPtr;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;

import java.util.ArrayList;

public class VMESmartParkFragment extends VMEPlanFragment {

    private static final Logger LOGGER = Logger.getLogger(VMESmartParkFragment.class);

	/**
	 * Panel states in the order the flow reaches them: a pin still being placed, a suggested spot
	 * awaiting confirmation, a stored spot, and active guidance; the mode picks the texts, the
	 * visible controls and what the confirm button does.
	 */
	public static enum ConfirmationViewMode {
        LOCATION_NOT_CONFIRMED, LOCATION_CONFIRMED, LOCATION_SAVED, NAVIGATION
	}
	
    /**
     * Passed to startActivityForResult in displayInterstitial and matched in onActivityResult, so
     * both places must keep the same value.
     */
    private static final int SMART_PARK_NEEDS_REQUEST_CODE = 4242;

    /**
     * The tutorial key lives in settings and only its presence is checked; the notification key
     * lives in permission_settings, where its presence means the welcome panel was already shown
     * and a true value means the needs interstitial is still owed on first activation.
     */
    private static final String FIRST_LAUNCH_SMARTPARK_TUTO = "firstLaunchSmartParkTuto";
    private static final String FIRST_LAUNCH_SMARTPARK_NOTIF = "firstLaunchSmartParkNotif";
    /**
     * Labels sent to analytics by carPositionConfirmed and smartParkItinerary to tell the two
     * confirmation paths apart.
     */
    private static final String MANUAL = "manual";
    private static final String AUTOMATIC = "automatic";

    /**
     * settings holds the parking-spot keys; permission_settings holds the first-launch flag and
     * the opening counter. Both are assigned in onCreateView, so every method reading them relies
     * on the view having been created first.
     */
    private SharedPreferences settings;
    private SharedPreferences permission_settings;

	/**
	 * Each panel is inflated from its ViewStub on first use and reused afterwards; null means the
	 * panel has never been shown.
	 */
	private View confirmationView;
	private View overlayView;
	private View noEmplacementView;
    private View tutorialOverlayView;

	/**
	 * Epoch milliseconds from System.currentTimeMillis at save time; 0 means no time is known, and
	 * the elapsed-time text is then left unchanged.
	 */
	private long parkedTimeValue;
	private String parkingPlaceName;
	private String parkingPlaceFloor;

	/**
	 * Both are looked up only in initOverlayView, so they stay null until the overlay has been
	 * initialised.
	 */
	private ImageView pin;
	private TextView parkedTime;

	/**
	 * Set from the SmartParkGoToCar argument on each resume; while true, the edit and navigation
	 * buttons ignore taps and the location wait loop keeps running. It is cleared on the UI thread
	 * once the wait ends.
	 */
	private boolean showRoute;
    /**
     * Becomes true when the route view is opened from the location-error dialog; the next back
     * press then returns to the saved panel instead of leaving the screen.
     */
    private boolean beforeItinerary;

    private ContainerActivity activity;

    /**
     * Read by onPrepareOptionsMenu to choose the info icon; it is false while the welcome panel
     * overlays the toolbar and true again when that panel closes.
     */
    private boolean whitePicto = true;
    /**
     * Set when the user activates the feature before the store list has loaded, so that
     * initSmartPark opens the pin overlay later; it also stops afterSetContentView from showing
     * the welcome panel again.
     */
    private boolean loadNoEmplacementParams = false;

    @BindView(R.id.btn_ok)
    public ImageView btnOk;

	/**
	 * Holds the mode most recently passed to showConfirmationView or initOverlayView.
	 */
	private ConfirmationViewMode mMode = ConfirmationViewMode.LOCATION_NOT_CONFIRMED;

    private ArrayList<Location> listLocation;

	/** Fragment lifecycle methods. */

	@Override
    public String getTitle(Context context) {
        return getString("menu_smartpark");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // To force the creation of a specific Smartpark MenuInflater.
        setHasOptionsMenu(true);

        // Both flags start false on each creation; onResume and the itinerary flow set them later.
        showRoute = false;
        beforeItinerary = false;
    }

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the host is a ContainerActivity; any other host throws
        // ClassCastException before the preferences are opened.
        activity = (ContainerActivity) this.getActivity();
        // MODE_MULTI_PROCESS asks the platform to reload the file when another process has changed
        // it, so spot data written outside this screen is seen.
        settings = activity.getSharedPreferences("smartParkPreferences", Context.MODE_MULTI_PROCESS);
        permission_settings = activity.getSharedPreferences("com.pritalia.permission.SMARTPARK", Context.MODE_PRIVATE);

		View v = super.onCreateView(inflater, container, savedInstanceState);

		return v;
	}

	@Override
	protected void afterSetContentView() {

		super.afterSetContentView();

		// Hides the mall title while this screen is visible; onDestroyView shows it again.
		if (getActivity() instanceof ContainerActivity) {
			((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.GONE);
		}

		if (getContext() != null && Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null  && ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
			// The validate button gets the alternate-branding icon only when the app configuration
			// and its details are available and flag that branding.
			btnOk.setImageResource(R.drawable.sp_validate_westfield);
		}

		// The loader is shown only when the NoEmplacementView is not displayed
		boolean noEmplacementShown = false;

		//First launch -> NoEmplacementView
        if (!permission_settings.contains(FIRST_LAUNCH_SMARTPARK_NOTIF) && !loadNoEmplacementParams) {
            // First-ever visit: the notification flag is absent, so the opening counter is reset
            // to 0, the flag is stored as true (which later forces the needs interstitial once),
            // and the welcome panel slides in.
            permission_settings.edit().putInt("nbSmartparkpOpenings", 0).apply();
            permission_settings.edit().putBoolean(FIRST_LAUNCH_SMARTPARK_NOTIF,true).apply();
            showNoEmplacementView(true);
            noEmplacementShown = true;
        }
        else
		if (getArguments() == null || !getArguments().containsKey("openFromNotification")) {
            if (settings != null && settings.contains("smartparkSuggestedPosition")) {

                // The "unknown" value marks a suggestion with no place attached, which sends the
                // user to the welcome panel instead of to a pin.
                parkedLocation = settings.getString("smartparkSuggestedPosition", "");
                if (parkedLocation.equals("unknown")) {
                    showNoEmplacementView(false);
                    noEmplacementShown = true;
                }
            }
            else if (!loadNoEmplacementParams && settings != null && !settings.contains("smartparkSavedPosition")) {
                showNoEmplacementView(false);
                noEmplacementShown = true;
            }
		}

		// The loader and the welcome panel are exclusive: the loader is shown only when no welcome
		// panel was opened above.
		if (!noEmplacementShown)
			showLoader();
	}

	@Override
	public void onResume() {
    	super.onResume();

		// The argument is read again on every resume, so a bundle carrying SmartParkGoToCar=true
		// restarts navigation each time the screen resumes, even after showRoute was cleared.
		if (getArguments() != null) {
			showRoute = getArguments().getBoolean("SmartParkGoToCar", false);
		}

		if (showRoute)
			startNavigationToParkingPlace();

	}

	@Override
    public void onDestroyView() {
        // Restores the mall title and the default burger colour that the welcome panel may have
        // changed; a NullPointerException from a missing toolbar is caught and only printed.
        super.onDestroyView();
		if (getActivity() instanceof ContainerActivity) {
            try {
				((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
				((ContainerActivity) getActivity()).getToolbar().clearBurgerColor();
			} catch (NullPointerException ignored) {ignored.printStackTrace();}
        }
	}

	@Override
	protected void showSmartParkView()
	{
		// Opens the stored-spot panel directly, without the entry animation.
		showConfirmationView(ConfirmationViewMode.LOCATION_SAVED, false);
	}

	@Override
	public boolean overrideBackPressed() {
		// Back handling has three outcomes: return from the error-path route view to the saved
		// panel; undo an edit in progress, but only if the welcome panel has been inflated, is
		// hidden, and cancel is visible; otherwise return false so the default back behaviour
		// runs.
		if (beforeItinerary && parkedLocation != null) {
			beforeItinerary = false;
			showConfirmationView(ConfirmationViewMode.LOCATION_SAVED, false);
		} else if (noEmplacementView != null && btnCancel.getVisibility() == View.VISIBLE && noEmplacementView.getVisibility() != View.VISIBLE)
			cancelPlace();
		else
			return false;

		return true;
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from the needs activity the result code is ignored; the welcome panel is shown
        // only if it was never inflated, and an existing panel is left as it is.
        if (SMART_PARK_NEEDS_REQUEST_CODE == requestCode) {
            if (null == noEmplacementView)
				showNoEmplacementView(false);
        } else { // Delegate
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

	/**
	 * Assumes the activity's current fragment is a URContainerFragment; any other fragment throws
	 * ClassCastException.
	 */
	@Override
	protected void delegateAction() {
		((URContainerFragment) activity.getCurrentFragment()).hideLoginIncitation();
	}


	@Override
	protected void initSmartPark() {
        // A pending activation from the welcome panel opens the pin overlay first; the branches
        // below may call initOverlayView again with another mode.
        if(loadNoEmplacementParams)
            initOverlayView(ConfirmationViewMode.LOCATION_NOT_CONFIRMED);

		// Notification path: an "unknown" suggestion opens the pin in placing mode, and any other
		// suggestion is loaded and opened as confirmed; each case logs its own push-open label.
		// Without a suggestion key, nothing is opened here.
		if (getArguments() != null && getArguments().containsKey("openFromNotification")) {
		    if (settings != null && settings.contains("smartparkSuggestedPosition")) {
                parkedLocation = settings.getString("smartparkSuggestedPosition", "");

                if (parkedLocation.equals("unknown")) {
                    initOverlayView(ConfirmationViewMode.LOCATION_NOT_CONFIRMED);
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SMARTPARK_MAP, "smart park");
                    Analytics.getInstance(getContext()).smartParkPushOpened("Push Welcome");
                }
                else {
                    // parkingSpot1 stores the floor, and parkedTime defaults to 0 when it was
                    // never written.
                    parkingPlaceName = settings.getString("parkingName", "");
                    parkingPlaceFloor = settings.getString("parkingSpot1", "");
                    parkedTimeValue = settings.getLong("parkedTime",0);
                    initOverlayView(ConfirmationViewMode.LOCATION_CONFIRMED);
                    Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SMARTPARK_CAR_POSITION, "smart park");
                    Analytics.getInstance(getContext()).smartParkPushOpened("Push Position confirmed");
                }
            }
		}
		else {
		    //Case of first usage -> we open the app with the suggested position of the user's car
            if (settings != null && settings.contains("smartparkSuggestedPosition")) {

                // A suggestion takes precedence over a saved spot; an "unknown" suggestion opens
                // nothing here because afterSetContentView has already shown the welcome panel.
                parkedLocation = settings.getString("smartparkSuggestedPosition", "");
                if (!parkedLocation.equals("unknown")) {
                    parkingPlaceName = settings.getString("parkingName", "");
                    parkingPlaceFloor = settings.getString("parkingSpot1", "");
                    parkedTimeValue = settings.getLong("parkedTime",0);

                    //La voiture n'est pas encore garée -> on peut modifer la pin
                    initOverlayView(ConfirmationViewMode.LOCATION_CONFIRMED);
                }
            }
            else
            //Case after the "first usage"-> re open the app after killing it -> car already parked so cannot modify this
            if (settings != null && settings.contains("smartparkSavedPosition")) {

                //La voiture est bien stationnée et l'on peut seulement lancer l'itinéraire
                parkingPlaceName = settings.getString("parkingName", "");
                // Only reached when no suggestion exists, which saveParkingPlace ensures by
                // removing the suggestion key when it stores a spot.
                parkingPlaceFloor = settings.getString("parkingSpot1", "");
                parkedLocation = settings.getString("smartparkSavedPosition", "");
                parkedTimeValue = settings.getLong("parkedTime",0);

                initOverlayView(ConfirmationViewMode.LOCATION_SAVED);
            }
		}
	}


	/** Menu handling. */

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first drops items added by the host or by other fragments, so only the
		// smart-park menu remains.
		menu.clear();
		inflater.inflate(R.menu.menu_actionbar_smartpark, menu);
	}

    /**
     * Allow to redraw the icon of the picto info.
     * To set the good one when called.
     */
	@Override
    public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The icon choice follows whitePicto; code that toggles the flag calls
		// invalidateOptionsMenu so that this method runs again.
		MenuItem pictoInfo = menu.findItem(R.id.actionbar_info);
		if (whitePicto)
            pictoInfo.setIcon(getResources().getDrawable(R.drawable.info_white));
		else { // With this else, will be sure that the picto will be always defined if we need to call him a draw.
			pictoInfo.setIcon(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() ? getResources().getDrawable(R.drawable.place_service_info_west) : getResources().getDrawable(R.drawable.place_service_info));
		}
	}

    @Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Only the info item is handled here, and the event is still passed to the superclass
		// afterwards.
		switch (item.getItemId()) {
			case R.id.actionbar_info:
				showTutorialView();
			break;
		}
		return super.onOptionsItemSelected(item);
	}


	/** Internal handling of the fragment. */

	@OnClick(R.id.btn_ok)
	void confirmPlace() {
		// Uses the map camera's current position as the chosen spot: it converts that position
		// with geoConvert, then reads the same object's X and Y as longitude and latitude and asks
		// MapUtils for the nearest parking place on the current level.
		if (vgIApplication != null && vgSurfaceView != null && vgSurfaceView.getApplication() != null) {
			VgPosition position = vgIApplication.editEngine().editCamera().getPosition();
			vgSurfaceView.getApplication().editEngine().getPositionToolbox().geoConvert(position, VgSRSConstRefPtr.getNull());

			// The empty provider string is accepted; the Location object only carries the
			// coordinates.
			Location location = new Location("");
			location.setLongitude(position.getMXOrLongitude());
			location.setLatitude(position.getMYOrLatitude());
			String mParkingsContent = settings.getString("parkingLots", "");

            // Defaults to "0" and takes the label of the floor matching currentFloor. For example,
            // currentFloor "-1" gives level "-1" when floorList has a floor labelled "-1", while
            // an unlisted floor leaves level at "0".
            String level = "0";
            for (Floor floor : floorList) {
                if (floor.getLabel() != null && floor.getLabel().equals(this.currentFloor))
                    level = floor.getLabel();
            }

			String[] result = MapUtils.calculateNearestLocation(getActivity(), mParkingsContent, location, level);

			// The result must hold a place id, a name and a floor in slots 0 to 2; a null array or
			// any null slot means no nearby place, so an error is logged and a dialog with a
			// do-nothing OK button is shown.
			if (result == null || result[0] == null || result[1] == null || result[2] == null) {
				Analytics.getInstance(getContext()).error();
				// Une erreur est survenue lors de la sélection de la place de parking, aucune place de parking à proximité
				AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).
						setMessage(getString("smartpark_no_parking"))
						.setPositiveButton(getString("label_ok"), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {}
						})
						.create();
				alertDialog.show();
			} else {
				parkedLocation = result[0];
				parkingPlaceName = Utils.isStringEmpty(result[1]) ? result[0] : result[1];
                parkingPlaceName = parkedLocation;
				parkingPlaceFloor = result[2];

				// When a spot was already saved, the new one is stored at once and shown as saved;
				// otherwise it is shown as confirmed and waits for the confirm button.
				if (settings.contains("smartparkSavedPosition")) {

                    saveParkingPlace();
                    showConfirmationView(ConfirmationViewMode.LOCATION_SAVED, true);
                }else
					// L'utilisateur n'a pas encore confirmer sa place de stationnement
					showConfirmationView(ConfirmationViewMode.LOCATION_CONFIRMED, true);

				// Highlights the chosen place and moves the camera to it, so the map matches the
				// panel text.
				selectEmplacement(parkedLocation);

				VMEMapInterface.CameraUpdate cameraSingleUpdate = VMEMapInterface.CameraUpdate.newPlaceID(parkedLocation);
				mapView.animateCamera(cameraSingleUpdate);
			}
		}
	}

	/**
	 * Undoes an edit by restoring the previous state in this order of precedence: the suggestion
	 * in preferences, then the saved spot, then the spot held only in memory, and finally the
	 * welcome panel when none of them exists.
	 */
	@OnClick(R.id.btn_cancel)
	void cancelPlace() {

        if(settings.contains("smartparkSuggestedPosition")){
            if(settings.getString("smartparkSuggestedPosition", "").equals("unknown")){
                showNoEmplacementView(true);
            }
            else{
                showConfirmationView(ConfirmationViewMode.LOCATION_CONFIRMED, true);
                selectEmplacement(settings.getString("smartparkSuggestedPosition", ""));
            }

        }
        else if (settings.contains("smartparkSavedPosition")) {

            // Reloads from preferences so that values written into the fields by confirmPlace
            // during the edit are discarded.
            parkedLocation = settings.getString("smartparkSavedPosition", null);
            parkingPlaceName = settings.getString("parkingName", null);
            parkingPlaceFloor = settings.getString("parkingSpot1", null);

            showConfirmationView(ConfirmationViewMode.LOCATION_SAVED, true);
            selectEmplacement(parkedLocation);

            VMEMapInterface.CameraUpdate cameraSingleUpdate = VMEMapInterface.CameraUpdate.newPlaceID(parkedLocation);
            mapView.animateCamera(cameraSingleUpdate);
        }
        else if(parkedLocation != null){
            showConfirmationView(ConfirmationViewMode.LOCATION_CONFIRMED, true);
            selectEmplacement(parkedLocation);

            VMEMapInterface.CameraUpdate cameraSingleUpdate = VMEMapInterface.CameraUpdate.newPlaceID(parkedLocation);
            mapView.animateCamera(cameraSingleUpdate);
        }
        else
            showNoEmplacementView(true);

	}

	/**
	 * Inflates the panel once, makes it and its controls visible, fills the texts for the mode and
	 * moves the camera to the spot. It rebinds both buttons on every call, so they always act on
	 * the latest mode. The pin overlay must already be inflated, because the modes cast
	 * overlayView and use parkedTime.
	 */
	public void showConfirmationView(final ConfirmationViewMode mode, boolean animation) {
		if (confirmationView == null) {
			confirmationView = ((ViewStub) findViewById(R.id.smartpark_confirmation_import)).inflate();
		}
			confirmationView.setVisibility(View.VISIBLE);
			findViewById(R.id.edit).setVisibility(View.VISIBLE);
			findViewById(R.id.confirm).setVisibility(View.VISIBLE);
			findViewById(R.id.confirmation_layout).setVisibility(View.VISIBLE);
		if (pin != null)
			pin.setVisibility(View.VISIBLE);
		// The 800 ms animation sets the static blockInteraction flag while it runs and hides OK
		// and cancel when it ends; without the animation those two buttons keep their current
		// visibility.
		if (animation) {
			Animation animIn = AnimationUtils.loadAnimation(getActivity(), R.anim.stay);
			animIn.setDuration(800);
			animIn.setFillAfter(true); // Needed to keep the result of the animation
			animIn.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					ContainerActivity.blockInteraction = true;
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					ContainerActivity.blockInteraction = false;
					btnOk.setVisibility(View.GONE);
					btnCancel.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			confirmationView.startAnimation(animIn);
		}

		((TextView) findViewById(R.id.confirmation_title)).setText(getString("smartpark.confirmation"));
		((TextView) findViewById(R.id.edit)).setText(getString("label.edit"));
		((TextView) findViewById(R.id.confirm)).setText(getString("label.confirm"));

		// The place label comes from MapUtils using the floor and name fields, which must already
		// be set before this call.
		TextView parkingPlaceTV = (TextView) findViewById(R.id.parking_place);
		if (parkingPlaceTV != null)
			parkingPlaceTV.setText(MapUtils.getParkingPlaceName(getActivity(), parkingPlaceFloor, parkingPlaceName));

		mMode = mode;

		switch (mode) {
            case LOCATION_NOT_CONFIRMED:
				// Placing mode: the map leaves its smart-park state, the ripple around the pin
				// starts, and the footer and elapsed time are hidden.
				mapView.setSmartparkState(false);
				((TextView) findViewById(R.id.confirm)).setText(getString("label_confirm"));
				((TextView) findViewById(R.id.confirmation_title)).setText(getString("smartpark_confirmation"));
				((RippleBackground)overlayView).startRippleAnimation();
				mapFooter.setVisibility(View.GONE);
				parkedTime.setVisibility(View.GONE);
				break;
            // Confirmed mode: the ripple stops, the action buttons appear, and when a save time is
            // known it is turned into elapsed-time text by DateUtils.
            case LOCATION_CONFIRMED:
				mapView.setSmartparkState(false);
                ((TextView) findViewById(R.id.confirm)).setText(getString("label_confirm"));
				((TextView) findViewById(R.id.confirmation_title)).setText(getString("smartpark_confirmation"));
				if (overlayView != null)
					((RippleBackground)overlayView).stopRippleAnimation();
				mapFooter.setVisibility(View.GONE);
				findViewById(R.id.buttons_layout).setVisibility(View.VISIBLE);
				if (parkedTime != null)
					parkedTime.setVisibility(View.VISIBLE);
				if (parkedTimeValue != 0) {
					String dialogString = DateUtils.getTimeInThePast(getActivity(), parkedTimeValue);
					parkedTime.setText(dialogString);
				}

                selectEmplacement(parkedLocation);

                VMEMapInterface.CameraUpdate cameraSingleUpdate = VMEMapInterface.CameraUpdate.newPlaceID(parkedLocation);
                mapView.animateCamera(cameraSingleUpdate);

                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SMARTPARK_CONFIRM_POSITION, "smart park");
                break;
			// Saved mode: the confirm button becomes the navigation button, and the elapsed time
			// is shown when known.
			case LOCATION_SAVED:
				mapView.setSmartparkState(false);
				((TextView) findViewById(R.id.confirm)).setText(getString("label_smartpark_button_navigation"));
				((TextView) findViewById(R.id.confirmation_title)).setText(getString("smartpark_confirmed"));
				if (overlayView != null)
					((RippleBackground)overlayView).stopRippleAnimation();
				mapFooter.setVisibility(View.GONE);
				findViewById(R.id.buttons_layout).setVisibility(View.VISIBLE);
				parkedTime.setVisibility(View.VISIBLE);
				if (parkedTimeValue != 0) {
					String dialogString = DateUtils.getTimeInThePast(getActivity(), parkedTimeValue);
					parkedTime.setText(dialogString);
				}

                selectEmplacement(parkedLocation);

                VMEMapInterface.CameraUpdate cameraSavedUpdate = VMEMapInterface.CameraUpdate.newPlaceID(parkedLocation);
                mapView.animateCamera(cameraSavedUpdate);
				break;
			// Guidance mode: the only mode that turns the map's smart-park state on; it shows the
			// footer and hides the action buttons.
			case NAVIGATION:
				mapView.setSmartparkState(true);
				((TextView) findViewById(R.id.confirm)).setText(getString("label_smartpark_button_navigation"));
				((TextView) findViewById(R.id.confirmation_title)).setText(getString("smartpark_confirmed"));
				if (overlayView != null)
					((RippleBackground)overlayView).stopRippleAnimation();
				mapFooter.setVisibility(View.VISIBLE);
				findViewById(R.id.buttons_layout).setVisibility(View.GONE);
				parkedTime.setVisibility(View.VISIBLE);
				if (parkedTimeValue != 0) {
					String dialogString = DateUtils.getTimeInThePast(getActivity(), parkedTimeValue);
					parkedTime.setText(dialogString);
				}

                selectEmplacement(parkedLocation);

                VMEMapInterface.CameraUpdate cameraNavigateUpdate = VMEMapInterface.CameraUpdate.newPlaceID(parkedLocation);
                mapView.animateCamera(cameraNavigateUpdate);
                break;
		}



		// Edit is ignored while a route request is running, so the layout cannot change under the
		// location wait.
		findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (showRoute) return;
				editParkingPlace();
			}
		});

		findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping confirm in placing mode moves to confirmed mode and logs "automatic"; in
				// confirmed mode it saves, leaves the screen and logs "manual"; saved and guidance
				// modes start navigation unless a request is already running.
				switch (mode) {
                    case LOCATION_NOT_CONFIRMED:
						showConfirmationView(ConfirmationViewMode.LOCATION_CONFIRMED, false);
                        Analytics.getInstance(getContext()).carPositionConfirmed(AUTOMATIC);
                        break;
                    case LOCATION_CONFIRMED:
						confirmParkingPlace();
                        Analytics.getInstance(getContext()).carPositionConfirmed(MANUAL);
                        break;
					case LOCATION_SAVED:
					case NAVIGATION:
						if (showRoute) return;
						startNavigationToParkingPlace();
						break;
				}
			}
		});
	}

	/**
	 * Hides the panel and its controls, either at once or after the 800 ms animation while
	 * interaction is blocked; confirmationView must already be inflated.
	 */
	private void closeConfirmationView(boolean animate) {{
			if (animate) {
				Animation animOut = AnimationUtils.loadAnimation(getActivity(), R.anim.stay);
				animOut.setDuration(800);
				animOut.setFillAfter(true);
				animOut.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						ContainerActivity.blockInteraction = true;
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						confirmationView.setVisibility(View.GONE);
						findViewById(R.id.edit).setVisibility(View.GONE);
						findViewById(R.id.confirm).setVisibility(View.GONE);
						findViewById(R.id.confirmation_layout).setVisibility(View.GONE);
						ContainerActivity.blockInteraction = false;
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
				confirmationView.startAnimation(animOut);
			}
			else {
				confirmationView.setVisibility(View.GONE);
				findViewById(R.id.edit).setVisibility(View.GONE);
				findViewById(R.id.confirm).setVisibility(View.GONE);
				findViewById(R.id.confirmation_layout).setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Builds the help overlay once, with branded pin art and an OK button that hides it. Setting a
	 * null click listener still makes the overlay clickable, so taps stop at it instead of
	 * reaching the map.
	 */
	private void showTutorialView() {
        if (tutorialOverlayView == null) {
            tutorialOverlayView = ((ViewStub) findViewById(R.id.smartpark_tutorial_overlay_import)).inflate();

			TextView title = (TextView) tutorialOverlayView.findViewById(R.id.sp_tuto_title);
			title.setText(getString("smartpark.tutorial.title1"));

			ImageView pinCar = (ImageView) tutorialOverlayView.findViewById(R.id.sp_tuto_pin_car);
			if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield())
				pinCar.setImageDrawable(getResources().getDrawable(R.drawable.pin_car_westfield));
			else
				pinCar.setImageDrawable(getResources().getDrawable(R.drawable.pin_car_pritalia));

			TextView body = (TextView) tutorialOverlayView.findViewById(R.id.sp_tuto_body);
			body.setText(getString("smartpark.tutorial.content1"));

			Button button = (Button) tutorialOverlayView.findViewById(R.id.sp_tuto_button);
			button.setText(getString("vme.Alert.Ok"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tutorialOverlayView.setVisibility(View.GONE);
				}
			});
		}

        tutorialOverlayView.setVisibility(View.VISIBLE);
        tutorialOverlayView.setOnClickListener(null);

        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SMARTPARK_INFORMATION, "smart park");
    }


	/**
	 * Switches to editing: on the first edit the tutorial is shown and its key is stored, where
	 * only presence matters and not the stored false. The panel then closes with animation, OK and
	 * cancel appear, the map enters smart-park state and the pin ripple restarts; overlayView must
	 * already exist.
	 */
	private void editParkingPlace() {

        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SMARTPARK_MAP, "smart park");
		if (!settings.contains(FIRST_LAUNCH_SMARTPARK_TUTO)) {
			showTutorialView();
			settings.edit().putBoolean(FIRST_LAUNCH_SMARTPARK_TUTO, false).apply();
		}

		closeConfirmationView(true);
		mapFooter.setVisibility(View.VISIBLE);
		btnOk.setVisibility(View.VISIBLE);
		btnCancel.setVisibility(View.VISIBLE);
		mapView.setSmartparkState(true);
		((RippleBackground)overlayView).startRippleAnimation();
		parkedTime.setVisibility(View.GONE);
		mapFooter.setVisibility(View.VISIBLE);
		findViewById(R.id.buttons_layout).setVisibility(View.GONE);
		findViewById(R.id.confirmation_layout).setVisibility(View.GONE);
	}

	/**
	 * Stores the spot and removes the suggestion key, so later reads in initSmartPark and
	 * cancelPlace take the saved-spot branch; the time is then written with a second apply.
	 */
	private void saveParkingPlace() {
		settings.edit().putString("smartparkSavedPosition", parkedLocation)
				.putString("parkingName", parkingPlaceName)
				.putString("parkingSpot1", parkingPlaceFloor)
				.remove("smartparkSuggestedPosition")
                .apply();
        parkedTimeValue = System.currentTimeMillis();
		settings.edit().putLong("parkedTime", parkedTimeValue).apply();
	}

	/**
	 * Saves the spot, hides the pin and elapsed time, and shows the loader. A single 500 ms
	 * countdown then removes the loader and replaces the main fragment with the home page, but
	 * only while still attached to a ContainerActivity.
	 */
	private void confirmParkingPlace() {
		saveParkingPlace();
		if (pin != null) {
			pin.clearAnimation();
			pin.setVisibility(View.INVISIBLE);
		}
		parkedTime.setVisibility(View.INVISIBLE);

		showLoader();

		CountDownTimer timer = new CountDownTimer(500, 500) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				removeLoader();

				if (getActivity() != null && getActivity() instanceof ContainerActivity) {
					((ContainerActivity) getActivity()).changeMainFragment(new HomePageFragment(), false, true);
				}
			}
		};

		// Starts the timer
		timer.start();
	}

	/**
	 * Inflates the welcome panel once, setting its texts and swapping in alternate-branding icons
	 * when configured. It then overlays the toolbar: after the slide-up when animated, or at once
	 * otherwise. The burger colour differs between the two paths for the alternate branding: the
	 * secondary colour when animated, black when not.
	 */
	private void showNoEmplacementView(boolean animation) {
		if (noEmplacementView == null) {
			noEmplacementView = ((ViewStub) findViewById(R.id.smartpark_no_emplacement_import)).inflate();

			TextView title = (TextView) noEmplacementView.findViewById(R.id.smartpark_guided_title);
            if (title != null)
                title.setText(getString("smartpark.with.smartpark.title"));

			TextView subtitle = (TextView) noEmplacementView.findViewById(R.id.smartpark_entrance_detected);
            if (subtitle != null)
                subtitle.setText(getString("label.smartpark.entrance.detected"));

            TextView subtitle2 = (TextView) noEmplacementView.findViewById(R.id.smartpark_spot_saved);
            if (subtitle2 != null)
                subtitle2.setText(getString("label.smartpark.spot.automatically.saved"));

            TextView descrGuided = (TextView) noEmplacementView.findViewById(R.id.smartpark_guided_back_to_car);
            if (descrGuided != null)
                descrGuided.setText(getString("label.smartpark.guided.back.to.car"));

            TextView save = (TextView) noEmplacementView.findViewById(R.id.smartpark_no_emplacement_activate);
            if (save != null)
                save.setText(getString("label.smartpark.save"));

			if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
				ImageView iconEnter = (ImageView) noEmplacementView.findViewById(R.id.enter_parking_icon);
				iconEnter.setImageDrawable(getResources().getDrawable(R.drawable.enter_parking_west));

				ImageView iconPark = (ImageView) noEmplacementView.findViewById(R.id.parking_spot_icon);
				iconPark.setImageDrawable(getResources().getDrawable(R.drawable.ico_parking_spot_west));

				ImageView iconMap = (ImageView) noEmplacementView.findViewById(R.id.map_icon);
				iconMap.setImageDrawable(getResources().getDrawable(R.drawable.back_car_west));
			}
		}

		noEmplacementView.setVisibility(View.VISIBLE);
		noEmplacementView.setOnClickListener(null);

        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SMARTPARK_WELCOME, "smart park");

		if (animation) {
			Animation animIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
			animIn.setDuration(800);
			animIn.setFillAfter(true); // Needed to keep the result of the animation
			animIn.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					ContainerActivity.blockInteraction = true;
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					ContainerActivity.blockInteraction = false;
					// The animation can end after the fragment has detached, so the toolbar
					// changes are skipped when there is no activity.
					if (getActivity() == null)
						return;
				    if (getActivity() != null && ((ContainerActivity) getActivity()).getToolbar() != null) {
                        try {
                            ((ContainerActivity) getActivity()).getToolbar().setBurgerColor(
                                    ContextCompat.getColor(getActivity(), ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() ?
                                            R.color.westfield_secondary : R.color.pritalia_secondary));
                        } catch (NullPointerException ignored) {
                            ignored.printStackTrace();
                        }
                    }

					((ContainerActivity) getActivity()).setToolbarOverlay();
					((ContainerActivity) getActivity()).getToolbarState().isOverlay = true;
					((ContainerActivity) getActivity()).setToolbarTransparency(0);

                    // The toolbar is now transparent over the panel, so the info icon switches
                    // away from the white one and the menu is redrawn.
                    whitePicto = false;
                    getActivity().invalidateOptionsMenu();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			noEmplacementView.startAnimation(animIn);
		}
		else {
            if (getActivity() != null && ((ContainerActivity) getActivity()).getToolbar() != null) {
				try {
					((ContainerActivity) getActivity()).getToolbar().setBurgerColor(
							ContextCompat.getColor(getActivity(), ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() ?
									R.color.BLACK : R.color.pritalia_secondary));
				} catch (NullPointerException ignored) {
					ignored.printStackTrace();
				}
            }

			((ContainerActivity) getActivity()).setToolbarOverlay();
			((ContainerActivity) getActivity()).getToolbarState().isOverlay = true;
			((ContainerActivity) getActivity()).setToolbarTransparency(0);

            whitePicto = false;
            getActivity().invalidateOptionsMenu();
        }

		// Activation starts loading the map and opens the pin overlay when the store list is
		// already available; otherwise it sets loadNoEmplacementParams so initSmartPark opens the
		// overlay later.
		noEmplacementView.findViewById(R.id.smartpark_no_emplacement_activate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    if (!isMapLoaded)
			        showLoader();

                initMapEssential();

				if(dataMap.getListAllStores() != null && !dataMap.getListAllStores().isEmpty()) {
                    initOverlayView(ConfirmationViewMode.LOCATION_NOT_CONFIRMED);
                    mapFooter.setVisibility(View.VISIBLE);
                }
                else //Case where the map is not loaded -> start the smartpark when we have the list of store
					loadNoEmplacementParams = true;

                // The interstitial is shown when the stored opening counter has reached 5 and the
                // needs check fails; the counter is then reset. For example, a count of 5 becomes
                // 0 and the interstitial is shown, while a count of 4 falls through to the
                // first-launch check.
                if (permission_settings.getInt("nbSmartparkpOpenings", 0) >= 5 && !FeatureNeedHelper.checkSmartParkNeeds(getContext()) ) {
                    permission_settings.edit().putInt("nbSmartparkpOpenings", 0).apply();
                    displayInterstitial(true);
                    return;
                }

                // A true first-launch flag forces the interstitial once when the needs check
                // fails; clearing the flag to false keeps the key present, so afterSetContentView
                // still treats the welcome panel as already seen.
                if (permission_settings.getBoolean(FIRST_LAUNCH_SMARTPARK_NOTIF, false) && !FeatureNeedHelper.checkSmartParkNeeds(getContext())) {
					permission_settings.edit().putBoolean(FIRST_LAUNCH_SMARTPARK_NOTIF, false).apply();
					displayInterstitial(true);
					return;
				}
				closeNoEmplacementView();
			}
		});
	}

	/**
	 * Slides the welcome panel down over 800 ms. At the start it restores the opaque toolbar
	 * (transparency 0xff, against 0 while overlaid) and the white info icon; at the end it hides
	 * the panel and shows OK and cancel for placing the pin. noEmplacementView must be non-null.
	 */
	private void closeNoEmplacementView() {
		Animation animOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
		animOut.setDuration(800);
		animOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				ContainerActivity.blockInteraction = true;
                // Reset overlay burger icon
                if (((ContainerActivity) getActivity()).getToolbar() != null)
                {
                    try {
						((ContainerActivity) getActivity()).getToolbar().clearBurgerColor();
                        ((ContainerActivity) getActivity()).restoreToolBar();
                        ((ContainerActivity) getActivity()).removeToolbarOverlay();
                        ((ContainerActivity) getActivity()).getToolbarState().isOverlay = false;
                        ((ContainerActivity) getActivity()).setToolbarTransparency(0xff);
					} catch (NullPointerException ignored) {ignored.printStackTrace();}
                }
                whitePicto = true;
                getActivity().invalidateOptionsMenu();
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				noEmplacementView.setVisibility(View.GONE);
				ContainerActivity.blockInteraction = false;
				btnOk.setVisibility(View.VISIBLE);
				btnCancel.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		noEmplacementView.startAnimation(animOut);
	}

    /**
     * Only records the launched and interstitial-displayed flags when none is set yet, the
     * interstitial is due and the needs check fails; it does not open any screen itself.
     */
    @Override
    protected void checkFeatureNeeds() {

        if (!mDataManager.wasSmartParkLaunched() && !mDataManager.wasSmartParkInterstitialDisplayed() && mDataManager.shouldDisplaySmartParkInterstitial() &&
			!FeatureNeedHelper.checkSmartParkNeeds(getActivity())) {
            mDataManager.setSmartParkLaunched();
			mDataManager.setSmartParkInterstitialDisplayed();
        }
    }

	/**
	 * Opens the needs activity for a result handled in onActivityResult. When called for
	 * navigation it also closes the welcome panel and opens the pin overlay in placing mode; the
	 * transition override is applied right after the activity is started.
	 */
	private void displayInterstitial(boolean needsForNavigation) {
		Intent featureIntent = new Intent(getActivity(), FeatureNeedsActivity.class);

		featureIntent.putExtra("argument_feature", "feature_smart_park");
		startActivityForResult(featureIntent, SMART_PARK_NEEDS_REQUEST_CODE);

		if (needsForNavigation) {
			closeNoEmplacementView();
			initOverlayView(ConfirmationViewMode.LOCATION_NOT_CONFIRMED);
		}

		getActivity().overridePendingTransition(R.anim.slide_in, R.anim.stay);
	}

	/**
	 * Uses the animated variant, which is the only one that goes on to open the confirmation
	 * panel.
	 */
	private void initOverlayView(final ConfirmationViewMode mode) {
		initOverlayView(mode, true);
	}

	/**
	 * Inflates the pin overlay once with the branded pin, logs the screen for the mode, and in
	 * placing mode shows the editing controls. With animation, the pin drops in over 800 ms and
	 * the confirmation panel opens for the same mode when a real spot is known.
	 */
	private void initOverlayView(final ConfirmationViewMode mode, boolean animation) {

        if (overlayView == null) {
            overlayView = ((ViewStub) findViewById(R.id.smartpark_overlay_import)).inflate();

            ImageView view = (ImageView) overlayView.findViewById(R.id.pin);
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield())
            	view.setImageDrawable(getResources().getDrawable(R.drawable.pin_car_westfield));
			else
				view.setImageDrawable(getResources().getDrawable(R.drawable.pin_car_pritalia));
		}

		overlayView.setVisibility(View.VISIBLE);
		mMode = mode;

        AnalyticsEnum name = null;
        switch (mode) {
            case LOCATION_NOT_CONFIRMED:
                name = AnalyticsEnum.NAME_SMARTPARK_MAP;
                break;
            case LOCATION_CONFIRMED:
                name = AnalyticsEnum.NAME_SMARTPARK_CAR_POSITION;
                break;
            case LOCATION_SAVED:
                name = AnalyticsEnum.NAME_SMARTPARK_CAR_POSITION;
                break;
            case NAVIGATION:
                name = AnalyticsEnum.NAME_SMARTPARK_RETURN_TO_CAR;
                break;
        }

        // The switch covers all four modes, so name is never null when it reaches the analytics
        // call.
        Analytics.getInstance(getContext()).screenView(name, "smart park");

		if (mode == ConfirmationViewMode.LOCATION_NOT_CONFIRMED) {
			((RippleBackground)overlayView).startRippleAnimation();
			mapFooter.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.VISIBLE);
			btnCancel.setVisibility(View.VISIBLE);
            if (mapView != null)
                mapView.setSmartparkState(true);
		}

		// The pin and elapsed-time views are looked up on every call; other methods rely on these
		// fields only after the first call.
		pin = (ImageView) findViewById(R.id.pin);
		parkedTime = (TextView) findViewById(R.id.parked_time);

		if (mode.equals(ConfirmationViewMode.LOCATION_NOT_CONFIRMED))
		    mapFooter.setVisibility(View.VISIBLE);
		if (animation) {
			Animation animIn = AnimationUtils.loadAnimation(getActivity(), R.anim.enter_from_top);
			animIn.setDuration(800);
			animIn.setFillAfter(true); // Needed to keep the result of the animation
			animIn.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					ContainerActivity.blockInteraction = true;
				}

				@Override
				public void onAnimationEnd(Animation animation) {
                    // When there is no spot or only the "unknown" marker, the panel stays closed
                    // so the user can place the pin first.
                    if (parkedLocation == null || parkedLocation.equals("unknown")) {

                    }
                    else
                        showConfirmationView(mode, true);

                    ContainerActivity.blockInteraction = false;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			if (pin != null)
				pin.startAnimation(animIn);
		}
	}

	/**
	 * Builds "<floor label> <floor> : <name>". For example, with floor "-1" and name "A12" it
	 * returns the floor label followed by "-1 : A12".
	 */
	private String getParkingPlaceName() {
		StringBuilder builder = new StringBuilder();
		builder.append(getString("label_floor"));
		builder.append(" ");
		builder.append(parkingPlaceFloor);
		builder.append(" : ");
		builder.append(parkingPlaceName);
		return builder.toString();
	}

	/**
	 * Shows the loader, disables both panel buttons, and sets the itinerary counter to 1 when it
	 * is not positive. A background thread then waits for the user's location before the UI thread
	 * chooses between the route view and the error dialog.
	 */
	private void startNavigationToParkingPlace() {
		showLoader();
		if (confirmationView != null) {
			findViewById(R.id.confirm).setClickable(false);
			findViewById(R.id.edit).setClickable(false);
		}

		if (mDataManager.getItineraryStarted() <= 0) {
			mDataManager.setItineraryStarted(1);
		}

		Thread thread = new Thread(() -> {
				// on attend 15s au max d'avoir la localisation de l'utilisateur
				int count = 0;
				// Polls every 500 ms for at most 30 rounds, so at most about 15 s, while the user
				// is unlocated and showRoute is true. A call from the confirm button has showRoute
				// false and does not wait at all; an interruption is printed and the count still
				// advances.
				while (count < 30 && !userLocated && showRoute) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					count++;
				}

				// Back on the UI thread the loader and buttons are restored. If no position is
				// available, a dialog offers to open the route view without an origin: it hides
				// the panel, sets beforeItinerary so that back returns to the saved panel, and
				// displays the navigation view, while the second button does nothing.
				runOnUiThread(() -> {
						showRoute = false;
						removeLoader();
						if (confirmationView != null) {
							findViewById(R.id.confirm).setClickable(true);
							findViewById(R.id.edit).setClickable(true);
						}
						//si localisation toujours en erreur apres 15s
						if (!userLocated || lVMELocation == null || lVMELocation.getPosition() == null) {
							Analytics.getInstance(getContext()).error();
							ScreenUtils.displayConfirm(getActivity(),
									getString("pritalia_app_name"),
									getString("label_smartpark_itinerary_error_message"),
									
                                    (dialog, which) -> {
                                        // The panel exists here only if it was inflated earlier;
                                        // otherwise the guidance-mode panel is built below so that
                                        // the footer and layout are in place.
                                        if (confirmationView != null)
                                            closeConfirmationView(false);
										if (pin != null) {
											pin.clearAnimation();
											pin.setVisibility(View.GONE);
										}
										parkedTime.setVisibility(View.GONE);
										if (confirmationView == null)
											showConfirmationView(ConfirmationViewMode.NAVIGATION, false);
										else {
											mapFooter.setVisibility(View.VISIBLE);
											findViewById(R.id.buttons_layout).setVisibility(View.GONE);
											findViewById(R.id.confirmation_layout).setVisibility(View.GONE);
										}
                                        Analytics.getInstance(getContext()).smartParkItinerary(userLocated ? AUTOMATIC : MANUAL);

                                        beforeItinerary = true;
                                        displayNavigationView(parkedLocation);
                                    },///end runnable in case of error when compute path
									(dialog1, which) -> {},
									getString("label_smartpark_itinerary_select_store"),
									getString("label_close"));
							return;
						}

						// Located path: the pin and elapsed time are hidden and the layout
						// switches to guidance before the route view opens.
						if (pin != null) {
							pin.clearAnimation();
							pin.setVisibility(View.GONE);
						}
						parkedTime.setVisibility(View.GONE);
						if (confirmationView == null)
							showConfirmationView(ConfirmationViewMode.NAVIGATION, false);
						else {
							mapFooter.setVisibility(View.VISIBLE);
							findViewById(R.id.buttons_layout).setVisibility(View.GONE);
							findViewById(R.id.confirmation_layout).setVisibility(View.GONE);
						}
                        Analytics.getInstance(getContext()).smartParkItinerary(userLocated ? AUTOMATIC : MANUAL);


                        // A fastest, in-order request from the user's position to the parked place
                        // is built. Here it only serves to check that an origin and at least one
                        // destination exist before displayNavigationView is called with the place
                        // id.
                        VMEComputeRouteInterface.RouteRequest request = new VMEComputeRouteInterface.RouteRequest(VMEComputeRouteInterface.RouteRequestType.FASTEST, VMEComputeRouteInterface.RouteDestinationsOrder.IN_ORDER);
						request.setOrigin(lVMELocation.getPosition());
						request.addDestination(parkedLocation);

						if(request.getOrigin() != null && request.getDestinations() != null && request.getDestinations().size()> 0)
                        {
                            displayNavigationView(parkedLocation);
                        }
					});
				}
			);
		thread.start();
	}
}
