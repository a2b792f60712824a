/*
 * Declares one void method that receives an existing DialogAbout to inject into.
 */
package com.dalvavel.concepts.view;

public interface DialogAbout_GeneratedInjector {
  void injectDialogAbout(DialogAbout dialogAbout);
}
