/*
 * Sets StoreItemView's DataManager and ServiceProxy fields from the two providers. Each call to
 * injectMembers fetches a value from each provider.
 */
package com.pritalia.ui.component;

import com.pritalia.datas.DataManager;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers; the static inject methods can also set one field directly without a
 * provider.
 */
public final class StoreItemView_MembersInjector implements MembersInjector<StoreItemView> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ServiceProxy> mServiceProxyProvider;

  public StoreItemView_MembersInjector(
      Provider<DataManager> mDataManagerProvider, Provider<ServiceProxy> mServiceProxyProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mServiceProxyProvider = mServiceProxyProvider;
  }

  public static MembersInjector<StoreItemView> create(
      Provider<DataManager> mDataManagerProvider, Provider<ServiceProxy> mServiceProxyProvider) {
    return new StoreItemView_MembersInjector(mDataManagerProvider, mServiceProxyProvider);
  }

  @Override
  public void injectMembers(StoreItemView instance) {
    // Each provider's get() is called once per injection, so what a view receives depends on that
    // provider's scoping.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMServiceProxy(instance, mServiceProxyProvider.get());
  }

  public static void injectMDataManager(
      StoreItemView instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMServiceProxy(
      StoreItemView instance, ServiceProxy mServiceProxy) {
    instance.mServiceProxy = mServiceProxy;
  }
}
