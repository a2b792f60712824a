package com.dalvavel.concepts.di;

import com.dalvavel.concepts.importsupport.ClipboardAdapter;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import unnamed.BoundMethodReference;

/**
 * Wraps the given adapter's mimeTypesOnClipboard as a no-argument function whose receiver is fixed
 * at construction.
 */
final class AppModule$provideAppClipboard$1 extends BoundMethodReference implements Function0<Set<? extends String>> {
   public AppModule$provideAppClipboard$1(Object receiver) {
      super(0, 0, ClipboardAdapter.class, receiver, "mimeTypesOnClipboard", "mimeTypesOnClipboard()Ljava/util/Set;");
   }

   @Override
   public final Set<String> invoke() {
      return ((ClipboardAdapter)this.receiver).mimeTypesOnClipboard();
   }
}
