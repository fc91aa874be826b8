package com.example.newvolumebooster.ui.playlist;

import com.example.newvolumebooster.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PlaylistFragment that injects its fields, and BaseFragment's, when BaseFragment's base attaches it.
 */
public abstract class Hilt_PlaylistFragment extends BaseFragment {
  /**
   * Kept apart from BaseFragment's base flag, which this override never sets.
   */
  private boolean injected = false;

  Hilt_PlaylistFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps a second attach from injecting twice and replacing fields already in use.
    if (!injected) {
      // Set before the call, so a failed injection is not retried.
      injected = true;
      ((PlaylistFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPlaylistFragment(UnsafeCasts.<PlaylistFragment>unsafeCast(this));
    }
  }
}
