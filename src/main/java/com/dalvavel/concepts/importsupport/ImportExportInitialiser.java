/*
 * Zero-argument function wrapping an ImportExport. Invoking it runs that object's initialisation
 * and returns its result, so the work can be handed over and started later.
 */
package com.dalvavel.concepts.importsupport;

import kotlin.jvm.functions.Function0;

public final class ImportExportInitialiser implements Function0 {
  public final ImportExport importExport;

  public ImportExportInitialiser(ImportExport importExport) {
    this.importExport = importExport;
  }

  @Override
  public final Object invoke() {
    return ImportExport$initialise$2.runInitialisation(this.importExport);
  }
}
