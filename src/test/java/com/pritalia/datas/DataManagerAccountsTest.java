package com.pritalia.datas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.component.DaggerApplicationComponent;
import com.pritalia.injection.module.ApplicationModule;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubs.server.StandInServer;

/** Sign-up, sign-in and bookmarks (jobs C1, C4, B28) through the Dagger graph's DataManager against the accounts stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerAccountsTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private StandInServer server;
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(data.getRoot(), 0);
        System.setProperty("pritalia.url.accounts", server.baseUrl("accounts"));
        dataManager = DaggerApplicationComponent.builder()
            .applicationModule(new ApplicationModule(RuntimeEnvironment.getApplication()))
            .build()
            .dataManager();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("pritalia.url.accounts");
    }

    /** Waits for the answer, which DataManager hands over on the main thread. */
    private static <T> T await(Observable<T> observable) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(result::set, error::set);
        for (int i = 0; i < 500 && result.get() == null && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    private static UserAuthentication credentials(String password) {
        UserAuthentication authentication = new UserAuthentication();
        authentication.setCenterId(12);
        authentication.setOrigin("email");
        authentication.setEmail("ana@example.org");
        authentication.setPassword(password);
        return authentication;
    }

    @Test
    public void signUpSignInAndKeepABookmark() throws Exception {
        UserAuthentication signUp = credentials("s3cret!");
        signUp.setFirstName("Ana");
        assertEquals(201, await(dataManager.customerSignUp(signUp)).getStatus());

        OrchestratorResponse<CognitoAuthentication> signedIn = await(dataManager.customerLogin(credentials("s3cret!")));
        assertEquals(200, signedIn.getStatus());
        assertEquals("ana@example.org", UBSharedPreferencesHelper.getConnectedUser().getEmail());

        assertEquals(201, await(dataManager.createBookmark(new Bookmark("store", "3319", "Store 12"))).getStatus());
        assertTrue(await(dataManager.customerLogin(credentials("s3cret!"))).getResponse().getCustomer().isBookmarked("3319"));
    }

    @Test
    public void aWrongPasswordIsRefusedAsTheScreensExpect() throws Exception {
        await(dataManager.customerSignUp(credentials("s3cret!")));

        OrchestratorResponse<CognitoAuthentication> refused = await(dataManager.customerLogin(credentials("wrong")));
        assertEquals(400, refused.getStatus());
        assertEquals("Incorrect username or password", ((Map<?, ?>) refused.getErrorDetails()).get("message"));
    }
}
