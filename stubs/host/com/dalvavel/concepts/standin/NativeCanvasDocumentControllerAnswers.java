/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasDocumentController: it keeps the open document (id, name, path, save
 * state) for real. open(path) and load(id) (its file asked of the app's file source, as the engine
 * does) make it the open document and tell the listeners it finished loading; create(data) starts
 * a new untitled one, which has no state until saveAs(id) writes it to that drawing's file; rename
 * changes its name and gives its file that name (same folder, unless the name is taken); save writes the open document's file (the stand-in's own plain content: its name; it
 * draws nothing) and marks it saved. Completions are ready at once (ErrorOr.Success(Unit) or true).
 * A document that finished loading gives its canvas's layers element (NativeCanvasLayersElementAnswers)
 * its layers before the listeners hear it.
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
        tell("loaded");
        return completed(new ErrorOr.Success<>(kotlin.Unit.INSTANCE));
      case "loadImpl":
        calls.add(method);
        id = (FileId) args[0];
        url = localPath(id);
        tell("loaded");
        return completed(new ErrorOr.Success<>(kotlin.Unit.INSTANCE));
      case "createImpl":
        calls.add(method);
        id = new FileId(UUID.randomUUID());
        name = "Untitled";
        url = "";
        written = false;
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
        if (!write()) return completed(Boolean.FALSE);
        tell("changed");
        return completed(Boolean.TRUE);
      case "saveImpl":
        calls.add(method);
        tell("saving");
        if (!write()) return false;
        tell("changed");
        return true;
      default:
        return super.answer(method, returnType, args);
    }
  }
}
