/*
 * Provides SortDialog instances to Dagger through FragmentModule.INSTANCE.provideSortDialog; with
 * no dependencies, create returns a single lazily built factory instance.
 */
package com.example.newvolumebooster.di;

import com.example.newvolumebooster.dialogs.SortDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideSortDialogFactory implements Factory<SortDialog> {
  @Override
  public SortDialog get() {
    return provideSortDialog();
  }

  public static FragmentModule_ProvideSortDialogFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortDialog provideSortDialog() {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideSortDialog());
  }

  /**
   * Initialized only on the first create call, which builds the shared instance once without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final FragmentModule_ProvideSortDialogFactory INSTANCE = new FragmentModule_ProvideSortDialogFactory();
  }
}
