/*
 * Adapts the module's provider for this gateway service to Dagger's Factory interface. get()
 * delegates to provideInstance, which delegates to proxyProvideSuperOrchestratorService, and that
 * calls the module afresh on each request. The factory caches nothing: the component keeps one
 * instance by wrapping the factory from create() in DoubleCheck, and DataManager receives it as a
 * Lazy.
 */
package com.pritalia.injection.module;

import com.pritalia.webservice.SuperOrchestratorGatewayApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSuperOrchestratorServiceFactory implements Factory<SuperOrchestratorGatewayApiService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideSuperOrchestratorServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SuperOrchestratorGatewayApiService get() {
        return provideInstance(module);
    }

    public static SuperOrchestratorGatewayApiService provideInstance(ApplicationModule module) {
        return proxyProvideSuperOrchestratorService(module);
    }

    public static ApplicationModule_ProvideSuperOrchestratorServiceFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideSuperOrchestratorServiceFactory(module);
    }

    /**
     * Throws NullPointerException with this message if the module returns null, so a null service
     * never reaches a caller.
     */
    public static SuperOrchestratorGatewayApiService proxyProvideSuperOrchestratorService(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideSuperOrchestratorService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
