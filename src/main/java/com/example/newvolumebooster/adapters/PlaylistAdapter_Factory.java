/*
 * Dagger factory that builds a PlaylistAdapter from a PreferenceDb and a MediaController. get()
 * asks each Provider for a value at call time and hands both to newInstance, so the providers' own
 * scoping decides whether adapters share those dependencies.
 */
package com.example.newvolumebooster.adapters;

import com.example.newvolumebooster.media.MediaController;
import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistAdapter_Factory implements Factory<PlaylistAdapter> {
  private final Provider<PreferenceDb> prefsProvider;

  private final Provider<MediaController> mediaControllerProvider;

  public PlaylistAdapter_Factory(Provider<PreferenceDb> prefsProvider,
      Provider<MediaController> mediaControllerProvider) {
    this.prefsProvider = prefsProvider;
    this.mediaControllerProvider = mediaControllerProvider;
  }

  @Override
  public PlaylistAdapter get() {
    // Providers are read in constructor-argument order, preferences first, on each get().
    return newInstance(prefsProvider.get(), mediaControllerProvider.get());
  }

  public static PlaylistAdapter_Factory create(Provider<PreferenceDb> prefsProvider,
      Provider<MediaController> mediaControllerProvider) {
    return new PlaylistAdapter_Factory(prefsProvider, mediaControllerProvider);
  }

  /**
   * Builds the adapter from dependencies the caller already holds, without any Provider.
   */
  public static PlaylistAdapter newInstance(PreferenceDb prefs, MediaController mediaController) {
    return new PlaylistAdapter(prefs, mediaController);
  }
}
