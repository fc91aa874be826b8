/*
 * Supplies the ThemesViewModel key string as a Factory. get and the static provide both call
 * KeyModule.provide and pass the result through Preconditions.checkNotNullFromProvides. create
 * returns one shared instance, held lazily in InstanceHolder.
 */
package com.example.newvolumebooster.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThemesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThemesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ThemesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
