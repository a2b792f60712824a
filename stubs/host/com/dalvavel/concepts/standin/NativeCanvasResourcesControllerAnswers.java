/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasResourcesController: type(data) names what the bytes are as the engine's
 * resourceType does (NativeEngineAnswers.resourceType); import_ places an image on the canvas (the
 * stand-in keeps the count of them as "imported" and an image item at its position, 0,0 for none,
 * with an undo step: NativeCanvasSelectionControllerAnswers; it draws nothing) and answers true; the
 * image item keeps the Attribution import_ is handed (its third argument: author, licence and source of
 * an image from the Images section's search; null for others), which the selection menu's
 * ToggleAttribution shows; a PDF is read for
 * its pages (its page tree: Root, Pages, Kids, each page's MediaBox), the canvas's PDF picker is given a
 * handle to it (page count, sizes in points, aspect ratios) and activated with the page count, as the
 * engine does before the user picks the pages; it refuses what is neither (false).
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ResourceType;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NativeCanvasResourcesControllerAnswers extends CoreShadow {
  /** The canvas whose resources these are (NativeEngineAnswers.createCanvas). */
  com.dalvavel.concepts.core.Canvas canvas;
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "typeImpl":
        calls.add(method);
        return NativeEngineAnswers.resourceType((ByteBuffer) args[0]);
      case "importImpl": {
        calls.add(method);
        ResourceType type = NativeEngineAnswers.resourceType((ByteBuffer) args[0]);
        if (type != ResourceType.Image && type != ResourceType.PDF) return false;
        if (type == ResourceType.PDF) {
          ByteBuffer data = ((ByteBuffer) args[0]).duplicate();
          byte[] bytes = new byte[data.remaining()];
          data.get(bytes);
          List<float[]> sizes = pages(new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1));
          com.dalvavel.concepts.core.NativePDFHandle handle = CoreStandIn.newHandle(com.dalvavel.concepts.core.NativePDFHandle.class);
          CoreShadow pdf = org.robolectric.shadow.api.Shadow.extract(handle);
          pdf.put("pageCount", sizes.size());
          for (int i = 0; i < sizes.size(); i++) {
            pdf.put("pageSizePts#" + i, new com.dalvavel.concepts.core.Size(sizes.get(i)[0], sizes.get(i)[1]));
            pdf.put("pageAspectRatio#" + i, sizes.get(i)[0] / sizes.get(i)[1]);
          }
          CoreShadow picker = org.robolectric.shadow.api.Shadow.extract(canvas.getElements().pdfPickerElement());
          picker.put("handle", handle);
          for (Object l : new java.util.ArrayList<>(picker.listeners)) {
            ((com.dalvavel.concepts.core.ui.CanvasPDFPickerElement.Listener) l).onActivated(sizes.size());
          }
          return true;
        }
        place((com.dalvavel.concepts.core.Vector) args[1], (com.dalvavel.concepts.core.ui.Attribution) args[2]);
        return true;
      }
      default:
        return super.answer(method, returnType, args);
    }
  }

  /** An image placed on the canvas at POSITION (null: 0,0), with no attribution. */
  void place(com.dalvavel.concepts.core.Vector position) {
    place(position, null);
  }

  /** An image placed on the canvas at POSITION (null: 0,0), crediting ATTRIBUTION (null: none). */
  void place(com.dalvavel.concepts.core.Vector position, com.dalvavel.concepts.core.ui.Attribution attribution) {
    state.put("imported", state.get("imported") == null ? 1 : (Integer) state.get("imported") + 1);
    NativeCanvasSelectionControllerAnswers items = org.robolectric.shadow.api.Shadow.extract(canvas.getController().getSelectionController());
    items.imageAdded(position == null ? 0 : position.getX(), position == null ? 0 : position.getY(), attribution);
  }

  private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
  private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R");
  private static final Pattern NUMBER = Pattern.compile("-?[0-9.]+");

  /**
   * The pages of a PDF in its page tree's order (the last trailer's Root, its Pages, their Kids), each as its
   * MediaBox's width and height in points (inherited from the Pages above it where the page has none). Read
   * plainly: objects packed in compressed object streams are not found (no pages).
   */
  static List<float[]> pages(String pdf) {
    Map<String, String> objects = new HashMap<>();
    for (Matcher m = OBJECT.matcher(pdf); m.find(); ) objects.put(m.group(1), m.group(2));
    String catalog = null;
    for (Matcher m = Pattern.compile("/Root\\s+(\\d+)\\s+\\d+\\s+R").matcher(pdf); m.find(); ) catalog = objects.get(m.group(1));
    List<float[]> pages = new ArrayList<>();
    Matcher root = Pattern.compile("/Pages\\s+(\\d+)\\s+\\d+\\s+R").matcher(catalog == null ? "" : catalog);
    if (root.find()) addPages(objects, root.group(1), new float[] {612, 792}, pages, 0);
    return pages;
  }

  private static void addPages(Map<String, String> objects, String id, float[] inherited, List<float[]> pages, int depth) {
    String node = objects.get(id);
    if (node == null || depth > 32) return;
    float[] size = inherited;
    Matcher box = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)\\]").matcher(node);
    if (box.find()) {
      List<Float> n = new ArrayList<>();
      for (Matcher v = NUMBER.matcher(box.group(1)); v.find(); ) n.add(Float.parseFloat(v.group()));
      if (n.size() == 4) size = new float[] {Math.abs(n.get(2) - n.get(0)), Math.abs(n.get(3) - n.get(1))};
    }
    Matcher kids = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]").matcher(node);
    if (!kids.find()) {
      pages.add(size);
      return;
    }
    for (Matcher kid = REF.matcher(kids.group(1)); kid.find(); ) addPages(objects, kid.group(1), size, pages, depth + 1);
  }
}
