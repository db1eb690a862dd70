/*
 * Shared base for the two services-space screens. It inflates a header picked by the concrete
 * subclass, adds it to a parallax list, and swaps in a sticky copy of the header's action bar once
 * the header scrolls under the toolbar. onCreate picks the header layout, and afterSetContentView
 * inflates it, so that order is required. Subclasses set headerHeight and servicesSpace before
 * calling afterSetContentView, then fill both action bars through setActionsBar. The scroll
 * listener from changeFixedHeader computes a toolbar alpha and toggles the two bars, while
 * onResume and onStop install and remove the toolbar overlay.
 */
package com.pritalia.ui.fragment.services;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.ServicesSpace;
import com.pritalia.datas.bean.ServicesSpaceArea;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.widget.ParallaxScrollListView;
import com.prinedor.proxyclient.ProxyClient;

import java.util.List;

/**
 * Abstract ServicesSpace's fragment
 */
public abstract class ServicesSpaceAbstractFragment extends URContainerFragment {

    /**
     * Filled by the generated view binding when afterSetContentView calls ButterKnife.bind; the
     * inflated header becomes its first row.
     */
    @BindView(R.id.services_space_list)
    ParallaxScrollListView mlist;

    /**
     * Bar pinned at the top that replaces the header's own action bar once the header has scrolled
     * far enough; padded by the status bar height on Lollipop and later.
     */
    @BindView(R.id.services_space_actions_sticky_wrapper)
    LinearLayout mstickyActionsBarWrapper;

    /**
     * Passed to setActionsBar by a subclass so the sticky bar gets its own set of buttons.
     */
    @BindView(R.id.services_space_actions_sticky_container)
    LinearLayout mstickyActionsBarContainer;

    /**
     * Action bar inside the header, looked up only after the header is inflated, so it is null
     * before afterSetContentView.
     */
    protected LinearLayout mactionsBarContainer;
    protected FrameLayout mactionsBarWrapper;
    /**
     * Height handed to the list for the parallax image; subclasses assign it before calling
     * super.afterSetContentView, e.g. the info fragment sets 20.
     */
    protected int headerHeight;
    /**
     * Toolbar alpha from the last scroll event, between 0 and 255.
     */
    protected int alphaValue;
    /**
     * Header layout chosen in onCreate; it stays 0 for a subclass other than the two checked
     * there.
     */
    protected int headerLayoutId;
    protected View mheader;
    /**
     * Host activity cast in afterSetContentView; most uses check it for null first.
     */
    protected ContainerActivity mactivity;
    /**
     * Source of the phone number, place id, style and actions; each subclass assigns it, the info
     * fragment from ContainerActivity in onCreate.
     */
    protected ServicesSpace servicesSpace;
    /**
     * Pixel height of the status bar, added to the sticky-bar threshold; stays 0 before Lollipop
     * or when the dimension is not found.
     */
    private int statusBarHeight;

    //for header animation
    private boolean isHidden;
    /**
     * Set by the listener of toTop's delay animation; the next toBottom call then only clears it
     * instead of hiding the header.
     */
    private boolean isWaitingAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only these two subclasses get a header layout, and the same checks pick toolbar
        // transparency and button backgrounds further down.
        if (this instanceof ServicesSpaceFragment) {
            headerLayoutId = R.layout.services_space_header;
        } else if (this instanceof ServicesSpaceInfoFragment) {
            headerLayoutId = R.layout.services_space_info_header;
        }
    }

    @Override
    protected void afterSetContentView() {
        // Must run first, because the list and the sticky wrapper used below are null until bound.
        ButterKnife.bind(this, getMainLayout());

        mactivity = (ContainerActivity) getActivity();

        // The main screen starts with a fully transparent toolbar (0), the info screen with an
        // opaque one (255).
        if (this instanceof ServicesSpaceFragment) {
            mactivity.setToolbarTransparency(0);
        } else if (this instanceof ServicesSpaceInfoFragment) {
            mactivity.setToolbarTransparency(255);
        }

        //Set header's title
        mheader = getActivity().getLayoutInflater().inflate(headerLayoutId, null);
        // The title view may be absent from the chosen header layout, hence the null check.
        TextView ht = (TextView) mheader.findViewById(R.id.services_space_header_title);
        if (ht != null) {
            ht.setText(getString("menu.services.space", new Object[0]));
            // When this flag in the app configuration's details is set, the title takes an
            // alternate text appearance.
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                //noinspection deprecation
                TextViewCompat.setTextAppearance(ht, R.style.WFhomeCenterName);
            }
        }

        //Category's actions bar
        mactionsBarWrapper = (FrameLayout) mheader.findViewById(R.id.services_space_actions_wrapper);
        mactionsBarContainer = (LinearLayout) mheader.findViewById(R.id.services_space_actions_container);

        // The header becomes the list's first row, whose top and height the scroll listener
        // measures.
        mlist.addHeaderView(mheader);

        //center picture for parallax
        final ImageView centerPicture = (ImageView) mheader.findViewById(R.id.services_space_header_image);
        mlist.setParallaxImageView(centerPicture);
        // The parallax container is the image's grandparent, so the header layout must nest the
        // image two levels deep.
        mlist.setParallaxImageContainer((View) centerPicture.getParent().getParent());
        // Reads the value the subclass set before calling this method.
        int headerHeight = this.headerHeight;
        mlist.setmImageViewHeight(headerHeight);

        // Force toolbar with transparency
        if (mactivity != null) {
            //make it transparent
            mactivity.setToolbarOverlay();
            // Alpha 0 makes the toolbar background see-through over the header image.
            mactivity.getToolbar().getBackground().setAlpha(0);
        }

        // Installs the scroll listener that drives alphaValue and the sticky bar.
        changeFixedHeader();

        statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was
            // not found, leaving the height at 0.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // Top padding keeps the sticky bar's content below the status bar.
            mstickyActionsBarWrapper.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * Adds one equal-weight ImageButton for each enabled action whose id is the call or meet-me
     * id; disabled actions and other ids add nothing, and an empty list adds nothing. Buttons are
     * appended without clearing, so each container must be filled only once. A fresh button is
     * built per call, which is why the info fragment calls this once per bar: a view can have only
     * one parent.
     */
    public void setActionsBar(List<ServicesSpaceArea.ServicesSpaceActions> actions, LinearLayout mactionsBarContainer) {
        for (final ServicesSpaceArea.ServicesSpaceActions action : actions) {
            if (action.isEnable()) {
                final ImageButton button = new ImageButton(getActivity());
                // Weight 1 with matching width splits the bar evenly, e.g. two buttons take half
                // each.
                button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                button.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Transparent over the main screen's header image, white on the info screen.
                if (this instanceof ServicesSpaceFragment) {
                    button.setBackgroundColor(Color.TRANSPARENT);
                } else if (this instanceof ServicesSpaceInfoFragment) {
                    button.setBackgroundColor(Color.WHITE);
                }

                if (action.getActionId().equals(ServicesSpaceArea.ACTION_CALL)) {
                    button.setImageResource(R.drawable.phone_60px);
                    // The number is resolved at tap time: the area's number first, then the app
                    // configuration's. If both are empty, the button hides itself instead of
                    // opening the dialer.
                    button.setOnClickListener(view -> {
                        String phone = servicesSpace.getServicesArea().getPhoneNumber();
                        if (StringUtils.isEmpty(phone)) {
                            //Fall back to the phone number of the app configuration
                            phone = ProxyClient.INSTANCE.getAppConfiguration().getDetails().getPhone();
                        }
                        if (StringUtils.isEmpty(phone)) {
                            button.setVisibility(View.GONE);
                        } else {
                            Intent i = new Intent(Intent.ACTION_DIAL);
                            i.setData(Uri.parse("tel:" + phone));
                            getActivity().startActivity(i);
                        }
                    });
                    mactionsBarContainer.addView(button);
                } else if (action.getActionId().equals(ServicesSpaceArea.ACTION_MEETME)) {
                    button.setImageResource(R.drawable.geolocalisation_60px);
                    // Opens the map fragment with the area's place id under MAP_PLACE_KEY; nothing
                    // happens if the activity is null.
                    button.setOnClickListener(view -> {
                        Bundle args = new Bundle();
                        args.putString("MAP_PLACE_KEY", servicesSpace.getServicesArea().getPlaceId());
                        VMEContainerFragment newFragment = new VMEContainerFragment();
                        newFragment.setArguments(args);
                        if (mactivity != null) {
                            mactivity.changeMainFragment(newFragment, true, true);
                        }
                    });
                    mactionsBarContainer.addView(button);
                }
            }
        }
    }

    /**
     * Set fixed header with fading and scroll animation if focus changed
     */
    private void changeFixedHeader() {
        mlist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the main screen reacts to scroll state: idle calls toTop, any other state
                // calls toBottom.
                if (ServicesSpaceAbstractFragment.this instanceof ServicesSpaceFragment) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        toTop();
                    } else {
                        toBottom();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // Skipped without an activity or while the toolbar is in search mode.
                if (mactivity == null || mactivity.getActionBarSearchingMode()) {
                    return;
                }

                //Get the top of the header
                float top = mheader.getTop();
                //Scroll offset of the list relative to the header
                float scrollTop = mlist.getFirstVisiblePosition() * mheader.getHeight() - top;
                // Toolbar height, action bar height and status bar height together give the offset
                // at which the header's bar would pass under the toolbar.
                float headerHeightDimension =
                        ServicesSpaceAbstractFragment.this.getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
                float actionsBarHeightDimension =
                        ServicesSpaceAbstractFragment.this.getResources().getDimensionPixelOffset(R.dimen.services_space_actions_height);
                // The header's top goes negative as it scrolls off, so this grows with scrolling.
                float headerAlpha = mheader.getHeight() - top;
                float newScrollTop = scrollTop - top;

                //avoid division by zero
                if (headerAlpha != 0) {
                    // Example: header height 600, top -200, first position 0 gives scrollTop 200,
                    // headerAlpha 800, newScrollTop 400, threshold 400, alpha 0.5, alphaValue 127.
                    float threshold = Math.min(headerAlpha, Math.max(0, newScrollTop));
                    float alpha = threshold / headerAlpha;
                    alphaValue = (int) (alpha * 255);
                    // Example: header 600, toolbar 56, actions 48, status 24 shows the sticky bar
                    // from scrollTop 472 onward. Checking the current visibility avoids setting
                    // the same state on every scroll event.
                    if (mstickyActionsBarWrapper.getVisibility() != View.VISIBLE
                            && scrollTop + headerHeightDimension + actionsBarHeightDimension + statusBarHeight >= mheader.getHeight()) {
                        mstickyActionsBarWrapper.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the header bar's space, so the header
                        // height used above does not change.
                        mactionsBarContainer.setVisibility(View.INVISIBLE);
                    } else if (mstickyActionsBarWrapper.getVisibility() != View.GONE
                            && scrollTop + headerHeightDimension + actionsBarHeightDimension + statusBarHeight < mheader.getHeight()) {
                        mstickyActionsBarWrapper.setVisibility(View.GONE);
                        mactionsBarContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * header animation : go to top
     */
    protected void toTop() {
        // Acts only while the header is hidden. It builds a 1000 ms zero-distance translate used
        // as a timer, whose listener sets isWaitingAnimation and later clears isHidden, and a 250
        // ms slide grouped with it in one set.
        if (isHidden) {
            // Moves from one own height below (1) back to its place (0).
            Animation appear = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            appear.setDuration(250);
            // The 1000 ms offset matches the timer animation's duration, so the slide follows it.
            appear.setStartOffset(1000);
            appear.setFillBefore(true);
            appear.setFillAfter(true);

            Animation false_ = new TranslateAnimation(0, 0, 0, 0);
            false_.setDuration(1000);
            false_.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    isWaitingAnimation = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isWaitingAnimation = false;
                    isHidden = false;
                }
            });

            final AnimationSet animset = new AnimationSet(true);
            animset.addAnimation(false_);
            animset.addAnimation(appear);

        }
    }

    /**
     * header animation : go to bottom
     */
    protected void toBottom() {
        // A pending wait is consumed here without hiding. Otherwise, if the header is not yet
        // hidden, isHidden is set and a 250 ms slide from its place down by its own height is
        // built, kept at its end by fillAfter.
        if (isWaitingAnimation) {
            isWaitingAnimation = false;
        } else {
            if (!isHidden) {
                isHidden = true;
                Animation disappear = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                disappear.setDuration(250);
                disappear.setFillAfter(true);

                disappear.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }
                });

            }
        }
    }

    @Override
    public int getMainLayoutId() {
        // Both subclasses shown override this with their own layout.
        return 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroll listener shows the sticky bar again once the threshold is met.
        mstickyActionsBarWrapper.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mactivity != null) {
            mactivity.setToolbarOverlay();
            mactivity.getToolbarState().isOverlay = true;
            // Scrolling back to the first row puts the header at the top, matching the sticky bar
            // hidden in onPause.
            mlist.setSelection(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mactivity != null) {
            // Reverses onResume's overlay and flag and leaves the toolbar opaque.
            mactivity.removeToolbarOverlay();
            mactivity.getToolbarState().isOverlay = false;
            mactivity.setToolbarTransparency(255);
        }
    }
}
