/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasLayersElement: it keeps the open document's layers (index 0 is the bottom
 * one) and which one is active. When the canvas's document finishes loading
 * (NativeCanvasDocumentControllerAnswers) the document has one layer and the listeners hear
 * onLayersAllChanged. createLayer puts a new layer above the active one and makes it active;
 * activateLayer makes another layer active. A layer keeps its name, visibility and opacity:
 * toggleLayerVisible shows or hides one, renameLayer names the active one, an opacity edit
 * (begin, update, end) sets the active one's opacity, and perform(Delete) removes the active one
 * while another is left (the options offer rename, opacity and, then, delete). Each layer whose
 * state changes is reported with onLayersChanged, a new one with onLayersAdded, a removed one with
 * onLayersRemoved, the new active index with onLayerActivated. The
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

    Layer(String name) {
      this.name = name;
    }
  }

  public final List<Layer> layers = new ArrayList<>();
  public int active = -1;
  public boolean editingOpacity;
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
        return new LayerState(layer.id, LayerType.Group, layer.name, LayerAppearance.Neutral, layer.opacity, false,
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
      case "layerActionsImpl":
        calls.add(method);
        return new LayerActions(true, true,
            layers.size() > 1 ? EnumSet.of(LayerMenuAction.Delete) : EnumSet.noneOf(LayerMenuAction.class));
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
        if (args[0] == LayerMenuAction.Delete && layers.size() > 1) {
          int index = active;
          layers.remove(index);
          active = -1;
          for (CanvasLayersElement.Listener l : listeners()) l.onLayersRemoved(index);
          activate(Math.max(0, index - 1));
        }
        return null;
      }
      default:
        return super.answer(method, returnType, args);
    }
  }
}
