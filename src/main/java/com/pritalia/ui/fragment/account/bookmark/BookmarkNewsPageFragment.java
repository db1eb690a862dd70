/*
 * Lists the user's bookmarked news on one page of the bookmark pager, or shows an empty-state
 * panel with a button that leads to the full news list. On view setup it reads the stored news
 * bookmark ids and, if there are any, asks the view model to load those items and observes its
 * LiveData. Each delivered list goes through initList, which switches between the list and the
 * empty panel. An adapter observer switches back to the empty panel when the last item is removed
 * from the list.
 */
package com.pritalia.ui.fragment.account.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.bookmark.BookmarkNewsAdapter;
import com.pritalia.ui.fragment.news.NewsFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.BookmarkNewsViewModel;
import com.prinedor.proxyclient.model.remote.CenterNews;

import java.util.ArrayList;
import java.util.List;

public class BookmarkNewsPageFragment extends BookmarkPageFragment {

    private BookmarkNewsViewModel bookmarkNewsViewModel;
    @BindView(R.id.account_bookmark_recycler)
    RecyclerView recycler;

    @BindView(R.id.account_empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.account_empty_icon)
    ImageView emptyIcon;
    @BindView(R.id.account_empty_text)
    TextView emptyText;
    @BindView(R.id.account_empty_button)
    Button emptyButton;

    private BookmarkNewsAdapter newsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with the fragment.
        bookmarkNewsViewModel = ViewModelProviders.of(this).get(BookmarkNewsViewModel.class);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.page_bookmark;
    }

    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        ButterKnife.bind(this, view);
        DataBindingUtil.bind(view);
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setActionBarTitle(getString("profile.favorites"));
        }
        ArrayList<String> bookmarks = mDataManager.getBookmarkIds("news");
        emptyButton.setText(getString("home.news.all"));
        if (bookmarks != null && !bookmarks.isEmpty()) {
            // The ids are joined with the "," separator into one string, so ids a, b and c are
            // sent as "a,b,c".
            bookmarkNewsViewModel.loadBookmarkNewsList(StringUtils.joinStringArray(bookmarks, ","));
            Observer<List<CenterNews>> bookmarked = (Observer<List<CenterNews>>) centerNews -> BookmarkNewsPageFragment.this.initList(centerNews);
            bookmarkNewsViewModel.newsLiveData.observe(this, bookmarked);
        } else {
            // With no bookmarks nothing is requested, and the empty panel shows at once.
            initList(null);
        }
        emptyIcon.setImageResource(R.drawable.bookmark_news);
        emptyText.setText(getString("empty.favorite.news"));
    }

    @Override
    public String getTitle(Context context) {
        return getString("profile_favorites");
    }

    @OnClick(R.id.account_empty_button)
    protected void goToNewsList() {
        Analytics.getInstance(getContext()).seeAllFromBookmark("View_news");
        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).changeMainFragment(new NewsFragment(), true);
        }
    }

    private void initList(List<CenterNews> data) {
        // A null or empty list shows the empty panel and its button; otherwise the list is shown
        // and filled.
        if (data == null || data.size() == 0) {
            recycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyButton.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            emptyButton.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // observer monitoring the removal of the last item
            RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    if (BookmarkNewsPageFragment.this.newsAdapter.getItemCount() == 0) {
                        recycler.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyButton.setVisibility(View.VISIBLE);
                    }
                }
            };
            // The adapter is created once and reused, so the removal observer is attached only
            // together with the first adapter; later calls only replace the data.
            if (newsAdapter == null) {
                newsAdapter = new BookmarkNewsAdapter((ContainerActivity) getActivity());
                newsAdapter.registerAdapterDataObserver(observer);
            }
            newsAdapter.setDatas(data);
            recycler.setAdapter(newsAdapter);
            newsAdapter.notifyDataSetChanged();
        }
    }

}
