package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * The tokens the orchestrator hands out at sign-in: the access token sent with the customer's requests and the
 * refresh token that gets a new one.
 */
public class CognitoToken implements Serializable {

    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
