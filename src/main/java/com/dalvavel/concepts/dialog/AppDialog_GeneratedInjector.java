/*
 * Declares the single call that fills an AppDialog's injected fields.
 */
package com.dalvavel.concepts.dialog;

public interface AppDialog_GeneratedInjector {
  void injectAppDialog(AppDialog appDialog);
}
