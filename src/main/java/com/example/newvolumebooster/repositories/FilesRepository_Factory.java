/*
 * Builds a FilesRepository from a Context. get fetches the Context from the held provider and
 * passes it to newInstance, which calls the constructor, so every get returns a new repository.
 * create only wraps the provider.
 */
package com.example.newvolumebooster.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesRepository_Factory implements Factory<FilesRepository> {
  private final Provider<Context> contextProvider;

  public FilesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilesRepository get() {
    return newInstance(contextProvider.get());
  }

  public static FilesRepository_Factory create(Provider<Context> contextProvider) {
    return new FilesRepository_Factory(contextProvider);
  }

  public static FilesRepository newInstance(Context context) {
    return new FilesRepository(context);
  }
}
