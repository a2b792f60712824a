/*
 * Builds the default placement of the drawing controls from the device type, screen height and
 * title height. defaultControlsPositions chooses the tablet or phone settings and gathers the tool
 * wheel, toolbar, layers and precision defaults into one ControlsPositions. The layers and
 * precision panels both start at a third of the screen height.
 */
package com.dalvavel.concepts.controls.archive;

import android.graphics.Point;

import androidx.annotation.NonNull;

import com.dalvavel.concepts.toolwheel.ToolMode;
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning;

public final class ToolWheelPositionKt {
    @NonNull
    public static final ControlsPositions defaultControlsPositions(boolean isTablet, int height, int titleHeight) {
        // Tablets get Corner.None and phones get TopLeft; this goes in as the wheel's corner,
        // while its gravity is fixed to TopLeft further down.
        ToolWheelPositioning.Corner gone = isTablet? ToolWheelPositioning.Corner.None : ToolWheelPositioning.Corner.TopLeft;
        ControlsMode controlsMode = isTablet? ControlsMode.Normal : ControlsMode.Minimal;

        ToolWheelPosition toolWheelPosition = defaultToolWheelPosition(gone, titleHeight);
        ToolBarPosition toolBarPosition = defaultToolBarPosition();
        // The float product is truncated to an int, so a height of 2000 puts the layers panel at y
        // = 660 on the left edge.
        LayersPosition layersPosition = new LayersPosition(new Point(0, (int) (0.33f * height)),
                ToolWheelPositioning.Corner.TopLeft, false, true);

        // This passes the same one-third offset as the layers panel, so for height 2000 the
        // precision panel also starts at y = 660.
        PrecisionPosition precisionPosition = defaultPrecisionPosition((int) (0.33f * height));
        return new ControlsPositions(5, toolWheelPosition, toolBarPosition, ToolMode.ToolWheel,
                ColorPalette.Copic, controlsMode, layersPosition, precisionPosition);
    }

    @NonNull
    private static final ToolWheelPosition defaultToolWheelPosition(ToolWheelPositioning.Corner corner, int titleHeight) {
        // The wheel starts at the left edge, offset down by titleHeight, so the title bar's height
        // moves it down.
        Point point = new Point(0, titleHeight);

        ToolWheelPositioning.Corner gravity = ToolWheelPositioning.Corner.TopLeft;

        return new ToolWheelPosition(point, gravity, corner, 1.0f);
    }

    @NonNull
    public static final ToolBarPosition defaultToolBarPosition() {
        return new ToolBarPosition(new Point(0,0), ToolWheelPositioning.Corner.TopLeft);
    }

    @NonNull
    public static final PrecisionPosition defaultPrecisionPosition(int height) {
        // The argument becomes the y coordinate, but this panel is anchored BottomLeft, unlike the
        // TopLeft layers panel that shares the offset.
        return new PrecisionPosition(new Point(0, height), ToolWheelPositioning.Corner.BottomLeft, false, true);
    }
}
