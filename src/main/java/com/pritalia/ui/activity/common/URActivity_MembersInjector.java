/*
 * Dagger member injector that fills a URActivity's mDataManager and mServiceProxy fields from two
 * providers. injectMembers takes one value from each provider per call, DataManager first, and
 * passes them to static setters that assign the fields directly. Because of that direct
 * assignment, those two fields must stay non-private and reachable from this package.
 */
package com.pritalia.ui.activity.common;

import com.pritalia.datas.DataManager;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class URActivity_MembersInjector implements MembersInjector<URActivity> {

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<ServiceProxy> mServiceProxyProvider;

    public URActivity_MembersInjector(Provider<DataManager> mDataManagerProvider,
                                      Provider<ServiceProxy> mServiceProxyProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.mServiceProxyProvider = mServiceProxyProvider;
    }

    /**
     * Factory entry point that only wraps the two providers; nothing is fetched until
     * injectMembers runs.
     */
    public static MembersInjector<URActivity> create(Provider<DataManager> mDataManagerProvider,
                                                     Provider<ServiceProxy> mServiceProxyProvider) {
        return new URActivity_MembersInjector(mDataManagerProvider,
                mServiceProxyProvider);
    }

    @Override
    public void injectMembers(URActivity instance) {
        // Each injection calls get() again, so how the providers are scoped decides whether
        // activities share one DataManager or ServiceProxy.
        injectMDataManager(instance, mDataManagerProvider.get());
        injectMServiceProxy(instance, mServiceProxyProvider.get());
    }

    public static void injectMDataManager(URActivity instance, DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }

    public static void injectMServiceProxy(URActivity instance, ServiceProxy mServiceProxy) {
        instance.mServiceProxy = mServiceProxy;
    }
}
