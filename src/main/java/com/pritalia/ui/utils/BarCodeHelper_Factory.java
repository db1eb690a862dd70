/*
 * Dagger factory for BarCodeHelper. get builds a new helper on every call from whatever
 * ServiceProxy the provider returns at that moment, create wraps a provider, and newBarCodeHelper
 * builds a helper from an existing ServiceProxy.
 */
package com.pritalia.ui.utils;

import com.pritalia.webservice.service.ServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarCodeHelper_Factory implements Factory<BarCodeHelper> {
  private final Provider<ServiceProxy> serviceProxyProvider;

  public BarCodeHelper_Factory(Provider<ServiceProxy> serviceProxyProvider) {
    this.serviceProxyProvider = serviceProxyProvider;
  }

  @Override
  public BarCodeHelper get() {  
    // No caching happens here; each call constructs a fresh helper.
    return provideInstance(serviceProxyProvider);
  }

  public static BarCodeHelper provideInstance(Provider<ServiceProxy> serviceProxyProvider) {  
    return new BarCodeHelper(serviceProxyProvider.get());
  }

  public static BarCodeHelper_Factory create(Provider<ServiceProxy> serviceProxyProvider) {  
    return new BarCodeHelper_Factory(serviceProxyProvider);
  }

  public static BarCodeHelper newBarCodeHelper(ServiceProxy serviceProxy) {  
    return new BarCodeHelper(serviceProxy);
  }
}
