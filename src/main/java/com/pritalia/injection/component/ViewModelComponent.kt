/*
 * Dagger singleton component built from ApplicationModule; its one job is injecting dependencies
 * into a ViewModelInjector.
 */
package com.pritalia.injection.component

import com.pritalia.injection.module.ApplicationModule
import com.pritalia.ui.common.ViewModelInjector
import dagger.Component
import javax.inject.Singleton

/**
 * Fundamental component for injecting into (View)Model
 */
@Singleton
@Component(modules=arrayOf(ApplicationModule::class))
interface ViewModelComponent {

    /**
     * Fills the injectable members of the given ViewModelInjector from the bindings
     * ApplicationModule provides.
     */
    fun inject(viewModelInjector: ViewModelInjector)

    /**
     * Generated builder
     */
    @Component.Builder
    interface Builder {
        fun applicationModule(applicationModule: ApplicationModule): Builder
        fun build(): ViewModelComponent
    }

}
