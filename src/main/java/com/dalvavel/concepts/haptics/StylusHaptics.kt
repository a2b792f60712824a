package com.dalvavel.concepts.haptics

import com.dalvavel.concepts.core.ToolType

/**
 * Haptic feedback through the stylus: momentary (continuous) feedback while drawing with a tool,
 * and discreet one-off events.
 */
interface StylusHaptics {

    enum class DiscreetType {
        ToolChange,
        ButtonPress,
        LongPress,
        FocusTextInput,
        RecognitionFinish
    }

    data class DiscreetEvent(val type: DiscreetType)

    fun initialise()

    fun enableHaptics(enabled: Boolean)

    /**
     * Starts the continuous feedback of [toolType]; [friction] adds surface friction to it.
     */
    fun startMomentary(toolType: ToolType, friction: Boolean)

    fun endMomentary()

    fun discreet(event: DiscreetEvent)

    fun shutdown()
}
