/*
 * Adapts provideLoggerApiService to Dagger's Factory interface. get() and provideInstance both
 * reach proxyProvideLoggerApiService, which calls the module on every request; the component
 * caches the result by wrapping the factory from create() in DoubleCheck.
 */
package com.pritalia.injection.module;

import com.pritalia.webservice.LoggerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLoggerApiServiceFactory implements Factory<LoggerApiService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLoggerApiServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LoggerApiService get() {
    return provideInstance(module);
  }

  public static LoggerApiService provideInstance(ApplicationModule module) {
    return proxyProvideLoggerApiService(module);
  }

  public static ApplicationModule_ProvideLoggerApiServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLoggerApiServiceFactory(module);
  }

  /**
   * Rejects a null result with NullPointerException and the message below, so callers never
   * receive null.
   */
  public static LoggerApiService proxyProvideLoggerApiService(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoggerApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
