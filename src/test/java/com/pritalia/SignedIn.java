package com.pritalia;

import com.URApplication;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.ui.activity.ContainerActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Test helper: signs a user of the accounts stand-in in through the app's DataManager, keeping him as the sign-in screen does. */
public final class SignedIn {

    private SignedIn() {
    }

    public static User as(String email, String password) throws Exception {
        OrchestratorResponse<CognitoAuthentication> answer = login(email, password);
        User user = answer.getResponse().getCustomer();
        ContainerActivity.setUser(user);
        ContainerActivity.setToken(answer.getResponse().getTokens().getAccessToken());
        return user;
    }

    /** The accounts stand-in's answer to a sign-in through the app's DataManager (the user is not kept) */
    public static OrchestratorResponse<CognitoAuthentication> login(String email, String password) throws Exception {
        UserAuthentication authentication = new UserAuthentication();
        authentication.setCenterId(12);
        authentication.setOrigin("email");
        authentication.setEmail(email);
        authentication.setPassword(password);
        AtomicReference<OrchestratorResponse<CognitoAuthentication>> answer = new AtomicReference<>();
        ((URApplication) RuntimeEnvironment.getApplication()).getMDataManager().customerLogin(authentication).subscribe(answer::set);
        AppScreens.waitUntil(() -> answer.get() != null);
        return answer.get();
    }

    public static void out() {
        ContainerActivity.setUser(null);
        ContainerActivity.setToken(null);
    }
}
