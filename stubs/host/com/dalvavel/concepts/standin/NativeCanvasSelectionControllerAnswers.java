/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasSelectionController, which here also keeps the canvas's items: the
 * stand-in draws nothing, but each finished stroke (NativeCanvasAnswers hands it the input) is an
 * item with the box its points cover, and adds an undo step (an eraser's stroke only the step).
 * With the selection tool active, a drag selects the items whose boxes meet the drag's box (no
 * finer hit-testing) and the selection menu element's state tells of them (Copy, Duplicate,
 * Delete), as the engine tells the app (onSelectionMenuStateChanged); a drag that meets none
 * clears the selection, and a tap that meets none, with copied items kept, opens the context menu
 * there (NativeCanvasContextMenuElementAnswers), whose Paste calls paste(). Copy keeps copies of
 * the selection for paste(); Duplicate and paste add copies (moved by 10 points), Delete removes
 * the selection; each of these adds an undo step. The items are kept in the state as "items". With
 * the text tool active, a tap begins a text edit there (NativeCanvasTextEditElementAnswers), whose
 * confirmed text becomes an item. A placed image (NativeCanvasResourcesControllerAnswers) is an image
 * item at its place, with an undo step. Quick clear (NativeCanvasQuickClearElementAnswers) removes the
 * items of the kind chosen (strokes, text, images; a layer's or all layers' clear takes all items: the
 * items keep no layer), as one undo step whose undo brings them back. hasItems() tells whether
 * something is selected.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.brushes.BrushPackMetaDataKt;
import com.dalvavel.concepts.core.InputEventKind;
import com.dalvavel.concepts.core.ToolType;
import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElement;
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElementState;
import com.dalvavel.concepts.core.ui.QuickClearAction;
import com.dalvavel.concepts.core.ui.SelectionMenuAction;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public abstract class NativeCanvasSelectionControllerAnswers extends CoreShadow {
  /** One item of the canvas: the box its points cover, in points; text for a text item. */
  public static final class Item {
    public float left, top, right, bottom;
    public String text;
    public boolean image;

    Item(float x, float y) {
      left = right = x;
      top = bottom = y;
    }

    void add(float x, float y) {
      left = Math.min(left, x);
      right = Math.max(right, x);
      top = Math.min(top, y);
      bottom = Math.max(bottom, y);
    }

    boolean meets(Item o) {
      return left <= o.right && o.left <= right && top <= o.bottom && o.top <= bottom;
    }

    Item copy(float by) {
      Item c = new Item(left + by, top + by);
      c.add(right + by, bottom + by);
      c.text = text;
      c.image = image;
      return c;
    }

    @Override
    public String toString() {
      return "Item(" + left + "," + top + " to " + right + "," + bottom + (text == null ? "" : " \"" + text + "\"") + (image ? " image" : "") + ")";
    }
  }

  public final List<Item> items = new ArrayList<>();
  public final List<Item> selected = new ArrayList<>();
  public final List<Item> clipboard = new ArrayList<>();
  /** The same canvas's elements and undo history (NativeEngineAnswers.createCanvas links them). */
  public NativeCanvasToolBarCoreElementAnswers toolBar;
  public NativeCanvasSelectionMenuElementAnswers menu;
  public NativeCanvasTextEditElementAnswers textEdit;
  public NativeCanvasUndoControllerAnswers undo;
  public NativeCanvasContextMenuElementAnswers contextMenu;
  /** The box of the stroke under way, or null. */
  private Item stroke;

  /** One input record of the canvas (not a predicted one): its kind and first point. */
  public void input(int kind, double x, double y) {
    if (kind == InputEventKind.PointerPressed.getValue()) {
      stroke = new Item((float) x, (float) y);
    } else if (stroke != null && (kind == InputEventKind.PointerMoved.getValue() || kind == InputEventKind.PointerReleased.getValue())) {
      stroke.add((float) x, (float) y);
    } else if (kind == InputEventKind.PointerCanceled.getValue()) {
      stroke = null;
    }
    if (kind != InputEventKind.PointerReleased.getValue() || stroke == null) return;
    Item done = stroke;
    stroke = null;
    ToolType tool = toolBar == null ? null : toolBar.active.type;
    if (tool == ToolType.Selection) {
      selected.clear();
      for (Item item : items) if (item.meets(done)) selected.add(item);
      tellMenu();
      boolean tap = done.left == done.right && done.top == done.bottom;
      if (contextMenu != null) contextMenu.show(tap && selected.isEmpty() && !clipboard.isEmpty() ? new Vector(done.left, done.top) : null);
    } else if (tool == ToolType.Text) {
      if (textEdit != null) textEdit.begin(done.left, done.top);
    } else {
      if (tool == null || !BrushPackMetaDataKt.isEraser(tool)) items.add(done);
      if (undo != null) undo.stepAdded();
    }
  }

  /** A confirmed text edit: a text item at its place. */
  public void textAdded(String text, float x, float y) {
    Item item = new Item(x, y);
    item.text = text;
    items.add(item);
    if (undo != null) undo.stepAdded();
  }

  /** A placed image: an image item at its place. */
  public void imageAdded(float x, float y) {
    Item item = new Item(x, y);
    item.image = true;
    items.add(item);
    if (undo != null) undo.stepAdded();
  }

  /** Quick clear: removes the items of the kind ACTION names, as one undo step whose undo brings them back. */
  public void clear(QuickClearAction action) {
    List<Item> before = new ArrayList<>(items);
    for (Item item : before) {
      boolean stroke = item.text == null && !item.image;
      if (action == QuickClearAction.ClearCurrentLayer || action == QuickClearAction.ClearAllLayers
          || (action == QuickClearAction.ClearAllStrokes && stroke) || (action == QuickClearAction.ClearAllText && item.text != null)
          || (action == QuickClearAction.ClearAllImages && item.image)) {
        items.remove(item);
        selected.remove(item);
      }
    }
    if (items.size() == before.size()) return;
    List<Item> after = new ArrayList<>(items);
    if (undo != null) undo.stepAdded(() -> restore(before), () -> restore(after));
    tellMenu();
  }

  private void restore(List<Item> to) {
    items.clear();
    items.addAll(to);
  }

  /** Adds copies of the kept items, which become the selection. */
  public void paste() {
    if (clipboard.isEmpty()) return;
    addCopies(clipboard);
  }

  private void addCopies(List<Item> from) {
    List<Item> copies = new ArrayList<>();
    for (Item item : from) copies.add(item.copy(10f));
    items.addAll(copies);
    selected.clear();
    selected.addAll(copies);
    if (undo != null) undo.stepAdded();
    tellMenu();
  }

  /** An action of the selection menu. */
  public void perform(Object action) {
    if (selected.isEmpty()) return;
    if (action == SelectionMenuAction.Copy) {
      clipboard.clear();
      for (Item item : selected) clipboard.add(item.copy(0f));
    } else if (action == SelectionMenuAction.Duplicate) {
      addCopies(new ArrayList<>(selected));
    } else if (action == SelectionMenuAction.Delete) {
      items.removeAll(selected);
      selected.clear();
      if (undo != null) undo.stepAdded();
      tellMenu();
    }
  }

  /** The selection menu's state follows the selection (null: nothing selected), and its listeners hear of it. */
  private void tellMenu() {
    if (menu == null) return;
    if (selected.isEmpty()) {
      menu.put("state", null);
    } else {
      Item box = selected.get(0).copy(0f);
      for (Item item : selected) {
        box.add(item.left, item.top);
        box.add(item.right, item.bottom);
      }
      menu.put("state", new CanvasSelectionMenuElementState(new Vector((box.left + box.right) / 2f, box.top),
          EnumSet.of(SelectionMenuAction.Copy, SelectionMenuAction.Duplicate, SelectionMenuAction.Delete), null));
    }
    for (Object l : new ArrayList<>(menu.listeners)) {
      ((CanvasSelectionMenuElement.Listener) l).onSelectionMenuStateChanged();
    }
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("hasItemsImpl")) {
      calls.add(method);
      return !selected.isEmpty();
    }
    return super.answer(method, returnType, args);
  }
}
