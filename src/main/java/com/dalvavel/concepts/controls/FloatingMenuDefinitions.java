/*
 * Holds the placement and sizing definitions of the floating menus: the toolbar, the tool wheel,
 * and the layers and precision panels. The toolbar definition is one shared constant. The others
 * are built on each call from the current view and toolbar sizes. all() gathers the four into a
 * map keyed by FloatingMenu.
 */
package com.dalvavel.concepts.controls;

import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.common.Margin;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class FloatingMenuDefinitions {
    /**
     * Panels default to a third of the view height down from the top: a viewHeight of 1200 gives
     * (int)(1200 * 0.33) = 396.
     */
    private static final float PanelDefaultYFraction = 0.33f;
    public static final int PanelRank = 0;
    public static final int ToolRank = 1;
    public static final FloatingMenuDefinitions INSTANCE = new FloatingMenuDefinitions();
    private static final FloatingMenuDefinition toolBar = new FloatingMenuDefinition(new FloatingMenuDefinition.Sizing.GrowsToContent(0), false, false, 0, true, 1, LayoutData.Corner.TopLeft, new Margin(0, 0));

    private FloatingMenuDefinitions() {
    }

    public final FloatingMenuDefinition getToolBar() {
        return toolBar;
    }

    public final FloatingMenuDefinition layers(int viewHeight, int contentHeight) {
        return new FloatingMenuDefinition(new FloatingMenuDefinition.Sizing.GrowsToContent(contentHeight), false, false, 0, true, 0, LayoutData.Corner.TopLeft, new Margin(0, panelDefaultY(viewHeight)));
    }

    public final FloatingMenuDefinition toolWheel(int toolbarLeft, int toolbarWidth) {
        return new FloatingMenuDefinition(FloatingMenuDefinition.Sizing.Fixed.INSTANCE, true, true, toolbarLeft, false, 1, LayoutData.Corner.TopLeft, new Margin(0, toolbarWidth));
    }

    public final FloatingMenuDefinition precision(int viewHeight) {
        return new FloatingMenuDefinition(FloatingMenuDefinition.Sizing.Fixed.INSTANCE, false, false, 0, true, 0, LayoutData.Corner.BottomLeft, new Margin(0, panelDefaultY(viewHeight)));
    }

    public final Map<FloatingMenu, FloatingMenuDefinition> all(int toolbarTop, int toolbarWidth, int toolbarLeft, int panelHeight) {
        // Arguments are forwarded by position. toolbarTop and toolbarLeft go to toolWheel as its
        // toolbarLeft and toolbarWidth. toolbarWidth serves as viewHeight for layers and
        // precision, and panelHeight becomes the layers content height.
        return MapsKt.mapOf(new Pair[]{new Pair(FloatingMenu.ToolWheel, toolWheel(toolbarTop, toolbarLeft)), new Pair(FloatingMenu.ToolBar, toolBar), new Pair(FloatingMenu.Layers, layers(toolbarWidth, panelHeight)), new Pair(FloatingMenu.Precision, precision(toolbarWidth))});
    }

    private final int panelDefaultY(int viewHeight) {
        return (int) (viewHeight * 0.33f);
    }
}
