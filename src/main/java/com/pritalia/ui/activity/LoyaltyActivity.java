/*
 * Hosts the loyalty sign-up and account screens in a navigation host and reports back to the
 * caller through activity results. onCreate inserts a data-bound toolbar, hides it, and jumps the
 * nav graph to registration or point history when the intent names a "prehomeReason". Fragments
 * then change the toolbar through showActionBar and hideActionBar. goToPremiumRegistration either
 * navigates to a terms-preparation screen or starts LoyaltyPremiumActivity and calls
 * backToContainerActivity, which builds the result from the intent's extras. closePrehome clears
 * the local session and preferences and returns RESULT_CANCELED.
 */
package com.pritalia.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pritalia.R;
import com.pritalia.databinding.LoyaltyActivityToolbarWestfieldBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.fragment.loyalty.SignUpFormFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class LoyaltyActivity extends URActivity {
    /**
     * The close item from the last menu inflation. It is null until onCreateOptionsMenu runs, so
     * showActionBar checks it first.
     */
    MenuItem menuItemClose;

    /**
     * Whether the close item is shown. showActionBar sets it, and it takes effect when
     * invalidateOptionsMenu rebuilds the menu.
     */
    private boolean showClose = true;
    LoyaltyActivityToolbarWestfieldBinding loyaltyActivityToolbarBinding;

    /**
     * Set when premium registration starts, so onPause uses the slide-in transition instead of
     * slide-down.
     */
    public boolean startPremiumProgram = false;

    private static final Logger LOGGER = Logger.getLogger(LoyaltyActivity.class);

    private ActionBar mActionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        // Clearing translucency and drawing system bar backgrounds is what lets the status bar
        // colour below apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        this.getWindow().setStatusBarColor(Color.BLACK);

        // Inflated without attaching, then added at index 0 of the container so the toolbar sits
        // above the other content.
        loyaltyActivityToolbarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.loyalty_activity_toolbar_westfield, (LinearLayout) findViewById(R.id.container), false);
        loyaltyActivityToolbarBinding.setIsWestfield(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield());
        ((LinearLayout) findViewById(R.id.container)).addView(loyaltyActivityToolbarBinding.getRoot(), 0);
        Toolbar myChildToolbar = loyaltyActivityToolbarBinding.containerToolbar;

        // The toolbar theme is set on its context before the toolbar becomes the action bar.
        if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield())
            myChildToolbar.getContext().setTheme(R.style.ThemeOverlay_WTheme_Toolbar);

        setSupportActionBar(myChildToolbar);
        mActionBar = getSupportActionBar();

        if (mActionBar != null) {
            mActionBar.setShowHideAnimationEnabled(false);
            mActionBar.setDisplayHomeAsUpEnabled(false);
        }
        // The toolbar starts hidden; fragments show it later through showActionBar.
        hideActionBar();

        setTitle("");

        Intent myIntent = getIntent();
        String prehomeReason = myIntent.getStringExtra("prehomeReason");

        // Without a fid on the centre the activity closes. finish() only schedules this, so the
        // navigation below may still run.
        if (!Centre.getInstance().hasFid())
            finish();

        final NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.loyalty_nav_host_fragment);
        NavController navController = null;

        if (navHost != null)
            navController = navHost.getNavController();
        // hasOtherActivity is set for any non-empty reason, even one no case matches;
        // "loyaltyEdit", for example, only changes the pause transition.
        if (StringUtils.isNotEmpty(prehomeReason)) {
            hasOtherActivity = true;
            switch (prehomeReason) {
                case "prehomeRegister":
                    Bundle bundle = new Bundle();
                    // cardRegistration defaults to false when the extra is absent.
                    bundle.putBoolean("cardRegistration", myIntent.getBooleanExtra("cardRegistration", false));
                    if (navController != null)
                        navController.navigate(R.id.action_loginFragment_to_RegisterFragment, bundle);
                    break;
                case "loyaltyPointHistory":
                    if (navController != null)
                        navController.navigate(R.id.action_LoginFragment_to_PointHistoryFragment);
                    break;
            }
        }
    }

    /**
     * Does anything only for loyalty config version 2. origin is stored as "ORIGIN" in the copied
     * launch extras, and only when those extras exist.
     */
    public void goToPremiumRegistration(String origin) {
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2").intValue()) {
            startPremiumProgram = true;
            // With a terms preparation screen configured, the flow stays in this activity's nav
            // graph; otherwise it hands over to LoyaltyPremiumActivity.
            if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getPremium() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getHasTCPreparationScreen()) {
                final NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.loyalty_nav_host_fragment);
                NavController navController = null;

                if (navHost != null)
                    navController = navHost.getNavController();
                if (navController != null)
                    navController.navigate(R.id.action_registerFragment_to_TcPreparationScreenFragment, new Bundle());
            } else {
                Intent intent = new Intent(this, LoyaltyPremiumActivity.class);
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    bundle.putString("ORIGIN", origin);
                    bundle.putBoolean("registration", true);
                    intent.putExtras(bundle);
                }
                // The premium screen starts with request code 128, and backToContainerActivity
                // then sets this activity's own result.
                startActivityForResult(intent, 128);
                backToContainerActivity();
            }
        }
    }

    @Override
    protected void onPause() {
        // Picks the exit transition before super.onPause: back slides for "loyaltyEdit", slide
        // in/out once premium registration started, otherwise hold with slide down.
        if (getIntent() != null && getIntent().hasExtra("prehomeReason") && getIntent().getStringExtra("prehomeReason").equals("loyaltyEdit")) {
            overridePendingTransition(R.anim.back_slide_in, R.anim.back_slide_out);
        } else {
            if (startPremiumProgram) {
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else {
                overridePendingTransition(R.anim.hold, R.anim.slide_down);
            }
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard first so it does not stay on screen when the activity goes back.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm && null != getCurrentFocus()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    @Override
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm && null != getCurrentFocus()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_actionbar_connection, menu);
        // Visibility follows showClose, so a later invalidateOptionsMenu applies the choice made
        // in showActionBar.
        menuItemClose = menu.findItem(R.id.actionbar_cancel).setVisible(showClose);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            case R.id.actionbar_cancel:
                // Closing during the sign-up form asks for confirmation first. "No" only dismisses
                // the dialog and leaves the user in the form.
                if (getCurrentFragment() instanceof SignUpFormFragment) {
                    new AlertDialog.Builder(this)
                            .setTitle(getString("prehome_dialog_title"))
                            .setMessage(getString("prehome_stop_inscription")).setPositiveButton(getString("label_yes"), (dialog, which) -> closePrehome()).setNegativeButton(getString("label_no"), (dialog, which) -> {

                    }).show();
                } else {
                    closePrehome();
                }
                return true;
            case android.R.id.home:
                // The home button takes the back path, so the keyboard is hidden there too.
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.activity_pre_home;
    }

    @Override
    public void onChangeMainFragment(boolean isMainFragment) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * disableBackStep overrides hasBackNavigation for the up arrow, so (true, true, true) shows
     * the bar without an arrow. In the isWestfield() branch the close icon is tinted white with
     * back navigation and black without it.
     */
    public void showActionBar(boolean hasBackNavigation, boolean displayCloseBtn, boolean disableBackStep) {
        if (mActionBar != null) {
            mActionBar.show();
            mActionBar.setDisplayShowHomeEnabled(displayCloseBtn);

            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                mActionBar.setTitle("");
                mActionBar.setDisplayShowTitleEnabled(false);
                if (hasBackNavigation) {
                    if (menuItemClose != null)
                        menuItemClose.getIcon().setTint(getResources().getColor(R.color.WHITE));
                } else {
                    if (menuItemClose != null)
                        menuItemClose.getIcon().setTint(getResources().getColor(R.color.BLACK));
                }
            }

            if (disableBackStep)
                mActionBar.setDisplayHomeAsUpEnabled(false);
            else
                mActionBar.setDisplayHomeAsUpEnabled(hasBackNavigation);
        }
        // Stored even when the action bar is null; invalidateOptionsMenu then rebuilds the menu
        // with the new value.
        showClose = displayCloseBtn;

        if (loyaltyActivityToolbarBinding != null)
            loyaltyActivityToolbarBinding.setHiddenToolbar(!hasBackNavigation);

        invalidateOptionsMenu();
    }

    /**
     * Hides both the action bar and the bound toolbar. It reads the binding directly, so it must
     * run only after onCreate has inflated it.
     */
    public void hideActionBar() {
        if (mActionBar != null) {
            mActionBar.hide();
        }
        loyaltyActivityToolbarBinding.setHiddenToolbar(true);
    }

    /**
     * Logs out locally: clears the shared user and token, wipes every "appPreferences" entry, then
     * returns RESULT_CANCELED.
     */
    public void closePrehome() {

        ContainerActivity.setUser(null);
        ContainerActivity.setToken(null);
        getSharedPreferences("appPreferences", Context.MODE_PRIVATE).edit().clear().apply();

        setResult(RESULT_CANCELED);
        finish();
    }

    public void backToContainerActivity() {
        boolean saveBookmark = false;
        Intent intent = new Intent();
        if (this.getIntent() != null && getIntent().hasExtra("ORIGIN")) {
            if ((getIntent().getStringExtra("ORIGIN").equals("fromDiscover") || getIntent().getStringExtra("ORIGIN").equals("fromLoyaltyPage")) && ContainerActivity.isUserConnected()) {
                Uri deeplinkURI = Uri.parse(getString("app_scheme") + "://menu?target=account");
                intent.setData(deeplinkURI);
            } else if (getIntent().getStringExtra("ORIGIN").equals("fromMap") && ContainerActivity.isUserConnected()) {
                Uri deeplinkURI = Uri.parse(getString("app_scheme") + "://menu?target=map");
                intent.setData(deeplinkURI);
                intent.putExtra("fromLoyalty", true);
            }
        }

        // Each later branch calls setResult with a fresh intent, so it replaces the deep-link
        // result built above.
        if (ContainerActivity.isUserConnected() && this.getIntent() != null) {
            if (this.getIntent().hasExtra("bookmarkToSave")) {
                if (StringUtils.isNotEmpty(this.getIntent().getStringExtra("bookmarkToSave"))) {
                    try {
                        JSONObject bookmarkData = new JSONObject(this.getIntent().getStringExtra("bookmarkToSave"));
                        final Bookmark bookmark = new Bookmark(bookmarkData.getString("type"), bookmarkData.getString("sitecoreId"), bookmarkData.getString("displayName"));

                        // Ids are compared with braces removed, so "{ABC-1}" is looked up as
                        // "ABC-1". A bookmark that is already saved is not created again, and the
                        // default result below is used.
                        if (!mDataManager.getBookmarkIds(null).contains(bookmark.getSitecoreId().replaceAll("[{}]", ""))) {
                            // Leaves finishing to the request callbacks, so the result reflects
                            // the save.
                            saveBookmark = true;
                            mDataManager.createBookmark(bookmark).subscribe(new Subscriber<OrchestratorResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the caller gets the deep-link intent built above.
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onNext(OrchestratorResponse response) {
                                    // Only status 201 adds the bookmark to the cached user, but
                                    // any response returns bookmarkSaved with the bookmark's type.
                                    if (response.getStatus() == 201) {
                                        ContainerActivity.getUser_2().addBookmark(bookmark);
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("bookmarkSaved", true);
                                    intent.putExtra("BOOKMARK_TAB_TYPE", bookmark.getType());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing key leaves saveBookmark false, so the
                        // default result is used.
                        e.printStackTrace();
                    }
                } else {
                    // An empty bookmarkToSave value asks only for a redirection to bookmarks.
                    Intent intent2 = new Intent();
                    intent2.putExtra("bookmarkRedirection", true);
                    setResult(RESULT_OK, intent2);
                    finish();
                }
            }

            if (getIntent().hasExtra("barcodeRedirection")) {
                Intent intent2 = new Intent();
                intent2.putExtra("barcodeRedirection", true);
                setResult(RESULT_OK, intent2);
                finish();
            }

            if (getIntent().hasExtra("ilogsPage")) {
                String ilogsPage = getIntent().getStringExtra("ilogsPage");
                Intent intent2 = new Intent();
                intent2.putExtra("urlIlogs", ilogsPage);
                setResult(RESULT_OK, intent2);
                finish();
            }

        }

        // While a bookmark request is pending, finishing waits for its callback. Otherwise the
        // deep-link intent is returned, with no data when no origin matched.
        if (!saveBookmark) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
