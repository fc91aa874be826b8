/*
 * Fills the mediaController field of an existing MediaReceiver. injectMembers fetches one
 * MediaController from the held provider and hands it to the static injectMediaController, which
 * writes the field directly.
 */
package com.example.newvolumebooster.media;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaReceiver_MembersInjector implements MembersInjector<MediaReceiver> {
  private final Provider<MediaController> mediaControllerProvider;

  public MediaReceiver_MembersInjector(Provider<MediaController> mediaControllerProvider) {
    this.mediaControllerProvider = mediaControllerProvider;
  }

  public static MembersInjector<MediaReceiver> create(
      Provider<MediaController> mediaControllerProvider) {
    return new MediaReceiver_MembersInjector(mediaControllerProvider);
  }

  @Override
  public void injectMembers(MediaReceiver instance) {
    injectMediaController(instance, mediaControllerProvider.get());
  }

  public static void injectMediaController(MediaReceiver instance,
      MediaController mediaController) {
    // This is a plain assignment, so a second injection replaces the earlier controller.
    instance.mediaController = mediaController;
  }
}
