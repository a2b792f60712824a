/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasPDFPickerElement, the canvas's PDF picker that an imported PDF activates
 * (NativeCanvasResourcesControllerAnswers gives it the PDF's handle): inserting pages places them on the
 * canvas (the stand-in keeps the page numbers placed, in order, as "placedPages"; it draws nothing); all
 * pages are every page of the handle. Each placed page is an item of the canvas, of the handle's document
 * (NativeCanvasSelectionControllerAnswers.pdfPageAdded, an undo step each), at the top left of its
 * page's box in points: insertPage puts the page at the position given (0,0 for none); insertPages and
 * insertAllPages lay the pages out from 0,0 by their sizes (pageSizePts) as the layout says, Horizontal
 * side by side, Vertical one below the other, Grid in rows of ceil(sqrt(count)) pages, each cell as
 * large as the largest page. dismiss drops the handle and tells the listeners (onDismissed), as the
 * engine does; reopen (the selection menu's ReopenPDFDocument on a placed page) gives the picker that
 * page's handle again and activates it with its page count (onActivated), as the import does.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.PDFHandle;
import com.dalvavel.concepts.core.Size;
import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement;
import com.dalvavel.concepts.core.ui.PDFPageLayout;
import java.util.ArrayList;
import java.util.List;

public abstract class NativeCanvasPDFPickerElementAnswers extends CoreShadow {
  /** The canvas's items (NativeEngineAnswers.createCanvas links them): placed pages become items. */
  public NativeCanvasSelectionControllerAnswers items;

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "insertPageImpl":
        calls.add(method);
        Vector at = (Vector) args[1];
        place(new int[] {(Integer) args[0]}, null, at == null ? 0 : at.getX(), at == null ? 0 : at.getY());
        return null;
      case "insertPagesImpl":
        calls.add(method);
        place((int[]) args[0], (PDFPageLayout) args[1], 0, 0);
        return null;
      case "insertAllPagesImpl": {
        calls.add(method);
        PDFHandle handle = (PDFHandle) state.get("handle");
        int[] all = new int[handle == null ? 0 : handle.pageCount()];
        for (int i = 0; i < all.length; i++) all[i] = i;
        place(all, (PDFPageLayout) args[0], 0, 0);
        return null;
      }
      case "dismissImpl":
        calls.add(method);
        state.remove("handle");
        for (Object l : new ArrayList<>(listeners)) {
          ((CanvasPDFPickerElement.Listener) l).onDismissed();
        }
        return null;
      default:
        return super.answer(method, returnType, args);
    }
  }

  /** The picker is activated again for the document HANDLE, with its page count, as at import. */
  public void reopen(PDFHandle handle) {
    state.put("handle", handle);
    for (Object l : new ArrayList<>(listeners)) {
      ((CanvasPDFPickerElement.Listener) l).onActivated(handle.pageCount());
    }
  }

  /** Places PAGES of the handle from X, Y on, by LAYOUT (null: one page, at X, Y). */
  @SuppressWarnings("unchecked")
  private void place(int[] pages, PDFPageLayout layout, float x, float y) {
    List<Integer> placed = (List<Integer>) state.computeIfAbsent("placedPages", k -> new ArrayList<Integer>());
    PDFHandle handle = (PDFHandle) state.get("handle");
    Size[] sizes = new Size[pages.length];
    float cellWidth = 0, cellHeight = 0;
    for (int i = 0; i < pages.length; i++) {
      sizes[i] = handle == null ? new Size(0, 0) : handle.pageSizePts(pages[i]);
      cellWidth = Math.max(cellWidth, sizes[i].getWidth());
      cellHeight = Math.max(cellHeight, sizes[i].getHeight());
    }
    int columns = (int) Math.ceil(Math.sqrt(pages.length));
    float left = x, top = y;
    for (int i = 0; i < pages.length; i++) {
      placed.add(pages[i]);
      if (layout == PDFPageLayout.Grid) {
        left = x + (i % columns) * cellWidth;
        top = y + (i / columns) * cellHeight;
      }
      if (items != null && handle != null) items.pdfPageAdded(handle, left, top);
      if (layout == PDFPageLayout.Horizontal) left += sizes[i].getWidth();
      if (layout == PDFPageLayout.Vertical) top += sizes[i].getHeight();
    }
  }
}
