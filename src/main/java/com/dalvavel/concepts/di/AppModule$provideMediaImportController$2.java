package com.dalvavel.concepts.di;

import com.dalvavel.concepts.common.utility.FileTypeChecker;

import kotlin.jvm.functions.Function1;

import unnamed.BoundMethodReference;

/**
 * Wraps determineFileType on the given checker as a one-argument function from path to result. The
 * receiver is fixed at construction.
 */
final class AppModule$provideMediaImportController$2 extends BoundMethodReference implements Function1<String, FileTypeChecker.DetermineFileTypeResult> {
   public AppModule$provideMediaImportController$2(Object receiver) {
      super(1, 0, FileTypeChecker.class, receiver, "determineFileType", "determineFileType(Ljava/lang/String;)Lcom/dalvavel/concepts/common/utility/FileTypeChecker$DetermineFileTypeResult;");
   }

   @Override
   public final FileTypeChecker.DetermineFileTypeResult invoke(String path) {
      return ((FileTypeChecker)this.receiver).determineFileType(path);
   }
}
