/*
 * Shows a paged list of news in a RecyclerView, with a multi-select category filter and
 * pull-to-refresh. afterSetContentView binds the views, reports spinner open and close events to
 * analytics, and asks the view model for the news categories. When the categories arrive, they
 * fill the spinner. Each filter choice builds a comma-separated list of category ids, sets it on
 * the view model and re-creates its data source, and the paged lists that come back are submitted
 * to NewsListAdapter. The view model created in onCreate and the adapter created in initAdapter
 * are shared by the observers and by onResume.
 */
package com.pritalia.ui.fragment.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentActusBinding;
import com.pritalia.datas.bean.Category;
import com.pritalia.datas.bean.News;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.NewsListAdapter;
import com.pritalia.ui.common.State;
import com.pritalia.ui.component.MultiSpinner;
import com.pritalia.ui.component.WrapContentLinearLayoutManager;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.NewsListViewModel;
import com.prinedor.proxyclient.model.remote.CenterNews;
import com.prinedor.proxyclient.model.remote.GenericCategory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsFragment extends URContainerFragment {

    @BindView (R.id.fragment_actus_empty_linear_layout)
    LinearLayout mEmptyLinearLayout;

    @BindView (R.id.multi_spinnerLayout)
    LinearLayout multiSpinnerLayout;

    @BindView (R.id.multi_spinner)
    MultiSpinner spinner;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView (R.id.actus_listView)
    RecyclerView lv;

    @BindView(R.id.empty_news_text)
    TextView emptyNewsText;

    // List of all actus
    private List<News> newsList = new ArrayList<>();

    // Actus filtered
    private List<News> filteredNewsList = new ArrayList<>();

    /**
     * Spinner entries, in the same order as the selectedFilters flags; the all entry is expected
     * at index 0, followed by the categories in the order they arrived.
     */
    private List<Category> mFilterCategories = new ArrayList<>();

    // Filtered categories selected by user
    private boolean[] selectedFilters = null;

    private NewsListAdapter listAdapter;

    private Date today;

    private List<GenericCategory> newsCategoriesList = new ArrayList<>();

    // Logger
    private static final Logger logger = Logger.getLogger(NewsFragment.class);

    /**
     * Used only to delay detaching the list adapter in onDestroyView.
     */
    private Handler handler = new Handler();

    /**
     * Keeps the tutorial from showing again when the view is rebuilt while this fragment instance
     * is kept.
     */
    private boolean tutoShown = false;

    /**
     * ViewModel for bind data to UI.
     */
    private NewsListViewModel viewModel;

    FragmentActusBinding fragmentActusBinding;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_actus;
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so it must be created
     * here before afterSetContentView and initAdapter use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // create ViewModel instance
        this.viewModel = ViewModelProviders.of(this).get(NewsListViewModel.class);
    }

    @Override
    public String getTitle(Context context) {
        return getString("menu_timeline");
    }

    /**
     * Requires initAdapter to have run; when no user is connected it forces every visible row to
     * rebind.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!ContainerActivity.isUserConnected()) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void afterSetContentView() {
        View mainLayout = getMainLayout();
        ButterKnife.bind(this, mainLayout);
        fragmentActusBinding = DataBindingUtil.bind(mainLayout);

        spinner.setStatusListener(new MultiSpinner.StatusListener() {

            @Override
            public void onSpinnerOpened() {
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_TIMELINE_FILTERS, "timeline");
            }

            // Joins the selected names with underscores and sends a null name as all; for example
            // ["Food", null] becomes "Food_all" once the trailing underscore is cut, and an empty
            // selection sends an empty string.
            @Override
            public void onSpinnerClosed(List<String> selectedItems) {
                String filter = "";
                for (String filterName : selectedItems) {
                    filter += (filterName == null ? "all" : filterName) + "_";
                }
                if(StringUtils.isNotEmpty(filter)){
                    filter = filter.substring(0, filter.length() - 1);
                }
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_TIMELINE_FILTERED, "timeline", filter);
            }
        });

        // Starts the category load and then observes its result, so the spinner is filled only
        // when the LiveData delivers the list.
        viewModel.loadAvailableNewsCategories();
        viewModel.getCenterNewsCategoriesLiveData().observe(this, newsCategoriesList -> {
            this.newsCategoriesList = newsCategoriesList;
            // Categories are matched by name, so a name that is already present, including one
            // from an earlier delivery, is not added twice.
            for (GenericCategory category : newsCategoriesList) {
                addCategoryIfNotExists(new Category(category.getName()));
                // Update categories list available
            }
            // The callback receives the flags each time the user confirms a choice; it stores
            // them, re-runs the local filter and then rebuilds the server-side filter.
            spinner.setItems(mFilterCategories, selectedFilters, selectedFilters -> {
                this.selectedFilters = selectedFilters;
                filterAllActus();
                String param = "";
                // Starts at 1 to skip the all flag and maps flag i to newsCategoriesList entry
                // i-1. For example, ids [12, 30, 45] with flags [false, true, false, true] give
                // ",12,45", which replaceFirst turns into "12,45".
                for (int i = 1 ; i < this.selectedFilters.length ; i++) {
                    if(this.selectedFilters[i]){
                        param = param.concat(","+ this.newsCategoriesList.get(i-1).getId());
                    }
                }
                if(!param.isEmpty()){
                    param = param.replaceFirst(",", "");
                    viewModel.setCategoriesFilterParam(param);
                    viewModel.initDataSource();
                } else {
                    viewModel.setCategoriesFilterParam(null);
                    viewModel.initDataSource();
                }
                // Observes the LiveData the view model returns after reinitialising and submits
                // each page list to the adapter, marking its state as done.
                viewModel.getCenterNewsListLiveData().observe(this, new Observer<PagedList<CenterNews>>() {
                    @Override
                    public void onChanged(PagedList<CenterNews> news) {
                        listAdapter.setState(State.DONE);
                        listAdapter.submitList(news);
                    }
                });
            });
        });

        // Sets the fixed size and layout manager on the list found by Butter Knife; initAdapter
        // separately configures the list reached through the data binding.
        lv.setHasFixedSize(true);
        lv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        refreshLayout.setColorSchemeResources(Const.REFRESH_LAYOUT_COLORS);
        today = Calendar.getInstance().getTime();

        // Adds the all entry through Category equality if it is absent; the index-0 position above
        // depends on it being in the list before the categories arrive.
        Category category = new Category(getString("label_filter_all"));
        if (!mFilterCategories.contains(category)) {
            mFilterCategories.add(category);
        }
        emptyNewsText.setText(getString("news.no.news"));
        if (!tutoShown) {
            tutoShown = true;
            showTutorials("timeline");
        }

        multiSpinnerLayout.setOnClickListener(view -> spinner.performClick());
        initAdapter();
    }
    /**
     * Ignores null categories, null names and a null list, and compares by name rather than by
     * equals, so two Category objects with the same name count as duplicates.
     */
    private void addCategoryIfNotExists(Category category) {
        if (category == null || category.getName() == null || mFilterCategories == null) {
            return;
        }
        for(Category c : mFilterCategories){
            if(category.getName().equals(c.getName())){
                return;
            }
        }
        mFilterCategories.add(category);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is captured in a final local before the delay. The adapter is detached only
        // after the fragment_slide_duration integer plus 100 ms, so the list keeps its rows until
        // then.
        final RecyclerView view =  (RecyclerView) findViewById(R.id.actus_listView);
        handler.postDelayed(() -> view.setAdapter(null), getResources().getInteger(R.integer.fragment_slide_duration)+100);

    }

    /**
     * Filter all actus with the filters activated by user
     */
    private void filterAllActus() {
        Log.d("newsnews", "filterAllActus newsList : " + String.valueOf(newsList.size()));
        filteredNewsList = applyFilter(newsList);
    }

    /**
     * Apply on list the filter activated by user
     * @param listNews news to filter
     * @return news list activated by user
     */
    private List<News> applyFilter(List<News> listNews) {

        boolean[] tmpFilters;
        // All mode
        if (selectedFilters == null) {
            tmpFilters = new boolean[mFilterCategories.size()];
            selectedFilters = tmpFilters;
            selectedFilters[0] = true;
        }
        else {
            tmpFilters = new boolean[mFilterCategories.size()];
            System.arraycopy(selectedFilters, 0, tmpFilters, 0, selectedFilters.length);
            selectedFilters = tmpFilters;
        }

        // Pushes the resized flags back to the spinner so its checkboxes match the array length.
        spinner.updateItems(mFilterCategories, selectedFilters);
        int selectedFiltersSize = 0;

        boolean all = selectedFilters[0];
        for (boolean selected : selectedFilters) {
            if (selected) {
                selectedFiltersSize++;
            }
        }

        if (!all && selectedFiltersSize != 0 && selectedFiltersSize != selectedFilters.length-1) {
            List<News> filteredList = new ArrayList<>();
            for (int i = 1; i < selectedFilters.length; i++) {
                if (selectedFilters[i]) {

                    for (News news : listNews) {
                        if(news.getCategory().equals(mFilterCategories.get(i))) {
                            if (!filteredList.contains(news)) {
                                filteredList.add(news);
                            }
                        }
                    }
                }
            }
            return filteredList;
        }

        List<News> allList = new ArrayList<>();
        for(News news : listNews){
            if(!allList.contains(news)){
                allList.add(news);
            }
        }
        return allList;
    }

    /**
     * Init news list adapter
     */
    private void initAdapter(){
        fragmentActusBinding.refreshLayout.setOnRefreshListener(() -> {
            viewModel.retry();
            fragmentActusBinding.refreshLayout.setRefreshing(false);
        });

        listAdapter = new NewsListAdapter(mDataManager);
        fragmentActusBinding.newsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        fragmentActusBinding.newsRecycleView.setAdapter(listAdapter);
        viewModel.getCenterNewsListLiveData().observe(this, news -> {
            Analytics.getInstance(getContext()).screenView(news.size() > 0 ? AnalyticsEnum.NAME_TIMELINE : AnalyticsEnum.NAME_TIMELINE_EMPTY, "timeline");
            listAdapter.setState(State.DONE);
            listAdapter.submitList(news);
        });
    }

    /**
     * Turns the pull-to-refresh gesture on or off on the Butter Knife-bound layout.
     */
    @SuppressWarnings("unused")
    public void toggleSwipeToRefresh(boolean enable){
        refreshLayout.setEnabled(enable);
    }
}
