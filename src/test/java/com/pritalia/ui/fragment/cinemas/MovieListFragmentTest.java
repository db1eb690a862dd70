package com.pritalia.ui.fragment.cinemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.TestViews;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.VideoFullscreenActivity;
import com.pritalia.ui.common.State;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MovieListFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("cinema");

    @Test
    public void moviesMenuListsTheFilmsThenShowsOnesSchedulesAndTrailer() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=movies");
        assertTrue(container.getCurrentFragment() instanceof MovieListFragment);
        View list = container.findViewById(R.id.movies_recycle_view);
        AppScreens.waitUntil(() -> TestViews.texts(list).contains("The Long Queue"));

        TestViews.click(list, "The Long Queue");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof MovieDetailFragment
                && "The Long Queue".equals(((TextView) container.getCurrentFragment().getView().findViewById(R.id.titleTextView)).getText().toString()));
        View detail = container.getCurrentFragment().getView();
        assertTrue(((TextView) detail.findViewById(R.id.authorTextView)).getText().toString().endsWith("Ann Director"));
        assertEquals("1h 45min - Drama - 2026 - FR", ((TextView) detail.findViewById(R.id.descriTextView)).getText().toString());
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.schedulesContainer)).getChildCount());

        detail.findViewById(R.id.videoWebViewOverlay).performClick();
        Intent trailer = shadowOf(container).getNextStartedActivity();
        assertEquals(VideoFullscreenActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals(AppScreens.server.baseUrl("video") + "trailer-f1.mp4", trailer.getStringExtra("videoURL"));
    }

    @Test
    public void theLoadingFooterUnderTheFilmsIsAddedAndRemovedAsARow() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=movies");
        RecyclerView list = container.findViewById(R.id.movies_recycle_view);
        AppScreens.waitUntil(() -> TestViews.texts(list).contains("The Long Queue"));
        MoviesPagedListAdapter adapter = (MoviesPagedListAdapter) list.getAdapter();
        int films = adapter.getItemCount();
        List<String> changes = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                changes.add("inserted " + positionStart);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                changes.add("removed " + positionStart);
            }
        });

        // a next page loads under the films, then arrives empty
        adapter.setState(State.LOADING);
        adapter.setState(State.DONE);
        assertEquals(Arrays.asList("inserted " + films, "removed " + films), changes);
        assertEquals(films, adapter.getItemCount());
    }
}
