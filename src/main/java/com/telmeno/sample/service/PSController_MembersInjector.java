/*
 * Fills PSController's two @Inject fields from Dagger providers. create builds an injector from a
 * DataManager provider and a ServiceProxy provider. injectMembers pulls one value from each
 * provider on each call and writes it straight into the fields, which is why those fields are
 * package-visible and this class sits in the same package.
 */
package com.telmeno.sample.service;

import com.pritalia.datas.DataManager;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PSController_MembersInjector implements MembersInjector<PSController> {


    private final Provider<DataManager> mDataManagerProvider;


    private final Provider<ServiceProxy> mServiceProxyProvider;

    public PSController_MembersInjector(
            Provider<DataManager> mDataManagerProvider,
            Provider<ServiceProxy> mServiceProxyProvider) {

        this.mDataManagerProvider = mDataManagerProvider;
        this.mServiceProxyProvider = mServiceProxyProvider;
    }

    public static MembersInjector<PSController> create(
            Provider<DataManager> mDataManagerProvider,
            Provider<ServiceProxy> mServiceProxyProvider) {

        return new PSController_MembersInjector(
                mDataManagerProvider,
                mServiceProxyProvider);
    }

    @Override
    public void injectMembers(PSController instance) {

        // get() is called on every injection, so the providers' scoping decides whether instances
        // are shared.
        injectMDataManager(instance, mDataManagerProvider.get());
        injectMServiceProxy(instance, mServiceProxyProvider.get());
    }

    /**
     * The static setters can also be called directly, bypassing the providers.
     */
    public static void injectMDataManager(PSController instance, DataManager mDataManager) {

        instance.mDataManager = mDataManager;
    }

    public static void injectMServiceProxy(PSController instance, ServiceProxy mServiceProxy) {

        instance.mServiceProxy = mServiceProxy;
    }
}
