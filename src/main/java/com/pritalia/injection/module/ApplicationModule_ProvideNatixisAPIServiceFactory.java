/*
 * Adapts the module's provider for this API service to Dagger's Factory interface. get() runs
 * through provideInstance to proxyProvideNatixisAPIService, which builds a client on every call;
 * the component keeps one instance by wrapping the factory from create() in DoubleCheck.
 */
package com.pritalia.injection.module;

import com.pritalia.webservice.NatixisApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNatixisAPIServiceFactory implements Factory<NatixisApiService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideNatixisAPIServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public NatixisApiService get() {
        return provideInstance(module);
    }

    public static NatixisApiService provideInstance(ApplicationModule module) {
        return proxyProvideNatixisAPIService(module);
    }

    public static ApplicationModule_ProvideNatixisAPIServiceFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideNatixisAPIServiceFactory(module);
    }

    /**
     * A null return from the module throws NullPointerException with this message instead of
     * reaching the caller.
     */
    public static NatixisApiService proxyProvideNatixisAPIService(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideNatixisAPIService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
