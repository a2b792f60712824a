/*
 * Reduces window layout info to a fold mode for the controls. It finds the first folding feature
 * and maps its state. No feature, or a state other than half-opened or flat, gives None.
 */
package com.dalvavel.concepts.utility;

import com.dalvavel.concepts.window.FoldControlsEffects;

import java.util.Iterator;

import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

public final class WindowKt {
    public static final FoldControlsEffects.FoldMode foldMode(WindowLayoutInfo layoutInfo) {
        FoldingFeature feature = foldingFeature(layoutInfo);
        if (feature == null) {
            return FoldControlsEffects.FoldMode.None;
        }

        FoldingFeature.State state = feature.getState();
        // Half-opened maps to HalfOpen and flat maps to Open.
        if (state == FoldingFeature.State.HALF_OPENED) {
            return FoldControlsEffects.FoldMode.HalfOpen;
        } else if (state == FoldingFeature.State.FLAT) {
            return FoldControlsEffects.FoldMode.Open;
        }

        return FoldControlsEffects.FoldMode.None;
    }

    private static final FoldingFeature foldingFeature(WindowLayoutInfo layoutInfo) {
        Iterator iterator = layoutInfo.getDisplayFeatures().iterator();

        Object feature;
        // Skips null and non-folding entries and stops at the first folding feature. A list without
        // one gives null.
        do {
            if (!iterator.hasNext()) {
                feature = null;
                break;
            }

            feature = iterator.next();
        } while (!(feature instanceof FoldingFeature));

        if (feature instanceof FoldingFeature) {
            return (FoldingFeature) feature;
        }
        return null;
    }
}
