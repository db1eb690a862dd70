/*
 * Shows a row of three selector buttons (venue-wide global view, building, floor) and two pop-up
 * lists of buildings and floors, and turns taps, swipes and list picks into explore request
 * broadcasts on the state machine. The parameters-loaded signal supplies the venue layout and
 * theme, fills the building list and decides which buttons appear. Each explore signal then
 * records the current view mode and scene, refills the floor list for the scene's building, and
 * updates button labels, selection and widths. Map interaction, state signals and the back key
 * close any open list. Listeners and adapters read mVenueLayout, mTheme and mCurrentScene, so the
 * parameters signal must arrive before any tap or explore signal is handled.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface.CameraHeading;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface.CameraUpdate;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface.SceneUpdate;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.model.VMEViewMode;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEExploreSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEMapInteractionSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.utils.VMEGradientDrawable;
import com.renlevex.visiomoveessential.utils.VMETriangleView;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;
import com.renlevex.visiomoveessential.utils.VMEWeightAnimation;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Framework component that owns three inflated layouts (button row, building list, floor list) and
 * attaches them to a host ViewGroup through the VMEViewInterface methods. Its nested signal
 * handlers are its only inputs from the rest of the app, and postExploreRequest is its only
 * output.
 */
@Component
public class VMESelectorView extends VgAfComponent implements VMEViewInterface {
    /**
     * Debug builds log under the class name, and other builds under one shared tag.
     */
    private static final String TAG = BuildConfig.DEBUG ? VMESelectorView.class.getSimpleName() : "VisioMoveEssential";
    /**
     * Duration in milliseconds for every slide and weight animation started here.
     */
    private static final long ANIMATION_DURATION = 200;

    /**
     * Set by the parameters handler and read by every button listener, so a tap before parameters
     * load would dereference null.
     */
    private VMEVenueLayout mVenueLayout;
    private VMETheme mTheme;
    /**
     * Set only by the explore handler, and stays null until the first explore signal arrives.
     */
    private VMEViewMode mCurrentMode;
    /**
     * Starts as the venue's default scene from the parameters handler, then is replaced by each
     * explore signal. The adapters compare row IDs against it to place the checkmark.
     */
    private VMESceneContext mCurrentScene;

    private RelativeLayout mFloorButtonLayout;
    private RelativeLayout mGlobalButtonLayout;
    private RelativeLayout mBuildingButtonLayout;
    private LinearLayout mSelectorButtonsLayout;

    private Button mGlobalButton;
    private Button mBuildingButton;
    private Button mFloorButton;

    private RelativeLayout mBuildingListLayout;
    private RelativeLayout mFloorListLayout;
    private ListView mFloorListView;
    private ListView mBuildingListView;

    private ArrayAdapter<VMEFloor> mFloorListAdapter;
    private ArrayAdapter<VMEBuilding> mBuildingListAdapter;

    /**
     * Logical open state of each list. Hiding clears the flag at once, but the layout becomes GONE
     * only when the slide-out ends, so for up to 200 ms the flag is false while the layout is
     * still VISIBLE.
     */
    private boolean mBuildingListShown;
    private boolean mFloorListShown;
    /**
     * Computed once per parameters signal. They decide whether each button layout is VISIBLE or
     * GONE.
     */
    private boolean mGlobalViewEnabled;
    private boolean mBuildingViewEnabled;
    private boolean mFloorViewEnabled;

    public VMESelectorView(final VgAfStateMachine stateMachine, final JSONObject config)
            throws JSONException {
        // super must run first because init reads mStateMachine for its context.
        super(stateMachine, config);
        this.init();
    }

    /**
     * Inflates the three layouts without a parent and wires every listener. Nothing is attached to
     * a window until addView, and the lists start hidden only through their XML and the shown
     * flags.
     */
    private void init() {
        final Context ctx = this.mStateMachine.getContext();
        final LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the XML root's layout params, and addView supplies new
        // ones before attaching.
        this.mBuildingListLayout = (RelativeLayout) inflater.inflate(R.layout.building_list, null);
        this.mBuildingListView = (ListView) this.mBuildingListLayout
                .findViewById(R.id.buildingListView);

        this.mFloorListLayout = (RelativeLayout) inflater.inflate(R.layout.floor_list, null);
        this.mFloorListView = (ListView) this.mFloorListLayout.findViewById(R.id.floorListView);
        this.mSelectorButtonsLayout = (LinearLayout) inflater.inflate(R.layout.selector_view, null);
        this.mGlobalButtonLayout = (RelativeLayout) this.mSelectorButtonsLayout
                .findViewById(R.id.globalButtonLayout);
        this.mGlobalButton = (Button) this.mSelectorButtonsLayout.findViewById(R.id.globalButton);
        // A tap on the global button asks for GLOBAL mode, with the camera targeting and heading
        // for the venue's global layer name.
        this.mGlobalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final CameraUpdate cameraUpdate = new CameraUpdate.Builder()
                        .setTargets(Arrays.asList(new String[] {
                                VMESelectorView.this.mVenueLayout.mGlobalLayerName
                        }))
                        .setHeading(CameraHeading
                                .newPlaceID(VMESelectorView.this.mVenueLayout.mGlobalLayerName))
                        .setViewMode(VMEViewMode.GLOBAL).build();
                VMESelectorView.this.postExploreRequest(cameraUpdate);
            }
        });
        // A right swipe on the global button sends the same request as a tap. Other swipe
        // directions fall through to the empty base hooks.
        this.mGlobalButton.setOnTouchListener(new OnSwipeTouchListener(
                this.mStateMachine.getContext()) {
            @Override
            public void onSwipeRight() {
                CameraUpdate cameraUpdate = new CameraUpdate.Builder()
                        .setTargets(Arrays.asList(new String[] {
                                VMESelectorView.this.mVenueLayout.mGlobalLayerName
                        })).setViewMode(VMEViewMode.GLOBAL)
                        .setHeading(CameraHeading
                                .newPlaceID(VMESelectorView.this.mVenueLayout.mGlobalLayerName))
                        .build();
                VMESelectorView.this.postExploreRequest(cameraUpdate);
            }
        });
        this.mFloorButtonLayout = (RelativeLayout) this.mSelectorButtonsLayout
                .findViewById(R.id.floorButtonLayout);
        this.mFloorButton = (Button) this.mSelectorButtonsLayout.findViewById(R.id.floorButton);
        // Toggles the floor list. The check reads visibility rather than mFloorListShown, so a tap
        // during the slide-out still takes the hide branch, and hideFloorList then does nothing
        // because the flag is already false.
        this.mFloorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (VMESelectorView.this.mFloorListLayout.getVisibility() == View.VISIBLE) {
                    VMESelectorView.this.hideFloorList();
                } else {
                    // Only one list is open at a time, so the building list is closed before the
                    // floor list opens.
                    VMESelectorView.this.hideBuildingList();
                    // With exactly one floor there is nothing to choose, so the list's own item
                    // listener is called with position 0, which posts the scene update for that
                    // floor without opening the list. getView builds a throwaway row only to
                    // satisfy the listener signature.
                    if (VMESelectorView.this.mFloorListAdapter.getCount() == 1) {
                        AdapterView.OnItemClickListener onItemClickListener = VMESelectorView.this.mFloorListView
                                .getOnItemClickListener();
                        onItemClickListener.onItemClick(VMESelectorView.this.mFloorListView,
                                VMESelectorView.this.mFloorListAdapter.getView(0, null, null), 0, 0);
                    } else {
                        VMESelectorView.this.showFloorList();
                    }
                }
            }
        });
        // A left swipe asks for FLOOR mode with the heading on the current scene's floor. No
        // targets are set, unlike the building requests.
        this.mFloorButton.setOnTouchListener(new OnSwipeTouchListener(
                this.mStateMachine.getContext()) {
            @Override
            public void onSwipeLeft() {
                final CameraUpdate cameraUpdate = new CameraUpdate.Builder()
                        .setViewMode(VMEViewMode.FLOOR)
                        .setHeading(CameraHeading
                                .newPlaceID(VMESelectorView.this.mCurrentScene.getFloorID()))
                        .build();
                VMESelectorView.this.postExploreRequest(cameraUpdate);
            }
        });
        this.mBuildingButtonLayout = (RelativeLayout) this.mSelectorButtonsLayout
                .findViewById(R.id.buildingButtonLayout);
        this.mBuildingButton = (Button) this.mSelectorButtonsLayout
                .findViewById(R.id.buildingButton);
        // Left blank until the first explore signal runs updateButtons and writes the building's
        // short name or "...".
        this.mBuildingButton.setText("");
        // Same toggle as the floor button: a single building is picked directly through the list
        // listener at position 0, and with several buildings the list is shown.
        this.mBuildingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (VMESelectorView.this.mBuildingListLayout.getVisibility() == View.VISIBLE) {
                    VMESelectorView.this.hideBuildingList();
                } else {
                    VMESelectorView.this.hideFloorList();
                    if (VMESelectorView.this.mBuildingListAdapter.getCount() == 1) {
                        AdapterView.OnItemClickListener onItemClickListener = VMESelectorView.this.mBuildingListView
                                .getOnItemClickListener();
                        onItemClickListener.onItemClick(VMESelectorView.this.mBuildingListView,
                                VMESelectorView.this.mBuildingListAdapter.getView(0, null, null), 0,
                                0);
                    } else {
                        VMESelectorView.this.showBuildingList();
                    }
                }
            }
        });
        // Swipes in either horizontal direction both refocus on the current building in FLOOR
        // mode. Vertical swipes are ignored.
        this.mBuildingButton.setOnTouchListener(new OnSwipeTouchListener(
                this.mStateMachine.getContext()) {
            @Override
            public void onSwipeRight() {
                this.requestBuildingMode();
            }

            @Override
            public void onSwipeLeft() {
                this.requestBuildingMode();
            }

            // Targets and heads for the building ID from mCurrentScene, so it reflects the scene
            // from the latest explore or parameters signal.
            private void requestBuildingMode() {
                final CameraUpdate cameraUpdate = new CameraUpdate.Builder()
                        .setTargets(Arrays.asList(new String[] {
                                VMESelectorView.this.mCurrentScene.getBuildingID()
                        }))
                        .setHeading(CameraHeading
                                .newPlaceID(VMESelectorView.this.mCurrentScene.getBuildingID()))
                        .setViewMode(VMEViewMode.FLOOR).build();
                VMESelectorView.this.postExploreRequest(cameraUpdate);
            }
        });
        // The floor adapter starts empty and is refilled by each explore signal.
        this.mFloorListAdapter = new VgFloorAdapter(this.mStateMachine.getContext(),
                R.layout.floor_view);
        this.mFloorListView.setAdapter(this.mFloorListAdapter);
        // A picked floor becomes a SceneUpdate in FLOOR mode for that floor ID. The floor list is
        // the only caller of the SceneUpdate overload of postExploreRequest.
        this.mFloorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view,
                    final int position, final long id) {
                final VMEFloor selectedFloor = VMESelectorView.this.mFloorListAdapter
                        .getItem(position);
                final SceneUpdate sceneUpdate = SceneUpdate
                        .newViewModeFloorID(VMEViewMode.FLOOR, selectedFloor.mId);
                VMESelectorView.this.postExploreRequest(sceneUpdate);
            }
        });
        this.mBuildingListAdapter = new VgBuildingAdapter(this.mStateMachine.getContext(),
                R.layout.building_view);
        this.mBuildingListView.setAdapter(this.mBuildingListAdapter);
        // A picked building asks for FLOOR mode with the camera heading for and targeting that
        // building's ID. The floor is left to the receiver of the request.
        this.mBuildingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view,
                    final int position, final long id) {
                final VMEBuilding selectedBuilding = VMESelectorView.this.mBuildingListAdapter
                        .getItem(position);
                final CameraUpdate cameraUpdate = new CameraUpdate.Builder()
                        .setViewMode(VMEViewMode.FLOOR)
                        .setHeading(CameraHeading.newPlaceID(selectedBuilding.mId))
                        .setTargets(Arrays.asList(new String[] {
                                selectedBuilding.mId
                        })).build();
                VMESelectorView.this.postExploreRequest(cameraUpdate);
            }
        });
        this.hideFloorList();
        this.hideBuildingList();
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * Runs before each explore request: both lists close, then a tracker request with false is
     * broadcast. That tracker signal therefore always goes out ahead of the explore request.
     */
    private void actionsToPerformBeforeExploreRequest() {
        this.hideFloorList();
        this.hideBuildingList();
        final VMELocationTrackerRequestSignal trackerSignal = new VMELocationTrackerRequestSignal(
                false);
        this.mStateMachine.sendBroadcast(trackerSignal);
    }

    /**
     * Package-visible so the anonymous listeners can call it. The request is broadcast through the
     * state machine, and the explore handler updates this view only when an explore signal comes
     * back.
     */
    void postExploreRequest(final CameraUpdate cameraUpdate) {
        this.actionsToPerformBeforeExploreRequest();
        if (BuildConfig.DEBUG) {
            Log.i(VMESelectorView.TAG, "Posting explore request");
        }
        final VMEExploreRequestSignal requestSignal = new VMEExploreRequestSignal(cameraUpdate,
                true);
        this.mStateMachine.sendBroadcast(requestSignal);

    }

    /**
     * Overload for scene updates, with the same pre-steps and broadcast as the camera-update
     * version.
     */
    void postExploreRequest(final SceneUpdate sceneUpdate) {
        this.actionsToPerformBeforeExploreRequest();
        if (BuildConfig.DEBUG) {
            Log.i(VMESelectorView.TAG, "Posting explore request");
        }
        final VMEExploreRequestSignal requestSignal = new VMEExploreRequestSignal(sceneUpdate,
                true);
        this.mStateMachine.sendBroadcast(requestSignal);

    }

    @Override
    public void addView(final ViewGroup parent, final RelativeLayout.LayoutParams lp) {

        if (this.mBuildingListLayout.getParent() == null) {
            final RelativeLayout.LayoutParams newLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Both lists are laid out above the sibling whose ID is selectorButtonsLayout and
            // stretch between the parent's edges. RelativeLayout applies these rules only when the
            // parent is a RelativeLayout holding the buttons layout.
            newLp.addRule(RelativeLayout.ABOVE, R.id.selectorButtonsLayout);
            newLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            newLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Converts 10 dp side margins and a 100 dp top margin to pixels for the current
            // screen. For example, at density 2.0 these become 20 px and 200 px.
            final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    this.mStateMachine.getContext().getResources().getDisplayMetrics());
            final int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                    this.mStateMachine.getContext().getResources().getDisplayMetrics());
            newLp.setMargins(margin, topMargin, margin, 0);
            this.mBuildingListLayout.setLayoutParams(newLp);
            parent.addView(this.mBuildingListLayout);
        }
        if (this.mFloorListLayout.getParent() == null) {
            final RelativeLayout.LayoutParams newLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            newLp.addRule(RelativeLayout.ABOVE, R.id.selectorButtonsLayout);
            newLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            newLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    this.mStateMachine.getContext().getResources().getDisplayMetrics());
            final int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                    this.mStateMachine.getContext().getResources().getDisplayMetrics());
            newLp.setMargins(margin, topMargin, margin, 0);
            newLp.topMargin = 100;
            this.mFloorListLayout.setLayoutParams(newLp);
            parent.addView(this.mFloorListLayout);
        }
        // Raising the floor list and then the button row on every call keeps the buttons drawn
        // over both lists, even when the layouts were already attached.
        this.mFloorListLayout.bringToFront();
        if (this.mSelectorButtonsLayout.getParent() == null) {
            // The caller's params position the button row. This layout's ID is also the one
            // returned by getViewID.
            this.mSelectorButtonsLayout.setLayoutParams(lp);
            parent.addView(this.mSelectorButtonsLayout);
        }
        this.mSelectorButtonsLayout.bringToFront();
    }

    /**
     * Starts the slide-out of any open list before detaching. The flags are cleared at once, so
     * the lists are treated as closed if the view is added again.
     */
    @Override
    public void removeView(final ViewGroup parent) {
        this.hideBuildingList();
        this.hideFloorList();
        parent.removeView(this.mBuildingListLayout);
        parent.removeView(this.mFloorListLayout);
        parent.removeView(this.mSelectorButtonsLayout);
    }

    @Override
    public int getViewID() {
        return R.id.selectorButtonsLayout;
    }

    @Override
    public boolean onKeyHandler(final View view, final int keyCode, final KeyEvent event) {
        boolean consumedEvent = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (this.mBuildingListShown) {
                    this.hideBuildingList();
                    consumedEvent = true;
                }
                if (this.mFloorListShown) {
                    this.hideFloorList();
                    consumedEvent = true;
                }
            }
        }
        return consumedEvent;
    }

    /**
     * Does nothing when the list is already closed. Otherwise it plays the slide-out and sets GONE
     * only at the end, so the list stays visible while it slides.
     */
    private void hideBuildingList() {
        if (this.mBuildingListShown) {
            final Animation outAnim = AnimationUtils
                    .loadAnimation(this.mStateMachine.getContext(), R.anim.slide_out_bottom);
            outAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(final Animation animation) {
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    VMESelectorView.this.mBuildingListLayout.setVisibility(View.GONE);
                }
            });
            outAnim.setDuration(VMESelectorView.ANIMATION_DURATION);
            outAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            this.mBuildingListLayout.startAnimation(outAnim);
            this.mBuildingListShown = false;
        }
    }

    /**
     * Same sequence as hideBuildingList, applied to the floor list and its flag.
     */
    private void hideFloorList() {
        if (this.mFloorListShown) {
            final Animation outAnim = AnimationUtils
                    .loadAnimation(this.mStateMachine.getContext(), R.anim.slide_out_bottom);
            outAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(final Animation animation) {
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    VMESelectorView.this.mFloorListLayout.setVisibility(View.GONE);
                }
            });
            outAnim.setDuration(VMESelectorView.ANIMATION_DURATION);
            outAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            this.mFloorListLayout.startAnimation(outAnim);
            this.mFloorListShown = false;
        }
    }

    /**
     * Makes the list visible before the slide-in starts so the animation can be seen, then raises
     * the list and the button row in that order so the buttons stay on top.
     */
    private void showBuildingList() {
        this.mBuildingListLayout.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils
                .loadAnimation(this.mStateMachine.getContext(), R.anim.slide_in_bottom);
        animation.setDuration(VMESelectorView.ANIMATION_DURATION);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        this.mBuildingListLayout.startAnimation(animation);

        this.mBuildingListLayout.bringToFront();
        this.mSelectorButtonsLayout.bringToFront();

        // Points the footer triangle at the building button by moving its left margin. For a
        // button layout spanning 100 to 300, a 40 px triangle and a list left of 20, the margin is
        // 200 - 20 - 20 = 160.
        final VMETriangleView triangleView = (VMETriangleView) this.mBuildingListLayout
                .findViewById(R.id.buildingListFooterView);
        triangleView.setTheme(this.mTheme);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) triangleView
                .getLayoutParams();
        final int buttonIdleft = this.mBuildingButtonLayout.getLeft();
        final int buttonIdRight = this.mBuildingButtonLayout.getRight();
        final int triangleWidth = triangleView.getWidth();
        final int translateAnimLex = this.mBuildingListLayout.getLeft();
        layoutParams.leftMargin = (buttonIdleft + buttonIdRight) / 2 - triangleWidth / 2
                - translateAnimLex;
        triangleView.setLayoutParams(layoutParams);
        // Set last, after the layout work, so onKeyHandler and the hide methods see the list as
        // open.
        this.mBuildingListShown = true;
    }

    /**
     * Mirrors showBuildingList for the floor list, aiming its footer triangle at the floor button
     * layout.
     */
    private void showFloorList() {
        this.mFloorListLayout.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils
                .loadAnimation(this.mStateMachine.getContext(), R.anim.slide_in_bottom);
        animation.setDuration(VMESelectorView.ANIMATION_DURATION);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        this.mFloorListLayout.startAnimation(animation);

        this.mFloorListLayout.bringToFront();
        this.mSelectorButtonsLayout.bringToFront();
        final VMETriangleView triangleView = (VMETriangleView) this.mFloorListLayout
                .findViewById(R.id.floorListFooterView);
        triangleView.setTheme(this.mTheme);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) triangleView
                .getLayoutParams();
        final int floorButtonIdleft = this.mFloorButtonLayout.getLeft();
        final int floorButtonIdRight = this.mFloorButtonLayout.getRight();
        final int triangleWidth = triangleView.getWidth();
        final int floorLeft = this.mFloorListLayout.getLeft();
        // Centre of the floor button, minus half the triangle width, minus the list's own left
        // offset. For example, 400 to 600 with a 40 px triangle and a list left of 20 gives 500 -
        // 20 - 20 = 460.
        layoutParams.leftMargin = (floorButtonIdleft + floorButtonIdRight) / 2 - triangleWidth / 2
                - floorLeft;
        triangleView.setLayoutParams(layoutParams);
        this.mFloorListShown = true;
    }

    /**
     * Applies mCurrentMode to the button row: the selection, the labels and the animated widths.
     * The target weights sum to 1 in each mode (0.67 + 0.33 + 0 in GLOBAL, 0.13 + 0.33 + 0.54 in
     * FLOOR), and any other mode leaves the row unchanged.
     */
    private void updateButtons() {

        switch (this.mCurrentMode) {
        case GLOBAL:
            this.mGlobalButton.setSelected(true);
            this.mBuildingButton.setSelected(false);
            this.mFloorButton.setSelected(false);

            this.mGlobalButton.setText(this.mVenueLayout.mName);
            // When the scene is outside any building, the building button shows "..." instead of a
            // short name.
            if (this.mCurrentScene.isOutside()) {
                this.mBuildingButton.setText("...");
            } else {
                this.mBuildingButton.setText(
                        this.mVenueLayout.mBuildings.get(this.mCurrentScene.getBuildingID()).mShortName);
            }
            this.mFloorButton.setText("");

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.mGlobalButtonLayout
                    .getLayoutParams();
            // Each VMEWeightAnimation gets the layout's current weight and a target, so repeated
            // explore signals animate from wherever the last one stopped.
            Animation globalAnim = new VMEWeightAnimation(params.weight, .67f, this.mGlobalButtonLayout);
            globalAnim.setDuration(VMESelectorView.ANIMATION_DURATION);
            globalAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            this.mGlobalButtonLayout.startAnimation(globalAnim);

            params = (LinearLayout.LayoutParams) this.mBuildingButtonLayout.getLayoutParams();
            Animation buildingAnim = new VMEWeightAnimation(params.weight, .33f, this.mBuildingButtonLayout);
            buildingAnim.setDuration(VMESelectorView.ANIMATION_DURATION);
            buildingAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            this.mBuildingButtonLayout.startAnimation(buildingAnim);

            params = (LinearLayout.LayoutParams) this.mFloorButtonLayout.getLayoutParams();
            // Collapses the floor button only when it still has weight and is visible. After a
            // previous GLOBAL update it is already GONE, so no animation runs again.
            if (params.weight > 0 && this.mFloorButtonLayout.getVisibility() == View.VISIBLE) {
                final Animation floorAnim = new VMEWeightAnimation(params.weight, 0f, this.mFloorButtonLayout);
                floorAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(final Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(final Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(final Animation animation) {
                        // Setting GONE at the end takes the collapsed floor button out of the
                        // row's layout.
                        VMESelectorView.this.mFloorButtonLayout.setVisibility(View.GONE);
                    }
                });
                floorAnim.setDuration(VMESelectorView.ANIMATION_DURATION);
                floorAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                this.mFloorButtonLayout.startAnimation(floorAnim);
            }
            break;
        case FLOOR:
            this.mGlobalButton.setSelected(false);
            this.mBuildingButton.setSelected(false);
            this.mFloorButton.setSelected(true);
            this.mGlobalButton.setText(this.mVenueLayout.mName);
            // A null building (scene outside, or an ID not in the layout) shows "..." on the
            // building button.
            final VMEBuilding building = this.mVenueLayout.mBuildings.get(this.mCurrentScene.getBuildingID());
            this.mBuildingButton.setText(building != null ? building.mShortName : "...");
            if (this.mCurrentScene.isOutside()) {
                this.mFloorButton.setText("");
            } else {
                final VMEFloor floor = building.mFloors.get(this.mCurrentScene.getFloorID());
                this.mFloorButton.setText(floor.mName);
            }

            params = (LinearLayout.LayoutParams) this.mGlobalButtonLayout.getLayoutParams();
            globalAnim = new VMEWeightAnimation(params.weight, 0.13f, this.mGlobalButtonLayout);
            globalAnim.setDuration(VMESelectorView.ANIMATION_DURATION);
            globalAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            this.mGlobalButtonLayout.startAnimation(globalAnim);

            params = (LinearLayout.LayoutParams) this.mBuildingButtonLayout.getLayoutParams();
            buildingAnim = new VMEWeightAnimation(params.weight, .33f, this.mBuildingButtonLayout);
            buildingAnim.setDuration(VMESelectorView.ANIMATION_DURATION);
            buildingAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            this.mBuildingButtonLayout.startAnimation(buildingAnim);
            this.mBuildingButton
                    .setText(building != null ? building.mShortName : "...");
            // The floor button may be GONE from GLOBAL mode or from the parameters handler, so it
            // is made visible before growing to 0.54.
            this.mFloorButtonLayout.setVisibility(View.VISIBLE);
            params = (LinearLayout.LayoutParams) this.mFloorButtonLayout.getLayoutParams();
            final Animation floorAnim = new VMEWeightAnimation(params.weight, 0.54f, this.mFloorButtonLayout);
            floorAnim.setDuration(VMESelectorView.ANIMATION_DURATION);
            floorAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            this.mFloorButtonLayout.startAnimation(floorAnim);

            if (this.mCurrentScene.isOutside()) {
                this.mFloorButton.setText("");
            } else {
                this.mFloorButton.setText(this.mVenueLayout.mBuildings.get(this.mCurrentScene.getBuildingID()).mFloors
                        .get(this.mCurrentScene.getFloorID()).mName);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Builds themed state lists for the three buttons and colours the button row and both lists.
     * Without a theme it returns early and the XML styling stays.
     */
    private void loadTheme() {
        if (this.mTheme == null)
            return;

        // ColorStateList uses the first matching row, so pressed wins over selected. A negative
        // attribute matches when that state is absent, which makes the last row the unselected
        // default.
        int[][] states = new int[][] {
                new int[] {
                        android.R.attr.state_pressed
                },
                new int[] {
                        android.R.attr.state_selected
                }, new int[] {
                        -android.R.attr.state_selected
                } // default
        };
        int[] backgroundColors = new int[] {
                this.mTheme.getColorPrimary(), this.mTheme.getColorPrimaryLight(),
                this.mTheme.getColorPrimary()
        };
        final ColorStateList backgroundColorList = new ColorStateList(states, backgroundColors);
        states = new int[][] {
                new int[] {
                        android.R.attr.state_selected
                },
                new int[] {
                        -android.R.attr.state_selected
                }
        };
        int[] textcolors = new int[] {
                this.mTheme.getTextColorPrimary(), this.mTheme.getTextColorSecondary()
        };
        final ColorStateList textColorList = new ColorStateList(states, textcolors);

        // Each button gets its own drawable, because a drawable holds the state of the single view
        // it is drawn in. All three share the same colour list.
        final VMEGradientDrawable globalDrawable = new VMEGradientDrawable();
        globalDrawable.setColorStateList(backgroundColorList);
        final VMEGradientDrawable buildingDrawable = new VMEGradientDrawable();
        buildingDrawable.setColorStateList(backgroundColorList);
        final VMEGradientDrawable floorDrawable = new VMEGradientDrawable();
        floorDrawable.setColorStateList(backgroundColorList);

        this.mGlobalButton.setBackground(globalDrawable);
        this.mGlobalButton.setTextColor(textColorList);
        this.mBuildingButton.setBackground(buildingDrawable);
        this.mBuildingButton.setTextColor(textColorList);
        this.mFloorButton.setBackground(floorDrawable);
        this.mFloorButton.setTextColor(textColorList);
        this.mSelectorButtonsLayout.setBackgroundColor(this.mTheme.getColorPrimaryDark());
        this.mFloorListView.setBackgroundColor(this.mTheme.getColorPrimaryDark());
        // The dividers use the same dark colour as the list background, so rows are separated by a
        // border_width gap of that colour.
        this.mFloorListView.setDivider(new ColorDrawable(this.mTheme.getColorPrimaryDark()));
        this.mFloorListView.setDividerHeight((int) this.mStateMachine.getContext().getResources()
                .getDimension(R.dimen.border_width));
        this.mBuildingListView.setBackgroundColor(this.mTheme.getColorPrimaryDark());
        this.mBuildingListView.setDivider(new ColorDrawable(this.mTheme.getColorPrimaryDark()));
        this.mBuildingListView.setDividerHeight((int) this.mStateMachine.getContext().getResources()
                .getDimension(R.dimen.border_width));
    }

    /**
     * Handles the venue parameters. It stores the layout and theme, decides which buttons show,
     * fills and sorts the building list, resets the scene to the venue default and applies the
     * theme.
     */
    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal signal) {
            VMESelectorView.this.mVenueLayout = signal.mVenueLayout;
            VMESelectorView.this.mTheme = signal.mTheme;
            // The global button is shown only when a non-empty global layer name exists.
            VMESelectorView.this.mGlobalViewEnabled = VMESelectorView.this.mVenueLayout.mGlobalLayerName != null
                    && !VMESelectorView.this.mVenueLayout.mGlobalLayerName.isEmpty();
            final Iterator<VMEBuilding> it = VMESelectorView.this.mVenueLayout.mBuildings.values()
                    .iterator();
            // The building button shows for two or more buildings, or for one building with more
            // than one floor. For example, one building with three floors shows it, and one with a
            // single floor hides it. it.next() is reached only when the size is exactly 1, so an
            // empty map never calls it.
            VMESelectorView.this.mBuildingViewEnabled = VMESelectorView.this.mVenueLayout.mBuildings.size() > 1
                    || VMESelectorView.this.mVenueLayout.mBuildings.size() == 1 && it.next().mFloors.size() > 1;
            // The floor button shows whenever there is at least one building.
            VMESelectorView.this.mFloorViewEnabled = VMESelectorView.this.mVenueLayout.mBuildings.size() > 0;

            VMESelectorView.this.mBuildingListAdapter.clear();
            for (final VMEBuilding building : VMESelectorView.this.mVenueLayout.mBuildings.values()) {
                VMESelectorView.this.mBuildingListAdapter.add(building);
            }
            // Sorts by descending mDisplayIndex, since the comparator returns 1 when A's index is
            // lower. Indices 1, 3, 2 are listed as 3, 2, 1.
            VMESelectorView.this.mBuildingListAdapter.sort(new Comparator<VMEBuilding>() {
                @Override
                public int compare(VMEBuilding buildingA, VMEBuilding buildingB) {
                    if (buildingA.mDisplayIndex < buildingB.mDisplayIndex) {
                        return 1;
                    } else if (buildingA.mDisplayIndex > buildingB.mDisplayIndex) {
                        return -1;
                    }
                    return 0;
                }
            });
            // The caret is added only when more than one building is listed, and 0 leaves no right
            // drawable.
            final int arrowRes = VMESelectorView.this.mBuildingListAdapter.getCount() > 1
                    ? R.drawable.icon_caret_up : 0;
            VMESelectorView.this.mFloorButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_building, 0,
                    arrowRes, 0);
            // Gives the adapters and listeners a scene to read before the first explore signal.
            // mCurrentMode stays unset until that signal arrives.
            VMESelectorView.this.mCurrentScene = VMESelectorView.this.mVenueLayout.getDefaultSceneContext();
            VMESelectorView.this.mGlobalButtonLayout
                    .setVisibility(VMESelectorView.this.mGlobalViewEnabled ? View.VISIBLE : View.GONE);
            VMESelectorView.this.mBuildingButtonLayout
                    .setVisibility(VMESelectorView.this.mBuildingViewEnabled ? View.VISIBLE : View.GONE);
            VMESelectorView.this.mFloorButtonLayout
                    .setVisibility(VMESelectorView.this.mFloorViewEnabled ? View.VISIBLE : View.GONE);
            VMESelectorView.this.loadTheme();
        }
    }

    /**
     * Handles each explore result. It records the mode and scene, redraws the building rows so the
     * checkmark follows the scene, and rebuilds the floor list for the scene's building before
     * updating the buttons.
     */
    @SignalHandler(signal = VMEExploreSignal.class)
    public class ExploreHandler extends VgAfSignalHandler<VMEExploreSignal> {
        @Override
        public void handleSignal(VMEExploreSignal signal) {
            VMESelectorView.this.mCurrentMode = signal.mViewMode;
            VMESelectorView.this.mCurrentScene = signal.mScene;
            // The building rows do not change, but getView reads mCurrentScene, so a redraw moves
            // the checkmark.
            VMESelectorView.this.mBuildingListAdapter.notifyDataSetChanged();
            VMESelectorView.this.mFloorListAdapter.clear();
            final VMEBuilding building = VMESelectorView.this.mVenueLayout.mBuildings
                    .get(VMESelectorView.this.mCurrentScene.getBuildingID());
            // A scene whose building ID is not in the layout, such as an outside scene, leaves the
            // floor list empty.
            if (building != null) {
                for (final VMEFloor floor : VMESelectorView.this.mVenueLayout.mBuildings
                        .get(VMESelectorView.this.mCurrentScene.getBuildingID()).mFloors.values()) {
                    VMESelectorView.this.mFloorListAdapter.add(floor);
                }
            }
            // Floors are sorted by descending mLevelIndex, so the highest level is at the top of
            // the list next to the buttons. Levels 0, 2, 1 are listed as 2, 1, 0.
            VMESelectorView.this.mFloorListAdapter.sort(new Comparator<VMEFloor>() {
                @Override
                public int compare(VMEFloor floorA, VMEFloor floorB) {
                    if (floorA.mLevelIndex < floorB.mLevelIndex) {
                        return 1;
                    } else if (floorA.mLevelIndex > floorB.mLevelIndex) {
                        return -1;
                    }
                    return 0;
                }
            });
            VMESelectorView.this.mFloorListAdapter.notifyDataSetChanged();
            // The caret appears only when there is more than one floor to choose from, which
            // matches the floor button's single-floor shortcut.
            final int arrowRes = VMESelectorView.this.mFloorListAdapter.getCount() > 1
                    ? R.drawable.icon_caret_up : 0;
            VMESelectorView.this.mFloorButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_floor, 0,
                    arrowRes, 0);
            // The selection is cleared here, and updateButtons then selects the floor button again
            // if the mode is FLOOR.
            VMESelectorView.this.mFloorButton.setSelected(false);
            VMESelectorView.this.updateButtons();
        }
    }

    /**
     * Any interaction with the map closes both lists. The hide methods return early for a list
     * that is already closed.
     */
    @SignalHandler(signal = VMEMapInteractionSignal.class)
    public class MapInteractionHandler extends VgAfSignalHandler<VMEMapInteractionSignal> {
        @Override
        public void handleSignal(VMEMapInteractionSignal signal) {
            VMESelectorView.this.hideBuildingList();
            VMESelectorView.this.hideFloorList();
        }
    }

    /**
     * Any framework state signal also closes both lists.
     */
    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateHandler extends VgAfSignalHandler<VgAfStateSignal> {
        @Override
        public void handleSignal(VgAfStateSignal signal) {
            VMESelectorView.this.hideBuildingList();
            VMESelectorView.this.hideFloorList();
        }
    }

    /**
     * Keeps the row layout ID itself because getView inflates it directly. Rows read mTheme and
     * mCurrentScene, so they can only be drawn after parameters have loaded.
     */
    class VgFloorAdapter extends ArrayAdapter<VMEFloor> {
        private int mResource;

        public VgFloorAdapter(final Context context, final int layout) {
            super(context, layout);
            this.mResource = layout;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final VMEFloor floor = this.getItem(position);

            // Recycled rows are reused. Otherwise a new row is inflated into the parent without
            // being attached, and ListView attaches it.
            if (convertView == null) {
                final LayoutInflater inflater = LayoutInflater.from(this.getContext());
                convertView = inflater.inflate(this.mResource, parent, false);
            }

            final TextView nameTextView = (TextView) convertView.findViewById(R.id.floorName);
            final TextView descTextView = (TextView) convertView.findViewById(R.id.floorDescription);
            final ImageView checkIconView = (ImageView) convertView.findViewById(R.id.floorItemImageView);

            nameTextView.setText(floor.mName);
            nameTextView.setTextColor(VMESelectorView.this.mTheme.getTextColorPrimary());
            descTextView.setText(floor.mDescription);
            descTextView.setTextColor(VMESelectorView.this.mTheme.getTextColorSecondary());

            // The floor matching the current scene gets the checkmark and the light background.
            // Every other row clears the icon and resets the background, so a recycled row never
            // keeps a previous checkmark.
            if (floor.mId.equals(VMESelectorView.this.mCurrentScene.getFloorID())) {
                checkIconView.setImageResource(R.drawable.icon_checkmark);
                convertView.setBackgroundColor(VMESelectorView.this.mTheme.getColorPrimaryLight());
            } else {
                checkIconView.setImageDrawable(null);
                convertView.setBackgroundColor(VMESelectorView.this.mTheme.getColorPrimary());
            }

            return convertView;
        }
    }

    /**
     * Same binding as the floor adapter, keyed on the building ID and using the building's name
     * and description.
     */
    class VgBuildingAdapter extends ArrayAdapter<VMEBuilding> {
        private int mResource;

        public VgBuildingAdapter(final Context context, final int layout) {
            super(context, layout);
            this.mResource = layout;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final VMEBuilding building = this.getItem(position);

            if (convertView == null) {
                final LayoutInflater inflater = LayoutInflater.from(this.getContext());
                convertView = inflater.inflate(this.mResource, parent, false);
            }

            final TextView nameTextView = (TextView) convertView.findViewById(R.id.buildingName);
            final TextView descTextView = (TextView) convertView.findViewById(R.id.buildingDescription);
            final ImageView checkIconView = (ImageView) convertView
                    .findViewById(R.id.buildingItemImageView);

            nameTextView.setText(building.mName);
            nameTextView.setTextColor(VMESelectorView.this.mTheme.getTextColorPrimary());
            descTextView.setText(building.mDescription);
            descTextView.setTextColor(VMESelectorView.this.mTheme.getTextColorSecondary());

            // The building whose ID equals the scene's building ID is highlighted. Other rows
            // explicitly clear the icon and background set on any recycled view.
            if (building.mId.equals(VMESelectorView.this.mCurrentScene.getBuildingID())) {
                checkIconView.setImageResource(R.drawable.icon_checkmark);
                convertView.setBackgroundColor(VMESelectorView.this.mTheme.getColorPrimaryLight());
            } else {
                checkIconView.setImageDrawable(null);
                convertView.setBackgroundColor(VMESelectorView.this.mTheme.getColorPrimary());
            }

            return convertView;
        }
    }

    /**
     * Touch listener that classifies flings into four directions and calls overridable hooks. The
     * hooks are empty here, so each use overrides only the directions it needs. onTouch returns
     * the detector's result for each event.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            this.gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            return this.gestureDetector.onTouchEvent(event);
        }

        /**
         * Picks the dominant axis of a fling, then fires a swipe only if both the distance and the
         * velocity on that axis pass their thresholds.
         */
        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * The distance is in raw pixels and the velocity in pixels per second, with no density
             * scaling applied.
             */
            private static final int SWIPE_THRESHOLD = 40;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY) {
                boolean result = false;
                try {
                    final float diffY = e2.getY() - e1.getY();
                    final float diffX = e2.getX() - e1.getX();
                    // For example, dx 60, dy 20 and vx 150 count as a right swipe. dx 30 with the
                    // same velocity is below the 40 px threshold, so nothing fires.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > GestureListener.SWIPE_THRESHOLD
                                && Math.abs(velocityX) > GestureListener.SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                OnSwipeTouchListener.this.onSwipeRight();
                            } else {
                                OnSwipeTouchListener.this.onSwipeLeft();
                            }
                        }
                    } else {
                        if (Math.abs(diffY) > GestureListener.SWIPE_THRESHOLD
                                && Math.abs(velocityY) > GestureListener.SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY > 0) {
                                OnSwipeTouchListener.this.onSwipeDown();
                            } else {
                                OnSwipeTouchListener.this.onSwipeUp();
                            }
                        }
                    }
                    // Reports the fling as handled whenever classification finishes, even if no
                    // threshold was passed. If an exception is thrown, such as from a missing
                    // start event, the stack trace is printed and false is returned.
                    result = true;
                } catch (final Exception exception) {
                    exception.printStackTrace();
                }
                return result;
            }
        }

        /**
         * Empty default hooks. The anonymous subclasses on the buttons override the directions
         * they use.
         */
        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }

        public void onSwipeUp() {
        }

        public void onSwipeDown() {
        }
    }

}
