/*
 * Hands Dagger an InterstitialHandler from SingletonModule.INSTANCE.provideInterstitialHandler;
 * the factory has no dependencies, so create always returns the same instance.
 */
package com.example.newvolumebooster.di;

import com.example.newvolumebooster.ads.InterstitialHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvideInterstitialHandlerFactory implements Factory<InterstitialHandler> {
  @Override
  public InterstitialHandler get() {
    return provideInterstitialHandler();
  }

  public static SingletonModule_ProvideInterstitialHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterstitialHandler provideInterstitialHandler() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideInterstitialHandler());
  }

  /**
   * First accessed in create, so the shared factory is built lazily, once.
   */
  private static final class InstanceHolder {
    private static final SingletonModule_ProvideInterstitialHandlerFactory INSTANCE = new SingletonModule_ProvideInterstitialHandlerFactory();
  }
}
