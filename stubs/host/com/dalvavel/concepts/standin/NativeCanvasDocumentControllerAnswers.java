/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasDocumentController: it keeps the open document (id, name, path, save
 * state) for real. open(path) and load(id) (its file asked of the app's file source, as the engine
 * does) make it the open document and tell the listeners it finished loading; create(data) starts
 * a new untitled one, which has no state until saveAs(id) writes it to that drawing's file; rename
 * changes its name and gives its file that name (same folder, unless the name is taken); save writes the open document's file (the stand-in's own plain content: its name; it
 * draws nothing) and marks it saved. Completions are ready at once (ErrorOr.Success(Unit) or true).
 * A document that finished loading gives its canvas's layers element (NativeCanvasLayersElementAnswers)
 * its layers before the listeners hear it. As the engine does, each open document has a context of the
 * handwriting model (NativeEngineAnswers.mlModel): strokes drawn go to it (a new ML stroke, then the
 * worker adds it), saving the document saves the context's data with it (kept by document id for this
 * process), opening a document loads that data into its new context, and closing the canvas saves
 * and disposes the context.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.CanvasDocumentControllerState;
import com.dalvavel.concepts.core.CanvasDocumentListener;
import com.dalvavel.concepts.core.ErrorOr;
import com.dalvavel.concepts.core.SaveState;
import com.dalvavel.concepts.core.document.FileId;
import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import org.robolectric.shadow.api.Shadow;

public abstract class NativeCanvasDocumentControllerAnswers extends CoreShadow {
  public FileId id = new FileId(new UUID(0L, 0L));
  public String name = "Untitled";
  public String url = "";
  public SaveState saveState = SaveState.values()[0];
  /** False for a document made by create() until it is first saved: the engine has no state for it yet. */
  public boolean written = true;

  /** Writes the open document's file: the stand-in's own plain content, its name (it draws nothing). */
  private boolean write() {
    if (url.isEmpty()) return true;
    File file = url.startsWith("file:") ? new File(java.net.URI.create(url)) : new File(url);
    try (java.io.FileWriter out = new java.io.FileWriter(file)) {
      out.write(name);
      written = true;
      return true;
    } catch (java.io.IOException e) {
      return false;
    }
  }

  /** The open document's ML context, its ML strokes, and the saved ML data of each document. */
  public com.dalvavel.concepts.core.ml.Context mlContext;
  public final java.util.List<com.dalvavel.concepts.core.ml.Stroke> mlStrokes = new ArrayList<>();
  public static final java.util.Map<FileId, com.dalvavel.concepts.core.ml.ContextDataSpan> mlSaved =
      new java.util.concurrent.ConcurrentHashMap<>();
  /** What the last load of ML data gave (null before any). */
  public Boolean mlLoaded;
  /** The last worker run's answer. */
  public kotlinx.coroutines.Deferred<?> mlRun;

  private void mlOpen() {
    com.dalvavel.concepts.core.ml.Model model = NativeEngineAnswers.mlModel;
    if (model == null) return;
    if (mlContext != null) mlContext.dispose();
    mlStrokes.clear();
    mlContext = model.newContext(ids -> com.dalvavel.concepts.core.ml.HeuristicResult.Shapes);
    com.dalvavel.concepts.core.ml.ContextDataSpan saved = mlSaved.get(id);
    if (saved != null) {
      mlContext.load(saved, ok -> {
        mlLoaded = ok;
        return kotlin.Unit.INSTANCE;
      });
    }
  }

  private void mlSave(Runnable then) {
    if (mlContext == null) return;
    FileId at = id;
    mlContext.save(span -> {
      if (span != null) mlSaved.put(at, span);
      if (then != null) then.run();
      return kotlin.Unit.INSTANCE;
    });
  }

  /** A stroke drawn on the canvas: a new ML stroke with its points, added by the worker. */
  void strokeDrawn(java.util.List<float[]> points) {
    com.dalvavel.concepts.core.ml.Model model = NativeEngineAnswers.mlModel;
    if (model == null || mlContext == null) return;
    Object loader = CoreStandIn.newHandle(com.dalvavel.concepts.core.ml.NativeStrokeLoader.class);
    float[] x = new float[points.size()];
    float[] y = new float[points.size()];
    for (int i = 0; i < x.length; i++) {
      x[i] = points.get(i)[0];
      y[i] = points.get(i)[1];
    }
    CoreShadow shadow = Shadow.extract(loader);
    shadow.put("pointCount", x.length);
    shadow.put("loadPoints", new com.dalvavel.concepts.core.ml.Stroke.Points(x, y, new long[x.length]));
    com.dalvavel.concepts.core.ml.Stroke mlStroke = model.newStroke((com.dalvavel.concepts.core.ml.Stroke.Loader) loader);
    mlStrokes.add(mlStroke);
    mlRun = model.getWorker().execute(new com.dalvavel.concepts.core.ml.Operation(mlContext.getId(),
        new com.dalvavel.concepts.core.ml.Command[] {new com.dalvavel.concepts.core.ml.Command(com.dalvavel.concepts.core.ml.CommandKind.Add, mlStroke.getId())},
        false));
  }

  /** The canvas closes: the context's data is saved with the document, then the context goes. */
  void mlClose() {
    com.dalvavel.concepts.core.ml.Context context = mlContext;
    mlSave(() -> context.dispose());
    mlContext = null;
  }

  /** A renamed document's file takes its new name in the same folder, as the engine saves it, unless that name is taken. */
  private void moveToName() {
    if (url.isEmpty()) return;
    File file = url.startsWith("file:") ? new File(java.net.URI.create(url)) : new File(url);
    String n = file.getName();
    int dot = n.lastIndexOf('.');
    File renamed = new File(file.getParentFile(), name + (dot > 0 ? n.substring(dot) : ""));
    if (!renamed.exists() && file.renameTo(renamed)) url = renamed.getPath();
  }

  /** The layers element of the same canvas (NativeEngineAnswers.createCanvas links them). */
  public NativeCanvasLayersElementAnswers layers;

  /** A completion that is ready at once with this output. */
  public static Object completed(Object output) {
    Class<?> type = CoreStandIn.handleClassFor(com.dalvavel.concepts.core.Completion.class);
    if (type == null) return null; // NativeCompletion is not in the build
    Object c = CoreStandIn.newHandle(type);
    NativeCompletionAnswers shadow = Shadow.extract(c);
    shadow.output = output;
    return c;
  }

  private void tell(String what) {
    if (what.equals("loaded") && layers != null) layers.documentLoaded();
    for (Object l : new ArrayList<>(listeners)) {
      CanvasDocumentListener listener = (CanvasDocumentListener) l;
      if (what.equals("loaded")) listener.onDocumentFinishedLoading();
      if (what.equals("changed")) listener.onDocumentStateChanged();
      if (what.equals("saving")) listener.onPreparingToSaveDocument();
    }
  }

  private static String baseName(String path) {
    String n = new File(path).getName();
    int dot = n.lastIndexOf('.');
    return dot > 0 ? n.substring(0, dot) : n;
  }

  /** The local file of a drawing, from the file source the engine was given ("" when it has none). */
  private static String localPath(FileId id) {
    com.dalvavel.concepts.core.document.FileSource source = NativeEngineAnswers.fileSource;
    if (source == null) return "";
    kotlinx.coroutines.Deferred<?> opened = source.open(id);
    try {
      Object handle = kotlinx.coroutines.BuildersKt.runBlocking(
          kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, done) -> opened.await(done));
      return handle == null ? "" : ((com.dalvavel.concepts.core.document.FileHandle) handle).localFile().getPath();
    } catch (InterruptedException e) {
      return "";
    }
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "stateImpl":
        calls.add(method);
        return written ? new CanvasDocumentControllerState(id, name, url, saveState) : null;
      case "openImpl":
        calls.add(method);
        url = String.valueOf(args[0]);
        name = baseName(url);
        id = new FileId(UUID.nameUUIDFromBytes(url.getBytes()));
        mlOpen();
        tell("loaded");
        return completed(new ErrorOr.Success<>(kotlin.Unit.INSTANCE));
      case "loadImpl":
        calls.add(method);
        id = (FileId) args[0];
        url = localPath(id);
        mlOpen();
        tell("loaded");
        return completed(new ErrorOr.Success<>(kotlin.Unit.INSTANCE));
      case "createImpl":
        calls.add(method);
        id = new FileId(UUID.randomUUID());
        name = "Untitled";
        url = "";
        written = false;
        mlOpen();
        tell("loaded");
        return true;
      case "renameImpl":
        calls.add(method);
        name = String.valueOf(args[0]);
        moveToName();
        tell("changed");
        return completed(Boolean.TRUE);
      case "saveAsImpl":
        calls.add(method);
        id = (FileId) args[0];
        url = localPath(id);
        tell("saving");
        mlSave(null);
        if (!write()) return completed(Boolean.FALSE);
        tell("changed");
        return completed(Boolean.TRUE);
      case "saveImpl":
        calls.add(method);
        tell("saving");
        mlSave(null);
        if (!write()) return false;
        tell("changed");
        return true;
      default:
        return super.answer(method, returnType, args);
    }
  }
}
