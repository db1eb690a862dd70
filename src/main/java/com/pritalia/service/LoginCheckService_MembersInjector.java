package com.pritalia.service;

import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCheckService_MembersInjector implements MembersInjector<LoginCheckService> {
  private final Provider<ServiceProxy> mServiceProxyProvider;

  public LoginCheckService_MembersInjector(Provider<ServiceProxy> mServiceProxyProvider) {
    this.mServiceProxyProvider = mServiceProxyProvider;
  }

  public static MembersInjector<LoginCheckService> create(Provider<ServiceProxy> mServiceProxyProvider) {
    return new LoginCheckService_MembersInjector(mServiceProxyProvider);
  }

  @Override
  public void injectMembers(LoginCheckService instance) {
    injectMServiceProxy(instance, mServiceProxyProvider.get());
  }

  public static void injectMServiceProxy(LoginCheckService instance, ServiceProxy mServiceProxy) {
    instance.mServiceProxy = mServiceProxy;
  }
}
