/*
 * Supplies a VolumeBoostManager to Dagger, built by SingletonModule.INSTANCE.provideBoostManager
 * from an AudioManager and a PreferenceDb taken from the two injected providers. The constructor
 * and create only keep the providers, so both dependencies are resolved at get time.
 */
package com.example.newvolumebooster.di;

import android.media.AudioManager;

import com.example.newvolumebooster.media.VolumeBoostManager;
import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideBoostManagerFactory implements Factory<VolumeBoostManager> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PreferenceDb> prefsProvider;

  public SingletonModule_ProvideBoostManagerFactory(Provider<AudioManager> audioManagerProvider,
      Provider<PreferenceDb> prefsProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public VolumeBoostManager get() {
    // The AudioManager provider is asked first, then the preferences provider; no result is cached
    // in this factory.
    return provideBoostManager(audioManagerProvider.get(), prefsProvider.get());
  }

  public static SingletonModule_ProvideBoostManagerFactory create(
      Provider<AudioManager> audioManagerProvider, Provider<PreferenceDb> prefsProvider) {
    return new SingletonModule_ProvideBoostManagerFactory(audioManagerProvider, prefsProvider);
  }

  public static VolumeBoostManager provideBoostManager(AudioManager audioManager,
      PreferenceDb prefs) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideBoostManager(audioManager, prefs));
  }
}
