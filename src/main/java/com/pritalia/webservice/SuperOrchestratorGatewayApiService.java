package com.pritalia.webservice;

import android.app.Application;

import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.Company;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.PushTokenRequest;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.datas.bean.UserChangePassword;
import com.pritalia.datas.bean.UserRegistrationStep1;
import com.pritalia.datas.bean.UserRegistrationStep1ResendCode;
import com.pritalia.datas.bean.UserRegistrationStep2;
import com.pritalia.datas.bean.UserResetPassword;
import com.pritalia.helper.UBSharedPreferencesHelper;

import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The customer accounts backend ("super orchestrator"): sign-in, sign-up, profile, bookmarks and push token. Its
 * answers carry their status in the envelope; the customer's requests carry its access token.
 */
public interface SuperOrchestratorGatewayApiService {

    @POST("customers/login")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerLogin(@Body UserAuthentication userAuthentication);

    @POST("customers/logout")
    Observable<OrchestratorResponse<Void>> customerLogout();

    @DELETE("customers/me")
    Observable<OrchestratorResponse<Void>> customerDelete();

    @POST("customers/signup")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUp(@Body UserAuthentication userAuthentication);

    @POST("customers/signup/step1")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep1(@Body UserRegistrationStep1 step1);

    @POST("customers/signup/step2")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep2(@Body UserRegistrationStep2 step2);

    @POST("customers/signup/step3")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep3(@Header("Authorization") String token,
            @Body UserAuthentication userAuthentication);

    @POST("customers/signup/step1/resend")
    Observable<OrchestratorResponse<Void>> customerSignUpStep1ResendCode(@Body UserRegistrationStep1ResendCode resendCode);

    @POST("customers/password/forgot")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerForgotPassword(@Body User user);

    @POST("customers/password/reset")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerResetPassword(@Body UserResetPassword resetPassword);

    @POST("customers/password/change")
    Observable<OrchestratorResponse<Void>> customerChangePassword(@Body UserChangePassword changePassword);

    @GET("customers/check-email")
    Observable<OrchestratorResponse<Void>> checkEmail(@Query("email") String email, @Query("fidCenterId") String fidCenterId);

    @PATCH("customers/me")
    Observable<OrchestratorResponse<User>> patchCustomer(@Body User customer);

    @GET("companies")
    Observable<OrchestratorResponse<List<Company>>> getCompanies(@Query("fidCenterId") String fidCenterId);

    @POST("customers/me/bookmarks")
    Observable<OrchestratorResponse> createBookmark(@Body Bookmark bookmark);

    @DELETE("customers/me/bookmarks/{sitecoreId}")
    Observable<OrchestratorResponse> deleteBookmark(@Path("sitecoreId") String sitecoreId);

    @POST("customers/me/push-token")
    Observable<OrchestratorResponse> pushToken(@Body PushTokenRequest pushTokenRequest);

    class Factory {
        public static SuperOrchestratorGatewayApiService createService(Application application) {
            return ServiceBuilder.create(SuperOrchestratorGatewayApiService.class, "accounts",
                ServiceBuilder.bearerClient(UBSharedPreferencesHelper::getCognitoAccessToken), GsonConverterFactory.create());
        }
    }
}
