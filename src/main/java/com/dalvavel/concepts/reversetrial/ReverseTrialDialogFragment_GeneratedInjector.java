package com.dalvavel.concepts.reversetrial;

/**
 * Entry point through which the component fills the injected fields of a ReverseTrialDialogFragment.
 */
public interface ReverseTrialDialogFragment_GeneratedInjector {
  void injectReverseTrialDialogFragment(ReverseTrialDialogFragment reverseTrialDialogFragment);
}
