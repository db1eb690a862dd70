/*
 * Fills SplashActivity's DataManager and ServiceProxy fields from Dagger Providers. injectMembers
 * calls get() on each provider once per injection and hands the values to static setters. These
 * setters can also be used on their own. The fields are assigned directly, so they must be visible
 * from this package.
 */
package com.pritalia.ui.activity;

import com.pritalia.datas.DataManager;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ServiceProxy> mServiceProxyProvider;

  public SplashActivity_MembersInjector(
      Provider<DataManager> mDataManagerProvider,
      Provider<ServiceProxy> mServiceProxyProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mServiceProxyProvider = mServiceProxyProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<ServiceProxy> mServiceProxyProvider) {
    return new SplashActivity_MembersInjector(mDataManagerProvider, mServiceProxyProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each injection asks the providers again; whether the same instances come back depends on the
    // providers' scope.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMServiceProxy(instance, mServiceProxyProvider.get());
  }

  public static void injectMDataManager(SplashActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMServiceProxy(SplashActivity instance, ServiceProxy mServiceProxy) {
    instance.mServiceProxy = mServiceProxy;
  }
}
