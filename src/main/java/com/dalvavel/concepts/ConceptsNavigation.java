/*
 * Tracks the current navigation destination and keeps the header bar and immersive behaviour in
 * step with it. On every change it stores the new id and shows the canvas or gallery header.
 * Immersive canvas mode starts on entering the canvas and ends only on a move from canvas to
 * gallery; inCanvas and inOnboarding read the stored id.
 */
package com.dalvavel.concepts;

import android.os.Bundle;

import com.dalvavel.concepts.common.utility.ImmersiveBehavior;
import com.dalvavel.concepts.view.HeaderBar;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ConceptsNavigation implements NavController.OnDestinationChangedListener {
  public static final int $stable = 8;

  private final HeaderBar headerBar;

  private final ImmersiveBehavior immersiveness;

  /**
   * Holds 0 until the first destination change, so both queries return false before then.
   */
  private int currentDestinationId;

  public ConceptsNavigation(HeaderBar headerBar, ImmersiveBehavior immersiveness) {
    headerBar.getClass();
    immersiveness.getClass();
    this.headerBar = headerBar;
    this.immersiveness = immersiveness;
  }

  public final boolean inCanvas() {
    return this.currentDestinationId == R.id.canvasFragment;
  }

  public final boolean inOnboarding() {
    return this.currentDestinationId == R.id.onboardingFragment;
  }

  @Override
  public void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
    navController.getClass();
    destination.getClass();
    // The previous id is kept so onExitCanvas runs only on a canvas-to-gallery move; reaching the
    // gallery from anywhere else leaves immersiveness alone.
    int previousDestination = this.currentDestinationId;
    this.currentDestinationId = destination.getId();
    if (this.currentDestinationId == R.id.canvasFragment) {
      this.headerBar.showCanvas();
      this.immersiveness.onEnterCanvas();
    } else if (this.currentDestinationId == R.id.galleryFragment) {
      this.headerBar.showGallery();
      if (previousDestination == R.id.canvasFragment) {
        this.immersiveness.onExitCanvas();
      }
    }
  }
}
