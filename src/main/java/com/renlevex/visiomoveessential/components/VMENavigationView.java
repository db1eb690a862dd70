/*
 * Drives a drop-down navigation panel that shows a route's instructions two ways: as a swipeable
 * pager and as a list inside a drawer. A navigation signal stores the route, rebuilds one
 * localized sentence per instruction, refreshes both adapters and broadcasts that instructions
 * were generated, while a "generating" overlay stays up. Instruction signals are accepted only
 * after a navigation-ready signal sets the ready flag; they move the pager, progress bar and arrow
 * buttons to the given index. Swipes, list taps and arrow buttons never set the index themselves:
 * they broadcast an instruction request and wait for the resulting instruction signal.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgINavigationInstructionConstRefPtr;
import com.renlevex.libVisioMove.VgINavigationRefPtr;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.signals.VMEInstructionRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEInstructionSignal;
import com.renlevex.visiomoveessential.signals.VMEInstructionsGeneratedSignal;
import com.renlevex.visiomoveessential.signals.VMEMapRequestSignal;
import com.renlevex.visiomoveessential.signals.VMENavigationReadySignal;
import com.renlevex.visiomoveessential.signals.VMENavigationSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.utils.VMEDrawerLayout;
import com.renlevex.visiomoveessential.utils.VMEInstructionLocalizer;
import com.renlevex.visiomoveessential.utils.VMENavigationUtils;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMENavigationView extends VgAfComponent implements VMEViewInterface {
  /* VMENavigationView view attributes */
  private       boolean                   mIsNavigationReady;
  /**
   * Index of the last accepted instruction; it starts at 0 and is set to Long.MAX_VALUE by the
   * map-request handler.
   */
  private       long                      mInstructionIndex;

  private       ViewPagerAdapter          mNavigationPagerAdapter;
  private       InstructionListAdapter    mNavigationListAdapter;
  /**
   * Kept in a field so it can be detached and reattached around programmatic pager changes; it is
   * first attached in updatePageAndListAdapters, not in the constructor.
   */
  private       ViewPager.OnPageChangeListener mOnPageChangeListener;

  /**
   * Null before the first navigation signal and a null reference from getNull after a map request,
   * which is why every reader checks both null and isValid.
   */
  private       VgINavigationRefPtr       mVgNavigation;
  /**
   * One sentence per route instruction, position-aligned with the pager pages and list rows that
   * read it.
   */
  private       ArrayList<String>         mNavigationInstructions;

  private       VMETheme                  mTheme;

  /* Instruction view interface views */
  private         ViewGroup               mView;

  /**
   * Shows a down arrow when the drawer closes and an up arrow when it opens.
   */
  private final   ImageView               mCaretView;
  private         VMEDrawerLayout         mNavigationDrawer;
  private         ProgressBar             mNavigationProgressBar;
  private final   ViewPager               mNavigationPager;
  private final   ImageButton             mPreviousInstructionButton;
  private final   ImageButton             mNextInstructionButton;
  private final   ListView                mNavigationList;
  private         VMEInstructionLocalizer mInstructionLocalizer;


  public VMENavigationView(
    VgAfStateMachine stateMachine,
    JSONObject oJSONObject
  ) throws JSONException {
    super(stateMachine, oJSONObject);

    mNavigationInstructions = new ArrayList<>();

    LayoutInflater inflater = (LayoutInflater) mStateMachine.getContext().getSystemService(
      Context.LAYOUT_INFLATER_SERVICE
    );

    // Inflated with no parent so the panel can be attached later; addView supplies the layout
    // params.
    mView = (ViewGroup) inflater.inflate(R.layout.navigation_view, null);

    mCaretView = ((ImageView)mView.findViewById(R.id.navigationHandleImage));

    mNavigationDrawer = (VMEDrawerLayout) mView.findViewById(R.id.navigationDrawer);

    mNavigationDrawer.setOnDrawerCloseListener(
      new VMEDrawerLayout.OnDrawerCloseListener() {
        @Override
        public void onDrawerClose() {
          mCaretView.setImageResource(R.drawable.icon_arrow_down);
        }
      }
    );

    mNavigationDrawer.setOnDrawerOpenListener(
      new VMEDrawerLayout.OnDrawerOpenListener() {
        @Override
        public void onDrawerOpen() {
          mCaretView.setImageResource(R.drawable.icon_arrow_up);
        }
      }
    );

    mNavigationProgressBar = ((ProgressBar)mView.findViewById(R.id.navigationProgressBar));
    // Determinate mode; updateInstructionRelatedInterface sets the maximum to the instruction
    // count.
    mNavigationProgressBar.setIndeterminate(false);

    mNavigationPager = (ViewPager) mView.findViewById(R.id.instructionPager);
    mNavigationPagerAdapter = new ViewPagerAdapter(mView.getContext());

    mNavigationPager.setAdapter(mNavigationPagerAdapter);
    mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
        // Do nothing
      }

      @Override
      public void onPageScrolled(
        int position,
        float positionOffset,
        int positionOffsetPixels
      ) {
        // Do nothing
      }

      @Override
      public void onPageSelected(int position) {
        // Runs only for user swipes, because programmatic page changes happen with this listener
        // detached. The bar moves at once, but mInstructionIndex changes only when the requested
        // instruction comes back as an instruction signal.
        mNavigationProgressBar.setProgress(position);
        mStateMachine.sendBroadcast(new VMEInstructionRequestSignal(position));
      }
    };

    mNavigationList = (ListView) mView.findViewById(R.id.navigationList);
    mNavigationListAdapter = new InstructionListAdapter();
    mNavigationList.setAdapter(mNavigationListAdapter);
    mNavigationList.setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View view,
          int position,
          long l
        ) {
          // A tapped row closes the drawer and requests the instruction at that row's position.
          mNavigationDrawer.animateClose();
          mStateMachine.sendBroadcast(new VMEInstructionRequestSignal(position));
        }
      }
    );

    mInstructionLocalizer = new VMEInstructionLocalizer(mStateMachine.getContext());

    mPreviousInstructionButton = ((ImageButton)mView.findViewById(R.id.navigationViewLeftButton));
    mPreviousInstructionButton.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clamped at 0, so a request from index 0 asks for 0 again; the button is hidden at
          // index 0 anyway.
          mStateMachine.sendBroadcast(
            new VMEInstructionRequestSignal(
              Math.max(0L, mInstructionIndex - 1)
            )
          );
        }
      }
    );

    mNextInstructionButton = ((ImageButton)mView.findViewById(R.id.navigationViewRightButton));
    mNextInstructionButton.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The upper end is not clamped here; the button is hidden on the last instruction. If
          // the index is Long.MAX_VALUE, adding 1 wraps to Long.MIN_VALUE and Math.max turns the
          // request into 0.
          mStateMachine.sendBroadcast(
            new VMEInstructionRequestSignal(
              Math.max(0L, mInstructionIndex + 1)
            )
          );
        }
      }
    );
  }

  /**
   * Backs the drawer list; rows are recycled, and their text comes from mNavigationInstructions at
   * the same position.
   */
  private class InstructionListAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      // The route's long instruction count is cast to int; with no valid route the list is empty.
      return (null != mVgNavigation && mVgNavigation.isValid()) ?
        (int) mVgNavigation.getNumInstructions() :
        0;
    }

    @Override
    public VgINavigationInstructionConstRefPtr getItem(int i) {
      // Returns null for an index at or past the instruction count, or when there is no valid
      // route.
      return (
        null != mVgNavigation &&
        mVgNavigation.isValid() &&
        mVgNavigation.getNumInstructions() > i
      ) ?
        mVgNavigation.getInstruction(i) :
        null;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(
      final int position,
      View convertView,
      ViewGroup parent
    ) {
      // A recycled row keeps the previous row's content, so the colours, icon and text below are
      // reset on every call.
      if (null == convertView) {
        LayoutInflater inflater = (LayoutInflater)
          mStateMachine.getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
          );

        convertView = inflater.inflate(R.layout.instruction_view, parent, false);
      }

      convertView.setBackgroundColor(mTheme.getColorPrimary());
      ((ImageView) convertView.findViewById(R.id.instructionIcon)).setImageResource(

        VMENavigationUtils.getIconResForManeuverType(
          VMENavigationUtils.correctManeuverType(
            mVgNavigation, position
          )
        )
      );

      TextView instructionTextView = ((TextView) convertView.findViewById(R.id.instructionText));

      instructionTextView.setText(mNavigationInstructions.get(position));
      instructionTextView.setTextColor(mTheme.getTextColorPrimary());

      return convertView;
    }
  }

  /**
   * Inflates a fresh page for each position with no recycling; the returned object is the page
   * view itself, which is why isViewFromObject compares by identity.
   */
  public class ViewPagerAdapter extends PagerAdapter {
    private Context mContext;

    public ViewPagerAdapter(Context context) {
      mContext = context;
    }

    @Override
    public int getCount() {
      return (null != mVgNavigation && mVgNavigation.isValid()) ?
        (int) mVgNavigation.getNumInstructions() :
        0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
      View layout = LayoutInflater
        .from(mContext)
        .inflate(R.layout.instruction_view, container, false);

      layout.setBackgroundColor(mTheme.getColorPrimary());
      ((ImageView) layout.findViewById(R.id.instructionIcon)).setImageResource(

        VMENavigationUtils.getIconResForManeuverType(
          VMENavigationUtils.correctManeuverType(
            mVgNavigation, position
          )
        )
      );

      TextView instructionTextView = (TextView) layout.findViewById(R.id.instructionText);
      instructionTextView.setText(mNavigationInstructions.get(position));
      instructionTextView.setTextColor(mTheme.getTextColorPrimary());

      // Add the inflated view to the container
      container.addView(layout);

      // Return the inflated view to complete the process
      return layout;
    }

    @Override
    public int getItemPosition(Object object) {
      // Force every page to be recreated when the data set changes
      return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Remove the previously inflated object
      container.removeView((View) object);
    }
  }


  /**
   * Synchronized on the same monitor as updateNavigationInstructions, so the route cannot be
   * swapped while sentences are being generated from it.
   */
  private synchronized void setNavigation(VgINavigationRefPtr vgNavigation) {
    mVgNavigation = vgNavigation;
  }

  @Override
  public void addView(final ViewGroup parent, RelativeLayout.LayoutParams lp) {
    // Does nothing while the panel is already showing; it only attaches to the parent if it has
    // none, then applies the params and slides in from the top.
    if (!mView.isShown()) {
      if (mView.getParent() == null) {
        parent.addView(mView);
      }

      mView.setLayoutParams(lp);

      Animation animation = AnimationUtils.loadAnimation(
        mStateMachine.getContext(), R.anim.slide_in_top
      );

      mView.startAnimation(animation);
    }
  }

  @Override
  public void removeView(final ViewGroup viewGroup) {
    Animation animation =
      AnimationUtils.loadAnimation(mStateMachine.getContext(), R.anim.slide_out_top);

    mView.startAnimation(animation);

    animation.setAnimationListener(
      new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // The detach is posted to the parent's queue, so it runs after the animation callback
          // has returned.
          viewGroup.post(
            new Runnable() {
              @Override
              public void run() {
                viewGroup.removeView(mView);
              }
            }
          );
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
  }


  @Override
  public int getViewID() {
    return R.id.navigationView;
  }

  @Override
  public boolean onKeyHandler(View view, int keyCode, KeyEvent event) {
    /* Do nothing */
    return false;
  }

  private void loadTheme() {
    // Does nothing until a parameters-loaded signal has supplied a theme.
    if (null == mTheme) {
      return;
    }

    mNavigationPager.setBackgroundColor(mTheme.getColorPrimary());
    mView.findViewById(R.id.navigationLid).setBackgroundColor(mTheme.getColorPrimary());
    mView.findViewById(R.id.lidSeparator).setBackgroundColor(mTheme.getColorPrimaryDark());
    mView.findViewById(R.id.navigationHandleSeparator).setBackgroundColor(mTheme.getColorPrimaryDark());
    mNavigationList.setBackgroundColor(mTheme.getColorPrimary());
    mCaretView.setBackgroundColor(mTheme.getColorPrimary());

    // All three stops use the same colour, so the filled part of the bar is a solid colour.
    GradientDrawable pBarGradient = new GradientDrawable(
      GradientDrawable.Orientation.LEFT_RIGHT,
      new int[]{
        mTheme.getTextColorSecondary(),
        mTheme.getTextColorSecondary(),
        mTheme.getTextColorSecondary()
      }
    );

    // The same clip drawable serves both the secondary progress and the progress layers
    ClipDrawable pBarProgressDrawable =
      new ClipDrawable(pBarGradient, Gravity.LEFT, ClipDrawable.HORIZONTAL);

    Drawable pBackgroundDrawable = new ColorDrawable(mTheme.getColorAccent());

    LayerDrawable progressDrawable = new LayerDrawable(
      new Drawable[]{
        pBackgroundDrawable, pBarProgressDrawable, pBarProgressDrawable
      }
    );

    // These ids tell ProgressBar which layer is the track, the secondary progress and the
    // progress; updateInstructionRelatedInterface sets both progress values to the same index.
    progressDrawable.setId(0, android.R.id.background);
    progressDrawable.setId(1, android.R.id.secondaryProgress);
    progressDrawable.setId(2, android.R.id.progress);

    mNavigationProgressBar.setProgressDrawable(
      progressDrawable
    );

    // Colours the overlay shown while instructions are generated, and tints its spinner with the
    // primary text colour through MULTIPLY.
    mView.findViewById(R.id.generatingInstructions).setBackgroundColor(mTheme.getColorPrimary());
    ((ProgressBar) mView.findViewById(R.id.generatingProgressBar))
      .getIndeterminateDrawable()
      .setColorFilter(mTheme.getTextColorPrimary(), PorterDuff.Mode.MULTIPLY);

    mView.findViewById(R.id.generatingInstructionsSeparator).setBackgroundColor(mTheme.getColorPrimaryDark());
    ((TextView) mView.findViewById(R.id.generatingText)).setTextColor(mTheme.getTextColorPrimary());
  }


  /**
   * The sentences are rebuilt between startUpdate and finishUpdate, before any adapter is
   * notified, because both adapters read mNavigationInstructions by position.
   */
  private void updatePageAndListAdapters() {
    mNavigationPagerAdapter.startUpdate(mNavigationPager);
    updateNavigationInstructions();

    mNavigationPagerAdapter.finishUpdate(mNavigationPager);

    // Detaching the listener keeps a page reselection caused by the data change from broadcasting
    // an instruction request.
    mNavigationPager.removeOnPageChangeListener(mOnPageChangeListener);
    mNavigationPagerAdapter.notifyDataSetChanged();
    mNavigationPager.addOnPageChangeListener(mOnPageChangeListener);

    mNavigationListAdapter.notifyDataSetChanged();
  }

  /**
   * Sentences come from the localizer, which was given the route request, venue layout and place
   * data earlier. With no valid route the list stays empty, so both adapters then report 0 items.
   */
  private synchronized void updateNavigationInstructions() {
    mNavigationInstructions.clear();
    if (null != mVgNavigation && mVgNavigation.isValid()) {
      for (int index = 0; index < mVgNavigation.getNumInstructions(); index++) {
        String instructionSentence =
          mInstructionLocalizer.generateInstruction(
            mVgNavigation,
            index
          );

        mNavigationInstructions.add(instructionSentence);
      }
    }
  }

  /**
   * NavigationHandler calls this before storing the new route, so the check sees the previous one:
   * "regenerating" text if a valid route already existed, otherwise "generating".
   */
  private void showGeneratingInstructionsView() {
    TextView generatingTextView = ((TextView) mView.findViewById(R.id.generatingText));

    if (null != mVgNavigation && mVgNavigation.isValid()) {
      generatingTextView.setText(R.string.NavigationView_RegeneratingRoute);
    } else {
      generatingTextView.setText(R.string.NavigationView_GeneratingRoute);
    }

    View generatingTextContainer = mView.findViewById(R.id.generatingInstructions);

    generatingTextContainer.setVisibility(View.VISIBLE);
    // Raised above its siblings so the overlay covers the pager while it is visible.
    generatingTextContainer.bringToFront();
    generatingTextContainer.requestLayout();
  }

  private void hideGeneratingInstructionsView() {
    mView.findViewById(R.id.generatingInstructions).setVisibility(View.INVISIBLE);
  }

  private void updateInstructionRelatedInterface(VMEInstructionSignal vmeInstructionSignal) {
    // Detached so that moving the pager in code does not broadcast another instruction request,
    // which would come back as yet another instruction signal.
    mNavigationPager.removeOnPageChangeListener(mOnPageChangeListener);

    // The pager scrolls smoothly unless the signal's previous index is Long.MAX_VALUE, in which
    // case it jumps straight to the page.
    mNavigationPager.setCurrentItem(
      (int) mInstructionIndex,
      Long.MAX_VALUE != vmeInstructionSignal.mPreviousInstructionIndex
    );

    mNavigationPager.addOnPageChangeListener(mOnPageChangeListener);

    // Example: with 5 instructions and index 3, the maximum is 5 and both progress values are 3.
    if (null != mVgNavigation && mVgNavigation.isValid()) {
      mNavigationProgressBar.setMax((int) mVgNavigation.getNumInstructions());
      mNavigationProgressBar.setProgress((int) mInstructionIndex);
      mNavigationProgressBar.setSecondaryProgress((int) mInstructionIndex);
    }

    // The previous button is hidden only at index 0.
    mPreviousInstructionButton.setVisibility(
      (mInstructionIndex > 0) ?
        View.VISIBLE :
        View.INVISIBLE
    );

    // The next button is hidden on the last instruction. With 5 instructions it is hidden at index
    // 4 and visible at 3.
    mNextInstructionButton.setVisibility(
      (mInstructionIndex >= mVgNavigation.getNumInstructions() - 1) ?
        View.INVISIBLE :
        View.VISIBLE
    );
  }


  /* Are the navigation instructions ready */
  private boolean readyToHandleInstruction() {
    return mIsNavigationReady;
  }

  @SignalHandler(
    signal = VMENavigationSignal.class
  )
  public class NavigationHandler extends VgAfSignalHandler<VMENavigationSignal> {
    @Override
    public void handleSignal(VMENavigationSignal signal) {
      mIsNavigationReady = false;

      showGeneratingInstructionsView();

      setNavigation(new VgINavigationRefPtr(signal.mVgNavigation));
      // Set before updatePageAndListAdapters, so it is in place when the sentences are
      // regenerated.
      mInstructionLocalizer.setRouteRequest(signal.mRouteRequest);
      updatePageAndListAdapters();

      mStateMachine.sendBroadcast(new VMEInstructionsGeneratedSignal());
    }
  }

  @SignalHandler(
    signal = VMEInstructionSignal.class
  )
  public class InstructionHandler extends VgAfSignalHandler<VMEInstructionSignal> {
    @Override
    public void handleSignal(VMEInstructionSignal vmeInstructionSignal) {
      // A signal that arrives while not ready is discarded, and the stored index keeps its old
      // value.
      if (readyToHandleInstruction()) {
        mInstructionIndex = vmeInstructionSignal.mInstructionIndex;
        updateInstructionRelatedInterface(vmeInstructionSignal);
      }
    }
  }

  @SignalHandler(
    signal = VMEParametersLoadedSignal.class
  )
  public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
    @Override
    public void handleSignal(VMEParametersLoadedSignal vmeParametersLoadedSignal) {
      // The theme is stored before loadTheme reads it; pager pages and list rows also read it
      // whenever they are built.
      mInstructionLocalizer.setVenueLayout(vmeParametersLoadedSignal.mVenueLayout);
      /* Get the parameters */
      mTheme = vmeParametersLoadedSignal.mTheme;
      /* Load the theme */
      loadTheme();
    }
  }

  @SignalHandler(
    signal = VMEPlaceDataLoadedSignal.class
  )
  public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {
    @Override
    public void handleSignal(VMEPlaceDataLoadedSignal vmePlaceDataLoadedSignal) {
      // Handed to the localizer for use when instruction sentences are later generated.
      mInstructionLocalizer.setPlaceData(vmePlaceDataLoadedSignal.mPlaceDao);
    }
  }

  @SignalHandler(
    signal = VMENavigationReadySignal.class
  )
  public class NavigationReadyHandler extends VgAfSignalHandler<VMENavigationReadySignal> {
    @Override
    public void handleSignal(VMENavigationReadySignal vmeNavigationReadySignal) {
      // From here on instruction signals update the panel, and the generating overlay is hidden.
      mIsNavigationReady = true;
      hideGeneratingInstructionsView();
    }
  }

  @SignalHandler(
    signal = VMEMapRequestSignal.class
  )
  public class MapRequestHandler extends VgAfSignalHandler<VMEMapRequestSignal> {
    @Override
    public void handleSignal(VMEMapRequestSignal vmeMapRequestSignal) {
      // Clears the flag, route and sentences, then refreshes the adapters so the pager and list
      // empty out. The index is then set to Long.MAX_VALUE and the localizer's route request is
      // cleared.
      mIsNavigationReady = false;
      setNavigation(VgINavigationRefPtr.getNull());
      mNavigationInstructions.clear();
      updatePageAndListAdapters();
      mInstructionIndex = Long.MAX_VALUE;
      mInstructionLocalizer.setRouteRequest(null);
    }
  }
}
