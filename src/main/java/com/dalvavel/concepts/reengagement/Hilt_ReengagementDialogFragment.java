/*
 * Base class for ReengagementDialogFragment that, on attach, wraps the fragment's context, lazily
 * builds a component manager and injects the fragment's dependencies exactly once. getContext and
 * the layout inflater hand out a FragmentContextWrapper so that views and lookups go through the
 * fragment. View models get a factory wrapped around the default one. initializeComponentContext
 * must run before inject, and the fragment must not be reattached to a different activity.
 */
package com.dalvavel.concepts.reengagement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalvavel.concepts.common.dialog.InterstitialDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ReengagementDialogFragment extends InterstitialDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile, and used with the lock below for double-checked creation, so at most one manager is
   * built even if threads race.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and the Context overload may itself reach the Activity
   * one. This flag keeps injection to a single pass.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context base = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(base, /* fragment= */this);
      // Fixed at the first attach. It decides whether getContext may still return the wrapper
      // after the fragment is detached.
      disableGetContextFix =
               dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, the fragment reports no context unless the flag is set; in that case the
    // retained wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(/* owner= */this,
         super.getDefaultViewModelProviderFactory()
    );
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ReengagementDialogFragment_GeneratedInjector) generatedComponent()).injectReengagementDialogFragment((ReengagementDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A retained fragment reattached to another activity would keep a wrapper around the old one,
    // so that case fails here.
    Preconditions.checkState(
         wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
              "onAttach called multiple times with different Context! " +
               "Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the fragment, not only the activity.
    return baseInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(baseInflater,this));
  }
}
