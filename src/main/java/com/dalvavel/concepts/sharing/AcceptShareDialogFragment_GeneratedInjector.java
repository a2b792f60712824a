/*
 * Lets a component fill an AcceptShareDialogFragment's dependencies;
 * Hilt_AcceptShareDialogFragment casts its component to it.
 */
package com.dalvavel.concepts.sharing;

public interface AcceptShareDialogFragment_GeneratedInjector {
  void injectAcceptShareDialogFragment(AcceptShareDialogFragment acceptShareDialogFragment);
}
