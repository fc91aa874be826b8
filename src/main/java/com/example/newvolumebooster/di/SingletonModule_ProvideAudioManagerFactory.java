/*
 * Gives Dagger an AudioManager by resolving a Context from the injected provider and passing it to
 * SingletonModule.INSTANCE.provideAudioManager.
 */
package com.example.newvolumebooster.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideAudioManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // The Context is looked up on each get; this factory keeps no instance of its own.
    return provideAudioManager(contextProvider.get());
  }

  public static SingletonModule_ProvideAudioManagerFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideAudioManagerFactory(contextProvider);
  }

  public static AudioManager provideAudioManager(Context context) {
    // A null from the module method causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideAudioManager(context));
  }
}
