/*
 * Creates PlaylistViewModel instances. get pulls a FilesRepository from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.example.newvolumebooster.ui.playlist;

import com.example.newvolumebooster.repositories.FilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistViewModel_Factory implements Factory<PlaylistViewModel> {
  private final Provider<FilesRepository> repoProvider;

  public PlaylistViewModel_Factory(Provider<FilesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PlaylistViewModel get() {
    // Nothing is cached here, so every get call builds a new view model.
    return newInstance(repoProvider.get());
  }

  public static PlaylistViewModel_Factory create(Provider<FilesRepository> repoProvider) {
    return new PlaylistViewModel_Factory(repoProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, without using any provider.
   */
  public static PlaylistViewModel newInstance(FilesRepository repo) {
    return new PlaylistViewModel(repo);
  }
}
