/*
 * Holds an access token and its expiry as text; with no setters or constructor, the fields can
 * only be filled reflectively, and the getters expose them under camelCase names.
 */
package com.pritalia.datas.bean.SalesForce;

public class SalesForceToken {

    private String access_token;

    private String expires_in;

    public String getAccessToken() {
        return this.access_token;
    }

    public String getExpiresIn() {
        return this.expires_in;
    }
}
