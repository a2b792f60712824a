/*
 * Empty final class used as the argument type of a CanvasPaletteListElement.perform overload.
 */
package com.dalvavel.concepts.core.ui;

public final class CanvasPaletteListElementPlusTag {
}
