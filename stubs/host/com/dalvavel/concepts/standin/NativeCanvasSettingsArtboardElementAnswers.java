/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasSettingsArtboardElement: it keeps the artboard the app sets and reports it
 * in state(): setToPreset makes the preset the active one, with its size where the preset is a
 * standard one (the A series, in mm) or its name gives it (PixelWxH, in px), else no size;
 * setDimension keeps a new text typed for an axis (a custom size: no preset); flipOrientation swaps
 * width and height. A preset's name is the preset's own name ("A4"), the screen's "Screen". Each
 * change tells the listeners (onStateChanged), as the engine does.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ArtboardPreset;
import com.dalvavel.concepts.core.MeasurementAxis;
import com.dalvavel.concepts.core.ui.CanvasSettingsArtboardElement;
import com.dalvavel.concepts.core.ui.CanvasSettingsArtboardElementState;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NativeCanvasSettingsArtboardElementAnswers extends CoreShadow {
  public String width = "";
  public String height = "";
  public ArtboardPreset preset;

  /** The preset's width and height, or none where the stand-in doesn't know it. */
  private static String[] size(ArtboardPreset p) {
    switch (p) {
      case A2: return new String[] {"420 mm", "594 mm"};
      case A3: return new String[] {"297 mm", "420 mm"};
      case A4: return new String[] {"210 mm", "297 mm"};
      case A5: return new String[] {"148 mm", "210 mm"};
      default:
        Matcher m = Pattern.compile("Pixel(\\d+)x(\\d+)").matcher(p.name());
        return m.matches() ? new String[] {m.group(1) + " px", m.group(2) + " px"} : new String[] {"", ""};
    }
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "stateImpl":
        calls.add(method);
        return new CanvasSettingsArtboardElementState(width, height, preset, null, new String[0]);
      case "nameImpl":
        calls.add(method);
        return ((ArtboardPreset) args[0]).name();
      case "screenNameImpl":
        calls.add(method);
        return "Screen";
      case "setToPresetImpl": {
        preset = (ArtboardPreset) args[0];
        String[] s = size(preset);
        width = s[0];
        height = s[1];
        break;
      }
      case "setDimensionImpl": {
        boolean x = args[0] == MeasurementAxis.X;
        if (args[1].equals(x ? width : height)) { // the same size: nothing changes
          calls.add(method);
          return null;
        }
        if (x) width = (String) args[1];
        else height = (String) args[1];
        preset = null;
        break;
      }
      case "flipOrientationImpl": {
        String w = width;
        width = height;
        height = w;
        break;
      }
      default:
        return super.answer(method, returnType, args);
    }
    calls.add(method);
    for (Object l : new ArrayList<>(listeners)) {
      ((CanvasSettingsArtboardElement.Listener) l).onStateChanged();
    }
    return null;
  }
}
