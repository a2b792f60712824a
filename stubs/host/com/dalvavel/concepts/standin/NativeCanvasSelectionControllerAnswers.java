/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasSelectionController, which here also keeps the canvas's items: the
 * stand-in draws nothing, but each finished stroke (NativeCanvasAnswers hands it the input) is an
 * item with the box its points cover, and adds an undo step (an eraser's stroke only the step).
 * With the selection tool active, a drag selects the items whose boxes meet the drag's box (no
 * finer hit-testing), with all the members of a group one of them belongs to (select(), which the
 * layers' Select also uses, for all items); a drag that meets none clears the selection, and a tap
 * that meets none, with copied items kept, opens the context menu there
 * (NativeCanvasContextMenuElementAnswers), whose Paste calls paste(). The selection menu element's
 * state tells of the selection as the engine tells the app (onSelectionMenuStateChanged), offering
 * what applies to it: always Copy, Duplicate, Delete, FlipHorizontally and FlipVertically; Lock while
 * a selected item is unlocked, else Unlock; Group when two or more items are selected that are not
 * one group, Ungroup when the selection is one whole group; for selected images EnableTransparency
 * when none is transparent, DisableTransparency when all are, MixedTransparency when they differ;
 * EditText when one text item is selected; ReopenPDFDocument when a placed PDF page is; and
 * ToggleAttribution when a selected image came with an attribution (MLSearchStrokes never: the
 * engine's search of strokes is not rebuilt). The menu's actions (perform(), from
 * NativeCanvasSelectionMenuElementAnswers) are carried out on the selected items: Copy keeps copies
 * of the selection for paste(); Duplicate and paste add copies (moved by 10 points; a copy keeps its
 * item's kind, text, lock, flips, transparency, PDF document and attribution, but no group), Delete
 * removes the selection; each of these adds an undo step. Lock/Unlock set the items' locked state;
 * Group puts them into a new group, Ungroup out of it; FlipHorizontally/FlipVertically mirror each
 * item's box across the selection box's vertical/horizontal centre line and mark the item flipped
 * (a second flip unmarks it); EnableTransparency/DisableTransparency make the selected images
 * transparent or not (the app sends DisableTransparency for a mixed selection; MixedTransparency
 * itself only describes the state). Each of these is one undo step whose undo and redo put the
 * items' boxes and states back, and the menu's state is told again after it (and after its undo or
 * redo). EditText begins a text edit of the text item with its text (NativeCanvasTextEditElementAnswers),
 * whose confirmed text replaces the item's (textChanged, an undo step); ReopenPDFDocument activates
 * the PDF picker again for the page's document (NativeCanvasPDFPickerElementAnswers); ToggleAttribution
 * puts the image's attribution into the menu's state, or takes it out again (a new selection takes it
 * out). The items are kept in the state as "items" (each printed with its box, text, "image",
 * "PDF page", "locked", "group N", "flipped horizontally/vertically", "transparent"). With the text tool active,
 * a tap begins a text edit there, whose confirmed text becomes an item. A placed image
 * (NativeCanvasResourcesControllerAnswers) is an image item at its place, keeping the attribution its
 * source gave, and a placed PDF page an item of its document (pdfPageAdded), each with an undo step.
 * Quick clear (NativeCanvasQuickClearElementAnswers) removes the items of the kind chosen (strokes,
 * text, images; a layer's or all layers' clear takes all items: the items keep no layer), as one undo
 * step whose undo brings them back. hasItems() tells whether something is selected. The status bar
 * (NativeCanvasStatusBarElementAnswers) hears of each change of the selection or its items, and its
 * edits of the selection's size or place change the selected items as the menu's flips do.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.brushes.BrushPackMetaDataKt;
import com.dalvavel.concepts.core.InputEventKind;
import com.dalvavel.concepts.core.PDFHandle;
import com.dalvavel.concepts.core.ToolType;
import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.Attribution;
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
    /** A placed PDF page: its document's handle (the picker reopens it), else null. */
    public PDFHandle pdf;
    /** An image placed from a source that credits it (the Images section's search), else null. */
    public Attribution attribution;
    /** Set by Lock, cleared by Unlock. */
    public boolean locked;
    /** The group the item belongs to (Group numbers them from 1), or 0. */
    public int group;
    /** Mirrored an odd number of times left to right / top to bottom. */
    public boolean flippedHorizontally, flippedVertically;
    /** An image shown transparent (EnableTransparency). */
    public boolean transparent;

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

    /** A copy moved by BY points: what the item is and how it shows, its lock too, but no group. */
    Item copy(float by) {
      Item c = new Item(left + by, top + by);
      c.add(right + by, bottom + by);
      c.text = text;
      c.image = image;
      c.pdf = pdf;
      c.attribution = attribution;
      c.locked = locked;
      c.flippedHorizontally = flippedHorizontally;
      c.flippedVertically = flippedVertically;
      c.transparent = transparent;
      return c;
    }

    /** Takes back the box and the states the selection menu changes from SAVED (an undo or redo). */
    void restore(Item saved) {
      left = saved.left;
      top = saved.top;
      right = saved.right;
      bottom = saved.bottom;
      locked = saved.locked;
      group = saved.group;
      flippedHorizontally = saved.flippedHorizontally;
      flippedVertically = saved.flippedVertically;
      transparent = saved.transparent;
    }

    @Override
    public String toString() {
      return "Item(" + left + "," + top + " to " + right + "," + bottom + (text == null ? "" : " \"" + text + "\"") + (image ? " image" : "")
          + (pdf == null ? "" : " PDF page") + (locked ? " locked" : "") + (group == 0 ? "" : " group " + group) + (flippedHorizontally ? " flipped horizontally" : "")
          + (flippedVertically ? " flipped vertically" : "") + (transparent ? " transparent" : "") + ")";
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
  public NativeCanvasPDFPickerElementAnswers pdfPicker;
  public NativeCanvasStatusBarElementAnswers statusBar;
  /** The selection menu's state holds the selected image's attribution (ToggleAttribution). */
  private boolean showAttribution;
  /** The box of the stroke under way, or null. */
  private Item stroke;
  /** Groups made so far (the last group's number). */
  private int groups;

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
      select(done);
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
    added(item);
  }

  /** Selects the items whose boxes meet BOX (null: all items), as a selection drag does, with the rest of their groups. */
  public void select(Item box) {
    selected.clear();
    showAttribution = false;
    List<Integer> met = new ArrayList<>();
    for (Item item : items) if ((box == null || item.meets(box)) && item.group != 0) met.add(item.group);
    for (Item item : items) if (box == null || item.meets(box) || met.contains(item.group)) selected.add(item);
    tellMenu();
  }

  /** A confirmed edit of a text item: its text replaced. */
  public void textChanged(Item item, String text) {
    item.text = text;
    if (undo != null) undo.stepAdded();
    tellMenu();
  }

  /** A placed image: an image item at its place, with the ATTRIBUTION its source gave (or null). */
  public void imageAdded(float x, float y, Attribution attribution) {
    Item item = new Item(x, y);
    item.image = true;
    item.attribution = attribution;
    added(item);
  }

  /** A placed page of a PDF: an item at its place, of the document HANDLE. */
  public void pdfPageAdded(PDFHandle handle, float x, float y) {
    Item item = new Item(x, y);
    item.pdf = handle;
    added(item);
  }

  /** A new item of the canvas, with an undo step. */
  private void added(Item item) {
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
    } else if (action == SelectionMenuAction.EditText && textEdit != null && selected.size() == 1 && selected.get(0).text != null) {
      textEdit.edit(selected.get(0));
    } else if (action == SelectionMenuAction.ReopenPDFDocument && pdfPicker != null && pdf() != null) {
      pdfPicker.reopen(pdf().pdf);
    } else if (action == SelectionMenuAction.ToggleAttribution && attributed() != null) {
      showAttribution = !showAttribution;
      tellMenu();
    } else if ((action == SelectionMenuAction.Lock && unlocked()) || (action == SelectionMenuAction.Unlock && !unlocked())) {
      change(item -> item.locked = action == SelectionMenuAction.Lock);
    } else if (action == SelectionMenuAction.Group && selected.size() >= 2 && !oneGroup()) {
      int group = ++groups;
      change(item -> item.group = group);
    } else if (action == SelectionMenuAction.Ungroup && oneGroup()) {
      change(item -> item.group = 0);
    } else if (action == SelectionMenuAction.FlipHorizontally || action == SelectionMenuAction.FlipVertically) {
      Item box = box();
      boolean horizontally = action == SelectionMenuAction.FlipHorizontally;
      change(item -> {
        if (horizontally) {
          float left = box.left + box.right - item.right;
          item.right = box.left + box.right - item.left;
          item.left = left;
          item.flippedHorizontally = !item.flippedHorizontally;
        } else {
          float top = box.top + box.bottom - item.bottom;
          item.bottom = box.top + box.bottom - item.top;
          item.top = top;
          item.flippedVertically = !item.flippedVertically;
        }
      });
    } else if ((action == SelectionMenuAction.EnableTransparency || action == SelectionMenuAction.DisableTransparency) && transparency() != null) {
      change(item -> {
        if (item.image) item.transparent = action == SelectionMenuAction.EnableTransparency;
      });
    }
  }

  /**
   * Changes each selected item by CHANGE as one undo step, whose undo and redo put the items' boxes and
   * states back as they were before and after, and tells the menu again.
   */
  void change(java.util.function.Consumer<Item> change) {
    List<Item> changed = new ArrayList<>(selected);
    List<Item> before = new ArrayList<>();
    for (Item item : changed) before.add(saved(item));
    for (Item item : changed) change.accept(item);
    List<Item> after = new ArrayList<>();
    for (Item item : changed) after.add(saved(item));
    if (undo != null) undo.stepAdded(() -> restore(changed, before), () -> restore(changed, after));
    tellMenu();
  }

  private static Item saved(Item item) {
    Item s = item.copy(0f);
    s.group = item.group;
    return s;
  }

  private void restore(List<Item> changed, List<Item> saved) {
    for (int i = 0; i < changed.size(); i++) changed.get(i).restore(saved.get(i));
    tellMenu();
  }

  /** Whether a selected item is unlocked. */
  private boolean unlocked() {
    for (Item item : selected) if (!item.locked) return true;
    return false;
  }

  /** Whether the selection is one group, all of it. */
  private boolean oneGroup() {
    int group = selected.get(0).group;
    if (group == 0) return false;
    for (Item item : selected) if (item.group != group) return false;
    for (Item item : items) if (item.group == group && !selected.contains(item)) return false;
    return true;
  }

  /** The box the selected items cover. */
  Item box() {
    Item box = selected.get(0).copy(0f);
    for (Item item : selected) {
      box.add(item.left, item.top);
      box.add(item.right, item.bottom);
    }
    return box;
  }

  /**
   * The transparency the selected images share: EnableTransparency when none is transparent,
   * DisableTransparency when all are, MixedTransparency when they differ; null when no image is selected.
   */
  private SelectionMenuAction transparency() {
    int images = 0, transparent = 0;
    for (Item item : selected) {
      if (!item.image) continue;
      images++;
      if (item.transparent) transparent++;
    }
    if (images == 0) return null;
    return transparent == 0 ? SelectionMenuAction.EnableTransparency
        : transparent == images ? SelectionMenuAction.DisableTransparency : SelectionMenuAction.MixedTransparency;
  }

  /** The first selected page of a PDF, or null. */
  private Item pdf() {
    for (Item item : selected) if (item.pdf != null) return item;
    return null;
  }

  /** The first selected image that came with an attribution, or null. */
  private Item attributed() {
    for (Item item : selected) if (item.attribution != null) return item;
    return null;
  }

  /**
   * The selection menu's state follows the selection (null: nothing selected), and its listeners hear of it, as do the
   * status bar's (the selection's size and place).
   */
  private void tellMenu() {
    if (statusBar != null) statusBar.changed();
    if (menu == null) return;
    if (selected.isEmpty()) {
      menu.put("state", null);
    } else {
      Item box = box();
      EnumSet<SelectionMenuAction> actions = EnumSet.of(SelectionMenuAction.Copy, SelectionMenuAction.Duplicate, SelectionMenuAction.Delete,
          SelectionMenuAction.FlipHorizontally, SelectionMenuAction.FlipVertically);
      actions.add(unlocked() ? SelectionMenuAction.Lock : SelectionMenuAction.Unlock);
      if (oneGroup()) actions.add(SelectionMenuAction.Ungroup);
      else if (selected.size() >= 2) actions.add(SelectionMenuAction.Group);
      SelectionMenuAction transparency = transparency();
      if (transparency != null) actions.add(transparency);
      if (selected.size() == 1 && selected.get(0).text != null) actions.add(SelectionMenuAction.EditText);
      if (pdf() != null) actions.add(SelectionMenuAction.ReopenPDFDocument);
      Item attributed = attributed();
      if (attributed != null) actions.add(SelectionMenuAction.ToggleAttribution);
      menu.put("state", new CanvasSelectionMenuElementState(new Vector((box.left + box.right) / 2f, box.top), actions,
          showAttribution && attributed != null ? attributed.attribution : null));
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
