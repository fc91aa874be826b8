/*
 * Registers PlaylistViewModel with Hilt's view-model lookup in two halves. BindsModule puts the
 * instance into a map keyed by the class's full name, and KeyModule adds that same name to the key
 * set.
 */
package com.example.newvolumebooster.ui.playlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaylistViewModel_HiltModules {
  private PlaylistViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.example.newvolumebooster.ui.playlist.PlaylistViewModel")
    public abstract ViewModel binds(PlaylistViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the StringKey in BindsModule, since both entries
      // identify the same view model.
      return "com.example.newvolumebooster.ui.playlist.PlaylistViewModel";
    }
  }
}
