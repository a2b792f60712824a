package com.dalvavel.concepts.gallery.view;

/**
 * Entry point through which the component fills the injected fields of a SearchResultsPanel.
 */
public interface SearchResultsPanel_GeneratedInjector {
  void injectSearchResultsPanel(SearchResultsPanel searchResultsPanel);
}
