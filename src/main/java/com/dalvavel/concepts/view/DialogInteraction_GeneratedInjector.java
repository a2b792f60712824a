/*
 * Declares one void method that receives an existing DialogInteraction to inject into.
 */
package com.dalvavel.concepts.view;

public interface DialogInteraction_GeneratedInjector {
  void injectDialogInteraction(DialogInteraction dialogInteraction);
}
