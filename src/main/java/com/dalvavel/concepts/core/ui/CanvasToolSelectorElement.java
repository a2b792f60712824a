/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasToolSelectorElement {
}
