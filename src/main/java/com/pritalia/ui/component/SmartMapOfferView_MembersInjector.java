/*
 * Dagger members injector for SmartMapOfferView that writes the package-private mDataManager
 * field, calling the provider's get() once per injectMembers call.
 */
package com.pritalia.ui.component;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartMapOfferView_MembersInjector implements MembersInjector<SmartMapOfferView> {
  private final Provider<DataManager> mDataManagerProvider;

  public SmartMapOfferView_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SmartMapOfferView> create(Provider<DataManager> mDataManagerProvider) {
    return new SmartMapOfferView_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SmartMapOfferView instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * Writes the field directly, which works only because this class shares the view's package.
   */
  public static void injectMDataManager(SmartMapOfferView instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
