/*
 * Base for screens hosted in the container activity: it drives views that belong to the activity
 * layout, not to the fragment, so every subclass shares them and they outlive fragment swaps.
 * Lifecycle callbacks reset that shared chrome (notification strip, map banner, error view), set
 * the toolbar title and back icon, and keep the selected bottom tab in step with a value stored
 * statically on ContainerActivity. Further methods show and hide overlays on demand: login
 * incitation pager, notices banner, bookmarked banner, multi-choice URL dialog. Tutorials form a
 * chain: showTutorials scans the configured list for a tutorial targeting a screen type, applies
 * delay and repeat counters kept by mDataManager, and each close or call-to-action tap resumes the
 * scan at the next index until none is left and the overlay is closed.
 */
package com.pritalia.ui.fragment.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.callback.LoginIncitationCallback;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.helper.Utils;
import com.pritalia.service.AnalyticsLocationProvider;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.bean.LoginIncitationPageBean;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.account.BarcodeFragment;
import com.pritalia.ui.fragment.account.bookmark.BookmarkFragment;
import com.pritalia.ui.fragment.account.bookmark.BookmarkPageFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.search.SearchFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.NotifSwiper;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.widget.CustomBottomNavigationView;
import com.pritalia.ui.widget.Toolbar;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterNotices;
import com.prinedor.proxyclient.model.remote.Text;
import com.prinedor.proxyclient.model.remote.Tutorial;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Subclasses may override delegateAction and the three animation hooks, and may preset
 * currentTabItem before onResume to claim a bottom tab.
 */
public abstract class URContainerFragment extends URFragment {

    /**
     * Set from the boolean "fromMenu" argument in onCreate; it stays false when the fragment has
     * no arguments or the key is absent.
     */
    private boolean mFromMenu = false;
    /**
     * Zero means no tab preset; a positive value is a tab item id pushed to ContainerActivity in
     * onResume, otherwise the activity's stored tab is copied in here.
     */
    protected int   currentTabItem = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the fragment for options menu callbacks so it can contribute to the action
        // bar.
        setHasOptionsMenu(true);

        // Both views sit in the activity layout and are null-checked because not every host layout
        // contains them.
        if ((getActivity() != null)) {

            TextView textView = getActivity().findViewById(R.id.map_banner_click_store_label);
            if (textView != null) {
                textView.setText(getString("map.banner.click.store"));
            }

            TextView toolbarTitle = getActivity().findViewById(R.id.toolbar_title);
            if (toolbarTitle != null) {
                toolbarTitle.setText(getString(R.string.pritalia_mall_name));
            }

        }

        // The notification strip and map banner are activity views, so one left visible by the
        // previous fragment would otherwise stay on top of this screen.
        if (hasNotif()) {
            hideNotif();
        }

        if (hasMapBanner()) {
            hideMapBanner();
        }
        if (getArguments() != null) {
            mFromMenu = getArguments().getBoolean("fromMenu");
        }

        //Manage search bar
        if (((URActivity) getActivity()).getActionBarSearchingMode()) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Order matters: the title is set first, then, only under a ContainerActivity with a loaded
     * configuration whose tab bar feature is on, the back icon and selected tab are updated.
     */
    @Override
    public void onResume() {
        super.onResume();

        setTitle(getTitle(getActivity()));

        if (getActivity() != null && getActivity() instanceof ContainerActivity && null != ProxyClient.INSTANCE.getAppConfiguration()
           && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {

            Toolbar toolbar = ((ContainerActivity) getActivity()).getToolbar();

            // Root screens of the tabs get no navigation icon, every other screen shows the back
            // arrow; a new tab root fragment has to be added to this list to lose the arrow.
            if (this instanceof HomePageFragment || this instanceof SearchFragment || this instanceof BarcodeFragment || this instanceof BookmarkFragment || this instanceof BookmarkPageFragment || this instanceof AccountFragment) {
                toolbar.setNavigationIcon(null);
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_action_back);
            }

            // Example: a subclass that set currentTabItem to a tab id makes that id the activity's
            // current tab; a pushed detail screen left at 0 adopts the stored id, so its parent's
            // tab stays highlighted.
            if (this.currentTabItem > 0) {
                ContainerActivity.setCurrentTabItem(this.currentTabItem);
            } else {
                this.currentTabItem = ContainerActivity.getCurrentTabItem();
            }

            // Still 0 after the sync means no tab was ever recorded, so the tab bar selection is
            // left alone.
            if (this.currentTabItem > 0) {
                // Used without a null check, so the layout must contain R.id.tab_bar whenever the
                // tab bar feature is on; the icon update flag is set before the selection so the
                // new selection takes it into account.
                final CustomBottomNavigationView tabBar = getActivity().findViewById(R.id.tab_bar);

                tabBar.setUpdateIcon(true);
                tabBar.setSelectedItemId(this.currentTabItem);
            }
        }


    }

    /**
     * The error view belongs to the activity, so hiding it on pause keeps it from showing over
     * whichever fragment comes next.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideErrorView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Returns the activity's current menu label, or an empty string when the host is not a
     * ContainerActivity or no label is set; onResume passes this to setTitle.
     */
    public String getTitle(Context context) {
        if (getActivity() != null &&
            getActivity() instanceof ContainerActivity) {
            ContainerActivity containerActivity = (ContainerActivity) getActivity();
            if(containerActivity.getCurrentMenuLabel() != null) {
                return containerActivity.getCurrentMenuLabel();
            }
        }
        return "";
    }

    /**
     * Does nothing once the fragment is detached and getActivity() returns null.
     */
    protected void setTitle(String title) {
        URActivity r = (URActivity) getActivity();
        if (r != null) {
            r.setActionBarTitle(title);
        }
    }

    /**
     * Only a ContainerActivity host has an error view; the loader is removed first so the loader
     * and the error view are never on screen together.
     */
    @Override
    protected void showErrorView() {
        if (getActivity() == null || !(getActivity() instanceof ContainerActivity)) {
            return;
        }
        removeLoader();
        ((ContainerActivity) getActivity()).showErrorView();
    }

    @Override
    protected void hideErrorView() {
        if (getActivity() == null || !(getActivity() instanceof ContainerActivity)) {
            return;
        }
        ((ContainerActivity) getActivity()).hideErrorView();
    }

    /**
     * Consumes the back press when the homepage tutorial overlay is anything but GONE, including
     * INVISIBLE during its fade-in delay, and closes the tutorial instead of navigating back.
     */
    @Override
    public boolean overrideBackPressed() {

        final FrameLayout tutoAnimationContainer =  getActivity().findViewById(R.id.tuto_container_homepage);
        if (tutoAnimationContainer != null && tutoAnimationContainer.getVisibility() != View.GONE) {
            closeTurorial();
            return true;
        }
        return false;
    }

    /**
     * Falls back to loading the nextAnim resource when the superclass gives no animation; nextAnim
     * 0 means none and null is returned. Any resulting animation reports start, end and repeat to
     * the three hooks below.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        if (null == animation) {
            if (nextAnim != 0) {
                animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            }
        }
        if (animation != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    URContainerFragment.this.onAnimationStarted();
                }

                public void onAnimationEnd(Animation animation) {
                    URContainerFragment.this.onAnimationEnded();
                }

                public void onAnimationRepeat(Animation animation) {
                    URContainerFragment.this.onAnimationRepeated();
                }
            });
        }
        return animation;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Empty hooks for subclasses; they fire only when a fragment transition animation exists.
     */
    @Override
    protected void onAnimationStarted() {
    }


    @Override
    protected void onAnimationRepeated() {
    }

    @Override
    protected void onAnimationEnded() {
    }

    /**
     * Analytics extras for this screen are the geolocation bundle from the shared location
     * provider.
     */
    @Override
    protected Bundle getAnalyticsActivityExtra() {
        return AnalyticsLocationProvider.getInstance().getGeolocBundle();
    }

    /**
     * The user is held statically by ContainerActivity, not by the fragment.
     */
    public User getUtilisateur() {
        return ContainerActivity.getUser_2();
    }


    /**
     * Variant without a callback, so the close button only hides the overlay.
     */
    protected void showLoginIncitation(final List<LoginIncitationPageBean> loginIncitationPages,
                                       final int displayCase) {
        showLoginIncitation(loginIncitationPages, displayCase, null);
    }

    /**
     * Shows the activity-level login incitation overlay sliding up, fills its pager from
     * loginIncitationPages and wires close and OK. displayCase 2 shows close without OK, 3 shows
     * OK without close; any other value leaves those views as a previous call set them. The host
     * must be a ContainerActivity.
     */
    private void showLoginIncitation(final List<LoginIncitationPageBean> loginIncitationPages,
                                     final int displayCase,
                                     final LoginIncitationCallback loginIncitationCallback) {

        Animation slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        // Fill-after keeps the overlay at the animation's end position once it finishes instead of
        // snapping back.
        slideUpAnimation.setFillAfter(true);

        FragmentActivity activity = (FragmentActivity) Objects.requireNonNull(getActivity());
        final FrameLayout loginIncitation = activity.findViewById(R.id.login_incitation);

        // A null listener still makes the framework mark the overlay clickable, so taps on its
        // empty area are consumed instead of reaching the screen underneath.
        loginIncitation.setOnClickListener(null);
        ((ContainerActivity) getActivity()).setBlurredBackground(loginIncitation);

        loginIncitation.setVisibility(View.VISIBLE);
        loginIncitation.startAnimation(slideUpAnimation);

        ViewPager incitationPager = getActivity().findViewById(R.id.login_incitation_pager);
        // The page count comes straight from the list, so an empty list gives an empty pager with
        // the overlay still shown.
        incitationPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loginIncitationPages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is inflated fresh, but the background image and layer are looked up on
                // the activity, so all pages share them and every instantiation overwrites them.
                FragmentActivity activity = (FragmentActivity) Objects.requireNonNull(getActivity());
                View page = activity.getLayoutInflater().inflate(R.layout.login_incitation_page, null);
                ImageView bgImageView = URContainerFragment.this.getActivity().findViewById(R.id.background_image);
                LinearLayout layerView = URContainerFragment.this.getActivity().findViewById(R.id.layer);
                ImageView imageView = page.findViewById(R.id.login_incitation_image);
                TextView title = page.findViewById(R.id.login_incitation_title);
                TextView subtitle = page.findViewById(R.id.login_incitation_subtitle);
                LoginIncitationPageBean bean = loginIncitationPages.get(position);
                imageView.setImageResource(bean.getImageResource());
                title.setText(bean.getTitle());
                subtitle.setText(bean.getSubtitle());
                // A page with a background image shows it through a transparent layer; a page
                // without one clears the image and paints the layer black.
                if (bean.getBackgroundImage() != null) {
                    bgImageView.setImageDrawable(bean.getBackgroundImage());
                    layerView.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    bgImageView.setImageDrawable(null);
                    layerView.setBackgroundColor(URContainerFragment.this.getResources().getColor(R.color.BLACK));
                }
                // PagerAdapter contract: the page view itself is the key, added here, matched by
                // identity in isViewFromObject and removed in destroyItem.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        // The dot indicator is attached only when there is more than one page.
        if (loginIncitationPages.size() > 1) {
            CirclePageIndicator circles = getActivity().findViewById(R.id.login_incitation_circles);
            circles.setViewPager(incitationPager);
        }

        ImageView cancel = getActivity().findViewById(R.id.login_incitation_close);
        Button ok = getActivity().findViewById(R.id.login_incitation_ok_button);
        LinearLayout layer =  getActivity().findViewById(R.id.layer);

        // Localised text is looked up by key through the inherited getString(String).
        ok.setText(getString("label.ok"));

        // Closing hides the overlay first and then tells the optional callback about the cancel.
        cancel.setOnClickListener(view -> {
            hideLoginIncitation();
            if (loginIncitationCallback != null) {
                loginIncitationCallback.onCancel();
            }
        });

        // OK defers to delegateAction, which is empty here, so the button does nothing unless a
        // subclass overrides it.
        ok.setOnClickListener(view -> delegateAction());

        switch (displayCase) {
            case 2:
                layer.setVisibility(View.VISIBLE);
                ok.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                break;
            case 3:
                layer.setVisibility(View.VISIBLE);
                ok.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Hook for the login incitation OK button.
     */
    protected void delegateAction() {
    }

    /**
     * Removes the close listener first so repeated taps during the exit cannot run the cancel path
     * again, then slides the overlay down and makes it GONE when the animation ends.
     */
    public void hideLoginIncitation() {
        if (getActivity() != null) {
            ImageView cancel = getActivity().findViewById(R.id.login_incitation_close);
            cancel.setOnClickListener(null);
            final FrameLayout loginIncitationLayout = getActivity().findViewById(R.id.login_incitation);
            Animation slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
            slideDownAnimation.setFillAfter(true);
            slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The fill-after animation is cleared before hiding so its end transform is
                    // not kept when the overlay is shown again.
                    loginIncitationLayout.clearAnimation();
                    loginIncitationLayout.setVisibility(View.GONE);
                }
            });
            loginIncitationLayout.startAnimation(slideDownAnimation);
        }
    }

    /**
     * Shows the notification strip with no click action.
     */
    public void showNotif(int image, String title, String subTitle) {
        showNotif(image, title, subTitle, null);
    }

    /**
     * Fills the shared notification strip with icon, title and optional subtitle; an empty
     * subtitle (per StringUtils.isEmpty) hides that line. The click listener is replaced on every
     * call, so null removes the action of an earlier notification, and a new NotifSwiper bound to
     * the strip becomes its touch listener.
     */
    protected void showNotif(int image, String title, String subTitle, final View.OnClickListener clickListener) {
        if (getActivity() != null) {
            LinearLayout notif = getActivity().findViewById(R.id.notification);
            ImageView notifImage = getActivity().findViewById(R.id.notification_image);
            TextView titleNotif = getActivity().findViewById(R.id.notification_title);
            TextView subTitleNotif = getActivity().findViewById(R.id.notification_subtitle);
            ImageView chevron = getActivity().findViewById(R.id.chevron_notif);

            if (StringUtils.isEmpty(subTitle)) {
                subTitleNotif.setVisibility(View.GONE);
            } else {
                subTitleNotif.setVisibility(View.VISIBLE);
            }

            notifImage.setImageResource(image);
            titleNotif.setText(title);
            subTitleNotif.setText(subTitle);
            titleNotif.setVisibility(View.VISIBLE);
            notif.setVisibility(View.VISIBLE);
            chevron.setVisibility(View.VISIBLE);

            if (clickListener != null) {
                notif.setOnClickListener(clickListener);
            } else {
                notif.setOnClickListener(null);
            }

            notif.setOnTouchListener(new NotifSwiper(notif));
        }
    }

    /**
     * Error-style variant: fixed error icon, no title line, and the chevron INVISIBLE rather than
     * GONE so it keeps its space in the row.
     */
    protected void showNotif(String subTitle, final View.OnClickListener clickListener) {
        if (getActivity() != null) {
            LinearLayout notif = getActivity().findViewById(R.id.notification);
            ImageView notifImage = getActivity().findViewById(R.id.notification_image);
            TextView titleNotif = getActivity().findViewById(R.id.notification_title);
            TextView subTitleNotif = getActivity().findViewById(R.id.notification_subtitle);
            ImageView chevron = getActivity().findViewById(R.id.chevron_notif);

            if (StringUtils.isEmpty(subTitle)) {
                subTitleNotif.setVisibility(View.GONE);
            } else {
                subTitleNotif.setVisibility(View.VISIBLE);
            }

            notifImage.setImageResource(R.drawable.ico_notif_error);
            subTitleNotif.setText(subTitle);
            titleNotif.setVisibility(View.GONE);
            notif.setVisibility(View.VISIBLE);
            chevron.setVisibility(View.INVISIBLE);

            if (clickListener != null) {
                notif.setOnClickListener(clickListener);
            } else {
                notif.setOnClickListener(null);
            }

            notif.setOnTouchListener(new NotifSwiper(notif));
        }
    }

    /**
     * Stops and detaches any animation before setting GONE, so a running animation does not keep
     * the strip drawn; a layout without the strip is ignored.
     */
    protected void hideNotif() {
        if (getActivity() != null) {
            LinearLayout notif = getActivity().findViewById(R.id.notification);
            if (notif != null) {
                notif.clearAnimation();
                notif.setAnimation(null);
                notif.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only when the strip exists and is VISIBLE; INVISIBLE counts as not shown.
     */
    private boolean hasNotif() {
        boolean result = false;

        if (getActivity() != null) {
            LinearLayout notif = getActivity().findViewById(R.id.notification);
            if (notif != null && notif.getVisibility() == View.VISIBLE) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Shows the map banner; its cross hides it, checking first that the banner is still visible.
     */
    protected void showMapBanner() {
        if (getActivity() != null) {
            LinearLayout mapBannerLayout = getActivity().findViewById(R.id.map_banner_click_store);
            ImageView cross = getActivity().findViewById(R.id.map_banner_click_store_cross);

            mapBannerLayout.setVisibility(View.VISIBLE);

            cross.setOnClickListener(v -> {
                if (hasMapBanner()) {
                    hideMapBanner();
                }
            });
        }
    }

    /**
     * Safe to call when the layout has no map banner; the view lookup returns null and nothing
     * happens.
     */
    public void hideMapBanner() {
        if (getActivity() != null) {
            LinearLayout mapBannerLayout = getActivity().findViewById(R.id.map_banner_click_store);
            if (mapBannerLayout != null) {
                mapBannerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only when the banner exists and is VISIBLE.
     */
    protected boolean hasMapBanner() {
        boolean result = false;

        if (getActivity() != null) {
            LinearLayout mapBannerLayout = getActivity().findViewById(R.id.map_banner_click_store);
            if (mapBannerLayout != null && mapBannerLayout.getVisibility() == View.VISIBLE) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Map keys become dialog labels and values the URLs, kept in two lists filled in the same
     * iteration so the tapped index maps back to its URL. Example: ordered choices {A=u1, B=u2}
     * give items [A, B] and values [u1, u2]; tapping B opens u2 through ContainerActivity.goToURL
     * with true.
     */
    public void showMultiChoicesDialog(String title, Map<String, String> choices) {
        final String[] items = new String[choices.size()];
        final List<String> values = new ArrayList<>();

        int i = 0;
        for (Map.Entry<String, String> stringStringEntry : choices.entrySet()) {
            items[i] = ((Map.Entry<String, String>) ((Map.Entry) stringStringEntry)).getKey();
            values.add((String) ((Map.Entry) stringStringEntry).getValue());
            i++;
        }

        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setNegativeButton(getString("profile_picture_cancel"), null)
                .setItems(items, (dialog, which) -> ((ContainerActivity) getActivity()).goToURL(values.get(which), true))
                .show();
    }

    /**
     * Both tab bar toggles are no-ops when detached or when the layout has no tab bar.
     */
    protected void showTabBar() {
        if (getActivity() != null && getActivity().findViewById(R.id.tab_bar) != null) {
            getActivity().findViewById(R.id.tab_bar).setVisibility(View.VISIBLE);
        }
    }

    protected void hideTabBar() {
        if (getActivity() != null && getActivity().findViewById(R.id.tab_bar) != null) {
            getActivity().findViewById(R.id.tab_bar).setVisibility(View.GONE);
        }
    }

    /**
     * Renders a notice in the activity's notices banner: content as HTML with white links, title
     * from HTML. The close button records the notice id through
     * mDataManager.setNoticesAlreadyDisplay before hiding the banner.
     */
    public void showNotices(final CenterNotices notices) {
        if (getActivity() != null) {
            final LinearLayout banner = getActivity().findViewById(R.id.notices_banner);

            TextView titleNotices = getActivity().findViewById(R.id.notices_banner_title);
            TextView subTitleNotices = getActivity().findViewById(R.id.notices_banner_details);
            ImageButton btnNotices = getActivity().findViewById(R.id.notices_banner_close_btn);
            ImageView alertImage = getActivity().findViewById(R.id.notices_banner_image);

            Utils.setTextViewHtml(subTitleNotices, notices.getContent(), getActivity());
            titleNotices.setText(Utils.fromHtml(notices.getTitle()));
            subTitleNotices.setLinkTextColor(getContext().getResources().getColor(R.color.WHITE));

            // getType() must not be null, since a Java string switch throws on null; "emergency"
            // gets the emergency colour and alert icon, every other type falls into the standard
            // look.
            switch (notices.getType()) {
                case "emergency":
                    banner.setBackgroundColor(getContext().getResources().getColor(R.color.NOTICIES_EMERGENCY_COLOR));
                    alertImage.setVisibility(View.VISIBLE);
                    break;
                case "standard":
                default:
                    // A flag in the configuration details picks an alternative background colour
                    // resource; the getContext() check guards only this branch.
                    if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() && getContext() != null) {
                        banner.setBackgroundColor(getContext().getResources().getColor(R.color.squirrel_dark));
                    } else {
                        banner.setBackgroundColor(getContext().getResources().getColor(R.color.PRITALIA_GREEN));
                    }
                    alertImage.setVisibility(View.GONE);
                    break;
            }

            btnNotices.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mDataManager.setNoticesAlreadyDisplay(notices.getId());
                    banner.setVisibility(View.GONE);
                }
            });
            banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plays the bookmarked banner's up-and-down animation, hiding it at the end; the label is
     * filled only while it is still empty. A tap is honoured only for a connected user and then
     * opens BookmarkFragment with tabType passed as "BOOKMARK_TAB_TYPE"; otherwise the tap does
     * nothing.
     */
    public void showBookmarkedBanner(final String tabType) {
        if (getActivity() != null) {
            final TextView labelBookmarked = getActivity().findViewById(R.id.bookmarked_banner_label);
            if (labelBookmarked != null && StringUtils.isEmpty(labelBookmarked.getText().toString())) {
                labelBookmarked.setText(getString("label.bookmarked.banner"));
            }
            final LinearLayout banner = getActivity().findViewById(R.id.bookmarked_banner);

            // Same configuration flag as in showNotices; here it switches the banner to black,
            // otherwise the layout's own colour stays.
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() && getContext() != null) {
                banner.setBackgroundColor(getContext().getResources().getColor(R.color.BLACK));
            }

            Animation bottomUpAndDon = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up_and_down);
            bottomUpAndDon.setFillAfter(true);
            bottomUpAndDon.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    banner.setVisibility(View.GONE);
                    banner.clearAnimation();
                }
            });
            // Visibility is set after the animation starts; the end listener later sets GONE and
            // clears the fill-after state.
            banner.startAnimation(bottomUpAndDon);
            banner.setVisibility(View.VISIBLE);

            banner.setOnClickListener(v -> {
                if (getActivity() != null && ContainerActivity.isUserConnected()) {
                    // Disabling clicks stops a second tap from opening another BookmarkFragment
                    // while the banner slides away, and the up-and-down animation is detached
                    // before the slide-down starts.
                    banner.setClickable(false);
                    banner.setAnimation(null);
                    Animation slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
                    slideDownAnimation.setFillAfter(true);
                    slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            banner.setVisibility(View.GONE);
                            banner.clearAnimation();
                        }
                    });
                    banner.startAnimation(slideDownAnimation);

                    URContainerFragment bookmarkFrag = new BookmarkFragment();

                    Bundle b = new Bundle();
                    b.putString("BOOKMARK_TAB_TYPE", tabType);
                    bookmarkFrag.setArguments(b);
                    ((ContainerActivity) getActivity()).changeMainFragment(bookmarkFrag, true);

                }
            });
        }

    }

    /* *************** Tutorial methods field */
    public void showTutorials(String type) {
        // Automatic entry: scans from index 0 with delay and repeat counters applied; nothing
        // happens when the configuration has no tutorial list.
        List<Tutorial> tutoListstr = ProxyClient.INSTANCE.getAppConfiguration().getTutorials();
        if (null != tutoListstr)
            showTutorials(tutoListstr, type, 0, false);
    }

    /**
     * Tap entry: counters are skipped and the first tutorial targeting the type opens in the
     * visits overlay.
     */
    public void showTutorialsByClick(String type) {
        List<Tutorial> tutoListstr = ProxyClient.INSTANCE.getAppConfiguration().getTutorials();

        if (null != tutoListstr) {
            showTutorials(tutoListstr, type, 0, true);
        }
    }


    /**
     * Walks tutorials from position. For a tutorial whose targets include type: on click,
     * showTutorialVisit and stop. Otherwise its delay counter is incremented; below delay it is
     * saved and the tutorial skipped, on reaching delay it resets to 0. Then repeat below 0 always
     * shows; else it shows while the stored repeat count is at most repeat, storing count plus
     * one. Example delay 3: calls one and two skip, call three shows. Example repeat 1: counts 0
     * and 1 show, 2 does not, so it shows twice.
     */
    private void showTutorials(List<Tutorial> tutoList, String type, int position, boolean isByClick) {

        if (null == tutoList) {
            return;
        }

        boolean wasDelayCounter = false;

        for (int i = position; i < tutoList.size(); i++) {

            // A null type skips every entry, so the loop ends in closeTurorial.
            if (type == null) {
                continue;
            }

            Tutorial tuto = tutoList.get(i);
            if (tuto == null) {
                continue;
            }

            // Set when a target matched but the delay was not yet reached; the check at the top of
            // the target loop then stops scanning that tutorial's other targets, so a type listed
            // twice is not counted twice in one call.
            wasDelayCounter = false;
            for (String target : tuto.getTargets()) {
                if (wasDelayCounter) {
                    wasDelayCounter = false;
                    break;
                }
                if (type.equals(target)) {

                    if (isByClick) {
                        showTutorialVisit(tutoList, type, i);
                        return;
                    }

                    String tutoId = tuto.getId();
                    // Both maps are read fresh from mDataManager, changed, and handed back through
                    // the matching setter after each change.
                    HashMap<String, Integer> tutoDelayList = mDataManager.getTutorialListDelayCounter();
                    HashMap<String, Integer> tutoRepeatList = mDataManager.getTutorialListRepeatCounter();

                    Integer delayCounter = 0;
                    // An id with no stored value starts from 0, so its first match gives a counter
                    // of 1.
                    if (tutoDelayList.size() > 0 && tutoDelayList.get(tutoId) != null) {
                        delayCounter = tutoDelayList.get(tutoId);
                    }

                    delayCounter++;
                    if (tuto.getDelay() > 0) {
                        if (tuto.getDelay() > delayCounter) {
                            tutoDelayList.remove(tutoId);
                            tutoDelayList.put(tutoId, delayCounter);
                            mDataManager.setTutorialListDelayCounter(tutoDelayList);
                            wasDelayCounter = true;
                            continue;
                        } else if (tuto.getDelay() <= delayCounter) {
                            tutoDelayList.remove(tutoId);
                            tutoDelayList.put(tutoId, 0);
                            mDataManager.setTutorialListDelayCounter(tutoDelayList);
                        }
                    }

                    Integer repeatCounter = 0;
                    if (tutoRepeatList.size() > 0 && tutoRepeatList.get(tutoId) != null) {
                        repeatCounter = tutoRepeatList.get(tutoId);
                    }

                    // A negative repeat means unlimited showings with no counting.
                    if (tuto.getRepeat() < 0) {
                        showTutorial(tutoList, type, i);
                        return;
                    } else if (repeatCounter != null && repeatCounter <= tuto.getRepeat()) {
                        tutoRepeatList.remove(tutoId);
                        tutoRepeatList.put(tutoId, repeatCounter + 1);
                        mDataManager.setTutorialListRepeatCounter(tutoRepeatList);
                        showTutorial(tutoList, type, i);
                        return;
                    }


                }
            }


        }

        // Reached only when nothing was shown, including after the last tutorial in a chain is
        // dismissed; it animates the homepage overlay out even if it was not open.
        closeTurorial();

    }

    /**
     * Shows one tutorial in the separate visits overlay, which has no call-to-action; closing it
     * runs closeTurorialVisits and does not chain to further tutorials. The analytics name is
     * "interstitial_" plus the tutorial name, for example "interstitial_welcome".
     */
    private void showTutorialVisit(final List<Tutorial> tutoList, final String type, final int position) {
        Tutorial tuto = tutoList.get(position);
        String tutoName = "interstitial_";
        if (tuto == null) {
            return;
        }

        if (tuto.getName() != null)
            tutoName += tuto.getName();

        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_TUTORIAL, "tutorial", (tuto.getName() != null ? tuto.getName() : ""));

        final FrameLayout tutoAnimationContainer = getActivity().findViewById(R.id.tuto_visits_container_homepage);
        final RelativeLayout tutoBallz = getActivity().findViewById(R.id.tuto_visits_animation_container);

        final TextView tutoTitle = getActivity().findViewById(R.id.tuto_visits_title);
        final TextView tutoBody = getActivity().findViewById(R.id.tuto_visits_body);
        final ImageView tutoImage = getActivity().findViewById(R.id.tuto_visits_image);
        final ImageView tutoClose = getActivity().findViewById(R.id.tuto_visits_close);
        // Container and panel start INVISIBLE; the container becomes VISIBLE when its fade begins
        // after 250 ms, and the panel only when it slides in afterwards.
        tutoAnimationContainer.setVisibility(View.INVISIBLE);
        tutoBallz.setVisibility(View.INVISIBLE);

        // Title and content must be non-null; their text is chosen for the current language by
        // getLangTextByLang.
        Utils.setTextViewHtml(tutoBody, getLangTextByLang(tuto.getContent().getText()), getActivity());
        Utils.setTextViewHtml(tutoTitle, getLangTextByLang(tuto.getTitle().getText()), getActivity());

        if (getContext() != null) {
            ImageUtils.loadImageIntoView(getContext(), tutoImage, tuto.getImage(), 0);
        }

        // A colour is applied only when the string matches Const.REGEX_RGB_ARGB, so
        // Color.parseColor never sees a string failing that check; otherwise the shared view keeps
        // whatever colour it already had.
        if (StringUtils.matchesRegex(tuto.getTitle().getColor(), Const.REGEX_RGB_ARGB)) {
            tutoTitle.setTextColor(Color.parseColor(tuto.getTitle().getColor()));
        }

        if (StringUtils.matchesRegex(tuto.getContent().getColor(), Const.REGEX_RGB_ARGB)) {
            tutoBody.setTextColor(Color.parseColor(tuto.getContent().getColor()));
        }

        final String finalTutoName = tutoName;
        tutoClose.setOnClickListener(view -> {
            closeTurorialVisits();
            Analytics.getInstance(getContext()).tutorialClosing(tuto.getName(), "close", finalTutoName);
        });

        final ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(tutoAnimationContainer, "alpha", 0f, 1f);
        fadeInAnim.setStartDelay(250);
        fadeInAnim.setDuration(250);

        fadeInAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tutoAnimationContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                URContainerFragment.this.fromRightTutorial(tutoBallz, null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        fadeInAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeInAnim.start();
    }

    /**
     * Shows one tutorial in the homepage overlay; both close and the call-to-action resume
     * showTutorials at position + 1 with counters applied, which either shows the next matching
     * tutorial or closes the overlay.
     */
    private void showTutorial(final List<Tutorial> tutoList, final String type, final int position) {
        Tutorial tuto = tutoList.get(position);
        String tutoName = "interstitial_";
        if (tuto == null) {
            return;
        }

        if (tuto.getName() != null)
            tutoName += tuto.getName();

        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_TUTORIAL, "tutorial", (tuto.getName() != null ? tuto.getName() : ""));

        final FrameLayout tutoAnimationContainer = getActivity().findViewById(R.id.tuto_container_homepage);
        final RelativeLayout tutoBallz = getActivity().findViewById(R.id.tuto_animation_container);

        final TextView tutoTitle = getActivity().findViewById(R.id.tuto_title);
        final TextView tutoBody = getActivity().findViewById(R.id.tuto_body);
        final TextView tutoCall = getActivity().findViewById(R.id.tuto_cta);
        final ImageView tutoImage = getActivity().findViewById(R.id.tuto_image);
        final ImageView tutoCircleImage = getActivity().findViewById(R.id.tuto_balls);
        final ImageView tutoClose = getActivity().findViewById(R.id.tuto_close);
        // The button background must be a GradientDrawable in the layout; its stroke and fill are
        // changed in place.
        final GradientDrawable style = (GradientDrawable) tutoCall.getBackground();

        tutoAnimationContainer.setVisibility(View.INVISIBLE);
        tutoBallz.setVisibility(View.INVISIBLE);
        // The call-to-action stays hidden until the panel has slid in, then fades in separately.
        tutoCall.setVisibility(View.INVISIBLE);

        Utils.setTextViewHtml(tutoBody, getLangTextByLang(tuto.getContent().getText()), getActivity());
        Utils.setTextViewHtml(tutoTitle, getLangTextByLang(tuto.getTitle().getText()), getActivity());

        final String finalTutoName = tutoName;
        // With no call-to-action its text, colours and listener are left untouched and the button
        // stays INVISIBLE, since the end listener then passes null.
        if (tuto.getCta() != null) {
            tutoCall.setText(getLangTextByLang(tuto.getCta().getText()));

            // The border is a 2 dp stroke converted to pixels for the current display.
            if (getContext() != null && StringUtils.matchesRegex(tuto.getCta().getBorder(), Const.REGEX_RGB_ARGB)) {
                int color = Color.parseColor(tuto.getCta().getBorder());
                style.setStroke(ImageUtils.convertDiptoPix(2, getContext()), color);
            }

            if (StringUtils.matchesRegex(tuto.getCta().getBackground(), Const.REGEX_RGB_ARGB)) {
                style.setColor(Color.parseColor(tuto.getCta().getBackground()));
            }

            if (StringUtils.matchesRegex(tuto.getCta().getColor(), Const.REGEX_RGB_ARGB)) {
                tutoCall.setTextColor(Color.parseColor(tuto.getCta().getColor()));
            }

            // Records the call-to-action in analytics, opens its URL when non-empty, then moves on
            // to the next tutorial.
            tutoCall.setOnClickListener(view -> {
                Analytics.getInstance(getContext()).tutorialClosing(tuto.getName(), "call to action", finalTutoName);
                if (tuto.getCta() != null && StringUtils.isNotEmpty(tuto.getCta().getUrl())) {
                    ((ContainerActivity) getActivity()).goToURL(tuto.getCta().getUrl(), true);
                }
                showTutorials(tutoList, type, position + 1, false);
            });

        }

        if (getContext() != null) {
            ImageUtils.loadImageIntoView(getContext(), tutoImage, tuto.getImage(), 0);
        }


        // The tutorial background colour tints the circle image through a colour filter.
        if (StringUtils.matchesRegex(tuto.getBackgroundColor(), Const.REGEX_RGB_ARGB)) {
            tutoCircleImage.setColorFilter(Color.parseColor(tuto.getBackgroundColor()));
        }

        if (StringUtils.matchesRegex(tuto.getTitle().getColor(), Const.REGEX_RGB_ARGB)) {
            tutoTitle.setTextColor(Color.parseColor(tuto.getTitle().getColor()));
        }

        if (StringUtils.matchesRegex(tuto.getContent().getColor(), Const.REGEX_RGB_ARGB)) {
            tutoBody.setTextColor(Color.parseColor(tuto.getContent().getColor()));
        }

        // Moves to the next tutorial first, then records the close in analytics with the prefixed
        // name.
        tutoClose.setOnClickListener(view -> {
            showTutorials(tutoList, type, position + 1, false);
            Analytics.getInstance(getContext()).tutorialClosing(tuto.getName(), "close", finalTutoName);
        });


        final ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(tutoAnimationContainer, "alpha", 0f, 1f);
        fadeInAnim.setStartDelay(250);
        fadeInAnim.setDuration(250);

        fadeInAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tutoAnimationContainer.setVisibility(View.VISIBLE);
            }

            // The button is handed on only when a call-to-action exists, so only then does it fade
            // in after the slide.
            @Override
            public void onAnimationEnd(Animator animation) {

                if (tuto.getCta() != null) {
                    URContainerFragment.this.fromRightTutorial(tutoBallz, tutoCall);
                } else {
                    URContainerFragment.this.fromRightTutorial(tutoBallz, null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        fadeInAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeInAnim.start();
    }

    /**
     * Slides the panel out to the right by its measured width over 500 ms while fading the
     * container out over 750 ms (1500 / 2); each becomes GONE when its own animation ends.
     * Example: width 1080 px moves translationX from 0 to 1080.
     */
    private void closeTurorial() {
        final RelativeLayout tutoBallz = getActivity().findViewById(R.id.tuto_animation_container);
        final FrameLayout tutoAnimationContainer = getActivity().findViewById(R.id.tuto_container_homepage);

        final ObjectAnimator anim = ObjectAnimator.ofFloat(tutoBallz, "translationX", 0, tutoBallz.getMeasuredWidth()).setDuration(500);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tutoBallz.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        final ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(tutoAnimationContainer, "alpha", 1f, 0f);
        fadeOutAnim.setDuration(1500 / 2);
        fadeOutAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tutoAnimationContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOutAnim.start();
        anim.start();
    }

    /**
     * Same exit sequence as closeTurorial, applied to the visits overlay's panel and container.
     */
    private void closeTurorialVisits() {
        final RelativeLayout tutoBallz = getActivity().findViewById(R.id.tuto_visits_animation_container);
        final FrameLayout tutoAnimationContainer = getActivity().findViewById(R.id.tuto_visits_container_homepage);

        final ObjectAnimator anim = ObjectAnimator.ofFloat(tutoBallz, "translationX", 0, tutoBallz.getMeasuredWidth()).setDuration(500);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tutoBallz.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        final ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(tutoAnimationContainer, "alpha", 1f, 0f);
        fadeOutAnim.setDuration(1500 / 2);
        fadeOutAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tutoAnimationContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOutAnim.start();
        anim.start();
    }

    /**
     * Slides the panel in from translationX equal to its measured width down to 0. The later
     * setDuration replaces the 700 ms given at creation, so it runs 400 ms after a 500 ms delay.
     * Timeline from showTutorial: container fades in over 250 to 500 ms, panel moves over 500 to
     * 900 ms after this start, and the button fade then needs another 1500 ms.
     */
    private void fromRightTutorial(final RelativeLayout tutoBallz, final TextView tutoCta) {

        final ObjectAnimator anim = ObjectAnimator
                .ofFloat(tutoBallz, "translationX", tutoBallz.getMeasuredWidth(), 0)
                .setDuration(700);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tutoBallz.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (tutoCta != null) {
                    URContainerFragment.this.fadeInTutorailButton(tutoCta);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.setStartDelay(500);
        anim.setDuration(400);
        anim.start();
    }

    /**
     * Fades the call-to-action from alpha 0 to 1 over 1000 ms after a 500 ms delay, making it
     * VISIBLE as the fade starts.
     */
    private void fadeInTutorailButton(TextView tutoCta) {
        final ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(tutoCta, "alpha", 0f, 1f);
        fadeInAnim.setStartDelay(500);
        fadeInAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tutoCta.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeInAnim.setDuration(1000);
        fadeInAnim.start();
    }

    /**
     * Returns the value of the first entry whose key equals the selected or default language, or
     * an empty string when none matches. Example: keys "en" and "fr" with "fr" selected give the
     * French value. The list and every key must be non-null, as equals is called on each key.
     */
    private String getLangTextByLang(List<Text> texts) {
        String lang = UBSharedPreferencesHelper.getSelectedOrDefaultLanguage();
        for (Text text : texts) {
            if (text.getKey().equals(lang)) {
                return text.getValue();
            }
        }
        return "";
    }
}
