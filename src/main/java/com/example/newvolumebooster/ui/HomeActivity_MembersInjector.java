/*
 * Sets the five injected fields of a HomeActivity. The two it inherits from BaseActivity,
 * interstitialHandler and prefs, go through BaseActivity_MembersInjector's setters. The other
 * three, mediaController, volumeChangeHelper and subDialog, go through this class's own static
 * setters. injectMembers asks each provider exactly once, at call time.
 */
package com.example.newvolumebooster.ui;

import com.example.newvolumebooster.ads.InterstitialHandler;
import com.example.newvolumebooster.dialogs.SubscriptionDialog;
import com.example.newvolumebooster.media.MediaController;
import com.example.newvolumebooster.utils.PreferenceDb;
import com.example.newvolumebooster.utils.VolumeChangeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<InterstitialHandler> interstitialHandlerProvider;

  private final Provider<PreferenceDb> prefsProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<VolumeChangeHelper> volumeChangeHelperProvider;

  private final Provider<SubscriptionDialog> subDialogProvider;

  /**
   * Only keeps the five providers; nothing is fetched until injectMembers runs, so building this
   * injector creates no dependencies.
   */
  public HomeActivity_MembersInjector(Provider<InterstitialHandler> interstitialHandlerProvider,
      Provider<PreferenceDb> prefsProvider, Provider<MediaController> mediaControllerProvider,
      Provider<VolumeChangeHelper> volumeChangeHelperProvider,
      Provider<SubscriptionDialog> subDialogProvider) {
    this.interstitialHandlerProvider = interstitialHandlerProvider;
    this.prefsProvider = prefsProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.volumeChangeHelperProvider = volumeChangeHelperProvider;
    this.subDialogProvider = subDialogProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<InterstitialHandler> interstitialHandlerProvider,
      Provider<PreferenceDb> prefsProvider, Provider<MediaController> mediaControllerProvider,
      Provider<VolumeChangeHelper> volumeChangeHelperProvider,
      Provider<SubscriptionDialog> subDialogProvider) {
    return new HomeActivity_MembersInjector(interstitialHandlerProvider, prefsProvider, mediaControllerProvider, volumeChangeHelperProvider, subDialogProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The inherited fields are filled first. If any provider throws, the fields after it in this
    // sequence stay unset by this call.
    BaseActivity_MembersInjector.injectInterstitialHandler(instance, interstitialHandlerProvider.get());
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
    injectVolumeChangeHelper(instance, volumeChangeHelperProvider.get());
    injectSubDialog(instance, subDialogProvider.get());
  }

  public static void injectMediaController(HomeActivity instance,
      MediaController mediaController) {
    instance.mediaController = mediaController;
  }

  public static void injectVolumeChangeHelper(HomeActivity instance,
      VolumeChangeHelper volumeChangeHelper) {
    instance.volumeChangeHelper = volumeChangeHelper;
  }

  /**
   * Plain assignment: it replaces any dialog already stored with whatever the provider returned
   * for this injection.
   */
  public static void injectSubDialog(HomeActivity instance, SubscriptionDialog subDialog) {
    instance.subDialog = subDialog;
  }
}
