/*
 * Injects MediaReceiver's fields from the application's component the first time a broadcast
 * arrives, so a subclass that calls super.onReceive first has its fields set before using them. A
 * volatile flag and a lock make injection happen once even if broadcasts arrive on several
 * threads.
 */
package com.example.newvolumebooster.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MediaReceiver that injects fields from the application's component on the first
 * broadcast; MediaReceiver calls super.onReceive first.
 */
public abstract class Hilt_MediaReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Checked again under the lock because another thread may have injected while this one
        // waited.
        if (!injected) {
          ((MediaReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectMediaReceiver(UnsafeCasts.<MediaReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
