package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * A sign-in or sign-up request: the customer's data with a password, or a token (a social network's, or the refresh
 * token when {@code refresh} is set).
 */
public class UserAuthentication extends User implements Serializable {

    private String password;
    private String token;
    private boolean refresh;

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
