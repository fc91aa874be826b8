/*
 * Injects StartActivity's fields once a Context exists. The constructor registers a context
 * listener, and inject casts the activity to a component holder and passes it to the
 * StartActivity_GeneratedInjector taken from generatedComponent.
 */
package com.example.newvolumebooster.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StartActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_StartActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so later calls do nothing, even if this attempt
      // throws.
      injected = true;
      ((StartActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStartActivity(UnsafeCasts.<StartActivity>unsafeCast(this));
    }
  }
}
