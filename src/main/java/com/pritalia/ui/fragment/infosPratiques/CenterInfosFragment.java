/*
 * Shows a mall's practical information: the center's name, its regular opening hours and, when any
 * exist, a paged band of exceptional openings or closings. afterSetContentView binds the views,
 * installs an empty hours adapter, fills in the name and calls onCenterInfoLoaded. That method
 * asks the view model to load schedules and observes its LiveData. Each emitted CenterSchedule
 * refills the hours list and rebuilds the exceptional-date pager. With two or more dates, a Timer
 * shared by launchCaroussel and onDestroyView advances the pager every three seconds.
 */
package com.pritalia.ui.fragment.infosPratiques;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.common.genericlistadapter.ListBaseAdapter;
import com.pritalia.ui.component.CenterSchedulesItemView;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.MenuUtils;
import com.pritalia.ui.utils.ResizeTextView;
import com.pritalia.ui.utils.ScreenUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.CenterInfoViewModel;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterSchedule;
import com.prinedor.proxyclient.model.remote.ExceptionalSchedules;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.RegularSchedules;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CenterInfosFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(CenterInfosFragment.class);


    @BindView(R.id.infos_pratiques_lv)
    ListView listView;
    @BindView(R.id.infos_pratiques_heures)
    ListView schedule;
    @BindView(R.id.infos_noms_magasins)
    ResizeTextView infos;
    @BindView(R.id.info_pratiques_dates_exceptionnelles_pager)
    ViewPager exceptionalDateViewPager;
    @BindView(R.id.info_pratiques_dates_exceptionnelles_indicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.info_pratiques_dates_exceptionnelles_container)
    LinearLayout exceptionalDateLayout;

    private  Context context;
    private Timer timer;

    private ListBaseAdapter<CenterSchedulesItemView, RegularSchedules> schedulesAdapter;
    private DatesExceptionnellesPagerAdapter datesPagerAdapter;

    private CenterInfoViewModel centerInfoViewModel;

    @Override
    public String getTitle(Context context) {

        // Ignores the context argument and uses getContext() to look up the menu entry keyed
        // "practicalInformation", which it casts to MainMenuItem to read its name.
        return ((MainMenuItem) MenuUtils.getMapMenuItem(getContext()).get("practicalInformation")).getName();
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_infos_pratiques;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        centerInfoViewModel = ViewModelProviders.of(this).get(CenterInfoViewModel.class);
    }

    @Override
    protected void afterSetContentView() {
        // Binding must come first, because schedule, infos and the pager views stay null until
        // ButterKnife fills them from the main layout.
        ButterKnife.bind(this, getMainLayout());

        // The list starts empty and the schedules observer supplies the rows later. Each row is a
        // CenterSchedulesItemView; no secondary or sign-in views are provided.
        schedulesAdapter = new ListBaseAdapter<CenterSchedulesItemView, RegularSchedules>(new ArrayList<RegularSchedules>()) {

            @Override
            public CenterSchedulesItemView buildElementView(final Context context, final Object facet) {
                return new CenterSchedulesItemView(context);
            }

            @Override
            public CenterSchedulesItemView buildSecondaryElementView(final Context context, final Object facet) {
                return null;
            }

            @Override
            public CenterSchedulesItemView signInBlockView(final Context context) {
                return null;
            }
        };
        schedule.setAdapter(schedulesAdapter);
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_INFO_PRACTICAL, "general information");
        context=getActivity();


        // Falls back to the localized "pritalia_mall_name" string when the proxy client has no app
        // homepage.
        String storeName = ProxyClient.INSTANCE.getAppHomepage() != null ?
                ProxyClient.INSTANCE.getAppHomepage().getCenter().getName() : getString("pritalia_mall_name", new Object[0]);
        infos.setText(storeName + "");
        // Runs last so that the adapter and the bound views already exist when the observer first
        // delivers data.
        onCenterInfoLoaded();
    }

    public void onCenterInfoLoaded()
    {
        // Starts the load and then observes schedulesLiveData with this fragment as lifecycle
        // owner, so results arrive only while the fragment is active.
        centerInfoViewModel.loadSchedules();
        Observer<CenterSchedule> schObserver =centerSchedule -> {
            // Replaces the whole set of regular schedule rows and redraws the list.
            schedulesAdapter.setDatas(centerSchedule.getRegularSchedules());
            schedulesAdapter.notifyDataSetChanged();
            // A null or empty exceptional list hides the whole band in the else branch.
            if (centerSchedule.getExceptionalSchedules()!=null &&
                    centerSchedule.getExceptionalSchedules().size()>=1)
            {
                exceptionalDateLayout.setVisibility(View.VISIBLE);
                datesPagerAdapter = new DatesExceptionnellesPagerAdapter(centerSchedule.getExceptionalSchedules());
                // Keeps up to two pages on each side of the current one attached.
                exceptionalDateViewPager.setOffscreenPageLimit(2);
                exceptionalDateViewPager.setAdapter(datesPagerAdapter);
                // Any scroll, including one driven by the carousel itself, restarts the timer,
                // which pushes the next automatic step three seconds past the latest movement.
                exceptionalDateViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        launchCaroussel(true);
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Inside this branch the list holds at least one entry, so this test passes only
                // when there is exactly one date. The indicator is then hidden, the band's padding
                // is removed and 10 dp of padding goes around the pager instead.
                if ((centerSchedule.getExceptionalSchedules() != null ? centerSchedule.getExceptionalSchedules().size() : 0) <= 1) {
                    pageIndicator.setVisibility(View.GONE);
                    exceptionalDateLayout.setPadding(0, 0, 0, 0);
                    int paddingExceptionnalDatesPix = ScreenUtils.dpToPx(getContext(), 10);
                    exceptionalDateViewPager.setPadding(paddingExceptionnalDatesPix,
                            paddingExceptionnalDatesPix,
                            paddingExceptionnalDatesPix,
                            paddingExceptionnalDatesPix);
                } else {
                    pageIndicator.setVisibility(View.VISIBLE);
                    // With two or more dates, the dots follow the pager, and
                    // launchCaroussel(false) starts a timer only if none is running yet.
                    pageIndicator.setViewPager(exceptionalDateViewPager);
                    launchCaroussel(false);
                }

            } else
            {
                exceptionalDateLayout.setVisibility(View.GONE);
            }
        };
        centerInfoViewModel.schedulesLiveData.observe(this,schObserver);
    }

    /**
     * Starts or restarts automatic paging. With cancel false it acts only when no timer exists;
     * with cancel true it replaces the current timer. Either way it does nothing unless the
     * adapter has more than one page.
     */
    private void launchCaroussel(boolean cancel) {
        if (timer == null || cancel) {
            if (datesPagerAdapter != null && datesPagerAdapter.getCount() > 1) {
                if (cancel) {
                    timer.cancel();
                }
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on a background thread, so the page change is posted to
                        // the pager's UI thread. The modulo wraps the index: with 3 pages, page 2
                        // moves to (2 + 1) % 3 = 0.
                        exceptionalDateViewPager.post(() -> exceptionalDateViewPager.setCurrentItem((exceptionalDateViewPager.getCurrentItem() + 1) % datesPagerAdapter.getCount(), true));
                    }
                };
                // The first step comes after 3000 ms, and later steps follow every 3000 ms.
                timer.schedule(task, 3000, 3000);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops tasks from posting to a pager whose view is being destroyed. Nulling
        // the field lets launchCaroussel(false) create a fresh timer for the next view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    /**
     * Shows one TextView page per exceptional schedule, and each page view also serves as its own
     * key object.
     */
    private class DatesExceptionnellesPagerAdapter extends PagerAdapter {

        private List<ExceptionalSchedules> dates = null;

        private DatesExceptionnellesPagerAdapter(List<ExceptionalSchedules> exceptionalDates) {
            dates = exceptionalDates;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so an identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return dates != null ? dates.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView view = new TextView(container.getContext());
            ExceptionalSchedules exceptionalDate = dates.get(position);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);

            // The text is the closing or opening label, then the separator and title when a title
            // is present, then a line break and the schedule in bold, all inside a paragraph. For
            // a closing titled T with schedule S the result is <p>label, separator,
            // T<br/><b>S</b></p>.
            StringBuffer dateText = new StringBuffer("");
            if (exceptionalDate.getClosing()) {
                dateText.append(getString("information_exceptional_closings", new Object[0]));
            } else {
                dateText.append(getString("information_exceptional_openings", new Object[0]));
            }
            if (StringUtils.isNotEmpty(exceptionalDate.getTitle()))
            {
                dateText.append(getString("information_exceptional_separator", new Object[0]));
                dateText.append(exceptionalDate.getTitle());
            }
            String html = "<p>" + dateText.append("<br/>").append("<b>")
                    .append(exceptionalDate.getSchedule())
                    .append("</b>").toString() + "</p>";

            view.setText(Utils.fromHtml(html));

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, final Object object) {
            // Removes the page view that instantiateItem added to the container.
            if (object != null) {
                container.removeView((View) object);
            }
        }
    }
}
