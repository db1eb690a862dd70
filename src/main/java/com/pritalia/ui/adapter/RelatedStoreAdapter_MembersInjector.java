/*
 * Sets RelatedStoreAdapter's DataManager field from a provider. injectMembers asks the provider
 * for an instance on each call and passes it to injectMDataManager, which writes the
 * package-private field directly.
 */
package com.pritalia.ui.adapter;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelatedStoreAdapter_MembersInjector implements MembersInjector<RelatedStoreAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RelatedStoreAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<RelatedStoreAdapter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new RelatedStoreAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(RelatedStoreAdapter instance) {
    // Each injection calls the provider's get again, so whether instances are shared depends on
    // the provider.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(
      RelatedStoreAdapter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
