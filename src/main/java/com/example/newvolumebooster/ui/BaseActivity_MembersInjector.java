/*
 * Sets the interstitialHandler and prefs fields of a BaseActivity. injectMembers fetches one value
 * from each provider and writes it through the static setters. Those setters are public, and the
 * HomeActivity and ThemesActivity injectors call them for these inherited fields instead of
 * repeating the assignments.
 */
package com.example.newvolumebooster.ui;

import com.example.newvolumebooster.ads.InterstitialHandler;
import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<InterstitialHandler> interstitialHandlerProvider;

  private final Provider<PreferenceDb> prefsProvider;

  public BaseActivity_MembersInjector(Provider<InterstitialHandler> interstitialHandlerProvider,
      Provider<PreferenceDb> prefsProvider) {
    this.interstitialHandlerProvider = interstitialHandlerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<InterstitialHandler> interstitialHandlerProvider,
      Provider<PreferenceDb> prefsProvider) {
    return new BaseActivity_MembersInjector(interstitialHandlerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The handler is set before prefs, so if the prefs provider throws, the handler is already
    // written but prefs is not.
    injectInterstitialHandler(instance, interstitialHandlerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectInterstitialHandler(BaseActivity instance,
      InterstitialHandler interstitialHandler) {
    instance.interstitialHandler = interstitialHandler;
  }

  public static void injectPrefs(BaseActivity instance, PreferenceDb prefs) {
    instance.prefs = prefs;
  }
}
