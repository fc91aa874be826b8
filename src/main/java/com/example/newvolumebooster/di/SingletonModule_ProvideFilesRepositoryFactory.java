/*
 * Produces a FilesRepository for Dagger by fetching a Context from its provider and passing it to
 * SingletonModule.INSTANCE.provideFilesRepository.
 */
package com.example.newvolumebooster.di;

import android.content.Context;

import com.example.newvolumebooster.repositories.FilesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideFilesRepositoryFactory implements Factory<FilesRepository> {
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideFilesRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilesRepository get() {
    // Nothing is cached here, so each get reaches the Context provider and the module method
    // again.
    return provideFilesRepository(contextProvider.get());
  }

  public static SingletonModule_ProvideFilesRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideFilesRepositoryFactory(contextProvider);
  }

  public static FilesRepository provideFilesRepository(Context context) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideFilesRepository(context));
  }
}
