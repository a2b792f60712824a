/*
 * Supplies StoreSubscriptionsFragment with its dependencies when it attaches. The host context is
 * wrapped once in a FragmentContextWrapper, a lazily built FragmentComponentManager provides the
 * component, and inject() casts that component to StoreSubscriptionsFragment_GeneratedInjector to
 * fill the subclass a single time. The wrapper is what getContext returns, a cloned inflater over
 * a fresh wrapper handles inflation, and ViewModelFactories wraps the default view model factory.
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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_StoreSubscriptionsFragment extends Fragment implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked creation in fragmentComponentManager never publishes a partly
   * built manager to another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject; this flag makes the second call a no-op.
   */
  private boolean injected = false;

  public Hilt_StoreSubscriptionsFragment() {
    super();
  }

  public Hilt_StoreSubscriptionsFragment(int contentLayoutId) {
    // contentLayoutId is forwarded unchanged to Fragment; injection still happens on attach.
    super(contentLayoutId);
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the fix flag, so later attaches reuse it;
    // onAttach(Activity) checks that the activity still matches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach this gives null, unless the fix was disabled for the host, in which case it
    // keeps giving the earlier wrapper.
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
    if (!injected) {
      // Flag first, then injection, so a re-entrant call does nothing and a throwing injector is
      // not called again.
      injected = true;
      ((StoreSubscriptionsFragment_GeneratedInjector) generatedComponent()).injectStoreSubscriptionsFragment((StoreSubscriptionsFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // Passes when no wrapper exists yet or when it unwraps to this activity; attaching to another
    // activity fails checkState.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
