/*
 * Creates BillingViewModel from a BillingRepository provider, calling the constructor through
 * newInstance each time get() runs. The repository is requested only at get() time, so the view
 * model receives whatever instance that provider returns at that moment.
 */
package com.demo.billing.viewmodel;

import com.demo.billing.repository.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  public BillingViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public BillingViewModel get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static BillingViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new BillingViewModel_Factory(billingRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a
   * provider.
   */
  public static BillingViewModel newInstance(BillingRepository billingRepository) {
    return new BillingViewModel(billingRepository);
  }
}
