/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeEngine: initialize keeps its context, platform, file source and paths; each
 * createCanvas makes a new live NativeCanvas (its controllers and elements come from it); the
 * cloud, gallery, analytics and stylus objects are made once per engine. The hardware info names
 * the stand-in. The engine handle itself gets a nonzero native pointer at initialize. The cloud
 * account controller is told its engine, for the platform's network. A canvas's document controller
 * is linked to its layers element (a loaded document brings its layers), its selection controller
 * (which keeps its items) to its tool bar, selection menu, text edit, context menu, quick clear, status bar and undo history,
 * its library to the canvas (the objects it lists are placed there). setMLModel keeps
 * the model that canvases hand their finished strokes to (NativeCanvasAnswers). resourceType names
 * what bytes are by their signature (PDF, image, else a drawing). open keeps the URI; a share link
 * (concepts://share/ID) goes to the gallery's subscribe element (NativeSubscribeElementAnswers).
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.NativeCanvas;
import com.dalvavel.concepts.core.NativeHardwareInfo;
import org.robolectric.shadow.api.Shadow;

public abstract class NativeEngineAnswers extends CoreShadow {
  public boolean initialized;
  public boolean disposed;
  /** The app's file source that the engine was given: the document controller finds a drawing's file through it. */
  static volatile com.dalvavel.concepts.core.document.FileSource fileSource;
  /** The app's platform that the engine was given: the settings elements ask its purchases what is unlocked. */
  static volatile com.dalvavel.concepts.core.Platform platform;
  /** The handwriting model the app set (MLModel): the engine feeds it the strokes drawn. */
  static volatile com.dalvavel.concepts.core.ml.Model mlModel;
  /** The engine's cloud account controller (its session): the library lists the packs shared with that account. */
  static volatile NativeCloudAccountControllerAnswers account;

  /**
   * What the engine reads the bytes as: a PDF (they start "%PDF"), an image (PNG, JPEG, GIF, BMP or WebP
   * signature), else a drawing (the stand-in's documents are its own plain content).
   */
  static com.dalvavel.concepts.core.ResourceType resourceType(java.nio.ByteBuffer data) {
    byte[] head = new byte[Math.min(12, data.remaining())];
    data.duplicate().get(head);
    String text = new String(head, java.nio.charset.StandardCharsets.ISO_8859_1);
    if (text.startsWith("%PDF")) return com.dalvavel.concepts.core.ResourceType.PDF;
    if (text.startsWith("\u0089PNG") || text.startsWith("\u00ff\u00d8\u00ff") || text.startsWith("GIF8") || text.startsWith("BM")
        || (text.startsWith("RIFF") && text.length() >= 12 && text.substring(8).equals("WEBP"))) {
      return com.dalvavel.concepts.core.ResourceType.Image;
    }
    return com.dalvavel.concepts.core.ResourceType.Document;
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "initialize":
        calls.add(method);
        state.put("context", args[0]);
        state.put("platform", args[1]);
        platform = (com.dalvavel.concepts.core.Platform) args[1];
        state.put("fileSource", args[2]);
        fileSource = (com.dalvavel.concepts.core.document.FileSource) args[2];
        state.put("logsDirPath", args[3]);
        state.put("cacheDirPath", args[4]);
        state.put("filesDirPath", args[5]);
        state.put("obbFilePath", args[6]);
        initialized = true;
        CoreStandIn.setNativePtr(self(), 0x1000L);
        if (state.get("cloudAccountController") != null) cloud(state.get("cloudAccountController"));
        return null;
      case "dispose":
        calls.add(method);
        disposed = true;
        CoreStandIn.setNativePtr(self(), 0L);
        return null;
      case "open":
        calls.add(method);
        state.put("openedUri", args[0]);
        share((java.net.URI) args[0]);
        return null;
      case "resourceType":
        calls.add(method);
        return resourceType((java.nio.ByteBuffer) args[0]);
      case "createCanvas": {
        calls.add(method);
        NativeCanvas canvas = CoreStandIn.newHandle(NativeCanvas.class);
        state.put("window", args[0]);
        state.put("surface", args[1]);
        state.put("canvas", canvas);
        // the canvas's document and its layers are one engine document
        NativeCanvasDocumentControllerAnswers document = Shadow.extract(canvas.getController().getDocumentController());
        document.layers = Shadow.extract(canvas.getElements().layersElement());
        ((NativeCanvasResourcesControllerAnswers) Shadow.extract(canvas.getController().getResourcesController())).canvas = canvas;
        // its items and selection, the menu and text edit that act on them, and its undo history
        NativeCanvasSelectionControllerAnswers items = Shadow.extract(canvas.getController().getSelectionController());
        items.toolBar = Shadow.extract(canvas.getElements().toolBarElement().coreElement());
        items.menu = Shadow.extract(canvas.getElements().selectionMenuElement());
        items.menu.selection = items;
        items.textEdit = Shadow.extract(canvas.getElements().textEditElement());
        items.textEdit.items = items;
        items.undo = Shadow.extract(canvas.getController().getUndoController());
        items.contextMenu = Shadow.extract(canvas.getElements().contextMenuElement());
        items.contextMenu.selection = items;
        (items.pdfPicker = Shadow.extract(canvas.getElements().pdfPickerElement())).items = items;
        (items.statusBar = Shadow.extract(canvas.getElements().statusBarElement())).selection = items;
        document.layers.selection = items;
        items.put("items", items.items);
        ((NativeCanvasQuickClearElementAnswers) Shadow.extract(canvas.getElements().quickClearElement())).items = items;
        ((NativeCanvasLibraryElementAnswers) Shadow.extract(canvas.getElements().libraryElement())).canvas = canvas;
        return canvas;
      }
      case "getCloudAccountController":
        return cloud(super.answer(method, returnType, args));
      case "setMLModel":
        mlModel = (com.dalvavel.concepts.core.ml.Model) args[0];
        return super.answer(method, returnType, args);
      case "getHardwareInfo":
        if (!state.containsKey("hardwareInfo")) {
          state.put("hardwareInfo", new NativeHardwareInfo("Core stand-in", "none", "none", false));
        }
        return state.get("hardwareInfo");
      default:
        return super.answer(method, returnType, args);
    }
  }

  /** The cloud account controller learns its engine (the platform's network and cloud). */
  private Object cloud(Object controller) {
    if (controller != null) {
      account = org.robolectric.shadow.api.Shadow.extract(controller);
      account.attach(this);
    }
    return controller;
  }

  /** A share link (concepts://share/ID, or the website's .../share/ID) goes to the gallery's subscribe element. */
  private void share(java.net.URI uri) {
    java.util.regex.Matcher link = java.util.regex.Pattern.compile("(^[a-z]+://|/)share/([^/?#]+)").matcher(uri.toString());
    if (!link.find()) return;
    com.dalvavel.concepts.core.NativeEngine engine = (com.dalvavel.concepts.core.NativeEngine) self();
    NativeSubscribeElementAnswers subscribe = Shadow.extract(engine.getGalleryElements().subscribeElement());
    subscribe.open(link.group(2), Shadow.extract(engine.getCloudAccountController()));
  }
}
