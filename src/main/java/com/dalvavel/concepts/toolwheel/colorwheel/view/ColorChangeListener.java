/*
 * Callback taking a color int and whether the user caused the change.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view;

public interface ColorChangeListener {
    void onColorChanged(int color, boolean fromUser);
}
