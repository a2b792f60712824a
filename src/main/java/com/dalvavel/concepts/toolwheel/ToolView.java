package com.dalvavel.concepts.toolwheel;

import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler;
import com.dalvavel.concepts.toolwheel.view.ToolBarSlotStateUI;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Declares what a tool view accepts from outside: active color, a touch event sink, theme colors,
 * undo and redo state, and tool slot states. It also answers an angle query for a point and takes
 * a block to run as a wheel interaction.
 */
public interface ToolView {

    void setActiveColor(int i);

    void setEvents(ToolWheelTouchHandler.Events events);

    void setThemeColors(TintColors tintColors, boolean fromInit);

    void setUndoRedoState(boolean undo, boolean redo);

    float angleToCenterOfScreen(int x, int y);

    void toolWheelInteraction(Function0<Unit> callback);

    void updateToolSlots(List<ToolBarSlotStateUI> list, Integer num);
}
