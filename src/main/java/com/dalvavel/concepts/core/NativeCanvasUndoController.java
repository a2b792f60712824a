/*
 * Wraps the native undo history: state queries, undo, redo and CanvasUndoListener registration.
 * State, undo and redo go through NativeCallKt as MLSettingsNoArgCall objects that carry only a
 * byte tag, while listeners travel in UndoListenerCall. undo and redo first call getState and pass
 * its flag to thAssertDebug, so each makes two calls through NativeCallKt. The static call*
 * methods skip both NativeCallKt and that check, and call private helpers that invoke the native
 * methods directly.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;


public final class NativeCanvasUndoController extends NativeObject implements CanvasUndoController {
   public static Unit callAddListener(CanvasUndoListener l, NativeCanvasUndoController $this) {
      return addListener$lambda$0(l, $this);
   }

   public static Unit callRemoveListener(CanvasUndoListener l, NativeCanvasUndoController $this) {
      return removeListener$lambda$0(l, $this);
   }

   @Override
   public void addListener(CanvasUndoListener canvasUndoListener) {
      NativeCallKt.callNative(this, r -> NativeCanvasUndoController.callAddListener(canvasUndoListener, r));
   }

   @Override
   public void removeListener(CanvasUndoListener canvasUndoListener) {
      NativeCallKt.callNative(this, r -> NativeCanvasUndoController.callRemoveListener(canvasUndoListener, r));
   }

   @Override
   public UndoState getState() {
      return NativeCallKt.callNative(this, r -> NativeCanvasUndoController.callGetState(r));
   }

   /**
    * Java evaluates the argument first, so getState() always runs before thAssertDebug, whatever
    * thAssertDebug does with the flag. A null UndoState throws NullPointerException at
    * getCanRedo().
    */
   @Override
   public void redo() {
      AssertKt.thAssertDebug(this.getState().getCanRedo());
      NativeCallKt.callNative(this, r -> NativeCanvasUndoController.callRedo(r));
   }

   /**
    * This follows the same order as redo: a fresh state is fetched and its getCanUndo flag is
    * checked before the undo call is dispatched.
    */
   @Override
   public void undo() {
      AssertKt.thAssertDebug(this.getState().getCanUndo());
      NativeCallKt.callNative(this, r -> NativeCanvasUndoController.callUndo(r));
   }

   public static UndoState callGetState(NativeCanvasUndoController $this) {
      return getState$lambda$0($this);
   }

   /**
    * This goes straight to the native redo, so unlike redo() it performs no getCanRedo check and
    * no extra state query.
    */
   public static Unit callRedo(NativeCanvasUndoController $this) {
      return redo$lambda$0($this);
   }

   public static Unit callUndo(NativeCanvasUndoController $this) {
      return undo$lambda$0($this);
   }

   private static final Unit addListener$lambda$0(CanvasUndoListener listener, NativeCanvasUndoController $this) {
      $this.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void addListenerImpl(CanvasUndoListener listener);

   private static final UndoState getState$lambda$0(NativeCanvasUndoController $this) {
      return $this.getStateImpl();
   }

   private final native UndoState getStateImpl();

   private static final Unit redo$lambda$0(NativeCanvasUndoController $this) {
      $this.redoImpl();
      return Unit.INSTANCE;
   }

   private final native void redoImpl();

   private static final Unit removeListener$lambda$0(CanvasUndoListener listener, NativeCanvasUndoController $this) {
      $this.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void removeListenerImpl(CanvasUndoListener listener);

   private static final Unit undo$lambda$0(NativeCanvasUndoController $this) {
      $this.undoImpl();
      return Unit.INSTANCE;
   }

   private final native void undoImpl();
}
