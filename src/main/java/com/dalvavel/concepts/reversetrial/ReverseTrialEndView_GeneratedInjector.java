package com.dalvavel.concepts.reversetrial;

/**
 * Entry point through which the component fills the injected fields of a ReverseTrialEndView.
 */
public interface ReverseTrialEndView_GeneratedInjector {
  void injectReverseTrialEndView(ReverseTrialEndView reverseTrialEndView);
}
