/*
 * Wires the application's object graph by hand. A Builder supplies an ApplicationModule, and
 * initialize wraps each of the module's service factories in DoubleCheck, so the first get()
 * builds a service and later calls reuse it. Every other object is built fresh on each call to a
 * public accessor or inject method. DataManager sits at the centre: dataManager() makes a new one
 * and fills its fields with the context, three new preference helpers and Lazy handles to the
 * cached services, and each inject method hands a new DataManager to its target. No service is
 * built until something calls get() on its provider or Lazy.
 */
package com.pritalia.injection.component;

import android.app.Application;
import android.content.Context;

import com.URApplication;
import com.URApplication_MembersInjector;
import com.telmeno.sample.service.PSController;
import com.telmeno.sample.service.PSController_MembersInjector;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.DataManager_Factory;
import com.pritalia.datas.DataManager_MembersInjector;
import com.pritalia.datas.preferences.OfferPreferencesHelper;
import com.pritalia.datas.preferences.RelaunchPreferencesHelper;
import com.pritalia.datas.preferences.UserPreferencesHelper;
import com.pritalia.injection.module.ApplicationModule;
import com.pritalia.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.pritalia.injection.module.ApplicationModule_ProvideConfigFactory;
import com.pritalia.injection.module.ApplicationModule_ProvideContextFactory;
import com.pritalia.injection.module.ApplicationModule_ProvideGatewayAPIServiceFactory;
import com.pritalia.injection.module.ApplicationModule_ProvideLoggerApiServiceFactory;
import com.pritalia.injection.module.ApplicationModule_ProvideNatixisAPIServiceFactory;
import com.pritalia.injection.module.ApplicationModule_ProvideQueueAPIServiceFactory;
import com.pritalia.injection.module.ApplicationModule_ProvideSalesForceAPIServiceFactory;
import com.pritalia.injection.module.ApplicationModule_ProvideSitecoreProxyAPIServiceFactory;
import com.pritalia.injection.module.ApplicationModule_ProvideSuperOrchestratorServiceFactory;
import com.pritalia.service.telmeno.NaoServiceProvider;
import com.pritalia.service.telmeno.NaoServiceProvider_MembersInjector;
import com.pritalia.ui.utils.BarCodeHelper;
import com.pritalia.ui.utils.BarCodeHelper_Factory;
import com.pritalia.webservice.GatewayApiService;
import com.pritalia.webservice.LoggerApiService;
import com.pritalia.webservice.NatixisApiService;
import com.pritalia.webservice.ProxyApiService;
import com.pritalia.webservice.QueueApiService;
import com.pritalia.webservice.SalesForceService;
import com.pritalia.webservice.SuperOrchestratorGatewayApiService;
import com.pritalia.webservice.service.ServiceProxy;
import com.pritalia.webservice.service.ServiceProxy_Factory;
import com.prinedor.proxyclient.model.remote.ConfigurationData;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field below is set once in initialize and holds a DoubleCheck wrapper, so every
   * user of this component sees one instance of its service, including the Lazy handles inside
   * each DataManager.
   */
  private Provider<SalesForceService> provideSalesForceAPIServiceProvider;

  private Provider<ProxyApiService> provideSitecoreProxyAPIServiceProvider;

  private Provider<NatixisApiService> provideNatixisAPIServiceProvider;

  private Provider<GatewayApiService> provideGatewayAPIServiceProvider;

  private Provider<QueueApiService> provideQueueAPIServiceProvider;

  private Provider<SuperOrchestratorGatewayApiService> provideSuperOrchestratorServiceProvider;

  private Provider<ConfigurationData> provideConfigProvider;

  private Provider<LoggerApiService> provideLoggerApiServiceProvider;

  /**
   * Read by every accessor that needs the context or application; it is copied from the builder,
   * which substitutes a no-argument ApplicationModule when none was given.
   */
  private ApplicationModule applicationModule;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module supplied, so the component uses an ApplicationModule
   * constructed without an Application.
   */
  public static ApplicationComponent create() {
    return new Builder().build();
  }

  /**
   * Not part of the component interface, unlike the user and offer helpers; it is used only while
   * filling a DataManager and returns a new helper on each call.
   */
  private RelaunchPreferencesHelper getRelaunchPreferencesHelper() {
    return new RelaunchPreferencesHelper(
        ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule));
  }

  /**
   * Only creates the wrapped factories; no module method runs here. The providers do not depend on
   * one another, so their order is free, but applicationModule must be set before any accessor is
   * called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationModule = builder.applicationModule;
    this.provideSalesForceAPIServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSalesForceAPIServiceFactory
        .create(builder.applicationModule));
    this.provideSitecoreProxyAPIServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSitecoreProxyAPIServiceFactory
        .create(builder.applicationModule));
    this.provideNatixisAPIServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideNatixisAPIServiceFactory
        .create(builder.applicationModule));
    this.provideGatewayAPIServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideGatewayAPIServiceFactory
            .create(builder.applicationModule));
    this.provideQueueAPIServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideQueueAPIServiceFactory
            .create(builder.applicationModule));
    this.provideSuperOrchestratorServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSuperOrchestratorServiceFactory
            .create(builder.applicationModule));
    this.provideConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideConfigFactory
        .create(builder.applicationModule));
    this.provideLoggerApiServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideLoggerApiServiceFactory
            .create(builder.applicationModule));
  }

  @Override
  public void inject(URApplication app) {
    injectURApplication(app);
  }

  @Override
  public void inject(NaoServiceProvider server) {
    injectNaoServiceProvider(server);
  }

  @Override
  public void inject(PSController controller) {
    injectPSController(controller);
  }

  /**
   * Nothing is cached here: each call asks the module again, which returns its stored Application
   * typed as a Context.
   */
  @Override
  public Context context() {
    return ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule);
  }

  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule);
  }

  /**
   * Returns a new helper on each call, so two callers get distinct instances over the same
   * context.
   */
  @Override
  public UserPreferencesHelper userPreferencesHelper() {
    return new UserPreferencesHelper(ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule));
  }

  @Override
  public OfferPreferencesHelper offerPreferencesHelper() {
    return new OfferPreferencesHelper(ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule));
  }

  /**
   * Builds a new DataManager on every call, so URApplication, NaoServiceProvider and PSController
   * each get their own DataManager while the services inside them are shared.
   */
  @Override
  public DataManager dataManager() {
    return injectDataManager(DataManager_Factory.newDataManager());
  }

  /**
   * Calls get() on both providers right away, so the first serviceProxy() call builds the proxy
   * API and logger services if nothing has yet; later calls reuse them but still return a new
   * ServiceProxy.
   */
  @Override
  public ServiceProxy serviceProxy() {
    return ServiceProxy_Factory.newServiceProxy(
        ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule), provideSitecoreProxyAPIServiceProvider.get(), provideLoggerApiServiceProvider.get());
  }

  /**
   * Goes through serviceProxy(), so each helper gets its own ServiceProxy over the shared
   * services.
   */
  @Override
  public BarCodeHelper barcodeHelper() {
    return BarCodeHelper_Factory.newBarCodeHelper(
        serviceProxy());
  }

  private URApplication injectURApplication(URApplication instance) {
    URApplication_MembersInjector.injectMDataManager(instance, dataManager());
    return instance;
  }

  private NaoServiceProvider injectNaoServiceProvider(NaoServiceProvider instance) {
    NaoServiceProvider_MembersInjector.injectMDataManager(instance, dataManager());
    return instance;
  }

  /**
   * The data manager is set before the service proxy, and both are fresh objects made for this
   * controller.
   */
  private PSController injectPSController(PSController instance) {
    PSController_MembersInjector.injectMDataManager(instance, dataManager());
    PSController_MembersInjector.injectMServiceProxy(instance, serviceProxy());
    return instance;
  }

  /**
   * Plain fields receive live objects, while each service field receives DoubleCheck.lazy over its
   * singleton provider. The service is built on the first Lazy.get(), and Lazy handles in
   * different DataManagers share the instance cached in the provider. The config is likewise read
   * only when first asked for.
   */
  private DataManager injectDataManager(DataManager instance) {
    DataManager_MembersInjector.injectMContext(
        instance, ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule));
    DataManager_MembersInjector.injectMOfferPreferencesHelper(
        instance, offerPreferencesHelper());
    DataManager_MembersInjector.injectMUserPreferencesHelper(
        instance, userPreferencesHelper());
    DataManager_MembersInjector.injectMRelaunchPreferencesHelper(
        instance, getRelaunchPreferencesHelper());
    DataManager_MembersInjector.injectMSalesForceService(
        instance, DoubleCheck.lazy(provideSalesForceAPIServiceProvider));
    DataManager_MembersInjector.injectMProxyApiService(
        instance, DoubleCheck.lazy(provideSitecoreProxyAPIServiceProvider));
    DataManager_MembersInjector.injectMNatixisApiService(
            instance, DoubleCheck.lazy(provideNatixisAPIServiceProvider));
    DataManager_MembersInjector.injectMGatewayApiService(
            instance, DoubleCheck.lazy(provideGatewayAPIServiceProvider));
    DataManager_MembersInjector.injectMQueueApiService(
            instance, DoubleCheck.lazy(provideQueueAPIServiceProvider));
    DataManager_MembersInjector.injectMSuperOrchestrator(
            instance, DoubleCheck.lazy(provideSuperOrchestratorServiceProvider));
    DataManager_MembersInjector.injectMConfig(instance, DoubleCheck.lazy(provideConfigProvider));
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Falls back to a no-argument ApplicationModule when applicationModule(...) was never called;
     * that module holds no Application.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Passing null throws NullPointerException from checkNotNull at once rather than later in
     * build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
