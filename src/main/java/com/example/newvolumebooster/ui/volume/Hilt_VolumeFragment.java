package com.example.newvolumebooster.ui.volume;

import com.example.newvolumebooster.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for VolumeFragment that injects its fields, and BaseFragment's, when BaseFragment's base attaches it.
 */
public abstract class Hilt_VolumeFragment extends BaseFragment {
  /**
   * Separate from the flag in BaseFragment's base, which this override never sets.
   */
  private boolean injected = false;

  Hilt_VolumeFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps a second attach from injecting twice and replacing fields already in use.
    if (!injected) {
      // Set first, so a failed injection is not retried.
      injected = true;
      ((VolumeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVolumeFragment(UnsafeCasts.<VolumeFragment>unsafeCast(this));
    }
  }
}
