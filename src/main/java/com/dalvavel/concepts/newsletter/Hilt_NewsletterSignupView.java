/*
 * Hilt base class that injects NewsletterSignupView from every constructor. Each constructor calls
 * the matching FrameLayout constructor and then injects, unless isInEditMode is true, so
 * layout-editor previews never touch the dependency graph. The component manager is created lazily
 * on first use and, unlike the fragment version, without a lock.
 */
package com.dalvavel.concepts.newsletter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_NewsletterSignupView extends FrameLayout implements GeneratedComponentManagerHolder {
   private ViewComponentManager componentManager;

   private boolean injected;

   public GeneratedComponentManager componentManager() {
      return getComponentManager();
   }

   public Hilt_NewsletterSignupView( Context context,  AttributeSet attrs) {
      super(context, attrs);
      // Views built in edit mode stay uninjected, so their injected fields remain unset and code
      // reading them must tolerate that.
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   public Hilt_NewsletterSignupView( Context context,  AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   public Hilt_NewsletterSignupView( Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   public Hilt_NewsletterSignupView( Context context) {
      super(context);
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   public final ViewComponentManager getComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   public ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public void inject() {
      // The flag stops a second inject call from running member injection again.
      if (!this.injected) {
         this.injected = true;
         ((NewsletterSignupView_GeneratedInjector)this.generatedComponent()).injectNewsletterSignupView((NewsletterSignupView) this);
      }

   }
}
