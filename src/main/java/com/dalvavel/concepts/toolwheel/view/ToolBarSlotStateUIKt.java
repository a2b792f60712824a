/*
 * Builds the toolbar's per-slot UI models, one for each tool slot state and in the same order,
 * pairing each state with its thickness formatted as text by the core toolbar element.
 */
package com.dalvavel.concepts.toolwheel.view;

import com.dalvavel.concepts.core.ToolSlotState;
import com.dalvavel.concepts.core.ToolValue;
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement;

import java.util.ArrayList;
import java.util.List;

public final class ToolBarSlotStateUIKt {
    public static final List<ToolBarSlotStateUI> toUI(ToolSlotState[] states, CanvasToolBarCoreElement toolbarCoreElement) {
        List<ToolBarSlotStateUI> result = new ArrayList<>(states.length);
        for (ToolSlotState state : states) {
            ToolValue thickness = state.getThickness();
            String asString = thickness != null ? toolbarCoreElement.asString(thickness, false) : null;
            // Slots without a thickness show an empty label
            result.add(new ToolBarSlotStateUI(state, asString != null ? asString : ""));
        }
        return result;
    }
}
