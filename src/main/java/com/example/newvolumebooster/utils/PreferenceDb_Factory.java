/*
 * Supplies PreferenceDb instances. get fetches a Context and a ThemesRepository from the two
 * stored providers and passes them to newInstance, which runs the PreferenceDb constructor.
 */
package com.example.newvolumebooster.utils;

import android.content.Context;

import com.example.newvolumebooster.repositories.ThemesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceDb_Factory implements Factory<PreferenceDb> {
  private final Provider<Context> contextProvider;

  private final Provider<ThemesRepository> themesRepoProvider;

  public PreferenceDb_Factory(Provider<Context> contextProvider,
      Provider<ThemesRepository> themesRepoProvider) {
    this.contextProvider = contextProvider;
    this.themesRepoProvider = themesRepoProvider;
  }

  @Override
  public PreferenceDb get() {
    // Each get call queries both providers again and constructs a new PreferenceDb, because the
    // factory keeps no instance of its own.
    return newInstance(contextProvider.get(), themesRepoProvider.get());
  }

  public static PreferenceDb_Factory create(Provider<Context> contextProvider,
      Provider<ThemesRepository> themesRepoProvider) {
    return new PreferenceDb_Factory(contextProvider, themesRepoProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a PreferenceDb directly, without going
   * through the providers.
   */
  public static PreferenceDb newInstance(Context context, ThemesRepository themesRepo) {
    return new PreferenceDb(context, themesRepo);
  }
}
