/*
 * Fills the two @Inject fields of a LinePassItemViewHolder from providers given at construction,
 * with create() as a static factory for the same object. injectMembers() asks each provider once
 * per call, so whether holders share an instance depends on how the providers are bound. The
 * static setters write the package-private fields directly, which is why they sit in the holder's
 * package.
 */
package com.pritalia.ui.adapter.LinePass;

import com.pritalia.datas.DataManager;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinePassItemViewHolder_MembersInjector implements MembersInjector<LinePassItemViewHolder> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ServiceProxy> mServiceProxyProvider;

  public LinePassItemViewHolder_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<ServiceProxy> mServiceProxyProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mServiceProxyProvider = mServiceProxyProvider;
  }

  public static MembersInjector<LinePassItemViewHolder> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<ServiceProxy> mServiceProxyProvider) {
    return new LinePassItemViewHolder_MembersInjector(mDataManagerProvider, mServiceProxyProvider);
  }

  @Override
  public void injectMembers(LinePassItemViewHolder instance) {
    // Sets the data manager first, then the service proxy.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMServiceProxy(instance, mServiceProxyProvider.get());
  }

  public static void injectMDataManager(
      LinePassItemViewHolder instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMServiceProxy(
      LinePassItemViewHolder instance, ServiceProxy mServiceProxy) {
    instance.mServiceProxy = mServiceProxy;
  }
}
