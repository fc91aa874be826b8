/*
 * Supplies SubscriptionDialog instances to Dagger by delegating to
 * ActivityModule.INSTANCE.provideSubscriptionDialog; the factory has no dependencies, so create
 * returns one shared instance every time.
 */
package com.example.newvolumebooster.di;

import com.example.newvolumebooster.dialogs.SubscriptionDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSubscriptionDialogFactory implements Factory<SubscriptionDialog> {
  @Override
  public SubscriptionDialog get() {
    return provideSubscriptionDialog();
  }

  public static ActivityModule_ProvideSubscriptionDialogFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionDialog provideSubscriptionDialog() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideSubscriptionDialog());
  }

  private static final class InstanceHolder {
    private static final ActivityModule_ProvideSubscriptionDialogFactory INSTANCE = new ActivityModule_ProvideSubscriptionDialogFactory();
  }
}
