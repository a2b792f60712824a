package com.dalvavel.concepts.reversetrial;

/**
 * Entry point through which the component fills the injected fields of a ReverseTrialStartView.
 */
public interface ReverseTrialStartView_GeneratedInjector {
  void injectReverseTrialStartView(ReverseTrialStartView reverseTrialStartView);
}
