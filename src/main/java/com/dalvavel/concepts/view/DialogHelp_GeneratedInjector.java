/*
 * Declares one void method that receives an existing DialogHelp to inject into.
 */
package com.dalvavel.concepts.view;

public interface DialogHelp_GeneratedInjector {
  void injectDialogHelp(DialogHelp dialogHelp);
}
