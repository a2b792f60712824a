/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasSettingsTouchInputElement: it keeps what the app sets on the touch-input
 * settings (finger action, tap-and-hold behavior, the two/three/four-finger tap options, the
 * toggles and slider positions) and reports it in state(), telling the listeners of each change
 * (onStateChanged), as the engine does. A slider's value text is its position in percent.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.FingerActionKind;
import com.dalvavel.concepts.core.LongPressBehavior;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElement;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementDrawAndHold;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementFingerAction;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTap;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapKind;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapOption;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementSlider;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementState;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementTapAndHold;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementToggle;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementTwoFingers;
import com.dalvavel.concepts.core.ui.SliderValue;
import java.util.ArrayList;

public abstract class NativeCanvasSettingsTouchInputElementAnswers extends CoreShadow {
  public CanvasSettingsTouchInputElementState current =
      (CanvasSettingsTouchInputElementState) CoreStandIn.defaultValue(CanvasSettingsTouchInputElementState.class);

  static SliderValue slider(float position) {
    return new SliderValue(Math.round(position * 100) + "%", position);
  }

  static Boolean flip(Boolean b) {
    return b == null || !b;
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    CanvasSettingsTouchInputElementState s = current;
    CanvasSettingsTouchInputElementFingerAction finger = s.getFingerAction();
    CanvasSettingsTouchInputElementTwoFingers two = s.getTwoFingers();
    CanvasSettingsTouchInputElementTapAndHold hold = s.getTapAndHold();
    CanvasSettingsTouchInputElementDrawAndHold draw = s.getDrawAndHold();
    CanvasSettingsTouchInputElementMultiTap tap = s.getMultiTap();
    switch (method) {
      case "stateImpl":
        calls.add(method);
        return s;
      case "setFingerActionKindImpl":
        finger = new CanvasSettingsTouchInputElementFingerAction((FingerActionKind) args[0], finger.getThickness());
        break;
      case "setTapAndHoldBehaviorImpl":
        hold = new CanvasSettingsTouchInputElementTapAndHold((LongPressBehavior) args[0], hold.getLastUsedPickerMode(),
            hold.getActivationTime(), hold.getHighlightSelection(), hold.getDragAndDropSelections());
        break;
      case "setMultiTapOptionImpl": {
        CanvasSettingsTouchInputElementMultiTapKind kind = (CanvasSettingsTouchInputElementMultiTapKind) args[0];
        CanvasSettingsTouchInputElementMultiTapOption option = (CanvasSettingsTouchInputElementMultiTapOption) args[1];
        tap = new CanvasSettingsTouchInputElementMultiTap(
            kind == CanvasSettingsTouchInputElementMultiTapKind.TwoFinger ? option : tap.getTwoFingerTap(),
            kind == CanvasSettingsTouchInputElementMultiTapKind.ThreeFinger ? option : tap.getThreeFingerTap(),
            kind == CanvasSettingsTouchInputElementMultiTapKind.FourFinger ? option : tap.getFourFingerTap());
        break;
      }
      case "toggleImpl": {
        CanvasSettingsTouchInputElementToggle t = (CanvasSettingsTouchInputElementToggle) args[0];
        two = new CanvasSettingsTouchInputElementTwoFingers(
            t == CanvasSettingsTouchInputElementToggle.CanvasZoom ? !two.getCanvasZoom() : two.getCanvasZoom(),
            t == CanvasSettingsTouchInputElementToggle.CanvasZoomSnap ? flip(two.getCanvasZoomSnap()) : two.getCanvasZoomSnap(),
            t == CanvasSettingsTouchInputElementToggle.CanvasRotation ? !two.getCanvasRotation() : two.getCanvasRotation(),
            t == CanvasSettingsTouchInputElementToggle.CanvasRotationSnap ? flip(two.getCanvasRotationSnap()) : two.getCanvasRotationSnap());
        hold = new CanvasSettingsTouchInputElementTapAndHold(hold.getBehavior(), hold.getLastUsedPickerMode(), hold.getActivationTime(),
            t == CanvasSettingsTouchInputElementToggle.HighlightSelection ? !hold.getHighlightSelection() : hold.getHighlightSelection(),
            t == CanvasSettingsTouchInputElementToggle.DragAndDropSelections ? !hold.getDragAndDropSelections() : hold.getDragAndDropSelections());
        if (t == CanvasSettingsTouchInputElementToggle.DrawAndHold) {
          draw = new CanvasSettingsTouchInputElementDrawAndHold(flip(draw.getEnabled()), draw.getActivationTime());
        }
        break;
      }
      case "setSliderPositionImpl": {
        CanvasSettingsTouchInputElementSlider which = (CanvasSettingsTouchInputElementSlider) args[0];
        SliderValue value = slider((Float) args[1]);
        if (which == CanvasSettingsTouchInputElementSlider.FingerActionThickness) {
          finger = new CanvasSettingsTouchInputElementFingerAction(finger.getKind(), value);
        } else if (which == CanvasSettingsTouchInputElementSlider.TapAndHoldActivationTime) {
          hold = new CanvasSettingsTouchInputElementTapAndHold(hold.getBehavior(), hold.getLastUsedPickerMode(), value,
              hold.getHighlightSelection(), hold.getDragAndDropSelections());
        } else {
          draw = new CanvasSettingsTouchInputElementDrawAndHold(draw.getEnabled(), value);
        }
        break;
      }
      default:
        return super.answer(method, returnType, args);
    }
    calls.add(method);
    current = new CanvasSettingsTouchInputElementState(finger, two, hold, draw, tap);
    for (Object l : new ArrayList<>(listeners)) {
      ((CanvasSettingsTouchInputElement.Listener) l).onStateChanged();
    }
    return null;
  }
}
