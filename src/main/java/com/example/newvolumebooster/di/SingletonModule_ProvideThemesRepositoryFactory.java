/*
 * Gives Dagger a ThemesRepository through SingletonModule.INSTANCE.provideThemesRepository; it has
 * no dependencies, so create always returns one shared factory.
 */
package com.example.newvolumebooster.di;

import com.example.newvolumebooster.repositories.ThemesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvideThemesRepositoryFactory implements Factory<ThemesRepository> {
  @Override
  public ThemesRepository get() {
    return provideThemesRepository();
  }

  public static SingletonModule_ProvideThemesRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThemesRepository provideThemesRepository() {
    // A null result from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideThemesRepository());
  }

  /**
   * Built on the first use of create, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final SingletonModule_ProvideThemesRepositoryFactory INSTANCE = new SingletonModule_ProvideThemesRepositoryFactory();
  }
}
