package com;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class URApplication_MembersInjector implements MembersInjector<URApplication> {
  private final Provider<DataManager> mDataManagerProvider;

  public URApplication_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<URApplication> create(Provider<DataManager> mDataManagerProvider) {
    return new URApplication_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(URApplication instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(URApplication instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
