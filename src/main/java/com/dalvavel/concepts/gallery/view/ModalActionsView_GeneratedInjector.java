/*
 * Declares one method that takes the ModalActionsView to inject into.
 */
package com.dalvavel.concepts.gallery.view;

public interface ModalActionsView_GeneratedInjector {
  void injectModalActionsView(ModalActionsView modalActionsView);
}
