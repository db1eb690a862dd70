/*
 * Carries a push token together with its origin, opt-in flag and language. There are setters but
 * no getters, so the private fields can only be read back by reflection-based serialization.
 */
package com.pritalia.datas.bean;

public class PushTokenRequest
{
    private String origin;

    private boolean optin;

    private String language;

    private String token;

    /**
     * Leaves every string null and optin false until the setters run.
     */
    public PushTokenRequest()
    {

    }

    public PushTokenRequest(String origin, boolean optin, String language, String token)
    {
        this.origin = origin;
        this.optin = optin;
        this.language = language;
        this.token = token;
    }

    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    public void setOptin(boolean optin)
    {
        this.optin = optin;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setToken(String token)
    {
        this.token = token;
    }
}
