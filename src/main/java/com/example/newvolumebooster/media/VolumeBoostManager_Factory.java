/*
 * Creates VolumeBoostManager objects from an AudioManager and a PreferenceDb. get fetches both
 * from the held providers and forwards them to newInstance, which calls the constructor, so each
 * get returns a new object. create only wraps the two providers.
 */
package com.example.newvolumebooster.media;

import android.media.AudioManager;

import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolumeBoostManager_Factory implements Factory<VolumeBoostManager> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PreferenceDb> prefsProvider;

  public VolumeBoostManager_Factory(Provider<AudioManager> audioManagerProvider,
      Provider<PreferenceDb> prefsProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public VolumeBoostManager get() {
    // The providers are asked in constructor argument order: the audio manager first, then the
    // preferences.
    return newInstance(audioManagerProvider.get(), prefsProvider.get());
  }

  public static VolumeBoostManager_Factory create(Provider<AudioManager> audioManagerProvider,
      Provider<PreferenceDb> prefsProvider) {
    return new VolumeBoostManager_Factory(audioManagerProvider, prefsProvider);
  }

  public static VolumeBoostManager newInstance(AudioManager audioManager, PreferenceDb prefs) {
    return new VolumeBoostManager(audioManager, prefs);
  }
}
