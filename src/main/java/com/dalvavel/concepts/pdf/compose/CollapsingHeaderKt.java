/*
 * Lets content shrink from the top as a CollapsingHeader hides it. The modifier measures the
 * content, stores its full height on the state, reports a height reduced by the hidden amount, and
 * places the content moved up by that amount. Clipping keeps the part moved above the bounds from
 * drawing.
 */
package com.dalvavel.concepts.pdf.compose;

import kotlin.Unit;

import unnamed.AlignmentLineDefaults;
import unnamed.ClipModifiers;
import unnamed.FloatRounder;
import unnamed.LayoutConstraints;
import unnamed.LayoutModifiers;
import unnamed.MeasurableContent;
import unnamed.MeasureContext;
import unnamed.PlaceableContent;
import unnamed.PlacementContext;
import unnamed.RangeUtils;
import unnamed.SizedContent;
import unnamed.UiModifier;

public final class CollapsingHeaderKt {
    public static final UiModifier collapsing(UiModifier modifier, final CollapsingHeader state) {
        return LayoutModifiers.layout(ClipModifiers.clipToBounds(modifier),
                (layout, measurable, constraints) -> measureCollapsing(state, layout, measurable, constraints));
    }

    // Measures the content at full height and reports it shortened by the hidden part of the header.
    private static final SizedContent measureCollapsing(CollapsingHeader collapsingHeader, MeasureContext layout, MeasurableContent measurable, LayoutConstraints constraints) {
        final PlaceableContent placeable = measurable.measure(constraints.value);
        collapsingHeader.setFullHeightPx$pdf(placeable.height);
        // The offset is rounded and clamped so the reported height stays between 0 and the full
        // height. With 200 px content, hiddenPx 250.4 gives an offset of 200 and a height of 0,
        // and a negative value gives an offset of 0.
        final int offset = RangeUtils.clamp(FloatRounder.roundToInt(collapsingHeader.getHiddenPx()), 0, placeable.height);
        return layout.layout(placeable.width, placeable.height - offset, AlignmentLineDefaults.NONE,
                scope -> placeCollapsed(placeable, offset, scope));
    }

    // Shifts the content up by the hidden amount.
    private static final Unit placeCollapsed(PlaceableContent placeable, int offset, PlacementContext layout) {
        PlacementContext.place(layout, placeable, 0, -offset);
        return Unit.INSTANCE;
    }
}
