/*
 * Item animator that turns off change animations and sets their duration to zero, so an item whose
 * contents change is redrawn without an animation.
 */
package com.dalvavel.concepts.common.view;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * An item animator that does not animate visual changes on existing items.
 */
public final class NoChangeItemAnimator extends DefaultItemAnimator {
    public NoChangeItemAnimator() {
        this.setSupportsChangeAnimations(false);
        this.setChangeDuration(0L);
    }
}
