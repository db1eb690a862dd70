/*
 * Sets the DataManager field of a BookmarkNewsAdapter for Dagger. injectMembers takes a value from
 * the provider and writes it straight into the adapter's protected field, which is why that field
 * cannot be private.
 */
package com.pritalia.ui.adapter.bookmark;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkNewsAdapter_MembersInjector implements MembersInjector<BookmarkNewsAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BookmarkNewsAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BookmarkNewsAdapter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new BookmarkNewsAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(BookmarkNewsAdapter instance) {
    // The provider is asked again on each call, so whether adapters share one DataManager depends
    // on how that provider is scoped.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(
      BookmarkNewsAdapter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
