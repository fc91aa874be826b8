package com.example.newvolumebooster.ui.more;

import com.example.newvolumebooster.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MoreFragment that injects its fields, and BaseFragment's, when BaseFragment's base attaches it.
 */
public abstract class Hilt_MoreFragment extends BaseFragment {
  /**
   * Separate from BaseFragment's base flag, which this override never sets.
   */
  private boolean injected = false;

  Hilt_MoreFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps a second attach from injecting twice and replacing fields already in use.
    if (!injected) {
      // Set first, so a failed injection is not retried.
      injected = true;
      ((MoreFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMoreFragment(UnsafeCasts.<MoreFragment>unsafeCast(this));
    }
  }
}
