/*
 * Item animator with change animations turned off, so an item updated in place is rebound without
 * a cross-fade.
 */
package com.dalvavel.concepts.importsupport;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NoChangeItemAnimator extends DefaultItemAnimator {
  public NoChangeItemAnimator() {
    this.setSupportsChangeAnimations(false);
  }
}
