package com.pritalia.ui.fragment.map;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.widget.CustomSearchView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

/**
 * The map opened from the menu or a link: a store searched by name, a store to locate or the stores of a category are
 * shown on the map; an itinerary link shows the route between two places.
 */
@RunWith(RobolectricTestRunner.class)
// the map's surface view loads its native engine library, which the engine stand-in replaces
@Config(instrumentedPackages = "com.renlevex.visiomoveessential.utils")
@LooperMode(LooperMode.Mode.PAUSED)
public class VMEContainerFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("indoor");

    /** The map that the container shows, once loaded */
    private static VMEPlanFragment openMap(ContainerActivity container) throws Exception {
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof VMEContainerFragment);
        VMEContainerFragment map = (VMEContainerFragment) container.getCurrentFragment();
        VMEPlanFragment plan = (VMEPlanFragment) map.getChildFragmentManager().findFragmentByTag(VMEPlanFragment.class.getName());
        // the map asks before its first download: the user accepts
        AppScreens.waitUntil(() -> {
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            if (prompt != null && prompt.isShowing()) {
                prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return plan.isMapLoaded();
        });
        return plan;
    }

    @Test
    public void searchingAStoreSelectsItOnTheMap() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=map");
        VMEPlanFragment plan = openMap(container);

        EditText search = ((CustomSearchView) container.getSupportActionBar().getCustomView()).getSearchField();
        search.requestFocus();
        search.setText("book");
        RecyclerView results = container.findViewById(R.id.list_search);
        View[] bookNook = new View[1];
        AppScreens.waitUntil(() -> {
            results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            results.layout(0, 0, 480, 800);
            for (int i = 0; i < results.getChildCount(); i++) {
                TextView title = results.getChildAt(i).findViewById(R.id.boutique_item_txtTitle);
                if (title != null && "Book Nook".contentEquals(title.getText())) {
                    bookNook[0] = results.getChildAt(i);
                }
            }
            return bookNook[0] != null;
        });

        bookNook[0].findViewById(R.id.redirection_btn).performClick();
        AppScreens.idle();

        assertEquals(Collections.singletonList("B1-UL00004"), plan.getColoredPlaces());
        assertEquals(View.VISIBLE, container.findViewById(R.id.place_info_layout).getVisibility());
        TextView name = (TextView) ((android.view.ViewGroup) container.findViewById(R.id.vme_place_info_container)).getChildAt(0);
        assertEquals("Book Nook", name.getText().toString());
        assertEquals(View.VISIBLE, container.findViewById(R.id.container_fragment_plan).getVisibility());
    }

    @Test
    public void locatingAStoreOpensTheMapOnIt() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://detail?target=map&id=B1-UL00004");
        VMEPlanFragment plan = openMap(container);
        AppScreens.idle();

        assertEquals(Collections.singletonList("B1-UL00004"), plan.getColoredPlaces());
        TextView name = (TextView) ((android.view.ViewGroup) container.findViewById(R.id.vme_place_info_container)).getChildAt(0);
        assertEquals("Book Nook", name.getText().toString());
    }

    @Test
    public void categoryLinkShowsTheCategorysPlaces() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://detail?target=map&categoryId=c1");
        VMEPlanFragment plan = openMap(container);
        AppScreens.idle();

        // the places of the category's stores, the map on the first one with its information
        assertEquals(Arrays.asList("B1-UL00004", "B1-UL00001"), plan.getColoredPlaces());
        assertEquals(View.VISIBLE, container.findViewById(R.id.place_info_layout).getVisibility());
        TextView name = (TextView) ((android.view.ViewGroup) container.findViewById(R.id.vme_place_info_container)).getChildAt(0);
        assertEquals("Book Nook", name.getText().toString());
    }

    @Test
    public void itineraryLinkShowsTheRouteBetweenTheTwoPlaces() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://detail?target=map&start=B1-UL00001&destination=B1-UL00004");
        openMap(container);
        AppScreens.idle();
        // the screen is laid out with the route view shown over the map
        View screen = container.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);

        assertEquals(View.VISIBLE, container.findViewById(R.id.routeView).getVisibility());
        assertEquals(View.VISIBLE, container.findViewById(R.id.vme_navigation_sheet).getVisibility());
        // over the walkways: 10 m, a floor up (10 m), 10 m, that is 30 s on foot
        assertEquals("1 min", ((TextView) container.findViewById(R.id.time_left_text)).getText().toString());
        // the place information stays hidden
        assertEquals(View.GONE, container.findViewById(R.id.place_info_layout).getVisibility());

        // the sheet's close button takes the route off the map with the sheet
        container.findViewById(R.id.close_button).performClick();
        AppScreens.idle();
        assertEquals(View.GONE, container.findViewById(R.id.vme_navigation_sheet).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.routeView).getVisibility());
    }
}
