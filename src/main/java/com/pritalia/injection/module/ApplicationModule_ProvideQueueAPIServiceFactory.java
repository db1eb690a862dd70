/*
 * Adapts provideQueueAPIService to Dagger's Factory interface. get() passes through
 * provideInstance to proxyProvideQueueAPIService, which calls the module each time without
 * caching; the component's DoubleCheck wrapper around the factory from create() keeps a single
 * client.
 */
package com.pritalia.injection.module;

import com.pritalia.webservice.QueueApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideQueueAPIServiceFactory implements Factory<QueueApiService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideQueueAPIServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public QueueApiService get() {
        return provideInstance(module);
    }

    public static QueueApiService provideInstance(ApplicationModule module) {
        return proxyProvideQueueAPIService(module);
    }

    public static ApplicationModule_ProvideQueueAPIServiceFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideQueueAPIServiceFactory(module);
    }

    /**
     * Throws NullPointerException with the message below when the module hands back null.
     */
    public static QueueApiService proxyProvideQueueAPIService(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideQueueAPIService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
