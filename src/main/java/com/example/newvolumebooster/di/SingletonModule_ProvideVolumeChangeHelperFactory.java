/*
 * Produces a VolumeChangeHelper for Dagger by resolving a Context from its provider and passing it
 * to SingletonModule.INSTANCE.provideVolumeChangeHelper.
 */
package com.example.newvolumebooster.di;

import android.content.Context;

import com.example.newvolumebooster.utils.VolumeChangeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideVolumeChangeHelperFactory implements Factory<VolumeChangeHelper> {
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideVolumeChangeHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VolumeChangeHelper get() {
    // No instance is cached here; every get reaches the Context provider and the module method
    // again.
    return provideVolumeChangeHelper(contextProvider.get());
  }

  public static SingletonModule_ProvideVolumeChangeHelperFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideVolumeChangeHelperFactory(contextProvider);
  }

  public static VolumeChangeHelper provideVolumeChangeHelper(Context context) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideVolumeChangeHelper(context));
  }
}
