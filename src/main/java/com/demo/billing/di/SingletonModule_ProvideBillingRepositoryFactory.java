/*
 * Supplies BillingRepository instances from two providers: each get() resolves the Context first,
 * then the LocalDatabase, in argument order, and passes both to SingletonModule's
 * provideBillingRepository. The result is null-checked before it is returned.
 */
package com.demo.billing.di;

import android.content.Context;

import com.demo.billing.db.LocalDatabase;
import com.demo.billing.repository.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideBillingRepositoryFactory implements Factory<BillingRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalDatabase> dbProvider;

  public SingletonModule_ProvideBillingRepositoryFactory(Provider<Context> contextProvider,
      Provider<LocalDatabase> dbProvider) {
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public BillingRepository get() {
    // Both providers are asked again on every call, and nothing here caches the repository.
    // Whether the same instance comes back depends on how the providers passed in are scoped.
    return provideBillingRepository(contextProvider.get(), dbProvider.get());
  }

  public static SingletonModule_ProvideBillingRepositoryFactory create(
      Provider<Context> contextProvider, Provider<LocalDatabase> dbProvider) {
    return new SingletonModule_ProvideBillingRepositoryFactory(contextProvider, dbProvider);
  }

  public static BillingRepository provideBillingRepository(Context context, LocalDatabase db) {
    // A null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideBillingRepository(context, db));
  }
}
