/*
 * Injects MediaService's fields in onCreate, before super.onCreate runs, so later lifecycle
 * callbacks find them set. The service component is created lazily by componentManager and kept
 * for the service's life. generatedComponent hands that same component to anything that holds the
 * service as a GeneratedComponentManagerHolder.
 */
package com.example.newvolumebooster.media;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MediaService that builds the service component and injects fields in onCreate, before
 * the first start command.
 */
public abstract class Hilt_MediaService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a later or re-entrant call to inject does nothing.
      injected = true;
      ((MediaService_GeneratedInjector) generatedComponent()).injectMediaService(UnsafeCasts.<MediaService>unsafeCast(this));
    }
  }
}
