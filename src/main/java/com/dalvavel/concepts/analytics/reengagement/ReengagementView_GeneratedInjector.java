/*
 * Declares the method that Hilt_ReengagementView.inject() calls to inject a ReengagementView.
 */
package com.dalvavel.concepts.analytics.reengagement;

public interface ReengagementView_GeneratedInjector {
  void injectReengagementView(ReengagementView reengagementView);
}
