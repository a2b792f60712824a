/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasSettingsStylusElement: toggle(setting) keeps the stylus settings the app
 * asked the engine to switch (pressure, tilt, artboard drag ...), in order, and flips them in the
 * preferences that state() reports; the eraser action, the stylus buttons' actions and the slider
 * positions (pressure response range; thickness, opacity, smoothness of an action that is a tool:
 * an eraser or a mask) are kept and reported too. Each change tells the listeners (onStateChanged),
 * as the engine does. A slider's value text is its position in percent.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.AuxiliaryButtonActionKind;
import com.dalvavel.concepts.core.AuxiliaryButtonKind;
import com.dalvavel.concepts.core.EraserActionKind;
import com.dalvavel.concepts.core.FloatRange;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElement;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementAuxiliaryAction;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementEraserAction;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementPreferences;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementPressureResponse;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementSlider;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementState;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementToggle;
import com.dalvavel.concepts.core.ui.SliderValue;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public abstract class NativeCanvasSettingsStylusElementAnswers extends CoreShadow {
  public final List<Object> toggled = new ArrayList<>();
  /** Slider positions by CanvasSettingsStylusElementSlider ordinal. */
  public final float[] positions = {0f, 1f, 0.5f, 1f, 0.5f, 0.5f, 1f, 0.5f, 0.5f, 1f, 0.5f};
  public final boolean[] preferences = new boolean[CanvasSettingsStylusElementToggle.values().length];
  public EraserActionKind eraser = EraserActionKind.values()[0];
  public final EnumMap<AuxiliaryButtonKind, AuxiliaryButtonActionKind> buttons = new EnumMap<>(AuxiliaryButtonKind.class);

  private SliderValue slider(boolean tool, CanvasSettingsStylusElementSlider s) {
    return tool ? NativeCanvasSettingsTouchInputElementAnswers.slider(positions[s.ordinal()]) : null;
  }

  private CanvasSettingsStylusElementState state() {
    boolean eraserTool = eraser == EraserActionKind.SoftEraser || eraser == EraserActionKind.Eraser;
    EnumMap<AuxiliaryButtonKind, CanvasSettingsStylusElementAuxiliaryAction> actions = new EnumMap<>(AuxiliaryButtonKind.class);
    for (AuxiliaryButtonKind b : buttons.keySet()) {
      AuxiliaryButtonActionKind kind = buttons.get(b);
      boolean tool = kind == AuxiliaryButtonActionKind.SoftMask || kind == AuxiliaryButtonActionKind.HardMask;
      int first = b == AuxiliaryButtonKind.Secondary
          ? CanvasSettingsStylusElementSlider.SecondaryActionThickness.ordinal()
          : CanvasSettingsStylusElementSlider.TertiaryActionThickness.ordinal();
      CanvasSettingsStylusElementSlider[] s = CanvasSettingsStylusElementSlider.values();
      actions.put(b, new CanvasSettingsStylusElementAuxiliaryAction(kind, slider(tool, s[first]), slider(tool, s[first + 1]), slider(tool, s[first + 2])));
    }
    return new CanvasSettingsStylusElementState(
        new CanvasSettingsStylusElementPressureResponse(new FloatRange(positions[0], positions[1])),
        new CanvasSettingsStylusElementPreferences(preferences[0], preferences[1], preferences[2], preferences[3], preferences[4], preferences[5]),
        actions,
        new CanvasSettingsStylusElementEraserAction(eraser,
            slider(eraserTool, CanvasSettingsStylusElementSlider.EraserActionThickness),
            slider(eraserTool, CanvasSettingsStylusElementSlider.EraserActionOpacity),
            slider(eraserTool, CanvasSettingsStylusElementSlider.EraserActionSmoothness)));
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "stateImpl":
        calls.add(method);
        return state();
      case "toggleImpl":
        toggled.add(args[0]);
        int t = ((CanvasSettingsStylusElementToggle) args[0]).ordinal();
        preferences[t] = !preferences[t];
        break;
      case "setEraserActionKindImpl":
        eraser = (EraserActionKind) args[0];
        break;
      case "setAuxiliaryActionKindImpl":
        buttons.put((AuxiliaryButtonKind) args[0], (AuxiliaryButtonActionKind) args[1]);
        break;
      case "setSliderPositionImpl":
        positions[((CanvasSettingsStylusElementSlider) args[0]).ordinal()] = (Float) args[1];
        break;
      default:
        return super.answer(method, returnType, args);
    }
    calls.add(method);
    for (Object l : new ArrayList<>(listeners)) {
      ((CanvasSettingsStylusElement.Listener) l).onStateChanged();
    }
    return null;
  }
}
