/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasToolBarCoreElement: it keeps the active tool (at first a ballpoint pen)
 * with its colour (none for an eraser) and slider positions (thickness, opacity, smoothness: 0..1),
 * and the tool slots: a ballpoint pen, a soft pencil and an eraser at first (their icons come from
 * the bundled brush packs), then the ones the app adds (addTool). activateSlot makes a slot's tool the active one,
 * replaceTool changes the active tool; a slot can be added while fewer than eight (the wheel's
 * tool slices) are held, and the active slot can be edited while it is one of them; beginEdit(dimension) opens an edit of a property the active
 * tool has, setEditColor/setEditSliderPosition change it, endEdit keeps it, cancelEdit puts the old
 * value back; activateBookmark picks one of the four preset positions. state() reports all this;
 * each change tells the listeners (onStateChanged), as the engine does. asString writes a value as
 * its number (at most one decimal) and, when the unit is asked for, the unit the value states
 * ("12.5 pt", "25%").
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.brushes.BrushPackMetaDataKt;
import com.dalvavel.concepts.core.ToolColorProperty;
import com.dalvavel.concepts.core.ToolDimension;
import com.dalvavel.concepts.core.ToolIdentifier;
import com.dalvavel.concepts.core.ToolPropertySet;
import com.dalvavel.concepts.core.ToolSliderBookmarks;
import com.dalvavel.concepts.core.ToolSliderProperty;
import com.dalvavel.concepts.core.ToolSliderValue;
import com.dalvavel.concepts.core.ToolSlotState;
import com.dalvavel.concepts.core.ToolType;
import com.dalvavel.concepts.core.ToolUnit;
import com.dalvavel.concepts.core.ToolValue;
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement;
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElementState;
import java.util.ArrayList;
import java.util.List;

public abstract class NativeCanvasToolBarCoreElementAnswers extends CoreShadow {
  /** Preset slider positions, the same four for every slider. */
  private static final float[] BOOKMARKS = {0.1f, 0.25f, 0.5f, 1f};
  /** Tool slots a toolbar holds at most: the wheel's tool slices. */
  private static final int MAX_SLOTS = 8;
  /** Thickness at slider position 1, in points. */
  private static final float MAX_THICKNESS_PT = 50f;
  /** Each ToolUnit's symbol, by ordinal. */
  private static final String[] UNITS = {"%", " in", " ft", " yd", " mm", " cm", " m", " pt", " px", " mi", " km"};

  /** One tool slot: its tool, colour (null: the tool has none) and slider positions by dimension. */
  public static final class Slot {
    public final ToolType type;
    public Integer color;
    public final float[] position = {0f, 0.25f, 1f, 0.5f}; // indexed by ToolDimension.ordinal()
    public final Integer[] bookmark = new Integer[4];

    Slot(ToolType type, Integer color) {
      this.type = type;
      this.color = color;
    }

    Slot copy() {
      Slot s = new Slot(type, color);
      System.arraycopy(position, 0, s.position, 0, 4);
      System.arraycopy(bookmark, 0, s.bookmark, 0, 4);
      return s;
    }
  }

  public final List<Slot> slots = new ArrayList<>(List.of(
      slotFor(ToolType.BallpointPen), slotFor(ToolType.SoftPencil), slotFor(ToolType.Eraser)));
  public Slot active = slots.get(0);
  /** The dimension being edited, or null. */
  public ToolDimension editing;
  private Slot beforeEdit;

  private Slot active() {
    return active;
  }

  private static Slot slotFor(ToolType type) {
    return new Slot(type, BrushPackMetaDataKt.isEraser(type) ? null : 0xff000000);
  }

  private void tell() {
    for (Object l : new ArrayList<>(listeners)) {
      ((CanvasToolBarCoreElement.Listener) l).onStateChanged();
    }
  }

  private static ToolValue value(ToolDimension dim, float position) {
    return dim == ToolDimension.Thickness
        ? new ToolValue(position * MAX_THICKNESS_PT, ToolUnit.Pt)
        : new ToolValue(position * 100f, ToolUnit.Percent);
  }

  private static ToolSliderProperty slider(Slot s, ToolDimension dim) {
    ToolSliderValue[] marks = new ToolSliderValue[4];
    for (int i = 0; i < 4; i++) marks[i] = new ToolSliderValue(value(dim, BOOKMARKS[i]), BOOKMARKS[i]);
    float p = s.position[dim.ordinal()];
    return new ToolSliderProperty(new ToolSliderValue(value(dim, p), p), new ToolSliderBookmarks(marks, s.bookmark[dim.ordinal()]));
  }

  private CanvasToolBarCoreElementState state() {
    ToolSlotState[] states = new ToolSlotState[slots.size()];
    for (int i = 0; i < states.length; i++) {
      Slot s = slots.get(i);
      states[i] = new ToolSlotState(true, s.type == ToolType.Eraser, new ToolIdentifier(s.type, null),
          value(ToolDimension.Thickness, s.position[ToolDimension.Thickness.ordinal()]), s.color);
    }
    Slot a = active();
    ToolPropertySet properties = new ToolPropertySet(a.color == null ? null : new ToolColorProperty(a.color),
        slider(a, ToolDimension.Thickness), slider(a, ToolDimension.Opacity), slider(a, ToolDimension.Smoothness));
    int index = slots.indexOf(a);
    return new CanvasToolBarCoreElementState(new ToolIdentifier(a.type, null), properties, index < 0 ? null : index, states);
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "stateImpl":
        calls.add(method);
        return state();
      case "asStringImpl": {
        calls.add(method);
        ToolValue v = (ToolValue) args[0];
        String n = oneDecimal(v.getFloatValue());
        return (Boolean) args[1] ? n + UNITS[v.getUnit().ordinal()] : n;
      }
      case "activateSlotImpl": {
        calls.add(method);
        int i = (Integer) args[0];
        if (i >= 0 && i < slots.size()) {
          active = slots.get(i);
          tell();
        }
        return null;
      }
      case "addToolImpl":
        calls.add(method);
        active = slotFor(((ToolIdentifier) args[0]).getType());
        slots.add(active);
        tell();
        return null;
      case "canAddNewSlotImpl":
        calls.add(method);
        return slots.size() < MAX_SLOTS;
      case "canEditActiveSlotImpl":
        calls.add(method);
        return slots.contains(active);
      case "replaceToolImpl": {
        calls.add(method);
        Slot s = slotFor(((ToolIdentifier) args[0]).getType());
        int i = slots.indexOf(active);
        if (i >= 0) slots.set(i, s);
        active = s;
        tell();
        return null;
      }
      case "beginEditImpl": {
        calls.add(method);
        ToolDimension dim = (ToolDimension) args[0];
        if (dim == ToolDimension.Color && active().color == null) return false;
        editing = dim;
        beforeEdit = active().copy();
        return true;
      }
      case "setEditColorImpl":
        calls.add(method);
        if (editing == ToolDimension.Color) {
          active().color = (Integer) args[0];
          tell();
        }
        return null;
      case "setEditSliderPositionImpl":
        calls.add(method);
        if (editing != null && editing != ToolDimension.Color) {
          active().position[editing.ordinal()] = Math.max(0f, Math.min(1f, (Float) args[0]));
          active().bookmark[editing.ordinal()] = null;
          tell();
        }
        return null;
      case "endEditImpl":
        calls.add(method);
        editing = null;
        tell();
        return null;
      case "cancelEditImpl":
        calls.add(method);
        if (editing != null) {
          int i = slots.indexOf(active);
          if (i >= 0) slots.set(i, beforeEdit);
          active = beforeEdit;
          editing = null;
          tell();
        }
        return null;
      case "activateBookmarkImpl": {
        calls.add(method);
        ToolDimension dim = (ToolDimension) args[0];
        int i = (Integer) args[1];
        if (dim == ToolDimension.Color || i < 0 || i >= 4) return false;
        active().position[dim.ordinal()] = BOOKMARKS[i];
        active().bookmark[dim.ordinal()] = i;
        tell();
        return true;
      }
      default:
        return super.answer(method, returnType, args);
    }
  }
}
