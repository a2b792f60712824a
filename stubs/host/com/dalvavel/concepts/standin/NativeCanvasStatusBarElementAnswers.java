/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasStatusBarElement: the status bar and its pop-up read the view's zoom
 * (starts at 100 %) and rotation (starts at 0°), each with its lock and four presets, and, while
 * items are selected (NativeCanvasSelectionControllerAnswers), the width and height of the
 * selection's box (with the ratio flag) and its x and y, in points (the stand-in keeps no unit
 * conversion). beginEdit opens an edit of a dimension the state shows and that is not locked (the
 * listeners hear that it began, not to focus a field: the app's field that asked has the focus);
 * updateEdit keeps the number the typed text starts with; endEdit applies it: zoom and rotation take
 * it, a width or height scales the selected items' boxes from the selection box's top-left corner
 * (the other side too while the ratio is kept), an x or y moves them, as one undo step (none when
 * nothing changes). reset puts zoom and rotation back, a preset sets them (a preset given a text
 * first takes its number). The listeners hear of each edit that begins and ends and of each change
 * (onStateChanged), also when the selection or its items change. asString writes a value as its
 * number (at most one decimal) and, unless it is for editing, its unit's sign ("120 pt", "150 %",
 * "90°").
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ui.CanvasStatusBarElement;
import com.dalvavel.concepts.core.ui.CanvasStatusBarElementState;
import com.dalvavel.concepts.core.ui.StatusBarDimension;
import com.dalvavel.concepts.core.ui.StatusBarDimensionPair;
import com.dalvavel.concepts.core.ui.StatusBarGroup;
import com.dalvavel.concepts.core.ui.StatusBarInlineState;
import com.dalvavel.concepts.core.ui.StatusBarPopupState;
import com.dalvavel.concepts.core.ui.StatusBarPresets;
import com.dalvavel.concepts.core.ui.StatusBarProperty;
import com.dalvavel.concepts.core.ui.StatusBarPropertyGroupMeasurements;
import com.dalvavel.concepts.core.ui.StatusBarPropertyGroupOffset;
import com.dalvavel.concepts.core.ui.StatusBarPropertyGroupRotation;
import com.dalvavel.concepts.core.ui.StatusBarPropertyGroupZoom;
import com.dalvavel.concepts.core.ui.StatusBarPropertyPair;
import com.dalvavel.concepts.core.ui.StatusBarUnit;
import com.dalvavel.concepts.core.ui.StatusBarValue;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NativeCanvasStatusBarElementAnswers extends CoreShadow {
  private static final Pattern NUMBER = Pattern.compile("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)");
  /** The canvas's items and selection (NativeEngineAnswers.createCanvas links them). */
  public NativeCanvasSelectionControllerAnswers selection;
  private float zoom = 100f, rotation = 0f;
  private boolean zoomLocked, rotationLocked, ratioPreserved;
  private final float[] zoomPresets = {25f, 50f, 100f, 200f}, rotationPresets = {0f, 90f, 180f, 270f};
  /** The dimension of the open edit (null: none) and the number typed for it (null: none yet). */
  private StatusBarDimension editing;
  private Float typed;

  private CanvasStatusBarElementState current() {
    StatusBarProperty zoomValue = new StatusBarProperty(new StatusBarValue(zoom, StatusBarUnit.Percent), zoomLocked);
    StatusBarProperty rotationValue = new StatusBarProperty(new StatusBarValue(rotation, StatusBarUnit.Degrees), rotationLocked);
    StatusBarPropertyPair bounds = null, offset = null;
    if (!selection.selected.isEmpty()) {
      NativeCanvasSelectionControllerAnswers.Item box = selection.box();
      bounds = new StatusBarPropertyPair(pt(box.right - box.left), pt(box.bottom - box.top), ratioPreserved);
      offset = new StatusBarPropertyPair(pt(box.left), pt(box.top), null);
    }
    return new CanvasStatusBarElementState(new StatusBarInlineState(null, bounds, zoomValue, rotationValue),
        new StatusBarPopupState(bounds == null ? null : new StatusBarPropertyGroupMeasurements(null, null, bounds, null, null),
            offset == null ? null : new StatusBarPropertyGroupOffset(offset),
            new StatusBarPropertyGroupZoom(zoomValue, presets(zoomPresets, zoom, StatusBarUnit.Percent)),
            new StatusBarPropertyGroupRotation(rotationValue, presets(rotationPresets, rotation, StatusBarUnit.Degrees))));
  }

  private static StatusBarValue pt(float value) {
    return new StatusBarValue(value, StatusBarUnit.Pt);
  }

  private static StatusBarPresets presets(float[] values, float value, StatusBarUnit unit) {
    StatusBarValue[] presets = new StatusBarValue[values.length];
    Integer active = null;
    for (int i = 0; i < values.length; i++) {
      presets[i] = new StatusBarValue(values[i], unit);
      if (values[i] == value && active == null) active = i;
    }
    return new StatusBarPresets(presets, active);
  }

  /** Whether the state shows DIMENSION and it is not locked. */
  private boolean editable(StatusBarDimension dimension) {
    switch (dimension) {
      case Zoom:
        return !zoomLocked;
      case Rotation:
        return !rotationLocked;
      case Width:
      case Height:
      case OffsetX:
      case OffsetY:
        return !selection.selected.isEmpty();
      default:
        return false;
    }
  }

  /** Applies VALUE to DIMENSION: the view's zoom or rotation, or the selected items' boxes as one undo step. */
  private void apply(StatusBarDimension dimension, float value) {
    if (dimension == StatusBarDimension.Zoom) {
      zoom = value;
      return;
    }
    if (dimension == StatusBarDimension.Rotation) {
      rotation = value;
      return;
    }
    if (selection.selected.isEmpty()) return;
    NativeCanvasSelectionControllerAnswers.Item box = selection.box();
    float width = box.right - box.left, height = box.bottom - box.top;
    float dx = dimension == StatusBarDimension.OffsetX ? value - box.left : 0f;
    float dy = dimension == StatusBarDimension.OffsetY ? value - box.top : 0f;
    float sx = dimension == StatusBarDimension.Width && width > 0 ? value / width : 1f;
    float sy = dimension == StatusBarDimension.Height && height > 0 ? value / height : 1f;
    if (ratioPreserved && dimension == StatusBarDimension.Width) sy = sx;
    if (ratioPreserved && dimension == StatusBarDimension.Height) sx = sy;
    if (sx == 1f && sy == 1f && dx == 0f && dy == 0f) return;
    float fx = sx, fy = sy;
    selection.change(item -> {
      item.left = box.left + (item.left - box.left) * fx + dx;
      item.right = box.left + (item.right - box.left) * fx + dx;
      item.top = box.top + (item.top - box.top) * fy + dy;
      item.bottom = box.top + (item.bottom - box.top) * fy + dy;
    });
  }

  /** The number TEXT starts with, or null when it starts with none. */
  private static Float leadingNumber(String text) {
    Matcher number = NUMBER.matcher(text);
    return number.find() ? Float.valueOf(number.group().trim()) : null;
  }

  /** The listeners hear that the state changed (the selection or its items too). */
  void changed() {
    for (Object l : new ArrayList<>(listeners)) ((CanvasStatusBarElement.Listener) l).onStateChanged();
  }

  private void ended(StatusBarDimension dimension, boolean committed) {
    for (Object l : new ArrayList<>(listeners)) ((CanvasStatusBarElement.Listener) l).onEditEnded(dimension, committed);
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "stateImpl":
        calls.add(method);
        return current();
      case "asStringImpl": {
        calls.add(method);
        StatusBarValue v = (StatusBarValue) args[0];
        String n = oneDecimal(v.getValue());
        if ((Boolean) args[1]) return n;
        StatusBarUnit unit = v.getUnit();
        return n + (unit == StatusBarUnit.Degrees ? "°" : unit == StatusBarUnit.Percent ? " %" : " " + unit.name().toLowerCase());
      }
      case "beginEditImpl": {
        calls.add(method);
        StatusBarDimension dimension = (StatusBarDimension) args[0];
        if (!editable(dimension)) return false;
        editing = dimension;
        typed = null;
        // the app's field that asks for the edit has the focus already: the listeners are not told to focus one
        // (the status bar's field would take the focus from the pop-up's and end its edit)
        for (Object l : new ArrayList<>(listeners)) ((CanvasStatusBarElement.Listener) l).onEditBegan(dimension, false);
        return true;
      }
      case "updateEditImpl": {
        calls.add(method);
        typed = leadingNumber(String.valueOf(args[0]));
        return typed != null;
      }
      case "endEditImpl": {
        calls.add(method);
        StatusBarDimension dimension = editing;
        if (dimension == null) return null;
        if (typed != null) apply(dimension, typed);
        editing = null;
        typed = null;
        ended(dimension, true);
        changed();
        return null;
      }
      case "cancelEditImpl": {
        calls.add(method);
        StatusBarDimension dimension = editing;
        editing = null;
        typed = null;
        if (dimension != null) ended(dimension, false);
        return null;
      }
      case "resetImpl": {
        calls.add(method);
        StatusBarDimension dimension = (StatusBarDimension) args[0];
        if (dimension == StatusBarDimension.Zoom) zoom = 100f;
        else if (dimension == StatusBarDimension.Rotation) rotation = 0f;
        else return false;
        changed();
        return true;
      }
      case "setLockedImpl":
        calls.add(method);
        if (args[0] == StatusBarDimension.Zoom) zoomLocked = (Boolean) args[1];
        if (args[0] == StatusBarDimension.Rotation) rotationLocked = (Boolean) args[1];
        changed();
        return null;
      case "setRatioPreservedImpl":
        calls.add(method);
        if (args[0] == StatusBarDimensionPair.Bounds) ratioPreserved = (Boolean) args[1];
        changed();
        return null;
      case "activatePresetImpl": {
        calls.add(method);
        float[] presets = args[0] == StatusBarGroup.Zoom ? zoomPresets : args[0] == StatusBarGroup.Rotation ? rotationPresets : null;
        int slot = (Integer) args[1];
        if (presets == null || slot < 0 || slot >= presets.length) return false;
        if (args[2] != null) {
          Float number = leadingNumber((String) args[2]);
          if (number == null) return false;
          presets[slot] = number;
        }
        apply(args[0] == StatusBarGroup.Zoom ? StatusBarDimension.Zoom : StatusBarDimension.Rotation, presets[slot]);
        changed();
        return true;
      }
      default:
        return super.answer(method, returnType, args);
    }
  }
}
