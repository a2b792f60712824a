/*
 * Base class for AccountSignInDialog that joins the fragment to a dependency component and
 * injects its fields when it attaches. On attach, a ComponentContextWrapper is built once around
 * the host context, together with a flag that controls the getContext guard. inject then casts the
 * component from componentManager_2 to AccountSignInDialog_GeneratedInjector and injects
 * this fragment at most once. getContext, the cloned layout inflater and the default ViewModel
 * factory all route through the wrapper or this fragment, so child views and ViewModels use the
 * same component.
 */
package com.dalvavel.concepts.dialog;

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

public abstract class Hilt_AccountSignInDialog extends InterstitialDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and kept for the fragment's life, and checked against the new activity
   * in onAttach(Activity).
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked null check in componentManager_2 never observes a half-built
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
    // A later attach reuses the existing wrapper, so it keeps pointing at the first host's
    // context.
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
    // Returns null before attach, matching the platform, unless the flag captured at first attach
    // disables that guard.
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
    // Both onAttach overloads call this, and the flag makes every call after the first do nothing.
    if (!injected) {
      injected = true;
      ((AccountSignInDialog_GeneratedInjector) this.generatedComponent()).injectAccountSignInDialog((AccountSignInDialog) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A second attach to another activity would leave the old wrapper in place, so it fails here
    // with HiltPreconditions.checkState.
    Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a ComponentContextWrapper, which lets views inflated for this
    // fragment reach its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
