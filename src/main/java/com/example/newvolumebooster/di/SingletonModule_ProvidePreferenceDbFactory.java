/*
 * Provides a PreferenceDb to Dagger, built by SingletonModule.INSTANCE.providePreferenceDb from a
 * Context and a ThemesRepository pulled from the injected providers. Both providers are stored
 * unresolved and read only when get runs.
 */
package com.example.newvolumebooster.di;

import android.content.Context;

import com.example.newvolumebooster.repositories.ThemesRepository;
import com.example.newvolumebooster.utils.PreferenceDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidePreferenceDbFactory implements Factory<PreferenceDb> {
  private final Provider<Context> contextProvider;

  private final Provider<ThemesRepository> themesRepositoryProvider;

  public SingletonModule_ProvidePreferenceDbFactory(Provider<Context> contextProvider,
      Provider<ThemesRepository> themesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
  }

  @Override
  public PreferenceDb get() {
    // Each call fetches the Context first, then the ThemesRepository. Nothing is cached, so every
    // get runs the module method again.
    return providePreferenceDb(contextProvider.get(), themesRepositoryProvider.get());
  }

  public static SingletonModule_ProvidePreferenceDbFactory create(
      Provider<Context> contextProvider, Provider<ThemesRepository> themesRepositoryProvider) {
    return new SingletonModule_ProvidePreferenceDbFactory(contextProvider, themesRepositoryProvider);
  }

  public static PreferenceDb providePreferenceDb(Context context,
      ThemesRepository themesRepository) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providePreferenceDb(context, themesRepository));
  }
}
