/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvas: the stand-in draws nothing, but the input records from InputProxy (not
 * the predicted ones) go to the canvas's items (NativeCanvasSelectionControllerAnswers): a stroke
 * that ends becomes an item and a step in the undo history, as a drawn stroke does in the engine,
 * or, with the selection or text tool, selects items or begins a text edit. As the engine does, a
 * finished stroke (its points, without times) also goes to the handwriting model the app set: a
 * new ML stroke, added to the open document's ML context (NativeCanvasDocumentControllerAnswers).
 * A second finger down ends the stroke under way: two or more fingers that go down and lift without
 * moving are a multi-finger tap, a gesture that makes no stroke, which does the action the touch
 * settings give that tap (multiTap in the settings' touch-input element's state).
 * Keys (keyDown/keyUp) are held as a keyboard holds them; a key pressed with the held modifiers that
 * make a shortcut the input controller keeps (NativeCanvasInputControllerAnswers) does its command.
 * Of the actions and commands, the engine does undo and redo itself, and hands those that name a
 * navigation request (core/Navigation: ToggleInterface, ToggleLayers ...) to the app through the
 * listeners of the canvas's interface controller (onNavigationTriggered).
 */
package com.dalvavel.concepts.standin;

import android.view.KeyEvent;
import com.dalvavel.concepts.core.Canvas;
import com.dalvavel.concepts.core.CanvasInterfaceListener;
import com.dalvavel.concepts.core.InputEventKind;
import com.dalvavel.concepts.core.KeyboardCommand;
import com.dalvavel.concepts.core.KeyboardShortcut;
import com.dalvavel.concepts.core.Modifiers;
import com.dalvavel.concepts.core.Navigation;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTap;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.robolectric.shadow.api.Shadow;

public abstract class NativeCanvasAnswers extends CoreShadow {
  /** The points of the stroke being drawn: x, y pairs. */
  private final java.util.List<float[]> stroke = new java.util.ArrayList<>();
  /** The pointers down in the gesture under way (where each went down), the most down at once, and whether one moved. */
  private final Map<Integer, double[]> pointers = new HashMap<>();
  private int fingers;
  private boolean moved;
  /** The keys held down. */
  private final Set<Integer> held = new HashSet<>();

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    Object result = super.answer(method, returnType, args);
    if (method.equals("processInputImpl")) {
      double[] points = (double[]) args[1];
      boolean predicted = z(args[3]);
      int kind = (int) points[0];
      if (!predicted && kind == InputEventKind.PointerPressed.getValue()) stroke.clear();
      if (!predicted && kind <= InputEventKind.PointerReleased.getValue()) {
        for (int at = 2; at + 3 < i(args[2]); at += 9) stroke.add(new float[] {(float) points[at + 2], (float) points[at + 3]});
      }
      if (!predicted && kind == InputEventKind.PointerReleased.getValue() && !stroke.isEmpty()) {
        Object document = ((Canvas) self()).getController().getDocumentController();
        // a gesture of more fingers than one makes no stroke
        if (fingers < 2) ((NativeCanvasDocumentControllerAnswers) Shadow.extract(document)).strokeDrawn(stroke);
        stroke.clear();
      }
      int count = i(args[2]);
      if (count > 0 && !predicted) {
        items().input((int) points[0], count > 5 ? points[4] : 0, count > 5 ? points[5] : 0);
        if (count > 1) pointer((int) points[0], (int) points[1], count > 5 ? points[4] : 0, count > 5 ? points[5] : 0);
      }
    } else if (method.equals("keyDownImpl")) {
      held.add(i(args[0]));
      KeyboardShortcut keys = new KeyboardShortcut(i(args[0]), new Modifiers(
          held.contains(KeyEvent.KEYCODE_SHIFT_LEFT) || held.contains(KeyEvent.KEYCODE_SHIFT_RIGHT),
          held.contains(KeyEvent.KEYCODE_CTRL_LEFT) || held.contains(KeyEvent.KEYCODE_CTRL_RIGHT),
          held.contains(KeyEvent.KEYCODE_ALT_LEFT) || held.contains(KeyEvent.KEYCODE_ALT_RIGHT),
          held.contains(KeyEvent.KEYCODE_META_LEFT) || held.contains(KeyEvent.KEYCODE_META_RIGHT)));
      Object input = ((Canvas) self()).getController().getInputController();
      for (Map.Entry<KeyboardCommand, KeyboardShortcut> e : ((NativeCanvasInputControllerAnswers) Shadow.extract(input)).shortcuts.entrySet()) {
        if (e.getValue().equals(keys)) perform(e.getKey().name());
      }
    } else if (method.equals("keyUpImpl")) {
      held.remove(i(args[0]));
    }
    if (method.equals("disposeImpl")) {
      Object document = ((Canvas) self()).getController().getDocumentController();
      ((NativeCanvasDocumentControllerAnswers) Shadow.extract(document)).mlClose();
    }
    return result;
  }

  /** The canvas's items, which the strokes drawn become (NativeCanvasSelectionControllerAnswers). */
  private NativeCanvasSelectionControllerAnswers items() {
    return Shadow.extract(((Canvas) self()).getController().getSelectionController());
  }

  /** One pointer record: a press, a move or a release of pointer ID at X,Y. */
  private void pointer(int kind, int id, double x, double y) {
    if (kind == InputEventKind.PointerPressed.getValue()) {
      if (pointers.isEmpty()) {
        fingers = 0;
        moved = false;
      }
      pointers.put(id, new double[] {x, y});
      fingers = Math.max(fingers, pointers.size());
      if (pointers.size() > 1) items().input(InputEventKind.PointerCanceled.getValue(), x, y);
    } else if (kind == InputEventKind.PointerMoved.getValue() && pointers.containsKey(id)) {
      double[] from = pointers.get(id);
      if (Math.hypot(x - from[0], y - from[1]) > 10) moved = true;
    } else if ((kind == InputEventKind.PointerReleased.getValue() || kind == InputEventKind.PointerCanceled.getValue())
        && pointers.remove(id) != null && pointers.isEmpty() && kind == InputEventKind.PointerReleased.getValue()) {
      if (fingers > 1 && !moved && fingers <= 4) {
        CanvasSettingsTouchInputElementMultiTap taps =
            ((Canvas) self()).getElements().settingsElement().touchInputElement().state().getMultiTap();
        CanvasSettingsTouchInputElementMultiTapOption action =
            fingers == 2 ? taps.getTwoFingerTap() : fingers == 3 ? taps.getThreeFingerTap() : taps.getFourFingerTap();
        perform(action.name());
      }
    }
  }

  /** The engine's part of a command, a tap action or a shortcut: undo and redo, or the navigation request it names. */
  private void perform(String action) {
    // the engine's own undo and redo (with nothing to undo, nothing happens), not the app's call of them
    CoreShadow undo = Shadow.extract(((Canvas) self()).getController().getUndoController());
    if (action.equals("Undo")) undo.answer("undoImpl", void.class);
    if (action.equals("Redo")) undo.answer("redoImpl", void.class);
    for (Navigation navigation : Navigation.values()) {
      if (!navigation.name().equalsIgnoreCase(action)) continue;
      CoreShadow ui = Shadow.extract(((Canvas) self()).getController().getInterfaceController());
      for (Object l : new java.util.ArrayList<>(ui.listeners)) ((CanvasInterfaceListener) l).onNavigationTriggered(navigation);
    }
  }
}
