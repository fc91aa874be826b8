/*
 * Creates the app's singleton dependency component through a component manager and injects the app
 * into it once. generatedComponent always returns the component that manager holds. The injected
 * flag limits injection to one run, and onCreate performs it before the platform's own onCreate.
 */
package com.example.newvolumebooster;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BoosterApp that owns the singleton component and injects the application in onCreate,
 * before the subclass's own onCreate work.
 */
public abstract class Hilt_BoosterApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Once true, hiltInternalInject returns at once, so extra calls cannot inject fields again.
   */
  private boolean injected = false;

  /**
   * The supplier hands over the app itself as the context module, so the component's application
   * context is this instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerBoosterApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BoosterApp.this))
          .build());

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Subclasses call super.onCreate first, so their fields are injected before their own code
    // runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Set before injecting, so a call made again during injection skips instead of injecting
      // twice.
      injected = true;
      ((BoosterApp_GeneratedInjector) generatedComponent()).injectBoosterApp(UnsafeCasts.<BoosterApp>unsafeCast(this));
    }
  }
}
