/*
 * Builds BillingRepository directly through its constructor, taking a Context and a LocalDatabase
 * from stored providers on every get(). Unlike the module-based factory for the same type, no
 * module method or null check sits between the providers and the constructor.
 */
package com.demo.billing.repository;

import android.content.Context;

import com.demo.billing.db.LocalDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepository_Factory implements Factory<BillingRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  public BillingRepository_Factory(Provider<Context> contextProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public BillingRepository get() {
    // Each call builds a fresh repository, because no result is stored.
    return newInstance(contextProvider.get(), localDatabaseProvider.get());
  }

  public static BillingRepository_Factory create(Provider<Context> contextProvider,
      Provider<LocalDatabase> localDatabaseProvider) {
    return new BillingRepository_Factory(contextProvider, localDatabaseProvider);
  }

  public static BillingRepository newInstance(Context context, LocalDatabase localDatabase) {
    return new BillingRepository(context, localDatabase);
  }
}
