/*
 * Abstract class declaring one method that takes an AppDiagnostics and yields a Diagnostics;
 * subclasses supply the body.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.AppDiagnostics;
import com.dalvavel.concepts.core.Diagnostics;

public abstract class ErrorModule {
   public static final int $stable = 0;

   public abstract Diagnostics bindDiagnostics(AppDiagnostics diagnostics);
}
