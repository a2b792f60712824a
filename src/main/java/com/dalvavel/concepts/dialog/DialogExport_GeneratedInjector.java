/*
 * Declares the single call that fills a DialogExport's injected fields.
 */
package com.dalvavel.concepts.dialog;

public interface DialogExport_GeneratedInjector {
  void injectDialogExport(DialogExport dialogExport);
}
