package com.pritalia.ui.fragment.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.URApplication;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.ui.activity.ContainerActivity;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.ConfigurationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** Sign-in (job: e-mail and password) on the loyalty graph's start screen against the accounts stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = URApplication.class)
public class ConnectionFragmentTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private StandInServer server;
    private ConnectionFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(data.getRoot(), 0);
        System.setProperty("pritalia.url.accounts", server.baseUrl("accounts"));
        ProxyClient.INSTANCE.setAppConfiguration(new Gson().fromJson(
                "{\"loyalty\":{\"fidCenterId\":12},\"features\":{\"hasGoogleConnect\":false}}", ConfigurationData.class));
        UserAuthentication signUp = new UserAuthentication();
        signUp.setCenterId(12);
        signUp.setOrigin("email");
        signUp.setEmail("ana@example.org");
        signUp.setPassword("s3cret!");
        URApplication.Companion.getInstance().mDataManager.customerSignUp(signUp).toBlocking().first();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        fragment = new ConnectionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("pritalia.url.accounts");
        ContainerActivity.setUser(null);
    }

    private void signIn(String password) throws InterruptedException {
        ((EditText) fragment.findViewById(R.id.form_email_login_input)).setText("ana@example.org");
        ((EditText) fragment.findViewById(R.id.form_password_login_input)).setText(password);
        fragment.findViewById(R.id.form_login_button).performClick();
        for (int i = 0; i < 500 && !ContainerActivity.isUserConnected()
                && ((TextInputLayout) fragment.findViewById(R.id.form_password_login_text_input_layout)).getError() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndTheRightOneSignsIn() throws Exception {
        signIn("wrong");
        assertEquals(fragment.getString("profile_password_incorrect"),
                String.valueOf(((TextInputLayout) fragment.findViewById(R.id.form_password_login_text_input_layout)).getError()));

        ((TextInputLayout) fragment.findViewById(R.id.form_password_login_text_input_layout)).setError(null);
        signIn("s3cret!");
        assertTrue(ContainerActivity.isUserConnected());
        assertEquals("ana@example.org", ContainerActivity.getUser_2().getEmail());
    }
}
