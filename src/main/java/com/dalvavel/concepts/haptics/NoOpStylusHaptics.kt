package com.dalvavel.concepts.haptics

import com.dalvavel.concepts.core.ToolType

/**
 * Used on devices whose stylus has no haptics: every call does nothing.
 */
class NoOpStylusHaptics : StylusHaptics {
    override fun initialise() {}

    override fun enableHaptics(enabled: Boolean) {}

    override fun startMomentary(toolType: ToolType, friction: Boolean) {}

    override fun endMomentary() {}

    override fun discreet(event: StylusHaptics.DiscreetEvent) {}

    override fun shutdown() {}
}
