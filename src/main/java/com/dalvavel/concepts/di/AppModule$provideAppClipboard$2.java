/*
 * Wraps a ClipboardAdapter's suspending loadClipboardImage method as a one-argument function that
 * takes the caller's Continuation, so the image load can be passed around as a plain function
 * value.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.importsupport.ClipboardAdapter;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class AppModule$provideAppClipboard$2 extends FunctionReferenceImpl implements Function1<kotlin.coroutines.Continuation<? super ByteBuffer>, Object> {
   public AppModule$provideAppClipboard$2(Object receiver) {
      super(1, receiver, ClipboardAdapter.class, "loadClipboardImage", "loadClipboardImage(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public final Object invoke(kotlin.coroutines.Continuation<? super ByteBuffer> continuation) {
      // Under Kotlin's suspend convention, this returns either the ByteBuffer or the suspension
      // marker, and in the second case the image reaches the continuation later.
      return ((ClipboardAdapter)this.receiver).loadClipboardImage(continuation);
   }
}
