/*
 * Declares the one method that injects a ReengagementDialogFragment's dependencies.
 */
package com.dalvavel.concepts.analytics.reengagement;

public interface ReengagementDialogFragment_GeneratedInjector {
  void injectReengagementDialogFragment(ReengagementDialogFragment reengagementDialogFragment);
}
