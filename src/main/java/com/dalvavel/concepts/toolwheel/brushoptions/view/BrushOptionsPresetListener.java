/*
 * Callbacks for preset buttons, each identified by index, plus the inherited slider change events.
 */
package com.dalvavel.concepts.toolwheel.brushoptions.view;

import com.dalvavel.concepts.common.view.SliderView;

public interface BrushOptionsPresetListener extends SliderView.ChangeListener {

    void presetActivated(int i);

    void presetInTextEntryMode(int i);

    void presetValueEntered(int i, String str);
}
