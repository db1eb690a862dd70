/*
 * Implements ViewModelComponent through a private Builder, which callers reach only as the
 * ViewModelComponent.Builder interface returned by builder() or create(). Neither the builder nor
 * the component keeps any state, and the module passed to applicationModule(...) is not stored.
 */
package com.pritalia.injection.component;

import com.pritalia.injection.module.ApplicationModule;
import com.pritalia.ui.common.ViewModelInjector;

public final class DaggerViewModelComponent implements ViewModelComponent {
    private DaggerViewModelComponent(Builder builder) {
    }

    public static ViewModelComponent.Builder builder() {
        return new Builder();
    }

    public static ViewModelComponent create() {
        return new Builder().build();
    }

    @Override
    public void inject(ViewModelInjector application) {

    }

    private static final class Builder implements ViewModelComponent.Builder {
        @Override
        public ViewModelComponent build() {
            return new DaggerViewModelComponent(this);
        }

        @Override
        public DaggerViewModelComponent.Builder applicationModule (ApplicationModule applicationModule) {
            return this;
        }
    }
}
