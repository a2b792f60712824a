/*
 * Declares the single method through which a NewStoreDialogFragment receives its injected
 * dependencies.
 */
package com.dalvavel.concepts.store;

public interface NewStoreDialogFragment_GeneratedInjector {
  void injectNewStoreDialogFragment(NewStoreDialogFragment newStoreDialogFragment);
}
