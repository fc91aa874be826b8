/*
 * Sets the interstitial, mediaController and prefs fields of a PlayFragment. injectMembers pulls
 * one value from each provider, in that order, and writes it through a public static setter that
 * assigns the field directly. It calls no setter from another injector; all three writes go
 * through this class's own methods.
 */
package com.example.newvolumebooster.ui;

import com.example.newvolumebooster.ads.InterstitialHandler;
import com.example.newvolumebooster.media.MediaController;
import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayFragment_MembersInjector implements MembersInjector<PlayFragment> {
  private final Provider<InterstitialHandler> interstitialProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<PreferenceDb> prefsProvider;

  public PlayFragment_MembersInjector(Provider<InterstitialHandler> interstitialProvider,
      Provider<MediaController> mediaControllerProvider, Provider<PreferenceDb> prefsProvider) {
    this.interstitialProvider = interstitialProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<PlayFragment> create(
      Provider<InterstitialHandler> interstitialProvider,
      Provider<MediaController> mediaControllerProvider, Provider<PreferenceDb> prefsProvider) {
    return new PlayFragment_MembersInjector(interstitialProvider, mediaControllerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(PlayFragment instance) {
    // Values are fetched per call, so each injected fragment gets whatever the providers return at
    // that moment.
    injectInterstitial(instance, interstitialProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectInterstitial(PlayFragment instance,
      InterstitialHandler interstitial) {
    // The field written here is named interstitial, unlike interstitialHandler in the other
    // injectors.
    instance.interstitial = interstitial;
  }

  public static void injectMediaController(PlayFragment instance,
      MediaController mediaController) {
    instance.mediaController = mediaController;
  }

  public static void injectPrefs(PlayFragment instance, PreferenceDb prefs) {
    instance.prefs = prefs;
  }
}
