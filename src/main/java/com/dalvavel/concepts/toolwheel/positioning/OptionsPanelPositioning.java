/*
 * Precomputes the brush option panel's geometry from its start, end, thickness and margin: two
 * outline paths, evenly spaced text positions and the slider's inner bounds. Everything is fixed
 * in the constructor, and panelPosition only picks between the stored paths.
 */
package com.dalvavel.concepts.toolwheel.positioning;

import android.graphics.Path;

import com.dalvavel.concepts.toolwheel.geometry.Geometry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public final class OptionsPanelPositioning {

    private final Pair panelPaths;
    private final List<Float> textPositions;
    private final float panelSliderStart;
    private final float panelSliderEnd;

    public OptionsPanelPositioning(float presetPanelStart,
                                   float presetPanelEnd,
                                   float presetPanelThickness,
                                   int presetPanelMargin) {
        // The start is doubled before reaching buildBrushOptionPath; first is built with flag
        // false and is the path panelPosition returns when open is true.
        panelPaths = new Pair(Geometry.INSTANCE.buildBrushOptionPath(false, presetPanelEnd, presetPanelStart * 2f, presetPanelThickness),
                                Geometry.INSTANCE.buildBrushOptionPath(true, presetPanelEnd, presetPanelStart * 2f, presetPanelThickness));
        textPositions = presetTextPositions(presetPanelStart, presetPanelEnd, presetPanelMargin);
        // The slider is inset by the margin at both ends, so start 100, end 500 and margin 20 give
        // 120 to 480.
        panelSliderStart = presetPanelStart + presetPanelMargin;
        panelSliderEnd = presetPanelEnd - presetPanelMargin;
    }

    public final Path panelPosition(boolean open) {
        return  (Path) ( (open) ? this.panelPaths.getFirst() : this.panelPaths.getSecond());
    }

    private final List<Float> presetTextPositions(float wheelStart, float wheelEnd, int topMargin) {
        // Splits the span left after both margins into four equal steps and places each position
        // at a step's centre: start 100, end 500 and margin 20 give step 90, then 165 for i = 0
        // and 255 for i = 1.
        float step = (wheelEnd - wheelStart - topMargin * 2) / 4f;
        Iterable intRange = RangesKt.until(0, 4);
        ArrayList<Float> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        Iterator iterator = intRange.iterator();

        while (iterator.hasNext()) {
            int i = ((IntIterator) iterator).nextInt();
            destination.add(step / 2f + i * step + (topMargin + wheelStart));
        }

        return destination;
    }
}
