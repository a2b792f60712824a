/*
 * Declares the touch settings contract: a finger action kind, a per-tap-kind option, float
 * sliders, on-off toggles and a LongPressBehavior for tap and hold. Listeners are told of state
 * changes.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.FingerActionKind;
import com.dalvavel.concepts.core.LongPressBehavior;

public interface CanvasSettingsTouchInputElement {

  public CanvasSettingsTouchInputElementState state();

  public void setFingerActionKind(FingerActionKind actionKind);

  /**
   * One call pairs a single finger-count gesture with one of the fourteen multi-tap options.
   */
  public void setMultiTapOption(CanvasSettingsTouchInputElementMultiTapKind tapKind, CanvasSettingsTouchInputElementMultiTapOption option);

  public void setSliderPosition(CanvasSettingsTouchInputElementSlider slider, float position);

  public void toggle(CanvasSettingsTouchInputElementToggle toggle);

  public void setTapAndHoldBehavior(LongPressBehavior behavior);

  public void addListener(CanvasSettingsTouchInputElement.Listener listener);

  public void removeListener(CanvasSettingsTouchInputElement.Listener listener);

  public boolean isValid();

  public void invalidate();

  public static interface Listener {

    public void onStateChanged();
  }
}
