/*
 * Adapts the module's provider for this service to Dagger's Factory interface. get() calls
 * provideInstance, which calls proxyProvideSalesForceAPIService, and that asks the module for a
 * new client every time; one shared client exists only because the component wraps the factory
 * from create() in DoubleCheck.
 */
package com.pritalia.injection.module;

import com.pritalia.webservice.SalesForceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSalesForceAPIServiceFactory implements Factory<SalesForceService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideSalesForceAPIServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SalesForceService get() {
        return provideInstance(module);
    }

    public static SalesForceService provideInstance(ApplicationModule module) {
        return proxyProvideSalesForceAPIService(module);
    }

    public static ApplicationModule_ProvideSalesForceAPIServiceFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideSalesForceAPIServiceFactory(module);
    }

    /**
     * A null from the module is turned into a NullPointerException with this message.
     */
    public static SalesForceService proxyProvideSalesForceAPIService(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideSalesForceAPIService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
