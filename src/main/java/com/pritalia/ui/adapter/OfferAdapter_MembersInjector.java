/*
 * Supplies OfferAdapter's DataManager field from a Dagger provider. create wraps the provider, and
 * injectMembers asks it for an instance on each call and writes it into the adapter through the
 * static helper.
 */
package com.pritalia.ui.adapter;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferAdapter_MembersInjector implements MembersInjector<OfferAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OfferAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OfferAdapter> create(Provider<DataManager> mDataManagerProvider) {
    return new OfferAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OfferAdapter instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(OfferAdapter instance, DataManager mDataManager) {
    // This writes the package-private field directly, so the field cannot be made private without
    // breaking this line.
    instance.mDataManager = mDataManager;
  }
}
