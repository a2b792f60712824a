/*
 * Declares the drawing canvas that the UI drives. The canvas is sized and given a Surface and
 * refresh rate, takes touch samples as a double array with a count, takes key codes, and draws. It
 * can be suspended, trimmed or disposed, reports validity, and exposes its controller and UI
 * elements.
 */
package com.dalvavel.concepts.core;

import android.view.Surface;

import com.dalvavel.concepts.core.ui.CanvasElements;

public interface Canvas {
    void resize(int width, int height);

    void draw();

    void processInput(TouchDevice touch_device, double[] data, int count, boolean is_on);

    void keyDown(int code);
    void keyUp(int code);

    void cancelGesture();

    void setTextRenderer(TextRenderer renderer);

    void setSurface(Surface surface);
    void setRefreshRate(float rate);

    void suspend();

    void trimMemory();

    void dispose();

    boolean isValid();

    boolean isInMultiWindowMode();
    void setInMultiWindowMode(boolean in_multi_window_mode);

    CanvasElements getElements();

    CanvasController getController();

    String getGPUStats();
}
