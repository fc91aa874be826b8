/*
 * Gives BaseActivity its injection setup. The constructor registers a listener that injects fields
 * once the activity's Context is available. componentManager creates the activity component on
 * first use, under a lock, and keeps it. getDefaultViewModelProviderFactory wraps the default
 * factory with Hilt's, so ViewModels that need injection can be built.
 */
package com.example.newvolumebooster.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BaseActivity that owns the activity component, injects fields once a Context is
 * available and hands Hilt's ViewModel factory to the activity.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BaseActivity() {
    // The listener is registered in the constructor so it is already in place when the Context
    // becomes available. Registering it later would miss that moment and leave the fields unset.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Double-checked creation: the volatile field and the lock ensure that only one manager
          // is built, even if two threads ask at once.
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclass bases override this to inject through their own entry point.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BaseActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBaseActivity(UnsafeCasts.<BaseActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity's own default factory is passed in, so ViewModels that Hilt does not provide
    // are still built by it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
