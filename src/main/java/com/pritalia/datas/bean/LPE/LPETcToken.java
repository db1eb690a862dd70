/*
 * Read-only holder for a single token string, with no setter.
 */
package com.pritalia.datas.bean.LPE;

public class LPETcToken {
    private String token;

    public String getToken() {
        return token;
    }
}
