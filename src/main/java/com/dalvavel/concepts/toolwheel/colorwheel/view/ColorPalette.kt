/*
 * Enumerates four palette kinds, and their ordinals follow the declaration order.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.view

enum class ColorPalette {

    None,
    Copic,
    Hsl,
    Rgb

}
