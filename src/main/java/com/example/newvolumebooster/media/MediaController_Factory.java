/*
 * Builds a new MediaController on each get call: it fetches a Context and a VolumeBoostManager
 * from the two held providers and passes them to newInstance, which calls the constructor. create
 * only wraps the providers.
 */
package com.example.newvolumebooster.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaController_Factory implements Factory<MediaController> {
  private final Provider<Context> contextProvider;

  private final Provider<VolumeBoostManager> boostManagerProvider;

  public MediaController_Factory(Provider<Context> contextProvider,
      Provider<VolumeBoostManager> boostManagerProvider) {
    this.contextProvider = contextProvider;
    this.boostManagerProvider = boostManagerProvider;
  }

  @Override
  public MediaController get() {
    // The providers are asked again on every call, so the arguments are whatever they return at
    // that moment.
    return newInstance(contextProvider.get(), boostManagerProvider.get());
  }

  public static MediaController_Factory create(Provider<Context> contextProvider,
      Provider<VolumeBoostManager> boostManagerProvider) {
    return new MediaController_Factory(contextProvider, boostManagerProvider);
  }

  public static MediaController newInstance(Context context, VolumeBoostManager boostManager) {
    return new MediaController(context, boostManager);
  }
}
