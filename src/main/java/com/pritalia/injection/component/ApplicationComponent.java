/*
 * Singleton-scoped root Dagger component built from ApplicationModule. Its provision methods
 * expose shared objects such as the data manager, service proxy and barcode helper to dependent
 * components, and its inject methods fill fields of the application class and two service classes.
 */
package com.pritalia.injection.component;

import android.app.Application;
import android.content.Context;

import com.URApplication;
import com.telmeno.sample.service.PSController;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.preferences.OfferPreferencesHelper;
import com.pritalia.datas.preferences.UserPreferencesHelper;
import com.pritalia.injection.ApplicationContext;
import com.pritalia.injection.module.ApplicationModule;
import com.pritalia.service.telmeno.NaoServiceProvider;
import com.pritalia.ui.utils.BarCodeHelper;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @ApplicationContext
    Context context();

    Application application();

    UserPreferencesHelper userPreferencesHelper();

    OfferPreferencesHelper offerPreferencesHelper();

    /**
     * DaggerActivityComponent calls dataManager(), serviceProxy() and barcodeHelper(); removing
     * any of them breaks that class.
     */
    DataManager dataManager();

    ServiceProxy serviceProxy();

    BarCodeHelper barcodeHelper();

    void inject(URApplication urApplication);

    void inject(PSController psController);

    void inject(NaoServiceProvider naoServiceProvider);
}
