/*
 * Builds a ThemesAdapter for Dagger by taking a PreferenceDb from the injected provider and
 * passing it to ActivityModule.INSTANCE.provideThemesAdapter.
 */
package com.example.newvolumebooster.di;

import com.example.newvolumebooster.adapters.ThemesAdapter;
import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideThemesAdapterFactory implements Factory<ThemesAdapter> {
  private final Provider<PreferenceDb> prefsProvider;

  public ActivityModule_ProvideThemesAdapterFactory(Provider<PreferenceDb> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ThemesAdapter get() {
    // The PreferenceDb is fetched from the provider again on every get call; nothing is cached
    // here.
    return provideThemesAdapter(prefsProvider.get());
  }

  public static ActivityModule_ProvideThemesAdapterFactory create(
      Provider<PreferenceDb> prefsProvider) {
    return new ActivityModule_ProvideThemesAdapterFactory(prefsProvider);
  }

  public static ThemesAdapter provideThemesAdapter(PreferenceDb prefs) {
    // Throws a NullPointerException if the module returns null instead of an adapter.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideThemesAdapter(prefs));
  }
}
