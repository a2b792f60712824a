/*
 * Declares the one method through which a DialogGestures receives its dependencies.
 */
package com.dalvavel.concepts.view;

public interface DialogGestures_GeneratedInjector {
  void injectDialogGestures(DialogGestures dialogGestures);
}
