/*
 * Read-only holder for the token string of a login reply.
 */
package com.pritalia.datas.bean.GatewayAPI;

public class LoginResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
