/*
 * Dagger factory that builds UserPreferencesHelper from an injected Context provider; get() reads
 * the provider and creates a new helper each time, with no caching here. The static methods let
 * generated code build one with or without a factory instance.
 */
package com.pritalia.datas.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesHelper_Factory implements Factory<UserPreferencesHelper> {
  private final Provider<Context> contextProvider;

  public UserPreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferencesHelper get() {  
    return provideInstance(contextProvider);
  }

  public static UserPreferencesHelper provideInstance(Provider<Context> contextProvider) {  
    return new UserPreferencesHelper(contextProvider.get());
  }

  public static UserPreferencesHelper_Factory create(Provider<Context> contextProvider) {  
    return new UserPreferencesHelper_Factory(contextProvider);
  }
  
  public static UserPreferencesHelper newUserPreferencesHelper(Context context) {
    return new UserPreferencesHelper(context);
  }
}
