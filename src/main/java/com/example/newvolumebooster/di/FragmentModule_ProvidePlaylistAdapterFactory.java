/*
 * Supplies a PlaylistAdapter to Dagger. get pulls a PreferenceDb and a MediaController from their
 * providers and hands both to FragmentModule.INSTANCE.providePlaylistAdapter. create and the
 * constructor only store the providers, so nothing is resolved until get is called.
 */
package com.example.newvolumebooster.di;

import com.example.newvolumebooster.adapters.PlaylistAdapter;
import com.example.newvolumebooster.media.MediaController;
import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidePlaylistAdapterFactory implements Factory<PlaylistAdapter> {
  private final Provider<PreferenceDb> prefsProvider;

  private final Provider<MediaController> mediaControllerProvider;

  public FragmentModule_ProvidePlaylistAdapterFactory(Provider<PreferenceDb> prefsProvider,
      Provider<MediaController> mediaControllerProvider) {
    this.prefsProvider = prefsProvider;
    this.mediaControllerProvider = mediaControllerProvider;
  }

  @Override
  public PlaylistAdapter get() {
    // Both providers are queried on every call, in argument order: preferences first, then the
    // media controller.
    return providePlaylistAdapter(prefsProvider.get(), mediaControllerProvider.get());
  }

  public static FragmentModule_ProvidePlaylistAdapterFactory create(
      Provider<PreferenceDb> prefsProvider, Provider<MediaController> mediaControllerProvider) {
    return new FragmentModule_ProvidePlaylistAdapterFactory(prefsProvider, mediaControllerProvider);
  }

  public static PlaylistAdapter providePlaylistAdapter(PreferenceDb prefs,
      MediaController mediaController) {
    // A null result from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.providePlaylistAdapter(prefs, mediaController));
  }
}
