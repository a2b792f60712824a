/*
 * Controller that reads and writes the workspace layout as a string.
 */
package com.dalvavel.concepts.core;

public interface CanvasWorkspaceController {
    boolean isValid();
    void invalidate();

    String getLayoutData();
    void setLayoutData(String layoutData);
}
