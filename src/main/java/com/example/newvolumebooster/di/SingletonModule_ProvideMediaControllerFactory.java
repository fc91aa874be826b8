/*
 * Supplies a MediaController to Dagger. get takes a Context and a VolumeBoostManager from the
 * injected providers and passes them to SingletonModule.INSTANCE.provideMediaController. The
 * constructor and create only hold the providers, so the boost manager is resolved at get time.
 */
package com.example.newvolumebooster.di;

import android.content.Context;

import com.example.newvolumebooster.media.MediaController;
import com.example.newvolumebooster.media.VolumeBoostManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideMediaControllerFactory implements Factory<MediaController> {
  private final Provider<Context> contextProvider;

  private final Provider<VolumeBoostManager> boostManagerProvider;

  public SingletonModule_ProvideMediaControllerFactory(Provider<Context> contextProvider,
      Provider<VolumeBoostManager> boostManagerProvider) {
    this.contextProvider = contextProvider;
    this.boostManagerProvider = boostManagerProvider;
  }

  @Override
  public MediaController get() {
    // The Context provider is called before the boost manager provider; this factory keeps no
    // result between calls.
    return provideMediaController(contextProvider.get(), boostManagerProvider.get());
  }

  public static SingletonModule_ProvideMediaControllerFactory create(
      Provider<Context> contextProvider, Provider<VolumeBoostManager> boostManagerProvider) {
    return new SingletonModule_ProvideMediaControllerFactory(contextProvider, boostManagerProvider);
  }

  public static MediaController provideMediaController(Context context,
      VolumeBoostManager boostManager) {
    // A null from the module method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideMediaController(context, boostManager));
  }
}
