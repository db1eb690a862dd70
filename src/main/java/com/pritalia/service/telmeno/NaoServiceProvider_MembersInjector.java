/*
 * Dagger members injector for NaoServiceProvider. injectMembers takes one DataManager from the
 * provider on each call and writes it into the package-private mDataManager field, which is why
 * the injector sits in the same package.
 */
package com.pritalia.service.telmeno;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NaoServiceProvider_MembersInjector implements MembersInjector<NaoServiceProvider> {
  private final Provider<DataManager> mDataManagerProvider;

  public NaoServiceProvider_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<NaoServiceProvider> create(Provider<DataManager> mDataManagerProvider) {
    return new NaoServiceProvider_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(NaoServiceProvider instance) {
    // Calls get() on every injection, so whether instances are shared depends on how the
    // provider's binding is scoped.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(NaoServiceProvider instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
