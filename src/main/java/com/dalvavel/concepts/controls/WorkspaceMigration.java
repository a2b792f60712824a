/*
 * Converts a saved ControlsPositions record into a LayoutData through the single INSTANCE.
 * toLayoutData reads each part of the old record and fills in defaults where the tool mode,
 * palette, tool bar or precision entry is absent. It sends every part through an overloaded
 * private migrate that maps one old type to its LayoutData counterpart. The four floating menu
 * positions are gathered into a map keyed by fixed names, and the objects position always comes
 * from defaultObjectsPosition. The class holds no state, so its methods may be called in any
 * order.
 */
package com.dalvavel.concepts.controls;

import android.graphics.Point;

import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.common.Margin;
import com.dalvavel.concepts.controls.archive.ColorPalette;
import com.dalvavel.concepts.controls.archive.ControlsMode;
import com.dalvavel.concepts.controls.archive.ControlsPositions;
import com.dalvavel.concepts.controls.archive.LayersPosition;
import com.dalvavel.concepts.controls.archive.PrecisionPosition;
import com.dalvavel.concepts.controls.archive.ToolBarPosition;
import com.dalvavel.concepts.controls.archive.ToolWheelPosition;
import com.dalvavel.concepts.controls.archive.ToolWheelPositionKt;
import com.dalvavel.concepts.toolwheel.ToolMode;
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

/**
 * Migrate from {@link ControlsPositions} to a {@link LayoutData}
 */
public final class WorkspaceMigration {

    /**
     * Sole instance; the private constructor keeps callers from creating others.
     */
    public static final WorkspaceMigration INSTANCE = new WorkspaceMigration();

    private WorkspaceMigration() {
    }

    /**
     * Tool wheel entries always pass true and false for the two flags, and they are the only
     * entries that carry a corner and a zoom level, with the zoom boxed as a Float.
     * Objects.requireNonNull makes a null migrated gravity throw NullPointerException instead of
     * being stored.
     */
    private final LayoutData.FloatingMenuPosition migrate(ToolWheelPosition old) {
        return new LayoutData.FloatingMenuPosition(
                migrate(old.getMargin()),
                Objects.requireNonNull(migrate(old.getGravity())),
                true,
                false,
                migrate(old.getCorner()),
                Float.valueOf(old.getZoomLevel())
        );
    }

    /**
     * Layers and precision positions negate their stored gone and hidden flags into the third and
     * fourth arguments, so gone=false and hidden=true become true and false; corner and zoom are
     * left null.
     */
    private final LayoutData.FloatingMenuPosition migrate(LayersPosition old) {
        return new LayoutData.FloatingMenuPosition(
                migrate(old.getMargin()),
                Objects.requireNonNull(migrate(old.getGravity())),
                !old.getGone(),
                !old.getHidden(),
                null,
                null
        );
    }

    private final LayoutData.FloatingMenuPosition migrate(PrecisionPosition old) {
        return new LayoutData.FloatingMenuPosition(
                migrate(old.getMargin()),
                Objects.requireNonNull(migrate(old.getGravity())),
                !old.getGone(),
                !old.getHidden(),
                null,
                null
        );
    }

    /**
     * Tool bar positions get the same fixed flags as the tool wheel, true and false, but no corner
     * and no zoom.
     */
    private final LayoutData.FloatingMenuPosition migrate(ToolBarPosition old) {
        return new LayoutData.FloatingMenuPosition(
                migrate(old.getMargin()),
                Objects.requireNonNull(migrate(old.getGravity())),
                true,
                false,
                null,
                null
        );
    }

    /**
     * None maps to null, and the tool wheel position then stores that null as its corner; every
     * other corner keeps its name. A value matching no case reaches
     * Intrinsics.throwIllegalState(), and the trailing return only completes the method.
     */
    private final LayoutData.Corner migrate(ToolWheelPositioning.Corner old) {
        switch (old) {
            case TopLeft:
                return LayoutData.Corner.TopLeft;
            case TopRight:
                return LayoutData.Corner.TopRight;
            case BottomLeft:
                return LayoutData.Corner.BottomLeft;
            case BottomRight:
                return LayoutData.Corner.BottomRight;
            case None:
                return null;
        }

        Intrinsics.throwIllegalState();
        return null;
    }

    /**
     * Copies the point's x and y into a Margin, so Point(12, 40) becomes Margin(12, 40).
     */
    private final Margin migrate(Point margin) {
        return new Margin(margin.x, margin.y);
    }

    /**
     * Used for every migrated layout: a zero margin at the top-left corner, with a null third
     * argument.
     */
    public final LayoutData.Objects defaultObjectsPosition() {
        return new LayoutData.Objects(
                new Margin(0, 0),
                LayoutData.Corner.TopLeft,
                null
        );
    }

    /**
     * getMode, getToolWheelPosition and getLayersPosition are used without a null check, so a null
     * from any of them makes the matching migrate throw NullPointerException.
     */
    public final LayoutData toLayoutData(ControlsPositions old, int screenWidth) {
        ToolMode toolMode = old.getToolMode();
        LayoutData.ToolMode migratedToolMode = toolMode != null ? migrate(toolMode) : null;
        // A null tool mode falls back to ToolWheel.
        LayoutData.ToolMode selectedToolMode = migratedToolMode != null ? migratedToolMode : LayoutData.ToolMode.ToolWheel;
        ColorPalette palette = old.getColorPalette();
        LayoutData.ColorPalette migratedPalette = palette != null ? migrate(palette) : null;
        // A null palette falls back to COPIC, which is the same result migrate gives for None and
        // Copic.
        LayoutData.ColorPalette selectedPalette = migratedPalette != null ? migratedPalette : LayoutData.ColorPalette.COPIC;

        LayoutData.ToolsVisibilityMode mode = migrate(old.getMode());
        LayoutData.FloatingMenuPosition toolWheelPosition = migrate(old.getToolWheelPosition());
        LayoutData.FloatingMenuPosition toolBarPosition = migrate(
                old.getToolBarPosition() != null ?
                        old.getToolBarPosition() :
                        ToolWheelPositionKt.defaultToolBarPosition()
        );
        LayoutData.FloatingMenuPosition layersPosition = migrate(old.getLayersPosition());
        // Without a stored precision position, the default is built from a third of the screen
        // width, truncated: a screenWidth of 1080 gives 1080 * 0.33 = 356.4, which is passed as
        // 356.
        LayoutData.FloatingMenuPosition precisionPosition = migrate(old.getPrecisionPosition() != null ?
                old.getPrecisionPosition() :
                ToolWheelPositionKt.defaultPrecisionPosition((int) (screenWidth * 0.33f))
        );

        // Each floating menu position goes into the map under its own fixed string key, alongside
        // the migrated mode, the tool mode and the palette.
        return new LayoutData(
                3,
                selectedToolMode,
                selectedPalette,
                mode,
                MapsKt.mapOf(new Pair[] {
                        new Pair("ToolWheel", toolWheelPosition),
                        new Pair("ToolBar", toolBarPosition),
                        new Pair("Layers", layersPosition),
                        new Pair("Precision", precisionPosition)
                }),
                defaultObjectsPosition(),
                null
        );
    }

    /**
     * Only ToolWheel and ToolBar are handled; any other value goes to
     * Intrinsics.throwIllegalState().
     */
    private final LayoutData.ToolMode migrate(ToolMode old) {
        switch (old) {
            case ToolWheel:
                return LayoutData.ToolMode.ToolWheel;
            case ToolBar:
                return LayoutData.ToolMode.ToolBar;
        }

        Intrinsics.throwIllegalState();
        return null;
    }

    /**
     * Maps the three visibility modes one to one by name.
     */
    private final LayoutData.ToolsVisibilityMode migrate(ControlsMode old) {
        switch (old) {
            case Hidden:
                return LayoutData.ToolsVisibilityMode.Hidden;
            case Minimal:
                return LayoutData.ToolsVisibilityMode.Minimal;
            case Normal:
                return LayoutData.ToolsVisibilityMode.Normal;
        }

        Intrinsics.throwIllegalState();
        return null;
    }

    /**
     * None has no new counterpart and is folded into COPIC; Hsl and Rgb map to their upper-case
     * names.
     */
    private final LayoutData.ColorPalette migrate(ColorPalette old) {
        switch (old) {
            case None:
            case Copic:
                return LayoutData.ColorPalette.COPIC;
            case Hsl:
                return LayoutData.ColorPalette.HSL;
            case Rgb:
                return LayoutData.ColorPalette.RGB;
        }

        Intrinsics.throwIllegalState();
        return null;
    }
}
