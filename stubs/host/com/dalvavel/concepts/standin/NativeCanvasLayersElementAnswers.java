/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasLayersElement: it keeps the open document's layers (index 0 is the bottom
 * one), which one is active and the layering mode. When the canvas's document finishes loading
 * (NativeCanvasDocumentControllerAnswers) the document has one layer, the mode is Automatic and the
 * listeners hear onLayersAllChanged. createLayer puts a new layer above the active one and makes it
 * active; activateLayer makes another layer active. A layer keeps its name, visibility, opacity,
 * locked state and whether it is focused: toggleLayerVisible shows or hides one, renameLayer names
 * the active one, an opacity edit (begin, update, end) sets the active one's opacity. The layers are
 * all drawing layers (LayerType.Group; grid and measurement layers are the engine's own), so the
 * options (layerActions) offer rename, opacity, Duplicate and Select; Lock, or Unlock when the active
 * layer is locked; Focus, or Unfocus while a layer is focused; MergeDown when a layer lies below the
 * active one; Delete while another layer is left; never Configure. perform carries them out:
 * Duplicate puts a copy of the active layer (its name, visibility and opacity) above it and
 * activates it; MergeDown takes the active layer into the one below, which becomes active; Delete
 * removes the active one, the one below becoming active; Lock/Unlock set the active layer's locked
 * state (layerState's isLocked); Focus focuses the active layer and Unfocus ends the focus, as
 * toggleLayerFocus(index) does for the layer at index (a focused layer's state is Focused and the
 * others' Faded; with none focused, or once the focused one is gone, all are Neutral); Select selects
 * all the canvas's items as a selection drag over them does (NativeCanvasSelectionControllerAnswers
 * .select(null); its items keep no layer), so the selection menu shows. reorderLayer(from, to) moves
 * the layer at from to index to (as the list's drag passes them), the active one going with it;
 * toggleLayeringMode switches layeringMode between Automatic and Manual. Each layer whose state
 * changes is reported with onLayersChanged, a new one with onLayersAdded, a removed one with
 * onLayersRemoved, a moved one with onLayersReordered (and the rows between with onLayersChanged),
 * the new active index with onLayerActivated, a new mode with onLayeringModeChanged. The
 * thumbnail size is the preferred height squared; the stand-in draws no thumbnails (loadLayerThumbnail
 * answers false, nothing written).
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.Size;
import com.dalvavel.concepts.core.ui.CanvasLayersElement;
import com.dalvavel.concepts.core.ui.LayerActions;
import com.dalvavel.concepts.core.ui.LayerAppearance;
import com.dalvavel.concepts.core.ui.LayerMenuAction;
import com.dalvavel.concepts.core.ui.LayerState;
import com.dalvavel.concepts.core.ui.LayerType;
import com.dalvavel.concepts.core.ui.LayeringMode;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

public abstract class NativeCanvasLayersElementAnswers extends CoreShadow {
  /** One drawing layer of the document. */
  public static final class Layer {
    public final UUID id = UUID.randomUUID();
    public String name;
    public boolean visible = true;
    public float opacity = 1f;
    public boolean locked;
    public boolean focused;

    Layer(String name) {
      this.name = name;
    }
  }

  public final List<Layer> layers = new ArrayList<>();
  public int active = -1;
  public boolean editingOpacity;
  public LayeringMode layeringMode = LayeringMode.Automatic;
  /** The canvas's items and selection (NativeEngineAnswers.createCanvas links them): Select selects them. */
  public NativeCanvasSelectionControllerAnswers selection;
  private int made;

  private Layer newLayer() {
    made++;
    return new Layer("Layer " + made);
  }

  private List<CanvasLayersElement.Listener> listeners() {
    List<CanvasLayersElement.Listener> out = new ArrayList<>();
    for (Object l : listeners) out.add((CanvasLayersElement.Listener) l);
    return out;
  }

  /** The canvas's document finished loading: a document starts with one layer, which is active. */
  public void documentLoaded() {
    layers.clear();
    made = 0;
    layers.add(newLayer());
    active = 0;
    layeringMode = LayeringMode.Automatic;
    for (CanvasLayersElement.Listener l : listeners()) l.onLayersAllChanged();
  }

  private void activate(int index) {
    int before = active;
    active = index;
    for (CanvasLayersElement.Listener l : listeners()) {
      if (before >= 0 && before < layers.size()) l.onLayersChanged(before);
      l.onLayersChanged(index);
      l.onLayerActivated(index);
    }
  }

  private void changed(int index) {
    for (CanvasLayersElement.Listener l : listeners()) l.onLayersChanged(index);
  }

  /** The focused layer's index, or -1. */
  private int focused() {
    for (int i = 0; i < layers.size(); i++) if (layers.get(i).focused) return i;
    return -1;
  }

  /** Focuses the layer at INDEX (-1: none); every layer's appearance changes, so all are reported. */
  private void focus(int index) {
    for (int i = 0; i < layers.size(); i++) layers.get(i).focused = i == index;
    for (int i = 0; i < layers.size(); i++) changed(i);
  }

  /** Removes the active layer (Delete, MergeDown); the one below becomes active. */
  private void removeActive() {
    int index = active;
    boolean wasFocused = layers.remove(index).focused;
    active = -1;
    for (CanvasLayersElement.Listener l : listeners()) l.onLayersRemoved(index);
    if (wasFocused) focus(-1);
    activate(Math.max(0, index - 1));
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "layerCountImpl":
        calls.add(method);
        return layers.size();
      case "activeLayerImpl":
        calls.add(method);
        return active;
      case "layerStateImpl": {
        calls.add(method);
        int index = i(args[0]);
        Layer layer = layers.get(index);
        LayerAppearance appearance = focused() < 0 ? LayerAppearance.Neutral
            : layer.focused ? LayerAppearance.Focused : LayerAppearance.Faded;
        return new LayerState(layer.id, LayerType.Group, layer.name, appearance, layer.opacity, layer.locked,
            layer.visible, index == active, false);
      }
      case "layerThumbnailSizeImpl":
        calls.add(method);
        return new Size(i(args[0]), i(args[0]));
      case "createLayerImpl": {
        calls.add(method);
        int index = active + 1;
        layers.add(index, newLayer());
        for (CanvasLayersElement.Listener l : listeners()) l.onLayersAdded(index);
        activate(index);
        return null;
      }
      case "activateLayerImpl": {
        calls.add(method);
        int index = i(args[0]);
        if (index >= 0 && index < layers.size() && index != active) activate(index);
        return null;
      }
      case "layerActionsImpl": {
        calls.add(method);
        EnumSet<LayerMenuAction> actions = EnumSet.of(LayerMenuAction.Duplicate, LayerMenuAction.Select);
        if (active >= 0 && active < layers.size()) {
          actions.add(layers.get(active).locked ? LayerMenuAction.Unlock : LayerMenuAction.Lock);
          if (active > 0) actions.add(LayerMenuAction.MergeDown);
        }
        actions.add(focused() >= 0 ? LayerMenuAction.Unfocus : LayerMenuAction.Focus);
        if (layers.size() > 1) actions.add(LayerMenuAction.Delete);
        return new LayerActions(true, true, actions);
      }
      case "layeringModeImpl":
        calls.add(method);
        return layeringMode;
      case "toggleLayeringModeImpl":
        calls.add(method);
        layeringMode = layeringMode == LayeringMode.Automatic ? LayeringMode.Manual : LayeringMode.Automatic;
        for (CanvasLayersElement.Listener l : listeners()) l.onLayeringModeChanged();
        return null;
      case "toggleLayerFocusImpl": {
        calls.add(method);
        int index = i(args[0]);
        if (index >= 0 && index < layers.size()) focus(layers.get(index).focused ? -1 : index);
        return null;
      }
      case "reorderLayerImpl": {
        calls.add(method);
        int from = i(args[0]);
        int to = i(args[1]);
        if (from >= 0 && from < layers.size() && to >= 0 && to < layers.size() && from != to) {
          int before = active;
          layers.add(to, layers.remove(from));
          if (active == from) active = to;
          else if (from < active && active <= to) active--;
          else if (to <= active && active < from) active++;
          for (CanvasLayersElement.Listener l : listeners()) {
            l.onLayersReordered(from, to);
            for (int i = Math.min(from, to); i <= Math.max(from, to); i++) l.onLayersChanged(i);
            if (active != before) l.onLayerActivated(active);
          }
        }
        return null;
      }
      case "toggleLayerVisibleImpl": {
        calls.add(method);
        int index = i(args[0]);
        if (index >= 0 && index < layers.size()) {
          layers.get(index).visible = !layers.get(index).visible;
          changed(index);
        }
        return null;
      }
      case "renameLayerImpl":
        calls.add(method);
        layers.get(active).name = String.valueOf(args[0]);
        changed(active);
        return null;
      case "beginOpacityEditImpl":
        calls.add(method);
        editingOpacity = true;
        return null;
      case "isEditingOpacityImpl":
        calls.add(method);
        return editingOpacity;
      case "updateOpacityEditImpl":
        calls.add(method);
        if (editingOpacity) {
          layers.get(active).opacity = Math.max(0f, Math.min(1f, f(args[0])));
          changed(active);
        }
        return null;
      case "endOpacityEditImpl":
        calls.add(method);
        editingOpacity = false;
        return null;
      case "performImpl": {
        calls.add(method);
        LayerMenuAction action = (LayerMenuAction) args[0];
        if (active < 0 || active >= layers.size()) return null;
        Layer layer = layers.get(active);
        if (action == LayerMenuAction.Delete && layers.size() > 1) {
          removeActive();
        } else if (action == LayerMenuAction.MergeDown && active > 0) {
          removeActive();
        } else if (action == LayerMenuAction.Duplicate) {
          Layer copy = new Layer(layer.name);
          copy.visible = layer.visible;
          copy.opacity = layer.opacity;
          int index = active + 1;
          layers.add(index, copy);
          for (CanvasLayersElement.Listener l : listeners()) l.onLayersAdded(index);
          activate(index);
        } else if (action == LayerMenuAction.Lock || action == LayerMenuAction.Unlock) {
          layer.locked = action == LayerMenuAction.Lock;
          changed(active);
        } else if (action == LayerMenuAction.Focus) {
          focus(active);
        } else if (action == LayerMenuAction.Unfocus) {
          focus(-1);
        } else if (action == LayerMenuAction.Select && selection != null) {
          selection.select(null);
        }
        return null;
      }
      default:
        return super.answer(method, returnType, args);
    }
  }
}
