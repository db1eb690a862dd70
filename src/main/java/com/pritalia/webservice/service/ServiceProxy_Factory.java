/*
 * Dagger Factory that builds a ServiceProxy from three providers. get delegates to
 * provideInstance, which reads each provider and constructs a new ServiceProxy on every call.
 * create wraps the providers in a factory, and newServiceProxy constructs directly from values
 * already resolved.
 */
package com.pritalia.webservice.service;

import android.content.Context;

import com.pritalia.webservice.LoggerApiService;
import com.pritalia.webservice.ProxyApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProxy_Factory implements Factory<ServiceProxy> {
  private final Provider<Context> contextProvider;

  private final Provider<ProxyApiService> proxyApiServiceProvider;

  private final Provider<LoggerApiService> loggerApiServiceProvider;

  public ServiceProxy_Factory(Provider<Context> contextProvider,
      Provider<ProxyApiService> proxyApiServiceProvider, Provider<LoggerApiService> loggerApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.proxyApiServiceProvider = proxyApiServiceProvider;
    this.loggerApiServiceProvider = loggerApiServiceProvider;
  }

  @Override
  public ServiceProxy get() {
    return provideInstance(contextProvider, proxyApiServiceProvider, loggerApiServiceProvider);
  }

  public static ServiceProxy provideInstance(Provider<Context> contextProvider,
      Provider<ProxyApiService> proxyApiServiceProvider, Provider<LoggerApiService> loggerApiServiceProvider) {
    // Providers are read in constructor parameter order: context, proxy API service, then logger
    // API service.
    return new ServiceProxy(contextProvider.get(), proxyApiServiceProvider.get(), loggerApiServiceProvider.get());
  }

  public static ServiceProxy_Factory create(Provider<Context> contextProvider,
      Provider<ProxyApiService> proxyApiServiceProvider, Provider<LoggerApiService> loggerApiServiceProvider) {
    // Stores the providers without reading them, so no value is resolved until get is called.
    return new ServiceProxy_Factory(contextProvider, proxyApiServiceProvider, loggerApiServiceProvider);
  }

  public static ServiceProxy newServiceProxy(Context context, ProxyApiService proxyApiService, LoggerApiService loggerApiService) {
    return new ServiceProxy(context, proxyApiService, loggerApiService);
  }
}
