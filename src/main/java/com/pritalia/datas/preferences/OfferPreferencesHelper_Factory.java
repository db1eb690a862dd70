/*
 * Dagger factory that builds OfferPreferencesHelper from a Context provider. get() and
 * provideInstance() fetch a Context and construct a new helper on each call. create() wraps a
 * provider into a factory, and newOfferPreferencesHelper() takes a Context directly.
 */
package com.pritalia.datas.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferPreferencesHelper_Factory implements Factory<OfferPreferencesHelper> {
  private final Provider<Context> contextProvider;

  public OfferPreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OfferPreferencesHelper get() {  
    return provideInstance(contextProvider);
  }

  public static OfferPreferencesHelper provideInstance(Provider<Context> contextProvider) {    
    // Nothing is cached here, so each call yields a distinct helper over the same preferences
    // file.
    return new OfferPreferencesHelper(contextProvider.get());
  }

  public static OfferPreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new OfferPreferencesHelper_Factory(contextProvider);
  }

  public static OfferPreferencesHelper newOfferPreferencesHelper(Context context) {
    return new OfferPreferencesHelper(context);
  }
}
