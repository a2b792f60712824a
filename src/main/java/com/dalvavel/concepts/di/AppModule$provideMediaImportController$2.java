/*
 * Wraps a FileTypeChecker's determineFileType method as a Kotlin function from a path string to
 * its DetermineFileTypeResult, so the checker can be handed on as a plain function value.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.common.utility.FileTypeChecker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class AppModule$provideMediaImportController$2 extends FunctionReferenceImpl implements Function1<String, FileTypeChecker.DetermineFileTypeResult> {
   public AppModule$provideMediaImportController$2(Object receiver) {
      // The leading 1 is the function's arity, matching the single String path that invoke passes
      // through.
      super(1, receiver, FileTypeChecker.class, "determineFileType", "determineFileType(Ljava/lang/String;)Lcom/dalvavel/concepts/common/utility/FileTypeChecker$DetermineFileTypeResult;", 0);
   }

   @Override
   public final FileTypeChecker.DetermineFileTypeResult invoke(String path) {
      return ((FileTypeChecker)this.receiver).determineFileType(path);
   }
}
