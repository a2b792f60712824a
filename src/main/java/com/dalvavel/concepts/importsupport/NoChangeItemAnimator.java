/*
 * Item animator with change animations turned off, so an item updated in place is rebound without
 * a cross-fade.
 */
package com.dalvavel.concepts.importsupport;

import unnamed.BaseItemAnimator;

public final class NoChangeItemAnimator extends BaseItemAnimator {
  public NoChangeItemAnimator() {
    this.setSupportsChangeAnimations(false);
  }
}
