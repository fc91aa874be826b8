/*
 * Dagger factory for a ThemesAdapter whose only dependency is a PreferenceDb; get() resolves the
 * provider on each call and passes the result to newInstance.
 */
package com.example.newvolumebooster.adapters;

import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemesAdapter_Factory implements Factory<ThemesAdapter> {
  private final Provider<PreferenceDb> prefsProvider;

  public ThemesAdapter_Factory(Provider<PreferenceDb> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ThemesAdapter get() {
    return newInstance(prefsProvider.get());
  }

  public static ThemesAdapter_Factory create(Provider<PreferenceDb> prefsProvider) {
    return new ThemesAdapter_Factory(prefsProvider);
  }

  /**
   * Lets callers build the adapter from an already resolved PreferenceDb, skipping the Provider.
   */
  public static ThemesAdapter newInstance(PreferenceDb prefs) {
    return new ThemesAdapter(prefs);
  }
}
