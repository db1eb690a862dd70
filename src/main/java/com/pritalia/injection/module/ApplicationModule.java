/*
 * Supplies the application-wide bindings from one stored Application: the Application itself, the
 * same object as the qualified Context, and seven service clients, each built by its type's
 * Factory.createService from that Application. The service methods and provideConfig carry
 * @Singleton, which the component honours by caching each result through DoubleCheck. The
 * Application and Context bindings are read from the field on every request.
 */
package com.pritalia.injection.module;

import android.app.Application;
import android.content.Context;

import com.pritalia.injection.ApplicationContext;
import com.pritalia.webservice.GatewayApiService;
import com.pritalia.webservice.LoggerApiService;
import com.pritalia.webservice.NatixisApiService;
import com.pritalia.webservice.ProxyApiService;
import com.pritalia.webservice.QueueApiService;
import com.pritalia.webservice.SalesForceService;
import com.pritalia.webservice.SuperOrchestratorGatewayApiService;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.ConfigurationData;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

  private Application mApplication;

  public ApplicationModule(Application app) {
    mApplication = app;
  }

  /**
   * Leaves mApplication null, so provideApplication and provideContext return null and each
   * service factory is handed null.
   */
  public ApplicationModule() {
  }
  @Provides
  Application provideApplication() {
    return mApplication;
  }

  @Provides
  @ApplicationContext
  Context provideContext() {
    return mApplication;
  }

  @Provides
  @Singleton
  ProxyApiService provideSitecoreProxyAPIService() {
    return ProxyApiService.Factory.createService(mApplication);
  }

  @Provides
  @Singleton
  SalesForceService provideSalesForceAPIService() {
    return SalesForceService.Factory.createService(mApplication);
  }

  @Provides
  @Singleton
  GatewayApiService provideGatewayAPIService() {
    return GatewayApiService.Factory.createService(mApplication);
  }

  @Provides
  @Singleton
  QueueApiService provideQueueAPIService() {
    return QueueApiService.Factory.createService(mApplication);
  }

  @Provides
  @Singleton
  LoggerApiService provideLoggerApiService() {
    return LoggerApiService.Factory.createService(mApplication);
  }

  @Provides
  @Singleton
  SuperOrchestratorGatewayApiService provideSuperOrchestratorService() {
    return SuperOrchestratorGatewayApiService.Factory.createService(mApplication);
  }

  @Provides
  @Singleton
  NatixisApiService provideNatixisAPIService() {
    return NatixisApiService.Factory.createService(mApplication);
  }
  /**
   * Does not use mApplication; it takes whatever ProxyClient.INSTANCE returns at the first
   * request, and the component keeps that value afterwards.
   */
  @Provides
  @Singleton
  ConfigurationData provideConfig() {
    return ProxyClient.INSTANCE.getAppConfiguration();
  }
}
