/*
 * Makes ThemesViewModel objects from a ThemesRepository. get fetches the repository from the held
 * provider and passes it to newInstance, which calls the constructor. Each get therefore returns a
 * new view model, built with whatever repository the provider supplies.
 */
package com.example.newvolumebooster.ui;

import com.example.newvolumebooster.repositories.ThemesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemesViewModel_Factory implements Factory<ThemesViewModel> {
  private final Provider<ThemesRepository> repoProvider;

  public ThemesViewModel_Factory(Provider<ThemesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ThemesViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static ThemesViewModel_Factory create(Provider<ThemesRepository> repoProvider) {
    return new ThemesViewModel_Factory(repoProvider);
  }

  public static ThemesViewModel newInstance(ThemesRepository repo) {
    return new ThemesViewModel(repo);
  }
}
