/*
 * Adapts provideGatewayAPIService to Dagger's Factory interface. get() goes through
 * provideInstance to proxyProvideGatewayAPIService, which asks the module for a new client on
 * every call; the single shared client comes from the DoubleCheck wrapper the component places
 * around the factory from create().
 */
package com.pritalia.injection.module;

import com.pritalia.webservice.GatewayApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGatewayAPIServiceFactory implements Factory<GatewayApiService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideGatewayAPIServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public GatewayApiService get() {
        return provideInstance(module);
    }

    public static GatewayApiService provideInstance(ApplicationModule module) {
        return proxyProvideGatewayAPIService(module);
    }

    public static ApplicationModule_ProvideGatewayAPIServiceFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideGatewayAPIServiceFactory(module);
    }

    /**
     * A null client from the module becomes a NullPointerException carrying this message.
     */
    public static GatewayApiService proxyProvideGatewayAPIService(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideGatewayAPIService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
