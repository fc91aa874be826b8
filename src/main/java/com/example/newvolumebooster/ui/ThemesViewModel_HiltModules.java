/*
 * Registers ThemesViewModel with Hilt's view model lookup through two Dagger modules. KeyModule
 * adds the class name to the set of keys marked HiltViewModelMap.KeySet. BindsModule puts
 * ThemesViewModel into the ViewModel map under that same string key.
 */
package com.example.newvolumebooster.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThemesViewModel_HiltModules {
  private ThemesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches the StringKey used on binds, so both modules name the view model the same way.
      return "com.example.newvolumebooster.ui.ThemesViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.example.newvolumebooster.ui.ThemesViewModel")
    public abstract ViewModel binds(ThemesViewModel vm);
  }
}
