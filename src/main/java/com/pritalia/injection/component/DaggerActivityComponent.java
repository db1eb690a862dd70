/*
 * Implements ActivityComponent by drawing every injected value from an ApplicationComponent handed
 * to its Builder. A caller obtains the Builder through builder(), passes
 * applicationComponent(...), then calls build(), which stores that component in the single field
 * through initialize. Each public inject method forwards to a private helper that calls the target
 * type's static MembersInjector once per field, passing the value from the matching provision
 * method after a non-null check. The class keeps no instances itself: every injection asks the
 * application component again, so whether objects are shared depends on how that component
 * provides them.
 */
package com.pritalia.injection.component;

import com.pritalia.analytics.MyFirebaseMessagingService;
import com.pritalia.analytics.MyFirebaseMessagingService_MembersInjector;
import com.pritalia.injection.module.ActivityModule;
import com.pritalia.service.LoginCheckService;
import com.pritalia.service.LoginCheckService_MembersInjector;
import com.pritalia.ui.activity.SplashActivity;
import com.pritalia.ui.activity.SplashActivity_MembersInjector;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.activity.common.URActivity_MembersInjector;
import com.pritalia.ui.adapter.AccountSettingsAdapter;
import com.pritalia.ui.adapter.AccountSettingsAdapter_MembersInjector;
import com.pritalia.ui.adapter.CarouselAdapter;
import com.pritalia.ui.adapter.CarouselAdapter_MembersInjector;
import com.pritalia.ui.adapter.LinePass.LinePassItemViewHolder;
import com.pritalia.ui.adapter.LinePass.LinePassItemViewHolder_MembersInjector;
import com.pritalia.ui.adapter.OfferAdapter;
import com.pritalia.ui.adapter.OfferAdapter_MembersInjector;
import com.pritalia.ui.adapter.RelatedOfferAdapter;
import com.pritalia.ui.adapter.RelatedOfferAdapter_MembersInjector;
import com.pritalia.ui.adapter.RelatedStoreAdapter;
import com.pritalia.ui.adapter.RelatedStoreAdapter_MembersInjector;
import com.pritalia.ui.adapter.bookmark.BookmarkNewsAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkNewsAdapter_MembersInjector;
import com.pritalia.ui.adapter.bookmark.BookmarkOffersAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkOffersAdapter_MembersInjector;
import com.pritalia.ui.adapter.bookmark.BookmarkStoresAdapter;
import com.pritalia.ui.adapter.bookmark.BookmarkStoresAdapter_MembersInjector;
import com.pritalia.ui.component.SmartMapOfferView;
import com.pritalia.ui.component.SmartMapOfferView_MembersInjector;
import com.pritalia.ui.component.StoreItemView;
import com.pritalia.ui.component.StoreItemView_MembersInjector;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.common.URFragment_MembersInjector;
import com.pritalia.ui.utils.FingerprintHandler;
import com.pritalia.ui.utils.FingerprintHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * Set once in initialize and never reassigned; every injection helper reads it, and the checks
     * in the Builder guarantee it is non-null by then.
     */
    private ApplicationComponent applicationComponent;

    /**
     * The only way to create an instance, since the constructor is private; an unconfigured
     * Builder fails in build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each public inject overload only forwards to its private helper and drops the helper's
     * return value; the overload is chosen by the argument's static type, so a variable declared
     * as URActivity picks inject(URActivity) whatever its runtime class.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(URActivity urActivity) {
        injectURActivity(urActivity);
    }

    @Override
    public void inject(URFragment urFragment) {
        injectURFragment(urFragment);
    }

    @Override
    public void inject(AccountSettingsAdapter accountSettingsAdapter) {
        injectAccountSettingsAdapter(accountSettingsAdapter);
    }

    @Override
    public void inject(OfferAdapter offerAdapter) {
        injectOfferAdapter(offerAdapter);
    }

    @Override
    public void inject(RelatedStoreAdapter relatedStoreAdapter) {
        injectRelatedStoreAdapter(relatedStoreAdapter);
    }

    @Override
    public void inject(CarouselAdapter carouselAdapter) {
        injectCarouselAdapter(carouselAdapter);
    }

    @Override
    public void inject(RelatedOfferAdapter relatedOfferAdapter) {
        injectRelatedOfferAdapter(relatedOfferAdapter);
    }

    @Override
    public void inject(BookmarkOffersAdapter bookmarkOffersAdapter) {
        injectBookmarkOffersAdapter(bookmarkOffersAdapter);
    }

    @Override
    public void inject(BookmarkNewsAdapter bookmarkNewsAdapter) {
        injectBookmarkNewsAdapter(bookmarkNewsAdapter);
    }

    @Override
    public void inject(BookmarkStoresAdapter bookmarkStoresAdapter) {
        injectBookmarkStoresAdapter(bookmarkStoresAdapter);
    }

    @Override
    public void inject(FingerprintHandler fingerprintHandler) {
        injectFingerprintHandler(fingerprintHandler);
    }

    @Override
    public void inject(SmartMapOfferView smartMapOfferView) {
        injectSmartMapOfferView(smartMapOfferView);
    }

    @Override
    public void inject(StoreItemView storeItemView) {
        injectStoreItemView(storeItemView);
    }

    @Override
    public void inject(LinePassItemViewHolder linePassItemViewHolder) {
        injectLinePassItemViewHolder(linePassItemViewHolder);
    }

    @Override
    public void inject(LoginCheckService loginCheckService) {
        injectLoginCheckService(loginCheckService);
    }

    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
        injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }

    /**
     * Private so instances come only from Builder.build(), after the ApplicationComponent
     * requirement has been checked.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }


    /**
     * Sets two fields in order, DataManager first, then ServiceProxy. If dataManager() returns
     * null, checkNotNull throws NullPointerException before either field is set; if only
     * serviceProxy() returns null, mDataManager has already been assigned when the exception
     * propagates.
     */
    private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
        // The message string is what the NullPointerException carries when the provision method
        // returns null; the same check wraps every value passed to a MembersInjector in this
        // class.
        SplashActivity_MembersInjector.injectMDataManager(splashActivity, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        SplashActivity_MembersInjector.injectMServiceProxy(splashActivity, Preconditions.checkNotNull(applicationComponent.serviceProxy(), "Cannot return null from a non-@Nullable component method"));
        return splashActivity;
    }

    /**
     * URActivity gets the same pair of values as SplashActivity, each fetched by its own call to
     * the application component rather than reused from an earlier injection.
     */
    private URActivity injectURActivity(URActivity urActivity) {
        URActivity_MembersInjector.injectMDataManager(urActivity, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        URActivity_MembersInjector.injectMServiceProxy(urActivity, Preconditions.checkNotNull(applicationComponent.serviceProxy(), "Cannot return null from a non-@Nullable component method"));
        return urActivity;
    }

    /**
     * Fragments get a third field, a BarCodeHelper; this is the only helper here that calls
     * barcodeHelper(), so that provision method must stay on ApplicationComponent for this class
     * to compile.
     */
    private URFragment injectURFragment(URFragment urFragment) {
        URFragment_MembersInjector.injectMDataManager(urFragment, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        URFragment_MembersInjector.injectMServiceProxy(urFragment, Preconditions.checkNotNull(applicationComponent.serviceProxy(), "Cannot return null from a non-@Nullable component method"));
        URFragment_MembersInjector.injectMBarcodeHelper(urFragment, Preconditions.checkNotNull(applicationComponent.barcodeHelper(), "Cannot return null from a non-@Nullable component method"));
        return urFragment;
    }

    private AccountSettingsAdapter injectAccountSettingsAdapter(AccountSettingsAdapter accountSettingsAdapter) {
        AccountSettingsAdapter_MembersInjector.injectMDataManager(accountSettingsAdapter, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        AccountSettingsAdapter_MembersInjector.injectMServiceProxy(accountSettingsAdapter, Preconditions.checkNotNull(applicationComponent.serviceProxy(), "Cannot return null from a non-@Nullable component method"));
        return accountSettingsAdapter;
    }

    /**
     * Several adapters and views, such as OfferAdapter, CarouselAdapter and SmartMapOfferView,
     * receive only a DataManager, so a null ServiceProxy would not affect their injection.
     */
    private OfferAdapter injectOfferAdapter(OfferAdapter offerAdapter) {
        OfferAdapter_MembersInjector.injectMDataManager(offerAdapter, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        return offerAdapter;
    }

    private RelatedStoreAdapter injectRelatedStoreAdapter(RelatedStoreAdapter relatedStoreAdapter) {
        RelatedStoreAdapter_MembersInjector.injectMDataManager(relatedStoreAdapter, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        return relatedStoreAdapter;
    }

    private CarouselAdapter injectCarouselAdapter(CarouselAdapter carouselAdapter) {
        CarouselAdapter_MembersInjector.injectMDataManager(carouselAdapter, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        return carouselAdapter;
    }

    private RelatedOfferAdapter injectRelatedOfferAdapter(RelatedOfferAdapter relatedOfferAdapter) {
        RelatedOfferAdapter_MembersInjector.injectMDataManager(relatedOfferAdapter, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        return relatedOfferAdapter;
    }

    private BookmarkOffersAdapter injectBookmarkOffersAdapter(BookmarkOffersAdapter bookmarkOffersAdapter) {
        BookmarkOffersAdapter_MembersInjector.injectMDataManager(bookmarkOffersAdapter, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        return bookmarkOffersAdapter;
    }

    private BookmarkNewsAdapter injectBookmarkNewsAdapter(BookmarkNewsAdapter bookmarkNewsAdapter) {
        BookmarkNewsAdapter_MembersInjector.injectMDataManager(bookmarkNewsAdapter, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        return bookmarkNewsAdapter;
    }

    /**
     * Unlike the news and offers bookmark adapters, the stores adapter also gets a ServiceProxy,
     * set after the DataManager.
     */
    private BookmarkStoresAdapter injectBookmarkStoresAdapter(BookmarkStoresAdapter bookmarkStoresAdapter) {
        BookmarkStoresAdapter_MembersInjector.injectMDataManager(bookmarkStoresAdapter, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        BookmarkStoresAdapter_MembersInjector.injectMServiceProxy(bookmarkStoresAdapter, Preconditions.checkNotNull(applicationComponent.serviceProxy(), "Cannot return null from a non-@Nullable component method"));
        return bookmarkStoresAdapter;
    }

    /**
     * FingerprintHandler needs only a ServiceProxy; it never calls dataManager(), so a null
     * DataManager cannot stop this injection.
     */
    private FingerprintHandler injectFingerprintHandler(FingerprintHandler fingerprintHandler) {
        FingerprintHandler_MembersInjector.injectMServiceProxy(fingerprintHandler, Preconditions.checkNotNull(applicationComponent.serviceProxy(), "Cannot return null from a non-@Nullable component method"));
        return fingerprintHandler;
    }

    private SmartMapOfferView injectSmartMapOfferView(SmartMapOfferView smartMapOfferView) {
        SmartMapOfferView_MembersInjector.injectMDataManager(smartMapOfferView, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        return smartMapOfferView;
    }

    private StoreItemView injectStoreItemView(StoreItemView storeItemView) {
        StoreItemView_MembersInjector.injectMDataManager(storeItemView, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        StoreItemView_MembersInjector.injectMServiceProxy(storeItemView, Preconditions.checkNotNull(applicationComponent.serviceProxy(), "Cannot return null from a non-@Nullable component method"));
        return storeItemView;
    }

    private LinePassItemViewHolder injectLinePassItemViewHolder(LinePassItemViewHolder linePassItemViewHolder) {
        LinePassItemViewHolder_MembersInjector.injectMDataManager(linePassItemViewHolder, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        LinePassItemViewHolder_MembersInjector.injectMServiceProxy(linePassItemViewHolder, Preconditions.checkNotNull(applicationComponent.serviceProxy(), "Cannot return null from a non-@Nullable component method"));
        return linePassItemViewHolder;
    }

    /**
     * LoginCheckService likewise takes just the ServiceProxy, so services and UI objects share one
     * component and one source of values.
     */
    private LoginCheckService injectLoginCheckService(LoginCheckService loginCheckService) {
        LoginCheckService_MembersInjector.injectMServiceProxy(loginCheckService, Preconditions.checkNotNull(applicationComponent.serviceProxy(), "Cannot return null from a non-@Nullable component method"));
        return loginCheckService;
    }

    /**
     * The messaging service receives only a DataManager; it is built through the same Builder, so
     * it too needs an ApplicationComponent first.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
        MyFirebaseMessagingService_MembersInjector.injectMDataManager(myFirebaseMessagingService, Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
        return myFirebaseMessagingService;
    }

    /**
     * Copies the builder's component into this instance; the builder holds no other state that
     * needs copying, and later changes to the builder do not affect this object.
     */
    private void initialize(final Builder builder) {
        this.applicationComponent = builder.applicationComponent;
    }


    /**
     * Collects the one required dependency; applicationComponent(...) may be called again to
     * replace it, and the last value set before build() wins.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when applicationComponent(...) was
         * never called, so a component cannot exist without its source of values. Each build()
         * returns a new component, even from the same Builder.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerActivityComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component.
         */
        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Rejects null at once with a NullPointerException rather than deferring the failure to
         * build(); returns this for chaining, as in builder().applicationComponent(app).build().
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
