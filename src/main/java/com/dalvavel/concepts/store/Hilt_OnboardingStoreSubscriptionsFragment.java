/*
 * Base fragment that gives OnboardingStoreSubscriptionsFragment a dependency component and
 * performs its field injection on attach. The component manager is created lazily, once per
 * fragment. The fragment's context is wrapped so that lookups through getContext and the layout
 * inflater reach the component, and inject runs only on the first attach.
 */
package com.dalvavel.concepts.store;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_OnboardingStoreSubscriptionsFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and reused afterwards; it stays null until then.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the base context. When true, getContext keeps returning the existing wrapper even
   * after the base context is gone.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_OnboardingStoreSubscriptionsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_OnboardingStoreSubscriptionsFragment() {
    super();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }
  
  /**
   * Double-checked locking: the volatile field lets readers skip the lock once the manager is set,
   * and the second check inside the lock stops two threads from each creating a manager.
   */
  public final FragmentComponentManager fragmentComponentManager() {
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
   * Create the component manager. This method can be overridden to
   * return a different component manager if implemented properly.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach, this returns null like the base fragment instead of a stale
    // wrapper, unless the fix is disabled.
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
    // The flag makes repeated onAttach calls inject only once. The cast requires this object to be
    // an OnboardingStoreSubscriptionsFragment.
    if (!injected) {
      injected = true;
      ((OnboardingStoreSubscriptionsFragment_GeneratedInjector) generatedComponent())
        .injectOnboardingStoreSubscriptionsFragment((OnboardingStoreSubscriptionsFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A retained fragment reattached to a new activity would still hold a wrapper for the old one,
    // so that case fails here.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned with a fragment wrapper so views inflated by this fragment see the fragment's
    // component context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
