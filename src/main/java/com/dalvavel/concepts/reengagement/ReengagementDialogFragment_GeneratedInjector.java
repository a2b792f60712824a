/*
 * Declares one void injection method that receives a ReengagementDialogFragment instance.
 */
package com.dalvavel.concepts.reengagement;

public interface ReengagementDialogFragment_GeneratedInjector {
  void injectReengagementDialogFragment(ReengagementDialogFragment reengagementDialogFragment);
}
