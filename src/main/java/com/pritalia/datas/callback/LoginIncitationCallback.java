package com.pritalia.datas.callback;

/** Told when the customer closes the invitation to sign in without signing in. */
public interface LoginIncitationCallback {
    void onCancel();
}
