/*
 * Identifies resource data in a ByteBuffer and imports it, or imports from the clipboard, into the
 * canvas through native methods. type and import_ send the buffer in call objects through
 * NativeCallKt and cast the result; import_ also sends the position and attribution.
 * importFromClipboard instead gets a Completion from its call and passes it to CompletionKt.await
 * together with the $completion argument. Static call* methods take the instance as $this and
 * forward to private helpers that call the native methods.
 */
package com.dalvavel.concepts.core;

import com.dalvavel.concepts.core.ui.Attribution;

import java.nio.ByteBuffer;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class NativeCanvasResourcesController extends NativeObject implements CanvasResourcesController {
   @Override
   public ResourceType type(ByteBuffer buffer) {
      return NativeCallKt.callNative(this, r -> NativeCanvasResourcesController.callType(buffer, r));
   }

   /**
    * The result is cast and unboxed in one expression, so a null result throws
    * NullPointerException and a result that is not a Boolean throws ClassCastException.
    */
   @Override
   public boolean import_(ByteBuffer buffer, Vector position, Attribution attribution) {
      return ((Boolean)NativeCallKt.callNative(this, r -> NativeCanvasResourcesController.callImport(buffer, position, attribution, r))).booleanValue();
   }

   /**
    * This returns whatever CompletionKt.await gives back for the Completion and $completion. The
    * Boolean element type comes from the b21 parameter and is not checked here.
    */
   @Override
   public Object importFromClipboard(Vector position, Continuation<? super Boolean> $completion) {
      return CompletionKt.await(NativeCallKt.callNative(this, r -> NativeCanvasResourcesController.callImportFromClipboard(position, r)), $completion);
   }

   public static boolean callImport(ByteBuffer buffer, Vector position, Attribution attribution, NativeCanvasResourcesController $this) {
      return import$lambda$0(buffer, position, attribution, $this);
   }

   public static Completion callImportFromClipboard(Vector position, NativeCanvasResourcesController $this) {
      return importFromClipboard$lambda$0(position, $this);
   }

   public static ResourceType callType(ByteBuffer buffer, NativeCanvasResourcesController $this) {
      return type$lambda$0(buffer, $this);
   }

   private static final boolean import$lambda$0(ByteBuffer buffer, Vector position, Attribution attribution, NativeCanvasResourcesController $this) {
      return $this.importImpl(buffer, position, attribution);
   }

   private static final Completion importFromClipboard$lambda$0(Vector position, NativeCanvasResourcesController $this) {
      return $this.importFromClipboardImpl(position);
   }

   /**
    * This is declared as Completion<Boolean, Unit>, while the helper and callImportFromClipboard
    * return the raw Completion type.
    */
   private final native Completion<Boolean, Unit> importFromClipboardImpl(Vector position);

   private final native boolean importImpl(ByteBuffer buffer, Vector position, Attribution attribution);

   private static final ResourceType type$lambda$0(ByteBuffer buffer, NativeCanvasResourcesController $this) {
      return $this.typeImpl(buffer);
   }

   private final native ResourceType typeImpl(ByteBuffer buffer);
}
