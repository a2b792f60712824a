/*
 * Base FrameLayout for PurchaseReminderView that injects its fields at the end of whichever
 * constructor runs. Every constructor first calls the matching FrameLayout constructor and skips
 * injection when isInEditMode is true. Otherwise inject gets the component through a lazily
 * created ViewComponentManager and passes this view to PurchaseReminderView_GeneratedInjector
 * once, so the subclass's fields are set before its own constructor body runs.
 */
package com.dalvavel.concepts.reminder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_PurchaseReminderView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Created on first use without a lock, unlike the fragment base classes, which use
   * double-checked locking.
   */
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_PurchaseReminderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_PurchaseReminderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_PurchaseReminderView(Context context, AttributeSet attrs, int defStyle,
      int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_PurchaseReminderView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public final ViewComponentManager componentManager_2() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  public void inject() {
    // The constructors call inject and a subclass may call it again, so the flag limits injection
    // to one run.
    if (!injected) {
      injected = true;
      ((PurchaseReminderView_GeneratedInjector) this.generatedComponent()).injectPurchaseReminderView((PurchaseReminderView) this);
    }
  }
}
