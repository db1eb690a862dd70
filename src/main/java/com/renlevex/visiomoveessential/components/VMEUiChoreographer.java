/*
 * Arranges the app's on-screen views inside one root ViewGroup as the state machine moves between
 * states. The constructor looks up each view component in the inherited component map. setLayout
 * then supplies the root group, and the state handler adds or removes views on it whenever a state
 * signal arrives, choosing the work by the ordinal of the new state. A right-hand container holds
 * the reset, compass, selector and tracker views, with the compass and tracker used only when
 * hasTelmeno is set. The small layout-param builders give each view its placement in a
 * RelativeLayout.
 */
package com.renlevex.visiomoveessential.components;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEViewControlInterface;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two inner classes are annotated as signal handlers, one for loaded parameters and one for
 * state changes, and they share this object's fields.
 */
@Component
public class VMEUiChoreographer extends VgAfComponent implements VMEViewControlInterface {
    /**
     * View components taken from the component map in init. Any of them may be null, and the state
     * handler checks each one before using it.
     */
    private VMESceneView mSceneView = null;
    private VMELocatePlaceView mLocatePlaceView = null;
    private VMEErrorView mErrorView = null;
    private VMESplashView mSplashView = null;
    private VMEPritaliaSelectorView mSelectorView = null;
    private VMEPritaliaSmartparkView mSmartParkView = null;
    private VMEPritaliaCompassView mCompassView = null;
    private VMEPritaliaResetView mResetView = null;
    private VMEPritaliaRouteView mRouteView = null;
    private VMEPritaliaLocationTrackerView mTrackerView = null;
    private VMEPritaliaRightContainerView mRightContainerView = null;

    /**
     * When false, the compass and tracker views are neither added to nor removed from the right
     * container; the other views are handled regardless of this flag.
     */
    private boolean hasTelmeno = false;

    /**
     * Replaced by each parameters-loaded signal.
     */
    private VMEAppParams mAppParams = null;
    /**
     * Root group that holds every view. It stays null until setLayout is called, and the state
     * handler uses it without a null check, so setLayout must run before the first state signal.
     */
    private ViewGroup mViewGroup;

    /**
     * Requested visibility of the selector. It starts true and is combined with the presence of
     * the selector view in getSelectorViewVisible.
     */
    private boolean mSelectorViewVisible = true;

    public VMEUiChoreographer(VgAfStateMachine stateMachine, JSONObject cfg) throws JSONException {
        // init must follow the super call because it reads mComponents, a field of the base class.
        super(stateMachine, cfg);
        init();
    }

    public void setLayout(ViewGroup viewGroup) {
        mViewGroup = viewGroup;
        // In touch mode requestFocus only succeeds on a view that is focusable in touch mode, so
        // both flags are set before asking for focus.
        mViewGroup.setFocusable(true);
        mViewGroup.setFocusableInTouchMode(true);
        mViewGroup.requestFocus();
    }

    private RelativeLayout.LayoutParams getSplashLayoutParam() {
        // Sized to its content with no alignment rules, so the view sits at the top-left of a
        // RelativeLayout.
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private RelativeLayout.LayoutParams getLocatePlaceButtonLayoutParam() {
        RelativeLayout.LayoutParams rlp =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 16.5 becomes
        // 16. Only the top margin uses it here.
        int margin = (int) mStateMachine.getContext().getResources().getDimension(R.dimen.margin);
        rlp.setMargins(0, margin, 0, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // END aligns by layout direction and RIGHT by the physical edge. Both are given so the
        // view is pinned right in a left-to-right layout whichever rule is honoured.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_END);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        return rlp;
    }

    /**
     * Full width, pinned to the bottom edge, with a height that follows the content.
     */
    private RelativeLayout.LayoutParams getSelectorLayoutParam() {
        RelativeLayout.LayoutParams rlp =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp.topMargin = 0;
        return rlp;
    }

    private RelativeLayout.LayoutParams getSceneLayoutSmallParam() {
        // A 1 by 1 pixel size.
        return new RelativeLayout.LayoutParams(1, 1);
    }

    /**
     * Fills the parent on every side with zero margins.
     */
    private RelativeLayout.LayoutParams getSceneLayoutParam() {
        RelativeLayout.LayoutParams rlp =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.setMargins(0, 0, 0, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_START);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_END);
        return rlp;
    }

    /**
     * Keys must match the configured component names. A cast throws ClassCastException if a key
     * maps to a component of another type.
     */
    private void init() {
        mSceneView = (VMESceneView) mComponents.get("sceneView");
        mLocatePlaceView = (VMELocatePlaceView) mComponents.get("locatePlaceView");
        mErrorView = (VMEErrorView) mComponents.get("errorView");
        mSplashView = (VMESplashView) mComponents.get("splashView");
        mSmartParkView = (VMEPritaliaSmartparkView) mComponents.get("pritaliaSmartparkView");
        mSelectorView = (VMEPritaliaSelectorView) mComponents.get("pritaliaSelectorView");
        mRightContainerView = (VMEPritaliaRightContainerView) mComponents.get("pritaliaRightContainer");
        mResetView = (VMEPritaliaResetView) mComponents.get("pritaliaResetView");
        mCompassView = (VMEPritaliaCompassView) mComponents.get("pritaliaCompassView");
        mTrackerView = (VMEPritaliaLocationTrackerView) mComponents.get("pritaliaLocationTrackerView");
        mRouteView= (VMEPritaliaRouteView) mComponents.get("pritaliaRouteView");
    }

    /**
     * Width and height wrap content, but aligning to both top and bottom and to both sides makes
     * RelativeLayout stretch the view over the whole parent.
     */
    private RelativeLayout.LayoutParams getLocatePlaceLayoutParam() {
        RelativeLayout.LayoutParams rlp =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.setMargins(0, 0, 0, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_START);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_END);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        return rlp;
    }

    private RelativeLayout.LayoutParams getErrorLayoutParam() {
        RelativeLayout.LayoutParams rlp =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same dimension is used as a margin on all four sides around a centred view.
        int margin = (int) mStateMachine.getContext().getResources().getDimension(R.dimen.margin);
        rlp.setMargins(margin, margin, margin, margin);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return rlp;
    }

    /**
     * Read only by the state handler, so a change takes effect at the next state change that
     * touches the right container; views already placed are left as they are.
     */
    public void setHasTelmeno(boolean hasTelmeno) {
        this.hasTelmeno=hasTelmeno;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public void setSelectorViewVisible(boolean visible) {
        mSelectorViewVisible = visible;
    }

    @Override
    public boolean getSelectorViewVisible() {
        // Example: with the flag still true but no selector component configured, this returns
        // false.
        return (mSelectorView != null) && mSelectorViewVisible;
    }

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal signal) {
            // Each signal replaces any earlier params.
            mAppParams = signal.mAppParams;
        }
    }

    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateHandler extends VgAfSignalHandler<VgAfStateSignal> {
        @Override
        public void handleSignal(VgAfStateSignal signal) {
            // Both casts assume the state machine's states are VMEState values.
            VMEState oldState = (VMEState) signal.mOldState;
            VMEState newState = (VMEState) signal.mNewState;
            // Cases are the ordinals of the new state
            switch (newState.ordinal()) {
                // Because the switch uses ordinals, reordering the VMEState constants changes
                // which branch runs for each state. Ordinals 0 and 11 clear the root group before
                // adding a single view, so they are the only cases that drop every view at once.
                case 0:
                    mViewGroup.removeAllViews();
                    if (mSplashView != null) {
                        mSplashView.addView(mViewGroup, getSplashLayoutParam());
                    }
                break;

                case 11:
                    mViewGroup.removeAllViews();
                    if (mErrorView != null) {
                        mErrorView.addView(mViewGroup, getErrorLayoutParam());
                    }
                break;

                // Adds the scene without clearing, so views already in the root stay, and gives it
                // full-parent params.
                case 4:
                    if (mSceneView != null) {
                        mSceneView.addView(mViewGroup, getSceneLayoutParam());
                    }
                break;

                // Adds the locate-place view and takes the smartpark views off the root.
                case 8:
                    if (mLocatePlaceView != null) {
                        mLocatePlaceView.addView(mViewGroup, getLocatePlaceLayoutParam());
                    }
                    if(mSmartParkView != null){
                        mSmartParkView.removeViews(mViewGroup);
                    }
                break;
                // Tears down in reverse nesting. Each child leaves the container view before the
                // container itself leaves the root, and the compass and tracker are skipped when
                // hasTelmeno is false.
                case 9:
                    if (mLocatePlaceView != null) {
                        mLocatePlaceView.removeView(mViewGroup);
                    }
                    if (mRightContainerView != null) {
                        if(mResetView != null){
                            mResetView.removeViews(mRightContainerView.getView());
                        }
                        if(hasTelmeno && mCompassView != null){
                            mCompassView.removeViews(mRightContainerView.getView());
                        }
                        if(mSelectorView != null) {
                            mSelectorView.removeViews(mRightContainerView.getView());
                        }
                        if(hasTelmeno && mTrackerView != null) {
                            mTrackerView.removeViews(mRightContainerView.getView());
                        }
                        mRightContainerView.removeViews(mViewGroup);
                    }
                    if(mSmartParkView != null){
                        mSmartParkView.removeViews(mViewGroup);
                    }
                break;

                // The container is added to the root first, then reset, compass, selector and
                // tracker go into it in that order, the same order cases 5 and 10 use. For
                // example, with hasTelmeno false only reset and selector are added.
                case 7:
                    if(mRightContainerView != null) {
                        mRightContainerView.addViews(mViewGroup);
                        if(mResetView != null){
                            mResetView.addViews(mRightContainerView.getView());
                        }
                        if(hasTelmeno && mCompassView != null){
                            mCompassView.addViews(mRightContainerView.getView());
                        }
                        if(mSelectorView != null) {
                            mSelectorView.addViews(mRightContainerView.getView());
                        }
                        if(hasTelmeno &&  mTrackerView != null) {
                            mTrackerView.addViews(mRightContainerView.getView());
                        }
                    }
                    // Locate-place and smartpark views are removed, so among these views only the
                    // right container group is left on the root.
                    if(mLocatePlaceView != null){
                        mLocatePlaceView.removeView(mViewGroup);
                    }
                    if(mSmartParkView != null) {                    
                        mSmartParkView.removeViews(mViewGroup);
                    }
                break;

                // Clears the smartpark, splash, locate-place, route and right-container views,
                // then adds back the smartpark views, the only views this case adds.
                case 6:
                    if(mSmartParkView != null) {
                        mSmartParkView.removeViews(mViewGroup);
                    }
                    if (mSplashView != null) {
                        mSplashView.removeView(mViewGroup);
                    }
                    if (mLocatePlaceView != null) {
                        mLocatePlaceView.removeView(mViewGroup);
                    }
                    if(mRouteView != null){
                        mRouteView.removeViews();
                    }
                    if(mRightContainerView != null) {
                        if(mResetView != null){
                            mResetView.removeViews(mRightContainerView.getView());
                        }
                        if(hasTelmeno && mCompassView != null){
                            mCompassView.removeViews(mRightContainerView.getView());
                        }
                        if(mSelectorView != null) {
                            mSelectorView.removeViews(mRightContainerView.getView());
                        }
                        if(hasTelmeno && mTrackerView != null) {
                            mTrackerView.removeViews(mRightContainerView.getView());
                        }
                        mRightContainerView.removeViews(mViewGroup);
                    }
                    // Re-added after being removed at the top of this case, so the smartpark views
                    // are placed once the other views are gone.
                    if (mSmartParkView != null) {
                        mSmartParkView.addViews(mViewGroup);
                    }
                break;

                // Makes the same removals as ordinal 6, except that the right container is built
                // up instead of torn down, and the smartpark views are not added back.
                case 5:
                    if(mSmartParkView != null) {
                        mSmartParkView.removeViews(mViewGroup);
                    }
                    if (mSplashView != null) {
                        mSplashView.removeView(mViewGroup);
                    }
                    if (mLocatePlaceView != null) {
                        mLocatePlaceView.removeView(mViewGroup);
                    }
                    if(mRouteView != null){
                        mRouteView.removeViews();
                    }
                    if(mRightContainerView != null) {
                        mRightContainerView.addViews(mViewGroup);
                        if(mResetView != null){
                            mResetView.addViews(mRightContainerView.getView());
                        }
                        if(hasTelmeno && mCompassView != null){
                            mCompassView.addViews(mRightContainerView.getView());
                        }
                        if(mSelectorView != null) {
                            mSelectorView.addViews(mRightContainerView.getView());
                        }
                        if(hasTelmeno && mTrackerView != null) {
                            mTrackerView.addViews(mRightContainerView.getView());
                        }
                    }
                    break;
                // Route views take no root group argument. The right container is filled in the
                // shared order, and smartpark views are removed afterwards.
                case 10:
                    if(mRouteView != null){
                        mRouteView.addViews();
                    }
                    if(mRightContainerView != null) {
                        mRightContainerView.addViews(mViewGroup);
                        if(mResetView != null){
                            mResetView.addViews(mRightContainerView.getView());
                        }
                        if(hasTelmeno && mCompassView != null){
                            mCompassView.addViews(mRightContainerView.getView());
                        }
                        if(mSelectorView != null) {
                            mSelectorView.addViews(mRightContainerView.getView());
                        }
                        if(hasTelmeno && mTrackerView != null) {
                            mTrackerView.addViews(mRightContainerView.getView());
                        }
                    }
                    if(mSmartParkView != null) {                    
                        mSmartParkView.removeViews(mViewGroup);
                    }
                    break;
                // Any other ordinal, such as 1 to 3, leaves the layout unchanged.
                default:
                    break;
            }
        }
    }
}
