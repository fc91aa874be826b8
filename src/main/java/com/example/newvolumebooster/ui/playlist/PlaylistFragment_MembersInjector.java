/*
 * Fills a PlaylistFragment's injectable fields from five providers that are stored at construction
 * and only invoked when injecting. injectMembers first sets the three members that the fragment
 * shares with BaseFragment through BaseFragment_MembersInjector's static setters. It then sets the
 * fragment's own sortDialog and adapter fields through the two static helpers below. Each
 * injection asks every provider for a value, so whether a fragment gets a fresh or a shared object
 * depends on how that provider was bound.
 */
package com.example.newvolumebooster.ui.playlist;

import com.example.newvolumebooster.adapters.PlaylistAdapter;
import com.example.newvolumebooster.ads.InterstitialHandler;
import com.example.newvolumebooster.dialogs.SortDialog;
import com.example.newvolumebooster.media.MediaController;
import com.example.newvolumebooster.ui.BaseFragment_MembersInjector;
import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistFragment_MembersInjector implements MembersInjector<PlaylistFragment> {
  private final Provider<InterstitialHandler> interstitialHandlerProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<PreferenceDb> prefsProvider;

  private final Provider<SortDialog> sortDialogProvider;

  private final Provider<PlaylistAdapter> adapterProvider;

  public PlaylistFragment_MembersInjector(
      Provider<InterstitialHandler> interstitialHandlerProvider,
      Provider<MediaController> mediaControllerProvider, Provider<PreferenceDb> prefsProvider,
      Provider<SortDialog> sortDialogProvider, Provider<PlaylistAdapter> adapterProvider) {
    this.interstitialHandlerProvider = interstitialHandlerProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.prefsProvider = prefsProvider;
    this.sortDialogProvider = sortDialogProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static entry point equal to the constructor; the providers are kept as given and none of them
   * is called yet.
   */
  public static MembersInjector<PlaylistFragment> create(
      Provider<InterstitialHandler> interstitialHandlerProvider,
      Provider<MediaController> mediaControllerProvider, Provider<PreferenceDb> prefsProvider,
      Provider<SortDialog> sortDialogProvider, Provider<PlaylistAdapter> adapterProvider) {
    return new PlaylistFragment_MembersInjector(interstitialHandlerProvider, mediaControllerProvider, prefsProvider, sortDialogProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PlaylistFragment instance) {
    // Base-class members are set through the helpers owned by BaseFragment's injector, and the
    // fragment's own two fields follow.
    BaseFragment_MembersInjector.injectInterstitialHandler(instance, interstitialHandlerProvider.get());
    BaseFragment_MembersInjector.injectMediaController(instance, mediaControllerProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectSortDialog(instance, sortDialogProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so sortDialog must be visible from this package; a null argument
   * is stored unchanged.
   */
  public static void injectSortDialog(PlaylistFragment instance, SortDialog sortDialog) {
    instance.sortDialog = sortDialog;
  }

  public static void injectAdapter(PlaylistFragment instance, PlaylistAdapter adapter) {
    instance.adapter = adapter;
  }
}
