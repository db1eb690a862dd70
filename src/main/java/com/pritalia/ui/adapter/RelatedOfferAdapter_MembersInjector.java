/*
 * Fills RelatedOfferAdapter's DataManager field from a Provider: injectMembers asks the provider
 * for an instance on each call and hands it to injectMDataManager, which assigns the
 * package-visible field directly. create only wraps the provider, so no DataManager is obtained
 * until injectMembers runs.
 */
package com.pritalia.ui.adapter;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelatedOfferAdapter_MembersInjector implements MembersInjector<RelatedOfferAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RelatedOfferAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<RelatedOfferAdapter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new RelatedOfferAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(RelatedOfferAdapter instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(
      RelatedOfferAdapter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
