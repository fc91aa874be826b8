/*
 * Sets three fields of a BaseFragment: interstitialHandler, mediaController and prefs.
 * injectMembers asks each provider once, in that order, and writes the values through public
 * static setters, which can also be called alone to set one field. Nothing is checked for null
 * here, and any existing value is overwritten.
 */
package com.example.newvolumebooster.ui;

import com.example.newvolumebooster.ads.InterstitialHandler;
import com.example.newvolumebooster.media.MediaController;
import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<InterstitialHandler> interstitialHandlerProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<PreferenceDb> prefsProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, so building this
   * injector creates no dependencies.
   */
  public BaseFragment_MembersInjector(
      Provider<InterstitialHandler> interstitialHandlerProvider,
      Provider<MediaController> mediaControllerProvider, Provider<PreferenceDb> prefsProvider) {
    this.interstitialHandlerProvider = interstitialHandlerProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<InterstitialHandler> interstitialHandlerProvider,
      Provider<MediaController> mediaControllerProvider, Provider<PreferenceDb> prefsProvider) {
    return new BaseFragment_MembersInjector(interstitialHandlerProvider, mediaControllerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Values are fetched per injection call, not when the injector is built, so each fragment gets
    // whatever the providers return at that moment.
    injectInterstitialHandler(instance, interstitialHandlerProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectInterstitialHandler(BaseFragment instance,
      InterstitialHandler interstitialHandler) {
    instance.interstitialHandler = interstitialHandler;
  }

  public static void injectMediaController(BaseFragment instance,
      MediaController mediaController) {
    instance.mediaController = mediaController;
  }

  public static void injectPrefs(BaseFragment instance, PreferenceDb prefs) {
    instance.prefs = prefs;
  }
}
