package com.pritalia.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ScreenViews;
import com.pritalia.SignedIn;
import com.pritalia.ui.fragment.search.SearchFragment;
import com.pritalia.ui.widget.CustomSearchView;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways in from the start, followed by touch on a phone of 360 by 740 dp, on the sample mall of stubs/data: each
 * screen's controls and texts have a size and lie on the screen, and each touch reaches what it touches.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {

    @ClassRule
    public static final ExternalResource SERVERS = new ExternalResource() {
        @Override
        protected void before() throws Exception {
            AppScreens.start("stubs/data", "walk");
        }

        @Override
        protected void after() {
            AppScreens.stop();
        }
    };

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void eachWayInFromTheStartIsReachedByTouchAndFitsThePhone() throws Exception {
        ContainerActivity container = AppScreens.open(null);
        shows(container, "Concert au parc");

        touch(container, "Boutiques");
        shows(container, "Libros");
        touch(container, "Moda Sur");
        shows(container, "10:00-20:00");
        back(container, "Concert au parc");
        touch(container, "Offres");
        shows(container, "Soldes");
        touch(container, "Livres -20%");
        shows(container, "Valable du 01/01/2026 au 31/12/2027");
        back(container, "Concert au parc");
        touch(container, "Concert au parc");
        shows(container, "Événements");
        back(container, "Concert au parc");
        touch(container, container.findViewById(R.id.tab_bar_search));
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof SearchFragment);
        ((CustomSearchView) container.getSupportActionBar().getCustomView()).getSearchField().setText("Lib");
        shows(container, "Libros");
        touch(container, "Libros");
        shows(container, "10:00-20:00");

        touch(container, container.findViewById(R.id.tab_bar_profile));
        Intent signIn = shadowOf(container).getNextStartedActivity();
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class, signIn).setup().get();
        shows(loyalty, "Se connecter");
        ((EditText) loyalty.findViewById(R.id.form_email_login_input)).setText("ana@example.org");
        ((EditText) loyalty.findViewById(R.id.form_password_login_input)).setText("s3cret!");
        touch(loyalty, loyalty.findViewById(R.id.form_login_button));
        AppScreens.waitUntil(loyalty::isFinishing);
        shadowOf(container).receiveResult(signIn, shadowOf(loyalty).getResultCode(), shadowOf(loyalty).getResultIntent());

        touch(container, container.findViewById(R.id.tab_bar_profile));
        shows(container, "Ana Lopez");
        touch(container, container.findViewById(R.id.logout_button));
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        shows(logout.getWindow(), "Se déconnecter de son compte ?");
        touch(logout.getWindow(), logout.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(logout.isShowing());
        touch(container, container.findViewById(R.id.tab_bar_bookmark));
        shows(container, "Actualités");
        touch(container, container.findViewById(R.id.tab_bar_barcode));
        shows(container, "0000000001001");
    }

    private static void shows(Activity activity, String text) throws Exception {
        shows(activity.getWindow(), text);
    }

    /** Lets the app run until a view shows {@code text}, then checks that the screen's controls and texts fit the phone */
    private static void shows(Window screen, String text) throws Exception {
        View window = screen.getDecorView();
        try {
            AppScreens.waitUntil(() -> ScreenViews.withText(window, text) != null);
        } catch (AssertionError notThere) {
            throw new AssertionError("no view shows " + text + " among " + ScreenViews.texts(window));
        }
        List<String> faults = new ArrayList<>();
        fits(window, window, false, false, faults);
        assertTrue("on the screen that shows " + text + ":\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** Collects the shown controls and texts under {@code view} that are 0 px or off the window where nothing scrolls them in */
    private static void fits(View window, View view, boolean scrollsAcross, boolean scrollsDown, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            RectF at = onWindow(view);
            if (view.getWidth() == 0 || view.getHeight() == 0
                    || !scrollsAcross && (at.left < 0 || at.right > window.getWidth())
                    || !scrollsDown && (at.top < 0 || at.bottom > window.getHeight())) {
                faults.add(name(view) + " at " + at);
            }
        }
        if (view instanceof ViewGroup) {
            boolean across = scrollsAcross || view instanceof HorizontalScrollView || view instanceof RecyclerView || view instanceof ViewPager;
            boolean down = scrollsDown || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                    || view instanceof RecyclerView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fits(window, ((ViewGroup) view).getChildAt(i), across, down, faults);
            }
        }
    }

    /** Where {@code view} lies in its window, its own and its parents' turns, scales and scrolls applied */
    private static RectF onWindow(View view) {
        RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
        for (View at = view; ; at = (View) at.getParent()) {
            at.getMatrix().mapRect(rect);
            rect.offset(at.getLeft(), at.getTop());
            if (!(at.getParent() instanceof View)) {
                return rect;
            }
            rect.offset(-((View) at.getParent()).getScrollX(), -((View) at.getParent()).getScrollY());
        }
    }

    private static String name(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "") + text;
    }

    /** Touches the view that shows {@code text} */
    private static void touch(Activity activity, String text) {
        View view = ScreenViews.withText(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, view != null);
        touch(activity, view);
    }

    private static void touch(Activity activity, View view) {
        touch(activity.getWindow(), view);
    }

    /** A finger's tap in the middle of {@code view} (scrolled onto the screen first, as the user does), given to the window as the screen gives it */
    private static void touch(Window screen, View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ScreenViews.frame();
        RectF at = onWindow(view);
        float x = at.centerX();
        float y = at.centerY();
        long now = SystemClock.uptimeMillis();
        View window = screen.getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppScreens.idle();
    }

    /** The phone's back key, until the screen shows {@code text} again */
    private static void back(ContainerActivity container, String text) throws Exception {
        AppScreens.waitUntil(() -> {
            if (ScreenViews.withText(container.getWindow().getDecorView(), text) != null) {
                return true;
            }
            container.onBackPressed();
            return false;
        });
        shows(container, text);
    }
}
