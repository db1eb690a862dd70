/*
 * Sets the adapter's mDataManager field from a Provider. injectMembers asks the provider for an
 * instance on each call and passes it to injectMDataManager, which writes the field directly. The
 * static form lets a caller that already holds a DataManager set it without a Provider.
 */
package com.pritalia.ui.adapter.bookmark;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkOffersAdapter_MembersInjector
    implements MembersInjector<BookmarkOffersAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BookmarkOffersAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BookmarkOffersAdapter> create(Provider<DataManager> mDataManagerProvider) {
    return new BookmarkOffersAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(BookmarkOffersAdapter instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(
      BookmarkOffersAdapter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
