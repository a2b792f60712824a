/*
 * Hilt base class that wires dependency injection into the NewsletterDialogFragment lifecycle. On
 * attach it wraps the host context in a FragmentContextWrapper. It then injects the fragment once
 * through the component from a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater expose the wrapped context, so anything resolved or inflated from the
 * fragment sees the Hilt component. Both onAttach overloads share componentContext and injected
 * and must run in the same order: context wrapper first, then injection.
 */
package com.dalvavel.concepts.newsletter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalvavel.concepts.common.dialog.InterstitialDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_NewsletterDialogFragment extends InterstitialDialogFragment
     implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;

   /**
    * When true, getContext keeps returning the wrapper even after the fragment has lost its host
    * context, instead of null.
    */
   private boolean disableGetContextFix = false;

   private volatile FragmentComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   private boolean injected = false;

   public GeneratedComponentManager componentManager() {
      return getComponentManager();
   }

   @Override
   public void onAttach( Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = (ContextWrapper)(FragmentComponentManager.createContextWrapper(super.getContext(), this));
         this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager getComponentManager() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // check inside stops two threads from each creating a manager.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock){
            if (this.componentManager == null) {
               this.componentManager = createComponentManager();
            }
         }

      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // With the fix enabled, a detached fragment whose base context is null reports null rather
      // than the old wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         initializeComponentContext();
         return (Context)this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The flag stops repeated onAttach calls from injecting the fields a second time.
      if (!this.injected) {
         this.injected = true;
         ((NewsletterDialogFragment_GeneratedInjector)this.generatedComponent()).injectNewsletterDialogFragment((NewsletterDialogFragment) this);
      }

   }

   @Override
   public void onAttach( Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // A repeat attach is accepted only for the same activity; attaching an existing wrapper to a
      // different activity fails this check.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(
         (Context)(FragmentComponentManager.createContextWrapper(
         (LayoutInflater)inflater,
         this))
      );
   }
}
