/*
 * Dagger member injector that fills an AccountSettingsAdapter's mDataManager and mServiceProxy
 * from two providers. The adapter's constructor triggers it through the activity component.
 * injectMembers takes one value from each provider, DataManager first, and assigns it through
 * static setters that write the fields directly, so those fields must stay non-private.
 */
package com.pritalia.ui.adapter;

import com.pritalia.datas.DataManager;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingsAdapter_MembersInjector implements MembersInjector<AccountSettingsAdapter> {

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<ServiceProxy> mServiceProxyProvider;

    public AccountSettingsAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider,
                                                  Provider<ServiceProxy> mServiceProxyProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.mServiceProxyProvider = mServiceProxyProvider;
    }

    /**
     * Only wraps the providers; nothing is resolved until injectMembers is called.
     */
    public static MembersInjector<AccountSettingsAdapter> create(Provider<DataManager> mDataManagerProvider,
                                                                 Provider<ServiceProxy> mServiceProxyProvider) {
        return new AccountSettingsAdapter_MembersInjector(mDataManagerProvider,
                mServiceProxyProvider);
    }

    @Override
    public void injectMembers(AccountSettingsAdapter instance) {
        // Each call fetches fresh values from the providers, so their scoping decides whether
        // adapters share instances with the activity.
        injectMDataManager(instance, mDataManagerProvider.get());
        injectMServiceProxy(instance, mServiceProxyProvider.get());
    }

    public static void injectMDataManager(AccountSettingsAdapter instance, DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }

    public static void injectMServiceProxy(AccountSettingsAdapter instance, ServiceProxy mServiceProxy) {
        instance.mServiceProxy = mServiceProxy;
    }
}
