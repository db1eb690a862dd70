/*
 * Builds DataManager objects for Dagger. Each build creates the object with its no-argument
 * constructor, then sets its fields through the static setters of DataManager_MembersInjector. The
 * context and the three preference helpers are fetched at once with get(). The six services and
 * the configuration are wrapped in DoubleCheck.lazy instead, so each is asked of its provider at
 * most once per DataManager, on first use. Every call to get builds a new DataManager.
 */
package com.pritalia.datas;

import android.content.Context;

import com.pritalia.datas.preferences.OfferPreferencesHelper;
import com.pritalia.datas.preferences.RelaunchPreferencesHelper;
import com.pritalia.datas.preferences.UserPreferencesHelper;
import com.pritalia.webservice.GatewayApiService;
import com.pritalia.webservice.NatixisApiService;
import com.pritalia.webservice.ProxyApiService;
import com.pritalia.webservice.QueueApiService;
import com.pritalia.webservice.SalesForceService;
import com.pritalia.webservice.SuperOrchestratorGatewayApiService;
import com.prinedor.proxyclient.model.remote.ConfigurationData;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  /**
   * Providers are kept instead of values, so each build resolves its dependencies again.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<OfferPreferencesHelper> mOfferPreferencesHelperProvider;

  private final Provider<UserPreferencesHelper> mUserPreferencesHelperProvider;

  private final Provider<RelaunchPreferencesHelper> mRelaunchPreferencesHelperProvider;

  private final Provider<SalesForceService> mSalesForceServiceProvider;

  private final Provider<ProxyApiService> mProxyApiServiceProvider;

  private final Provider<NatixisApiService> mNatixisApiServiceProvider;

  private final Provider<GatewayApiService> mGatewayApiServiceProvider;

  private final Provider<QueueApiService> mQueueApiServiceProvider;

  private final Provider<SuperOrchestratorGatewayApiService> mSuperOrchestratorProvider;

  private final Provider<ConfigurationData> mConfigProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public DataManager_Factory(Provider<Context> mContextProvider,
      Provider<OfferPreferencesHelper> mOfferPreferencesHelperProvider,
      Provider<UserPreferencesHelper> mUserPreferencesHelperProvider,
      Provider<RelaunchPreferencesHelper> mRelaunchPreferencesHelperProvider,
      Provider<SalesForceService> mSalesForceServiceProvider,
      Provider<ProxyApiService> mProxyApiServiceProvider,
      Provider<NatixisApiService> mNatixisApiServiceProvider,
      Provider<GatewayApiService> mGatewayApiServiceProvider,
      Provider<QueueApiService> mQueueApiServiceProvider,
      Provider<SuperOrchestratorGatewayApiService> mSuperOrchestratorProvider,
      Provider<ConfigurationData> mConfigProvider) {
    this.mContextProvider = mContextProvider;
    this.mOfferPreferencesHelperProvider = mOfferPreferencesHelperProvider;
    this.mUserPreferencesHelperProvider = mUserPreferencesHelperProvider;
    this.mRelaunchPreferencesHelperProvider = mRelaunchPreferencesHelperProvider;
    this.mSalesForceServiceProvider = mSalesForceServiceProvider;
    this.mProxyApiServiceProvider = mProxyApiServiceProvider;
    this.mNatixisApiServiceProvider = mNatixisApiServiceProvider;
    this.mGatewayApiServiceProvider = mGatewayApiServiceProvider;
    this.mQueueApiServiceProvider = mQueueApiServiceProvider;
    this.mSuperOrchestratorProvider = mSuperOrchestratorProvider;
    this.mConfigProvider = mConfigProvider;
  }

  @Override
  public DataManager get() {
    // Delegates to the static builder with the stored providers.
    return provideInstance(mContextProvider, mOfferPreferencesHelperProvider, mUserPreferencesHelperProvider, mRelaunchPreferencesHelperProvider, mSalesForceServiceProvider, mProxyApiServiceProvider, mNatixisApiServiceProvider, mGatewayApiServiceProvider, mQueueApiServiceProvider, mSuperOrchestratorProvider, mConfigProvider);
  }

  /**
   * Builds and injects without a factory instance; callers pass the providers directly.
   */
  public static DataManager provideInstance(Provider<Context> mContextProvider,
      Provider<OfferPreferencesHelper> mOfferPreferencesHelperProvider,
      Provider<UserPreferencesHelper> mUserPreferencesHelperProvider,
      Provider<RelaunchPreferencesHelper> mRelaunchPreferencesHelperProvider,
      Provider<SalesForceService> mSalesForceServiceProvider,
      Provider<ProxyApiService> mProxyApiServiceProvider,
      Provider<NatixisApiService> mNatixisApiServiceProvider,
      Provider<GatewayApiService> mGatewayApiServiceProvider,
      Provider<QueueApiService> mQueueApiServiceProvider,
      Provider<SuperOrchestratorGatewayApiService> mSuperOrchestratorProvider,
      Provider<ConfigurationData> mConfigProvider) {
    DataManager instance = new DataManager();
    // The four eager dependencies are fetched here in this order. If one provider throws, the
    // build stops before the lazy fields are set.
    DataManager_MembersInjector.injectMContext(instance, mContextProvider.get());
    DataManager_MembersInjector.injectMOfferPreferencesHelper(instance, mOfferPreferencesHelperProvider.get());
    DataManager_MembersInjector.injectMUserPreferencesHelper(instance, mUserPreferencesHelperProvider.get());
    DataManager_MembersInjector.injectMRelaunchPreferencesHelper(instance, mRelaunchPreferencesHelperProvider.get());
    // DoubleCheck.lazy calls the provider on the first get(), caches the value under a lock and
    // returns it on later calls. Each DataManager gets its own wrapper, so its cache is not
    // shared.
    DataManager_MembersInjector.injectMSalesForceService(instance, DoubleCheck.lazy(mSalesForceServiceProvider));
    DataManager_MembersInjector.injectMProxyApiService(instance, DoubleCheck.lazy(mProxyApiServiceProvider));
    DataManager_MembersInjector.injectMNatixisApiService(instance, DoubleCheck.lazy(mNatixisApiServiceProvider));
    DataManager_MembersInjector.injectMGatewayApiService(instance, DoubleCheck.lazy(mGatewayApiServiceProvider));
    DataManager_MembersInjector.injectMQueueApiService(instance, DoubleCheck.lazy(mQueueApiServiceProvider));
    DataManager_MembersInjector.injectMSuperOrchestrator(instance, DoubleCheck.lazy(mSuperOrchestratorProvider));
    // The configuration is also lazy, so ConfigurationData is not resolved until DataManager first
    // asks for it.
    DataManager_MembersInjector.injectMConfig(instance, DoubleCheck.lazy(mConfigProvider));
    return instance;
  }

  /**
   * Same result as calling the constructor; gives callers a static entry point.
   */
  public static DataManager_Factory create(Provider<Context> mContextProvider,
      Provider<OfferPreferencesHelper> mOfferPreferencesHelperProvider,
      Provider<UserPreferencesHelper> mUserPreferencesHelperProvider,
      Provider<RelaunchPreferencesHelper> mRelaunchPreferencesHelperProvider,
      Provider<SalesForceService> mSalesForceServiceProvider,
      Provider<ProxyApiService> mProxyApiServiceProvider,
      Provider<NatixisApiService> mNatixisApiServiceProvider,
      Provider<GatewayApiService> mGatewayApiServiceProvider,
      Provider<QueueApiService> mQueueApiServiceProvider,
      Provider<SuperOrchestratorGatewayApiService> mSuperOrchestratorProvider,
      Provider<ConfigurationData> mConfigProvider) {
    return new DataManager_Factory(mContextProvider, mOfferPreferencesHelperProvider, mUserPreferencesHelperProvider, mRelaunchPreferencesHelperProvider, mSalesForceServiceProvider, mProxyApiServiceProvider, mNatixisApiServiceProvider, mGatewayApiServiceProvider, mQueueApiServiceProvider, mSuperOrchestratorProvider, mConfigProvider);
  }

  /**
   * Returns a bare DataManager whose fields stay at their defaults until a caller injects them.
   */
  public static DataManager newDataManager() {
    return new DataManager();
  }
}
