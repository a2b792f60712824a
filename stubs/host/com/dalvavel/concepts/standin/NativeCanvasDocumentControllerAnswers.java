/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasDocumentController: it keeps the open document (id, name, path, save
 * state) for real. open(path) and load(id) make it the open document and tell the listeners it
 * finished loading; create(data) starts a new untitled one; rename and saveAs change it; save
 * marks it saved. Completions are ready at once (ErrorOr.Success(Unit) or true).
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

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "stateImpl":
        calls.add(method);
        return new CanvasDocumentControllerState(id, name, url, saveState);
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
        tell("loaded");
        return completed(new ErrorOr.Success<>(kotlin.Unit.INSTANCE));
      case "createImpl":
        calls.add(method);
        id = new FileId(UUID.randomUUID());
        name = "Untitled";
        url = "";
        tell("loaded");
        return true;
      case "renameImpl":
        calls.add(method);
        name = String.valueOf(args[0]);
        tell("changed");
        return completed(Boolean.TRUE);
      case "saveAsImpl":
        calls.add(method);
        id = (FileId) args[0];
        tell("saving");
        tell("changed");
        return completed(Boolean.TRUE);
      case "saveImpl":
        calls.add(method);
        tell("saving");
        tell("changed");
        return true;
      default:
        return super.answer(method, returnType, args);
    }
  }
}
