/*
 * Wraps a ClipboardAdapter's mimeTypesOnClipboard method as a no-argument Kotlin function, so code
 * that holds only a Function0 can read the clipboard's MIME types.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.importsupport.ClipboardAdapter;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class AppModule$provideAppClipboard$1 extends FunctionReferenceImpl implements Function0<Set<? extends String>> {
   public AppModule$provideAppClipboard$1(Object receiver) {
      super(0, receiver, ClipboardAdapter.class, "mimeTypesOnClipboard", "mimeTypesOnClipboard()Ljava/util/Set;", 0);
   }

   @Override
   public final Set<String> invoke() {
      // The stored receiver must be a ClipboardAdapter, or this cast throws ClassCastException.
      return ((ClipboardAdapter)this.receiver).mimeTypesOnClipboard();
   }
}
