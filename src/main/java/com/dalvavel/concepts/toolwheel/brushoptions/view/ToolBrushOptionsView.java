/*
 * Operations for showing the active brush option, which options are enabled, and the opacity,
 * smoothing and width values as text.
 */
package com.dalvavel.concepts.toolwheel.brushoptions.view;

import com.dalvavel.concepts.brushoptions.BrushOption;

public interface ToolBrushOptionsView {

	void setActiveOption(BrushOption enabledOption);

	void setOptionsStates(boolean opacity, boolean smoothing, boolean size);

	void setStrokeOpacity(String value);

	void setStrokeSmoothing(String value);

	void setStrokeWidth(String value);
}
