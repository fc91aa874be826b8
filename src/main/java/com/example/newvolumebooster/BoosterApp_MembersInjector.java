/*
 * Injects the prefs field of a BoosterApp: injectMembers takes a PreferenceDb from the stored
 * provider and passes it to injectPrefs, which assigns it directly. Because there is no setter,
 * the field must be reachable from this package.
 */
package com.example.newvolumebooster;

import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterApp_MembersInjector implements MembersInjector<BoosterApp> {
  private final Provider<PreferenceDb> prefsProvider;

  public BoosterApp_MembersInjector(Provider<PreferenceDb> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BoosterApp> create(Provider<PreferenceDb> prefsProvider) {
    return new BoosterApp_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(BoosterApp instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(BoosterApp instance, PreferenceDb prefs) {
    instance.prefs = prefs;
  }
}
