package com.dalvavel.concepts.view;

/**
 * Entry point through which the component fills the injected fields of a DialogWorkspace.
 */
public interface DialogWorkspace_GeneratedInjector {
  void injectDialogWorkspace(DialogWorkspace dialogWorkspace);
}
