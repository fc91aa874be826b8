/*
 * Sets the prefs and mediaController fields on a MediaService that already exists. injectMembers
 * asks each provider once and passes the results to the two static setters. Those setters write
 * the fields directly and can also be called on their own to set one field.
 */
package com.example.newvolumebooster.media;

import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaService_MembersInjector implements MembersInjector<MediaService> {
  private final Provider<PreferenceDb> prefsProvider;

  private final Provider<MediaController> mediaControllerProvider;

  public MediaService_MembersInjector(Provider<PreferenceDb> prefsProvider,
      Provider<MediaController> mediaControllerProvider) {
    this.prefsProvider = prefsProvider;
    this.mediaControllerProvider = mediaControllerProvider;
  }

  public static MembersInjector<MediaService> create(Provider<PreferenceDb> prefsProvider,
      Provider<MediaController> mediaControllerProvider) {
    return new MediaService_MembersInjector(prefsProvider, mediaControllerProvider);
  }

  @Override
  public void injectMembers(MediaService instance) {
    // Prefs is fetched and set before the controller, so if a provider throws, the controller
    // field is not set by this call.
    injectPrefs(instance, prefsProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
  }

  public static void injectPrefs(MediaService instance, PreferenceDb prefs) {
    instance.prefs = prefs;
  }

  public static void injectMediaController(MediaService instance, MediaController mediaController) {
    instance.mediaController = mediaController;
  }
}
