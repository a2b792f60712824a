/*
 * Combines NativeObject with the CanvasToolSelectorElement interface in a final class that adds no
 * members of its own.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeObject;

public final class NativeCanvasToolSelectorElement extends NativeObject implements CanvasToolSelectorElement {
}
