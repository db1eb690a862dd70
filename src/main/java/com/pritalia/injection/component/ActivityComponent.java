/*
 * Declares an activity-scoped Dagger component whose methods each fill the @Inject fields of one
 * kind of object: activities, a fragment base, list adapters, custom views, a view holder, a
 * fingerprint helper and two services. Values come from ApplicationComponent's provision methods,
 * so an object must be passed to its inject method before it reads those fields.
 */
package com.pritalia.injection.component;

import com.pritalia.analytics.MyFirebaseMessagingService;
import com.pritalia.injection.PerActivity;
import com.pritalia.injection.module.ActivityModule;
import com.pritalia.service.LoginCheckService;
import com.pritalia.ui.activity.SplashActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.adapter.AccountSettingsAdapter;
import com.pritalia.ui.adapter.CarouselAdapter;
import com.pritalia.ui.adapter.LinePass.LinePassItemViewHolder;
import com.pritalia.ui.adapter.OfferAdapter;
import com.pritalia.ui.adapter.RelatedOfferAdapter;
import com.pritalia.ui.adapter.RelatedStoreAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkNewsAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkOffersAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkStoresAdapter;
import com.pritalia.ui.component.SmartMapOfferView;
import com.pritalia.ui.component.StoreItemView;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.utils.FingerprintHandler;

import dagger.Component;

/**
 * Depending on ApplicationComponent means only what that component's provision methods expose can
 * be injected here; ActivityModule is listed as a module as well.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Overloads resolve by the argument's declared type, so each target class needs its own
     * method.
     */
    void inject(SplashActivity splashActivity);

    void inject(URActivity urActivity);

    void inject(URFragment urFragment);

    void inject(AccountSettingsAdapter accountSettingsAdapter);

    void inject(OfferAdapter offerAdapter);

    void inject(RelatedStoreAdapter relatedStoreAdapter);

    void inject(CarouselAdapter carouselAdapter);

    void inject(RelatedOfferAdapter relatedOfferAdapter);

    void inject(BookmarkOffersAdapter bookmarkOffersAdapter);

    void inject(BookmarkNewsAdapter bookmarkNewsAdapter);

    void inject(BookmarkStoresAdapter bookmarkStoresAdapter);

    void inject(FingerprintHandler fingerprintHandler);

    void inject(SmartMapOfferView smartMapOfferView);

    void inject(StoreItemView storeItemView);

    void inject(LinePassItemViewHolder linePassItemViewHolder);

    void inject(LoginCheckService loginCheckService);

    void inject(MyFirebaseMessagingService myFirebaseMessagingService);
}
