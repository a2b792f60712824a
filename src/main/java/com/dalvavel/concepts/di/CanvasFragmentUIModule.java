/*
 * Builds the canvas tool views, each as a new object per call, and wires them into one another:
 * the tool wheel takes the brush presets view and the selected colour view, and the wheel
 * animation is given that wheel and colour view. OptionsPositioning turns the dp constants into
 * pixel measures and is handed to the wheel's brush presets view, so the wheel geometry is set in
 * one place.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.controls.view.ToolWheelAnimation;
import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.layers.view.LayersView;
import com.dalvavel.concepts.precision.PrecisionMenuView;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBarBrushPresetsView;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView;
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning;
import com.dalvavel.concepts.toolwheel.view.SelectedColorView;
import com.dalvavel.concepts.toolwheel.view.ToolBarView;
import com.dalvavel.concepts.toolwheel.view.ToolWheelView;

/**
 * The canvas fragment's tool views: tool wheel and its brush presets, tool bar, selected colour,
 * colour wheel, layers and precision menus. Each is built for the activity's context.
 */
public final class CanvasFragmentUIModule {
    /**
     * The single instance through which the static factory methods reach these provide methods;
     * the private constructor keeps it the only one.
     */
    public static final CanvasFragmentUIModule INSTANCE = new CanvasFragmentUIModule();

    /** Tool wheel measures, in dp. */
    private static final float ICONS_HEIGHT_DP = 24f;
    private static final float WHEEL_RADIUS_DP = 120f;
    private static final float SELECTED_COLOR_RADIUS_DP = 30f;
    private static final float PANEL_START_DP = 180f;
    private static final float PANEL_END_DP = 36f;
    /**
     * A plain count of panels, not a size, so it is the one measure passed without dp conversion.
     */
    private static final int PANEL_COUNT = 8;

    private CanvasFragmentUIModule() {
    }

    public final LayersView provideLayersView(Context context) {
        return new LayersView(context);
    }

    public final OptionsPositioning provideOptionsPositioning(Context context) {
        // Every size goes through dpToPx before OptionsPositioning sees it; only the panel count
        // stays as given.
        return new OptionsPositioning(ResourcesXKt.dpToPx(ICONS_HEIGHT_DP), ResourcesXKt.dpToPx(WHEEL_RADIUS_DP),
                ResourcesXKt.dpToPx(SELECTED_COLOR_RADIUS_DP), ResourcesXKt.dpToPx(PANEL_START_DP),
                ResourcesXKt.dpToPx(PANEL_END_DP), PANEL_COUNT);
    }

    public final PrecisionMenuView providePrecisionView(Context context) {
        return new PrecisionMenuView(context);
    }

    public final SelectedColorView provideSelectedColorView(Context context) {
        // getDimension returns the resource tool_toggle_elevation already converted to pixels for
        // the current display.
        return new SelectedColorView(context, context.getResources().getDimension(R.dimen.tool_toggle_elevation));
    }

    public final ToolBarView provideToolBarView(Context context, ToolIcons icons) {
        // Each tool bar gets its own new ToolBarBrushPresetsView built on the same context; it is
        // separate from the wheel's presets view.
        return new ToolBarView(context, icons, new ToolBarBrushPresetsView(context));
    }

    public final ToolWheelAnimation provideToolWheelAnimation(ToolWheelView toolWheelView,
            SelectedColorView selectedColorView) {
        // Receives the wheel and the selected colour view from the container instead of building
        // its own.
        return new ToolWheelAnimation(toolWheelView, selectedColorView);
    }

    public final ToolWheelBrushPresetsView provideToolWheelBrushPresetsView(Context context,
            OptionsPositioning optionsPositioning) {
        // The presets view takes its layout from the shared OptionsPositioning rather than from
        // measures of its own.
        return new ToolWheelBrushPresetsView(context, optionsPositioning);
    }

    public final ToolWheelView provideToolWheelView(Context context, ToolIcons icons,
            ToolWheelBrushPresetsView toolWheelBrushPresetsView, SelectedColorView selectedColorView) {
        // Assembles the wheel from the icons and the two child views the container supplies.
        return new ToolWheelView(context, icons, toolWheelBrushPresetsView, selectedColorView);
    }

    /**
     * The canvas colour wheel sizes itself (no fixed size) and has the colour picker.
     */
    public final ColorWheelView provideColorWheelView(Context context, PaletteColors paletteColors) {
        return new ColorWheelView(context, paletteColors, null, true);
    }
}
