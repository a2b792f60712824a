/*
 * Supplies GallerySearchAnalytics objects through the javax.inject Provider interface: create
 * wraps an Analytics provider, and each get call asks that provider for an Analytics and hands it
 * to newInstance.
 */
package com.dalvavel.concepts.gallery.analytics;

import com.dalvavel.concepts.core.Analytics;

import javax.inject.Provider;

public final class GallerySearchAnalytics_Factory implements Provider<GallerySearchAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private GallerySearchAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GallerySearchAnalytics get() {
    // A new GallerySearchAnalytics is built on every call, and nothing is cached here.
    return newInstance(analyticsProvider.get());
  }

  public static GallerySearchAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new GallerySearchAnalytics_Factory(analyticsProvider);
  }

  public static GallerySearchAnalytics newInstance(Analytics analytics) {
    return new GallerySearchAnalytics(analytics);
  }
}
