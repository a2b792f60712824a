/*
 * Declares one method that fills a given MainDialog's injected fields.
 */
package com.dalvavel.concepts.dialog;

public interface MainDialog_GeneratedInjector {
  void injectMainDialog(MainDialog mainDialog);
}
