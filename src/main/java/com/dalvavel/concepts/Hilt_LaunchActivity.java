/*
 * Gives LaunchActivity its dependencies and its Hilt view models. An ActivityComponentManager is
 * built lazily on first request and serves the component to inject and generatedComponent, and
 * also the saved-state holders that onCreate sets up and onDestroy clears, each after the
 * framework's own callback has run. The constructor creates no manager itself; it only registers
 * the listener that calls inject.
 */
package com.dalvavel.concepts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of LaunchActivity: it injects the activity's fields as soon as its context is available, which is
 * before onCreate runs.
 */
public abstract class Hilt_LaunchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked lazy creation in componentManager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second inject call, from the listener or from a subclass
   * since inject is protected, does nothing, and a failed injection is not retried.
   */
  private boolean injected = false;

  Hilt_LaunchActivity() {
    super();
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Called at most once per instance, from inside the lock in componentManager; a subclass may
   * override it to supply a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LaunchActivity_GeneratedInjector) generatedComponent()).injectLaunchActivity((LaunchActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory so Hilt can create its own annotated view models,
    // while any other view model still comes from the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
