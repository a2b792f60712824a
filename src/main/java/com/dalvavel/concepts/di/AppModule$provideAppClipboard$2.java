package com.dalvavel.concepts.di;

import com.dalvavel.concepts.importsupport.ClipboardAdapter;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

import unnamed.BoundMethodReference;
import unnamed.ResumeCallback;

/**
 * Bound to the given adapter. Returns Object because a suspending call may return a suspension
 * marker, with the ByteBuffer arriving through the continuation.
 */
final class AppModule$provideAppClipboard$2 extends BoundMethodReference implements Function1<ResumeCallback<? super ByteBuffer>, Object> {
   public AppModule$provideAppClipboard$2(Object receiver) {
      super(1, 0, ClipboardAdapter.class, receiver, "loadClipboardImage", "loadClipboardImage(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
   }

   @Override
   public final Object invoke(ResumeCallback<? super ByteBuffer> continuation) {
      return ((ClipboardAdapter)this.receiver).loadClipboardImage(continuation);
   }
}
