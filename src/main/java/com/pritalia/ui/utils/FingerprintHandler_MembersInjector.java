package com.pritalia.ui.utils;

import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintHandler_MembersInjector implements MembersInjector<FingerprintHandler> {

    private final Provider<ServiceProxy> mServiceProxyProvider;

    public FingerprintHandler_MembersInjector(Provider<ServiceProxy> mServiceProxyProvider) {
        this.mServiceProxyProvider = mServiceProxyProvider;
    }

    public static MembersInjector<FingerprintHandler> create(Provider<ServiceProxy> mServiceProxyProvider) {
        return new FingerprintHandler_MembersInjector(mServiceProxyProvider);
    }

    @Override
    public void injectMembers(FingerprintHandler instance) {
        injectMServiceProxy(instance, mServiceProxyProvider.get());
    }

    public static void injectMServiceProxy(FingerprintHandler instance, ServiceProxy mServiceProxy) {
        instance.mServiceProxy = mServiceProxy;
    }
}
