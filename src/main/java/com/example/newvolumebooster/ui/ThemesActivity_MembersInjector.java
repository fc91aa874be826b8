/*
 * Sets a ThemesActivity's interstitialHandler and prefs through BaseActivity_MembersInjector's
 * shared setters, then sets its adapter through the local injectAdapter. Each of the three
 * providers is asked once per injectMembers call, in that order.
 */
package com.example.newvolumebooster.ui;

import com.example.newvolumebooster.adapters.ThemesAdapter;
import com.example.newvolumebooster.ads.InterstitialHandler;
import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemesActivity_MembersInjector implements MembersInjector<ThemesActivity> {
  private final Provider<InterstitialHandler> interstitialHandlerProvider;

  private final Provider<PreferenceDb> prefsProvider;

  private final Provider<ThemesAdapter> adapterProvider;

  public ThemesActivity_MembersInjector(Provider<InterstitialHandler> interstitialHandlerProvider,
      Provider<PreferenceDb> prefsProvider, Provider<ThemesAdapter> adapterProvider) {
    this.interstitialHandlerProvider = interstitialHandlerProvider;
    this.prefsProvider = prefsProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ThemesActivity> create(
      Provider<InterstitialHandler> interstitialHandlerProvider,
      Provider<PreferenceDb> prefsProvider, Provider<ThemesAdapter> adapterProvider) {
    return new ThemesActivity_MembersInjector(interstitialHandlerProvider, prefsProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ThemesActivity instance) {
    BaseActivity_MembersInjector.injectInterstitialHandler(instance, interstitialHandlerProvider.get());
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The adapter is set last, after the BaseActivity fields, so if an earlier provider throws,
    // the adapter is not set by this call.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(ThemesActivity instance, ThemesAdapter adapter) {
    // Plain assignment: the activity keeps whatever ThemesAdapter the provider returned, and a
    // repeat injection replaces it.
    instance.adapter = adapter;
  }
}
