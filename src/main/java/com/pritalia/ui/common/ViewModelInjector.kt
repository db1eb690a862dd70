/*
 * Base view model that builds a Dagger view-model component with a fresh application module. The
 * field initializer runs before the init block, so the component already exists when inject is
 * called once per instance.
 */
package com.pritalia.ui.common

import androidx.lifecycle.ViewModel
import com.pritalia.injection.component.DaggerViewModelComponent
import com.pritalia.injection.component.ViewModelComponent
import com.pritalia.injection.module.ApplicationModule

abstract class ViewModelInjector : ViewModel() {
    private val injector: ViewModelComponent = DaggerViewModelComponent
        .builder()
            .applicationModule(ApplicationModule())
        .build()

    init {
        inject()
    }

    private fun inject() {
    }

}
