/*
 * Adapts the module's provider for the proxy API service to Dagger's Factory interface. get() goes
 * through provideInstance to proxyProvideSitecoreProxyAPIService, which calls the module each
 * time; the component's DoubleCheck wrapper around the factory from create() turns this into one
 * shared client.
 */
package com.pritalia.injection.module;

import com.pritalia.webservice.ProxyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSitecoreProxyAPIServiceFactory implements Factory<ProxyApiService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSitecoreProxyAPIServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ProxyApiService get() {
    return provideInstance(module);
  }

  public static ProxyApiService provideInstance(ApplicationModule module) {
    return proxyProvideSitecoreProxyAPIService(module);
  }

  public static ApplicationModule_ProvideSitecoreProxyAPIServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSitecoreProxyAPIServiceFactory(module);
  }

  /**
   * The module must not return null; if it does, checkNotNull throws NullPointerException with
   * this message.
   */
  public static ProxyApiService proxyProvideSitecoreProxyAPIService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideSitecoreProxyAPIService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
