/*
 * Supplies LocalDatabase instances by taking a Context from the stored provider on each get() and
 * passing it to SingletonModule's provideBillingDatabase. The constructor and create() only keep
 * the provider, so no Context is requested before get() runs.
 */
package com.demo.billing.di;

import android.content.Context;

import com.demo.billing.db.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvideBillingDatabaseFactory implements Factory<LocalDatabase> {
  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideBillingDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDatabase get() {
    return provideBillingDatabase(contextProvider.get());
  }

  public static SingletonModule_ProvideBillingDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideBillingDatabaseFactory(contextProvider);
  }

  public static LocalDatabase provideBillingDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null database fails here rather than reaching the code that uses it.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideBillingDatabase(context));
  }
}
