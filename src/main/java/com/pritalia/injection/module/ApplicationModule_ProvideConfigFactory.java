/*
 * Adapts provideConfig to Dagger's Factory interface. Both get() and the static provideInstance
 * end in proxyProvideConfig, which calls the module each time and caches nothing; reuse comes from
 * the DoubleCheck wrapper that the component puts around the instance returned by create().
 */
package com.pritalia.injection.module;

import com.prinedor.proxyclient.model.remote.ConfigurationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideConfigFactory implements Factory<ConfigurationData> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideConfigFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ConfigurationData get() {
        return provideInstance(module);
    }

    public static ConfigurationData provideInstance(ApplicationModule module) {
        return proxyProvideConfig(module);
    }

    public static ApplicationModule_ProvideConfigFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideConfigFactory(module);
    }

    /**
     * Throws NullPointerException with this message if getAppConfiguration() returns null.
     */
    public static ConfigurationData proxyProvideConfig(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
