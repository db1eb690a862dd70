/*
 * Dagger factory for RelaunchPreferencesHelper. get() delegates to provideInstance(), which takes
 * a Context from the provider and constructs a fresh helper each time. create() builds a factory
 * from a provider, and newRelaunchPreferencesHelper() returns an instance from a Context without a
 * provider.
 */
package com.pritalia.datas.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelaunchPreferencesHelper_Factory implements Factory<RelaunchPreferencesHelper> {
  private final Provider<Context> contextProvider;

  public RelaunchPreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RelaunchPreferencesHelper get() {  
    return provideInstance(contextProvider);
  }

  public static RelaunchPreferencesHelper provideInstance(Provider<Context> contextProvider) {    
    return new RelaunchPreferencesHelper(contextProvider.get());
  }

  public static RelaunchPreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new RelaunchPreferencesHelper_Factory(contextProvider);
  }

  /**
   * Bypasses the provider, so the caller must supply the Context itself.
   */
  public static RelaunchPreferencesHelper newRelaunchPreferencesHelper(Context context) {
    return new RelaunchPreferencesHelper(context);
  }
}
