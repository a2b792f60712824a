/*
 * Builds the standard size rules for a movable overlay from dimension resources: a width range, a
 * minimum height, a starting size of the overlay width with zero height, and the right side as its
 * side.
 */
package com.dalvavel.concepts.controls;

import android.content.res.Resources;

import com.dalvavel.concepts.common.model.Size;

import kotlin.ranges.IntRange;

public final class MoveableOverlayKt {
    public static final SizeDefinition standardSizeDefinition(Resources res) {
        int overlay_width = res.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.overlay_width);
        int overlay_min_height = res.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.overlay_min_height);
        // Width may grow from the standard overlay width up to twice that width
        return new SizeDefinition(new IntRange(overlay_width, overlay_width * 2), overlay_min_height, new Size(overlay_width, 0, 0, 0), SizeDefinition.Side.Right);
    }
}
