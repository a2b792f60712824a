/*
 * Base class for PurchaseReminderDialogFragment that connects the fragment to a dependency
 * component and fills its fields when it attaches. Either onAttach overload builds a
 * ComponentContextWrapper around the host context once and records the getContext guard flag. It
 * then calls inject, which casts the component from componentManager_2 to
 * PurchaseReminderDialogFragment_GeneratedInjector and injects this fragment at most once.
 * getContext, the layout inflater and the default ViewModel factory all expose the wrapper or this
 * fragment, so later lookups reach the same component.
 */
package com.dalvavel.concepts.reminder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalvavel.concepts.common.dialog.InterstitialDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PurchaseReminderDialogFragment extends InterstitialDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and never replaced, so the Activity overload of onAttach can compare
   * it with a new host.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that a thread which sees a non-null value outside the lock also sees a fully built
   * manager.
   */
  private volatile GeneratedComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper. Later attaches reuse it, which is why reattaching to
    // a different activity is rejected in onAttach(Activity).
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final GeneratedComponentManager componentManager_2() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager for this Fragment.
   * Subclasses can override to provide their own override.
   */
  public GeneratedComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext is null, and this returns null like the platform does unless
    // the flag recorded at first attach switches the guard off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads can run for one attach, so the flag is set before injecting and any
    // second call does nothing.
    if (!injected) {
      injected = true;
      ((PurchaseReminderDialogFragment_GeneratedInjector) this.generatedComponent()).injectPurchaseReminderDialogFragment((PurchaseReminderDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when the fragment already holds a wrapper for one activity and is now attached to
    // another, because the stale wrapper would never be rebuilt.
    Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a ComponentContextWrapper as their context, so view
    // base classes can reach this fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
