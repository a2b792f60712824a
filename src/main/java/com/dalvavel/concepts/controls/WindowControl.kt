/*
 * The kind of window manipulation: moving the window as a whole, or resizing it from one corner.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.LayoutData

sealed class WindowControl {
    data object Move : WindowControl()

    data class Resize(val corner: LayoutData.Corner) : WindowControl()
}
