package com.pritalia.datas.callback;

/**
 * Told when the user closes the login incitation without logging in.
 */
public interface LoginIncitationCallback {

    void onCancel();
}
