/*
 * Holds fixed angles for placing the size, opacity and smoothing icons of the brush options,
 * chosen by the corner the wheel sits in. iconAngles reads per-corner tables built once in the
 * static block, while cornerIconAnglesOpen reads a left/right pair per option for the open state.
 * Every angle is a degree literal passed through GeometryKt.toRadians, and nothing here changes
 * after class initialisation.
 */
package com.dalvavel.concepts.toolwheel.positioning;

import com.dalvavel.concepts.brushoptions.BrushOption;
import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.common.LayoutData.Corner;
import com.dalvavel.concepts.common.WorkspacePositionsXKt;
import com.dalvavel.concepts.toolwheel.geometry.GeometryKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class OptionsAngles {

    /**
     * Each table has an entry for all four corners, so get finds a value for every non-null corner
     * and the float unboxing in iconAngles never meets a null.
     */
    private static final Map<Corner, Float> smoothingIconAngles;
    private static final Map<Corner, Float> opacityIconAngles;
    private static final Map<Corner, Float> sizeIconAngles;

    public static final float iconAnglesOpenSweep = 90f;

    /**
     * Each pair holds the angle for left corners as first and for all other corners as second;
     * size and smoothing use the same value on both sides, while opacity differs.
     */
    private  static final Pair opacityIconAnglesOpen;
    private static final Pair sizeIconAnglesOpen;
    private static final Pair smoothingIconAnglesOpen;

    public static final OptionsAngles INSTANCE = new OptionsAngles();

    private OptionsAngles() {}

    static {
        smoothingIconAngles = MapsKt.toMap(new Pair[]{
                new Pair(LayoutData.Corner.TopLeft, GeometryKt.toRadians(90f)),
                new Pair(LayoutData.Corner.TopRight, GeometryKt.toRadians(90f)),
                new Pair(LayoutData.Corner.BottomRight, GeometryKt.toRadians(180f)),
                new Pair(LayoutData.Corner.BottomLeft, GeometryKt.toRadians(0f))
        });

        sizeIconAngles = MapsKt.toMap(new Pair[]{
                new Pair(LayoutData.Corner.TopLeft, GeometryKt.toRadians(0f)),
                new Pair(LayoutData.Corner.TopRight, GeometryKt.toRadians(180f)),
                new Pair(LayoutData.Corner.BottomRight, GeometryKt.toRadians(270f)),
                new Pair(LayoutData.Corner.BottomLeft, GeometryKt.toRadians(270f))
        });

        opacityIconAngles = MapsKt.toMap(new Pair[]{
                new Pair(LayoutData.Corner.TopLeft, GeometryKt.toRadians(45f)),
                new Pair(LayoutData.Corner.TopRight, GeometryKt.toRadians(135f)),
                new Pair(LayoutData.Corner.BottomRight, GeometryKt.toRadians(225f)),
                new Pair(LayoutData.Corner.BottomLeft, GeometryKt.toRadians(315f))
        });

        opacityIconAnglesOpen = new Pair(GeometryKt.toRadians(0f), GeometryKt.toRadians(180f));
        sizeIconAnglesOpen = new Pair(GeometryKt.toRadians(270f), GeometryKt.toRadians(270f));
        smoothingIconAnglesOpen = new Pair(GeometryKt.toRadians(90f), GeometryKt.toRadians(90f));
    }

    /**
     * A null corner yields 0 before any lookup; Size and Opacity pick their own tables and every
     * other option falls through to the smoothing table. For example Opacity at BottomRight gives
     * toRadians(225f).
     */
    public final float iconAngles(BrushOption option, Corner corner) {
        if (corner == null) {
            return 0f;
        }
        switch (option) {
            case Size: return sizeIconAngles.get(corner);
            case Opacity: return opacityIconAngles.get(corner);
            default: return smoothingIconAngles.get(corner);
        }
    }

    public final float cornerIconAnglesOpen(BrushOption option, Corner corner) {
        Pair iconAngles;
        switch (option) {
            case Size: iconAngles = sizeIconAnglesOpen; break;
            case Opacity: iconAngles = opacityIconAnglesOpen; break;
            default:
                iconAngles = smoothingIconAnglesOpen;
        }
        // Corners for which isLeft holds take first, and anything else, including null, takes
        // second; Opacity gives toRadians(0f) at a left corner and toRadians(180f) otherwise.
        return (corner != null && WorkspacePositionsXKt.isLeft(corner))
                ? ((Number) iconAngles.getFirst()).floatValue()
                : ((Number) iconAngles.getSecond()).floatValue();
    }

}
