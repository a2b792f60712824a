/*
 * Exposes canvas input settings to callers of CanvasInputController: shortcut lookup and
 * assignment, keyboard enable state, drag position, the event handler and listeners, all backed by
 * native methods. Each interface method packs its arguments and a byte tag into a call object,
 * passes it with this instance to NativeCallKt, and casts the returned Object to the declared
 * type. The public static call* methods take the instance as a trailing $this and forward to
 * private static helpers. Those helpers invoke the matching native method and return Unit.INSTANCE
 * when the native method is void. The class declares no fields of its own.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;


// Each public call is routed through NativeCallKt to the matching native *Impl method.
public final class NativeCanvasInputController extends NativeObject implements CanvasInputController {
   /**
    * This static entry point wraps the void native add so that callers get Unit instead of no
    * value.
    */
   public static Unit callAddListener(CanvasInputListener l, NativeCanvasInputController $this) {
      return addListener$lambda$0(l, $this);
   }

   public static Unit callRemoveListener(CanvasInputListener l, NativeCanvasInputController $this) {
      return removeListener$lambda$0(l, $this);
   }

   /**
    * The cast relies on the native result type. A result that is not a KeyboardCommand throws
    * ClassCastException here, and a null result passes through as null.
    */
   @Override
   public KeyboardCommand getCommandForShortcut(KeyboardShortcut shortcut) {
      return (KeyboardCommand)NativeCallKt.callNative(this, r -> NativeCanvasInputController.callGetCommandForShortcut(shortcut, r));
   }

   /**
    * This is the only method in the class that goes through callNativeFast rather than callNative.
    * Its result is cast to Vector in the same way.
    */
   @Override
   public Vector getDragPosition() {
      return (Vector)NativeCallKt.callNativeFast(this, r -> NativeCanvasInputController.callGetDragPosition(r));
   }

   /**
    * The command and the enable flag travel together in one ArgBoundFunction. The KeyboardCommand
    * that comes back is returned unchanged.
    */
   @Override
   public KeyboardCommand setDefaultShortcut(KeyboardCommand command, boolean enable) {
      return NativeCallKt.callNative(this, r -> NativeCanvasInputController.callSetDefaultShortcut(command, enable, r));
   }

   /**
    * The command and the shortcut are sent together in one SetShortcutCall, and the outcome comes
    * back as a ShortcutAssignmentResult for the caller to inspect.
    */
   @Override
   public ShortcutAssignmentResult setKeyboardShortcut(KeyboardCommand c, KeyboardShortcut s) {
      return NativeCallKt.callNative(this, r -> NativeCanvasInputController.callSetKeyboardShortcut(c, s, r));
   }

   @Override
   public KeyboardShortcut getUserKeyboardShortcut(KeyboardCommand command) {
      return NativeCallKt.callNative(this, r -> NativeCanvasInputController.callGetUserKeyboardShortcut(command, r));
   }

   /**
    * addListener and removeListener use the same ListenerCall class and differ only in the byte
    * tag: 0 here and 1 in removeListener.
    */
   @Override
   public void addListener(CanvasInputListener canvasInputListener) {
      NativeCallKt.callNative(this, controller -> callAddListener(canvasInputListener, controller));
   }

   @Override
   public void removeListener(CanvasInputListener canvasInputListener) {
      NativeCallKt.callNative(this, controller -> callRemoveListener(canvasInputListener, controller));
   }

   @Override
   public void restoreDefaultShortcuts() {
      NativeCallKt.callNative(this, r -> NativeCanvasInputController.callRestoreDefaultShortcuts(r));
   }

   /**
    * The Object result is unboxed, so a null result throws NullPointerException at booleanValue()
    * and a result that is not a Boolean throws ClassCastException.
    */
   @Override
   public boolean keyboardInputEnabled() {
      Object _result = NativeCallKt.callNative(this, r -> NativeCanvasInputController.callKeyboardInputEnabled(r));
      return ((Boolean)_result).booleanValue();
   }

   /**
    * BooleanCall takes the tag before the flag, the reverse of the argument order in ObjectCall
    * and ListenerCall.
    */
   @Override
   public void setKeyboardInputEnabled(boolean enabled) {
      NativeCallKt.callNative(this, r -> NativeCanvasInputController.callSetKeyboardInputEnabled(enabled, r));
   }

   /**
    * The array from the native call is returned directly; this method neither copies it nor checks
    * it for null.
    */
   @Override
   public AssignedKeyboardShortcut[] immutableShortcuts() {
      return NativeCallKt.callNative(this, r -> NativeCanvasInputController.callImmutableShortcuts(r));
   }

   /**
    * The handler goes in an ObjectCall, the same call class the two shortcut lookups use, with its
    * own tag.
    */
   @Override
   public void setEventHandler(CanvasInputEventHandler handler) {
      NativeCallKt.callNative(this, r -> NativeCanvasInputController.callSetEventHandler(handler, r));
   }

   /**
    * Like the other static call* methods, this one reaches the native method through a private
    * helper and bypasses NativeCallKt, so the instance must be passed explicitly as $this.
    */
   public static KeyboardCommand callGetCommandForShortcut(KeyboardShortcut shortcut, NativeCanvasInputController $this) {
      return getCommandForShortcut$lambda$0(shortcut, $this);
   }

   public static Vector callGetDragPosition(NativeCanvasInputController $this) {
      return getDragPosition$lambda$0($this);
   }

   public static KeyboardCommand callSetDefaultShortcut(KeyboardCommand command, boolean enable, NativeCanvasInputController $this) {
      return setDefaultShortcut$lambda$0(command, enable, $this);
   }

   public static ShortcutAssignmentResult callSetKeyboardShortcut(KeyboardCommand c, KeyboardShortcut s, NativeCanvasInputController $this) {
      return setKeyboardShortcut$lambda$0(c, s, $this);
   }

   public static KeyboardShortcut callGetUserKeyboardShortcut(KeyboardCommand command, NativeCanvasInputController $this) {
      return getUserKeyboardShortcut$lambda$0(command, $this);
   }

   public static AssignedKeyboardShortcut[] callImmutableShortcuts(NativeCanvasInputController $this) {
      return immutableShortcuts$lambda$0($this);
   }

   /**
    * This returns Unit.INSTANCE only after the void native restore has finished.
    */
   public static Unit callRestoreDefaultShortcuts(NativeCanvasInputController $this) {
      return restoreDefaultShortcuts$lambda$0($this);
   }

   public static boolean callKeyboardInputEnabled(NativeCanvasInputController $this) {
      return keyboardInputEnabled$lambda$0($this);
   }

   public static Unit callSetKeyboardInputEnabled(boolean enabled, NativeCanvasInputController $this) {
      return setKeyboardInputEnabled$lambda$0(enabled, $this);
   }

   public static Unit callSetEventHandler(CanvasInputEventHandler handler, NativeCanvasInputController $this) {
      return setEventHandler$lambda$0(handler, $this);
   }

   /**
    * The helper calls the native add and then returns Unit.INSTANCE, which gives void natives the
    * same value-returning shape as the getters.
    */
   private static final Unit addListener$lambda$0(CanvasInputListener listener, NativeCanvasInputController $this) {
      $this.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * This method is implemented in native code, and the binding depends on its name and signature,
    * so renaming it, its class or its package breaks the link.
    */
   private final native void addListenerImpl(CanvasInputListener listener);

   private static final KeyboardCommand getCommandForShortcut$lambda$0(KeyboardShortcut shortcut, NativeCanvasInputController $this) {
      return $this.getCommandForShortcutImpl(shortcut);
   }

   private final native KeyboardCommand getCommandForShortcutImpl(KeyboardShortcut shortcut);

   private static final Vector getDragPosition$lambda$0(NativeCanvasInputController $this) {
      return $this.getDragPositionImpl();
   }

   private final native Vector getDragPositionImpl();

   private static final KeyboardShortcut getUserKeyboardShortcut$lambda$0(KeyboardCommand command, NativeCanvasInputController $this) {
      return $this.getUserKeyboardShortcutImpl(command);
   }

   private final native KeyboardShortcut getUserKeyboardShortcutImpl(KeyboardCommand command);

   private static final AssignedKeyboardShortcut[] immutableShortcuts$lambda$0(NativeCanvasInputController $this) {
      return $this.immutableShortcutsImpl();
   }

   private final native AssignedKeyboardShortcut[] immutableShortcutsImpl();

   private static final boolean keyboardInputEnabled$lambda$0(NativeCanvasInputController $this) {
      return $this.keyboardInputEnabledImpl();
   }

   private final native boolean keyboardInputEnabledImpl();

   private static final Unit removeListener$lambda$0(CanvasInputListener listener, NativeCanvasInputController $this) {
      $this.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void removeListenerImpl(CanvasInputListener listener);

   private static final Unit restoreDefaultShortcuts$lambda$0(NativeCanvasInputController $this) {
      $this.restoreDefaultShortcutsImpl();
      return Unit.INSTANCE;
   }

   private final native void restoreDefaultShortcutsImpl();

   private static final KeyboardCommand setDefaultShortcut$lambda$0(KeyboardCommand command, boolean enable, NativeCanvasInputController $this) {
      return $this.setDefaultShortcutImpl(command, enable);
   }

   private final native KeyboardCommand setDefaultShortcutImpl(KeyboardCommand command, boolean enable);

   private static final Unit setEventHandler$lambda$0(CanvasInputEventHandler handler, NativeCanvasInputController $this) {
      $this.setEventHandlerImpl(handler);
      return Unit.INSTANCE;
   }

   private final native void setEventHandlerImpl(CanvasInputEventHandler handler);

   private static final Unit setKeyboardInputEnabled$lambda$0(boolean enabled, NativeCanvasInputController $this) {
      $this.setKeyboardInputEnabledImpl(enabled);
      return Unit.INSTANCE;
   }

   private final native void setKeyboardInputEnabledImpl(boolean enabled);

   private static final ShortcutAssignmentResult setKeyboardShortcut$lambda$0(KeyboardCommand c, KeyboardShortcut s, NativeCanvasInputController $this) {
      return $this.setKeyboardShortcutImpl(c, s);
   }

   /**
    * The native parameter names differ from the helper's c and s, but only their order and types
    * matter to the call.
    */
   private final native ShortcutAssignmentResult setKeyboardShortcutImpl(KeyboardCommand command, KeyboardShortcut shortcut);
}
