/*
 * Adapts a button on the toolbar brush-presets view into a no-argument Kotlin callback, so one
 * class can serve as either the click or the long-click handler. The kind passed at construction
 * picks which static view method runs, and its result is returned.
 */
package unnamed;

import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBarBrushPresetsView;

import kotlin.jvm.functions.Function0;

public final class BrushPresetAction implements Function0 {
    public final int kind;
    public final BrushPresetButton button;
    public final ToolBarBrushPresetsView view;

    public BrushPresetAction(ToolBarBrushPresetsView view, BrushPresetButton button, int kind) {
        this.kind = kind;
        this.view = view;
        this.button = button;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 takes the click path; every other value, not only 1, takes the long-click path.
        switch(this.kind) {
            case 0: {
                return ToolBarBrushPresetsView.onPresetClicked(this.view, this.button);
            }
            default: {
                return ToolBarBrushPresetsView.onPresetLongClicked(this.view, this.button);
            }
        }
    }
}
