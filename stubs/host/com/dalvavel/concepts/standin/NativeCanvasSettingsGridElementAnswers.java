/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasSettingsGridElement: it keeps the grid the app chooses and reports it in
 * state(): setCategory picks a category (null: no grid) with the preset last chosen in it, at first
 * its first one; setPreset picks one of the category's presets (those named after the category:
 * LinedGraph_Square for LinedGraph). What the purchases the app hands the engine (its platform's
 * Purchases) don't include stays locked: the perspective categories without PerspectiveGrids (they
 * can't be chosen), the customization without GridCustomization. The orientation and the
 * constrain-to-artboard switch the app sets are reported in the customization. A category's or
 * preset's name is its own name ("DotGrid", "Lined_Narrow"; no category: "None"). Each change
 * tells the listeners (onStateChanged), as the engine does.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.GridCategory;
import com.dalvavel.concepts.core.GridPreset;
import com.dalvavel.concepts.core.Orientation;
import com.dalvavel.concepts.core.Platform;
import com.dalvavel.concepts.core.PurchaseFeature;
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElement;
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementCustomization;
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementEditing;
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementState;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;

public abstract class NativeCanvasSettingsGridElementAnswers extends CoreShadow {
  public GridCategory category;
  public final EnumMap<GridCategory, GridPreset> presets = new EnumMap<>(GridCategory.class);

  private static GridPreset[] presetsOf(GridCategory c) {
    List<GridPreset> l = new ArrayList<>();
    for (GridPreset p : GridPreset.values()) {
      if (p.name().equals(c.name()) || p.name().startsWith(c.name() + "_")) l.add(p);
    }
    return l.toArray(new GridPreset[0]);
  }

  private static boolean purchased(PurchaseFeature feature) {
    Platform p = NativeEngineAnswers.platform;
    return p != null && p.purchases().hasFeature(feature);
  }

  private static EnumSet<GridCategory> locked() {
    return purchased(PurchaseFeature.PerspectiveGrids) ? EnumSet.noneOf(GridCategory.class)
        : EnumSet.of(GridCategory.Perspective_1Point, GridCategory.Perspective_2Point, GridCategory.Perspective_3Point);
  }

  private CanvasSettingsGridElementState state() {
    if (category == null) return new CanvasSettingsGridElementState(locked(), null);
    CanvasSettingsGridElementCustomization customization = new CanvasSettingsGridElementCustomization(false,
        null, null, null, null, null, null, (Orientation) state.get("orientation"), z(state.get("constrainToArtboard")));
    return new CanvasSettingsGridElementState(locked(), new CanvasSettingsGridElementEditing(category,
        presets.getOrDefault(category, presetsOf(category)[0]), presetsOf(category),
        !purchased(PurchaseFeature.GridCustomization), customization));
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "stateImpl":
        calls.add(method);
        return state();
      case "categoryNameImpl":
        calls.add(method);
        return args[0] == null ? "None" : ((GridCategory) args[0]).name();
      case "presetNameImpl":
        calls.add(method);
        return ((GridPreset) args[0]).name();
      case "setCategoryImpl":
        calls.add(method);
        if (args[0] != null && locked().contains(args[0])) return null;
        category = (GridCategory) args[0];
        break;
      case "setPresetImpl":
        calls.add(method);
        if (category == null || !Arrays.asList(presetsOf(category)).contains(args[0])) return null;
        presets.put(category, (GridPreset) args[0]);
        break;
      case "setOrientationImpl":
      case "toggleConstrainToArtboardImpl":
        super.answer(method, returnType, args);
        break;
      default:
        return super.answer(method, returnType, args);
    }
    for (Object l : new ArrayList<>(listeners)) {
      ((CanvasSettingsGridElement.Listener) l).onStateChanged();
    }
    return null;
  }
}
