/*
 * Declares one method that takes a LoadingView to inject into.
 */
package com.dalvavel.concepts.view;

public interface LoadingView_GeneratedInjector {
  void injectLoadingView(LoadingView loadingView);
}
