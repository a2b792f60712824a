/*
 * Editable palette: colors are added at an index, removed, reordered and acted on; the palette can
 * be renamed, pinned, shared and observed through onStateChanged.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.ui.colors.PaletteAction;
import com.dalvavel.concepts.core.ui.colors.PaletteSwatchAction;

public interface CanvasPaletteListElement {
    /**
     * Colors are passed as boxed Integer arrays.
     */
    void addColors(int index, Integer[] rgba);

    void addListener(Listener listener);

    boolean isValid();

    void perform(int color, PaletteSwatchAction action);

    /**
     * perform has three overloads: a per-color swatch action, this plus-tag action and a
     * whole-palette action.
     */
    void perform(CanvasPaletteListElementPlusTag action);

    void perform(PaletteAction action);

    void removeColors(Integer[] colors);

    void removeListener(Listener listener);

    void rename(String title);

    void reorderColors(Integer[] colors, int index);

    ShareElement share();

    CanvasPaletteListElementState state();

    void togglePinned();

    interface Listener {
        void onStateChanged();
    }
}
