/*
 * Fills the fields of an existing DataManager from providers for Dagger. injectMembers fills them
 * all in one call. The public static inject methods set one field each, and DataManager_Factory
 * calls them too. As in the factory, the context and the three preference helpers are resolved at
 * once. The six services and the configuration are stored as DoubleCheck.lazy wrappers and
 * resolved on first use. Fields are assigned directly, so DataManager must keep them visible to
 * this package.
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

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DataManager_MembersInjector implements MembersInjector<DataManager> {
  /**
   * Held as providers so each injectMembers call resolves fresh values.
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
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public DataManager_MembersInjector(Provider<Context> mContextProvider,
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

  /**
   * Returns the injector as its interface type. The arguments match the constructor one for one.
   */
  public static MembersInjector<DataManager> create(Provider<Context> mContextProvider,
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
    return new DataManager_MembersInjector(mContextProvider, mOfferPreferencesHelperProvider, mUserPreferencesHelperProvider, mRelaunchPreferencesHelperProvider, mSalesForceServiceProvider, mProxyApiServiceProvider, mNatixisApiServiceProvider, mGatewayApiServiceProvider, mQueueApiServiceProvider, mSuperOrchestratorProvider, mConfigProvider);
  }

  @Override
  public void injectMembers(DataManager instance) {
    // The four eager fields are resolved first. If one provider throws, the lazy fields keep their
    // earlier values.
    injectMContext(instance, mContextProvider.get());
    injectMOfferPreferencesHelper(instance, mOfferPreferencesHelperProvider.get());
    injectMUserPreferencesHelper(instance, mUserPreferencesHelperProvider.get());
    injectMRelaunchPreferencesHelper(instance, mRelaunchPreferencesHelperProvider.get());
    // Only wrappers are stored here; no service object is created during injection.
    injectMSalesForceService(instance, DoubleCheck.lazy(mSalesForceServiceProvider));
    injectMProxyApiService(instance, DoubleCheck.lazy(mProxyApiServiceProvider));
    injectMNatixisApiService(instance, DoubleCheck.lazy(mNatixisApiServiceProvider));
    injectMGatewayApiService(instance, DoubleCheck.lazy(mGatewayApiServiceProvider));
    injectMQueueApiService(instance, DoubleCheck.lazy(mQueueApiServiceProvider));
    injectMSuperOrchestrator(instance, DoubleCheck.lazy(mSuperOrchestratorProvider));
    injectMConfig(instance, DoubleCheck.lazy(mConfigProvider));
  }

  /**
   * Each static setter assigns its argument as given, with no null check, so passing null stores
   * null.
   */
  public static void injectMContext(DataManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMOfferPreferencesHelper(DataManager instance,
      OfferPreferencesHelper mOfferPreferencesHelper) {
    instance.mOfferPreferencesHelper = mOfferPreferencesHelper;
  }

  public static void injectMUserPreferencesHelper(DataManager instance,
      UserPreferencesHelper mUserPreferencesHelper) {
    instance.mUserPreferencesHelper = mUserPreferencesHelper;
  }

  public static void injectMRelaunchPreferencesHelper(DataManager instance,
      RelaunchPreferencesHelper mRelaunchPreferencesHelper) {
    instance.mRelaunchPreferencesHelper = mRelaunchPreferencesHelper;
  }

  /**
   * The service is created only when DataManager first calls get on this wrapper.
   */
  public static void injectMSalesForceService(DataManager instance,
      Lazy<SalesForceService> mSalesForceService) {
    instance.mSalesForceService = mSalesForceService;
  }

  public static void injectMProxyApiService(DataManager instance,
      Lazy<ProxyApiService> mProxyApiService) {
    instance.mProxyApiService = mProxyApiService;
  }

  public static void injectMNatixisApiService(DataManager instance,
      Lazy<NatixisApiService> mNatixisApiService) {
    instance.mNatixisApiService = mNatixisApiService;
  }

  public static void injectMGatewayApiService(DataManager instance,
      Lazy<GatewayApiService> mGatewayApiService) {
    instance.mGatewayApiService = mGatewayApiService;
  }

  public static void injectMQueueApiService(DataManager instance,
      Lazy<QueueApiService> mQueueApiService) {
    instance.mQueueApiService = mQueueApiService;
  }

  public static void injectMSuperOrchestrator(DataManager instance,
      Lazy<SuperOrchestratorGatewayApiService> mSuperOrchestrator) {
    instance.mSuperOrchestrator = mSuperOrchestrator;
  }

  /**
   * The configuration is resolved lazily as well; a provider failure appears only when DataManager
   * first calls get.
   */
  public static void injectMConfig(DataManager instance, Lazy<ConfigurationData> mConfig) {
    instance.mConfig = mConfig;
  }
}
