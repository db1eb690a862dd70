package com.renlevex.visiomoveessential.interfaces;

/**
 * Interface of utility functions designed to help loading Map Bundles.
 */
public interface VMEBundleInterface {
    String getMapServerUrl();
    void setMapServerUrl(String aUrl);

    /**
     * Unlike the other map settings, this is a primitive int, so it can never be null.
     */
    int getMapSecretCode();
    void setMapSecretCode(int aCode);

    String getMapHash();
    void setMapHash(String aHash);

    String getMapPath();
    void setMapPath(String aPath);

    boolean getPromptUserToDownloadMap();
    void setPromptUserToDownloadMap(boolean aPrompt);
}
