/*
 * Combines the tool wheel, tool bar and color wheel into one view that the tool controller can
 * drive. State that every view must keep is broadcast to all three, so switching modes shows
 * current values without a resync. Calls tied to a live gesture or the visible slider go only to
 * the delegate picked by delegateIndex. setMode is what changes that pick, so it must be called
 * whenever the mode or the color wheel's visibility changes.
 */
package com.dalvavel.concepts.controller;

import com.dalvavel.concepts.brushoptions.BrushOption;
import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.toolwheel.ToolView;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBrushOptionsPresetsView;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBrushOptionsView;
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler;
import com.dalvavel.concepts.toolwheel.view.ToolBarSlotStateUI;
import com.dalvavel.concepts.toolwheel.view.ToolBarView;
import com.dalvavel.concepts.toolwheel.view.ToolWheelView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

/**
 * Forwards tool view calls to the tool wheel, tool bar and color wheel views;
 * some calls go only to the view active for the current mode.
 */
public final class ToolsView implements
        ToolView,
        ToolBrushOptionsView,
        ToolBrushOptionsPresetsView
{
    /**
     * All three lists hold the same views in the same order (tool wheel, tool bar, color wheel),
     * so one delegateIndex picks the same view in each.
     */
    private final List<ToolBrushOptionsView> optionsDelegates;
    private final List<ToolBrushOptionsPresetsView> presetsDelegates;
    private final List<ToolView> toolsDelegates;

    /** Index of the delegate used for the current mode */
    private int delegateIndex;

    /**
     * Starts as ToolBar, but delegateIndex starts at 0 (the tool wheel) until setMode runs; mode()
     * only reports this field and does not affect routing.
     */
    private LayoutData.ToolMode mode;

    public ToolsView(
        final ToolWheelView toolWheel,
        final ToolWheelView colorWheel,
        final ToolBarView toolBar
    ) {
        optionsDelegates = CollectionsKt.listOf(new ToolBrushOptionsView[]{toolWheel, toolBar, colorWheel});
        presetsDelegates = CollectionsKt.listOf(new ToolBrushOptionsPresetsView[]{toolWheel, toolBar, colorWheel});
        toolsDelegates = CollectionsKt.listOf(new ToolView[]{toolWheel, toolBar, colorWheel});
        this.mode = LayoutData.ToolMode.ToolBar;
    }


    @Override
    public void setActiveOption(final BrushOption option) {
        // Goes only to the active view, so the inactive ones keep their own highlighted option.
        optionsDelegates.get(delegateIndex).setActiveOption(option);
    }

    @Override
    public float angleToCenterOfScreen(final int x, final int y) {
        // The angle depends on where the active control sits on screen, so only that view is
        // asked.
        return toolsDelegates.get(delegateIndex).angleToCenterOfScreen(x, y);
    }

    @Override
    public void toolWheelInteraction(final Function0<Unit> callback) {
        // Every view receives the same callback, so interaction is reported whichever view is
        // showing.
        for (final ToolView delegate : toolsDelegates) {
            delegate.toolWheelInteraction(callback);
        }
    }

    @Override
    public void setActiveColor(final int i) {
        for (final ToolView delegate : toolsDelegates) {
            delegate.setActiveColor(i);
        }
    }

    @Override
    public void setEvents(final ToolWheelTouchHandler.Events events) {
        for (final ToolView delegate : toolsDelegates) {
            delegate.setEvents(events);
        }
    }

    public final LayoutData.ToolMode mode() {
        return mode;
    }

    /**
     * The tool wheel gives index 0, or 2 when the color wheel is showing; every other mode gives
     * 1. For example, (ToolWheel, true) gives 2 and routes to the color wheel, while (ToolBar,
     * true) still gives 1, the tool bar.
     */
    public final void setMode(final LayoutData.ToolMode t, final boolean showingColorWheel) {
        mode = t;
        delegateIndex = (t == LayoutData.ToolMode.ToolWheel && !showingColorWheel) ? 0 :
                        (t == LayoutData.ToolMode.ToolWheel && showingColorWheel) ? 2 :
                        1;
    }

    @Override
    public void setUndoRedoState(final boolean undo, final boolean redo) {
        for (final ToolView delegate : toolsDelegates) {
            delegate.setUndoRedoState(undo, redo);
        }
    }

    @Override
    public void setOptionsStates(
        final boolean grainState,
        final boolean titleState,
        final boolean submenuState
    ) {
        for (final ToolBrushOptionsView delegate : optionsDelegates) {
            delegate.setOptionsStates(grainState, titleState, submenuState);
        }
    }

    @Override
    public void setThemeColors(final TintColors tintColors, final boolean fromInit) {
        for (final ToolView delegate : toolsDelegates) {
            delegate.setThemeColors(tintColors, fromInit);
        }
    }

    @Override
    public void moveSliderBy(final float delta) {
        // Slider drag steps go only to the active view; startSliderMove should come before them
        // and endSliderMove after, on that same view. If setMode changes the index mid-drag, the
        // steps and the end call reach a different view.
        presetsDelegates.get(delegateIndex).moveSliderBy(delta);
    }

    @Override
    public void startSliderMove() {
        presetsDelegates.get(delegateIndex).startSliderMove();
    }

    @Override
    public void endSliderMove() {
        presetsDelegates.get(delegateIndex).endSliderMove();
    }

    @Override
    public void showPresetInTextEntryMode(final int index) {
        // Only the visible view enters text entry mode; clearPresetInTextEntryMode must then
        // target the same index to undo it.
        presetsDelegates.get(delegateIndex).showPresetInTextEntryMode(index);
    }

    @Override
    public void clearPresetInTextEntryMode() {
        presetsDelegates.get(delegateIndex).clearPresetInTextEntryMode();
    }

    @Override
    public void setSliderMarkers(final List<Float> list) {
        // Markers, position and preset values are broadcast so each view shows the same presets
        // when it becomes active.
        for (final ToolBrushOptionsPresetsView delegate : presetsDelegates) {
            delegate.setSliderMarkers(list);
        }
    }

    @Override
    public void setSliderPosition(final Float pos) {
        for (final ToolBrushOptionsPresetsView delegate : presetsDelegates) {
            delegate.setSliderPosition(pos);
        }
    }

    @Override
    public void setPresetSelected(final Integer selected) {
        for (final ToolBrushOptionsPresetsView delegate : presetsDelegates) {
            delegate.setPresetSelected(selected);
        }
    }

    @Override
    public void setPresetValue(final int preset, final String value) {
        for (final ToolBrushOptionsPresetsView delegate : presetsDelegates) {
            delegate.setPresetValue(preset, value);
        }
    }

    @Override
    public void setPresetValues(final List<String> values) {
        for (final ToolBrushOptionsPresetsView delegate : presetsDelegates) {
            delegate.setPresetValues(values);
        }
    }

    @Override
    public void updateToolSlots(final List<ToolBarSlotStateUI> list, final Integer selected) {
        // Each view gets the same slot list and selection; a null selected is passed through
        // unchanged.
        for (final ToolView delegate : toolsDelegates) {
            delegate.updateToolSlots(list, selected);
        }
    }

    @Override
    public void setStrokeWidth(final String width) {
        // Stroke values arrive already formatted as strings and go to every view unchanged.
        for (final ToolBrushOptionsView delegate : optionsDelegates) {
            delegate.setStrokeWidth(width);
        }
    }

    @Override
    public void setStrokeOpacity(final String width) {
        for (final ToolBrushOptionsView delegate : optionsDelegates) {
            delegate.setStrokeOpacity(width);
        }
    }

    @Override
    public void setStrokeSmoothing(final String width) {
        for (final ToolBrushOptionsView delegate : optionsDelegates) {
            delegate.setStrokeSmoothing(width);
        }
    }
}
