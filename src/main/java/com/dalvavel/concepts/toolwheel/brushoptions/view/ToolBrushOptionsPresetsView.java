/*
 * Operations for driving a brush-option preset panel: selecting, editing and filling indexed
 * preset buttons, and placing, marking and moving its slider.
 */
package com.dalvavel.concepts.toolwheel.brushoptions.view;

import java.util.List;

public interface ToolBrushOptionsPresetsView {

	void setPresetSelected(Integer index);

	void showPresetInTextEntryMode(int index);

	void clearPresetInTextEntryMode();

	void setPresetValue(int index, String value);

	void setPresetValues(List<String> values);

	void setSliderMarkers(List<Float> markers);

	void setSliderPosition(Float progress);

	void startSliderMove();

	void moveSliderBy(float dx);

	void endSliderMove();
}
