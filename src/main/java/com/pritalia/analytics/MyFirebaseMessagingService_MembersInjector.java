/*
 * Fills the service's mDataManager field. create wraps a Provider, and injectMembers takes one
 * DataManager from it per call and assigns it through injectMDataManager. That static method can
 * also be called directly with an instance already in hand.
 */
package com.pritalia.analytics;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<DataManager> mDataManagerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Asks the provider on every injection; whether it returns a shared instance depends on the
    // provider's scope.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(MyFirebaseMessagingService instance,
      DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
