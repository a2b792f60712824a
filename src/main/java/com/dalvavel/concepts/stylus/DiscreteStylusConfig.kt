/*
 * Lists the supported discrete stylus models, each fixing an ordered button list whose positions
 * are the indices used for button lookups.
 */
package com.dalvavel.concepts.stylus

sealed class DiscreteStylusConfig(val buttons: List<StylusButton>, open val deviceId: Int) {
    data class XiaomiSmartPen(override val deviceId: Int): DiscreteStylusConfig(listOf(StylusButton.Up, StylusButton.Down), deviceId)
    /**
     * Without swipes only DoubleTap exists, at index 0.
     */
    data class LenovoPenPro(override val deviceId: Int, val swipes: Boolean): DiscreteStylusConfig(if (swipes) {
        listOf(StylusButton.DoubleTap, StylusButton.SwipeUp, StylusButton.SwipeDown)
    } else {
        listOf(StylusButton.DoubleTap)
    }, deviceId)

    fun buttonIndex(button: StylusButton): Int {
        return buttons.indexOf(button)
    }
}
