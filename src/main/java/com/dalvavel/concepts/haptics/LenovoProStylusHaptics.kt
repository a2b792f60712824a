/*
 * Translates the app's stylus feedback requests into calls on the pen-haptic manager. Two private
 * mappers turn a discrete event into an impact effect, level and repeat count, and a tool type
 * into a continuous effect and level, while a Boolean extension picks the friction setting. The
 * class holds one manager and a local enabled flag. initialise passes the context to the manager,
 * and enableHaptics records the flag and forwards it. The flag then gates momentary and discrete
 * effects, and shutdown stops output before turning haptics off.
 */
package com.dalvavel.concepts.haptics

import android.content.Context
import com.lenovo.pen.api.haptic.HapticConstants
import com.lenovo.pen.api.haptic.PenHaptic
import com.dalvavel.concepts.core.ToolType

/**
 * The when is a returned expression with no else, so it must stay exhaustive and a new
 * DiscreetType will not compile until it is mapped here. FocusTextInput is the only LIGHTLY level,
 * and RecognitionFinish is the only event played twice.
 */
private fun StylusHaptics.DiscreetEvent.mapToLenovo(): Triple<HapticConstants.ImpactHaptic, HapticConstants.HapticLevel, Int> {
    return when (type) {
        StylusHaptics.DiscreetType.ToolChange -> Triple(
            HapticConstants.ImpactHaptic.BRUSH_CHANGE,
            HapticConstants.HapticLevel.FIRMLY,
            1
        )
        StylusHaptics.DiscreetType.ButtonPress -> Triple(
            HapticConstants.ImpactHaptic.CLICK,
            HapticConstants.HapticLevel.FIRMLY,
            1
        )
        StylusHaptics.DiscreetType.LongPress -> Triple(
            HapticConstants.ImpactHaptic.PRESS,
            HapticConstants.HapticLevel.FIRMLY,
            1
        )
        StylusHaptics.DiscreetType.FocusTextInput -> Triple(
            HapticConstants.ImpactHaptic.TEXT_BOX_FOCUS,
            HapticConstants.HapticLevel.LIGHTLY,
            1
        )
        // The third value is the repeat count that discreet passes as times to setPenHapticImpact.
        StylusHaptics.DiscreetType.RecognitionFinish -> Triple(
            HapticConstants.ImpactHaptic.RECOGNITION_FINISH,
            HapticConstants.HapticLevel.FIRMLY,
            2
        )
    }
}

/**
 * Also exhaustive without else. Several tools share a texture and differ only in level:
 * BallpointPen plays BALL_POINT_PEN at INTENSELY, while FountainPen plays the same texture at
 * FIRMLY.
 */
private fun ToolType.mapToLenovo(): Pair<HapticConstants.ContinuousHaptic, HapticConstants.HapticLevel> {
    return when (this) {
        ToolType.Wire,
        ToolType.BallpointPen -> Pair(
            HapticConstants.ContinuousHaptic.BALL_POINT_PEN,
            HapticConstants.HapticLevel.INTENSELY
        )

        ToolType.FountainPen,
        ToolType.InverseFountainPen -> Pair(
            HapticConstants.ContinuousHaptic.BALL_POINT_PEN,
            HapticConstants.HapticLevel.FIRMLY
        )
        ToolType.LegacyPencil,
        ToolType.SoftPencil -> Pair(
            HapticConstants.ContinuousHaptic.PENCIL,
            HapticConstants.HapticLevel.FIRMLY
        )
        ToolType.HardPencil -> Pair(
            HapticConstants.ContinuousHaptic.PENCIL,
            HapticConstants.HapticLevel.INTENSELY
        )
        ToolType.DottedBrush -> Pair(
            HapticConstants.ContinuousHaptic.ERASER,
            HapticConstants.HapticLevel.FIRMLY
        )
        ToolType.Marker -> Pair(
            HapticConstants.ContinuousHaptic.CHISEL_MARKER,
            HapticConstants.HapticLevel.STRONGLY
        )
        ToolType.Fill,
        ToolType.Airbrush -> Pair(
            HapticConstants.ContinuousHaptic.LENOVO_PEN,
            HapticConstants.HapticLevel.FIRMLY
        )
        ToolType.Watercolor -> Pair(
            HapticConstants.ContinuousHaptic.LENOVO_PEN,
            HapticConstants.HapticLevel.STRONGLY
        )
        ToolType.Nudge,
        ToolType.SoftEraser -> Pair(
            HapticConstants.ContinuousHaptic.ERASER,
            HapticConstants.HapticLevel.FIRMLY
        )
        ToolType.Slice,
        ToolType.Eraser -> Pair(
            HapticConstants.ContinuousHaptic.ERASER,
            HapticConstants.HapticLevel.INTENSELY
        )
        ToolType.DynamicPen,
        ToolType.CustomBrush -> Pair(
            HapticConstants.ContinuousHaptic.LENOVO_PEN,
            HapticConstants.HapticLevel.FIRMLY
        )
        // All the remaining tools fall back to one shared pair.
        ToolType.Image,
        ToolType.Text,
        ToolType.Undo,
        ToolType.Redo,
        ToolType.Zoom,
        ToolType.Pan,
        ToolType.Rotate,
        ToolType.Selection -> Pair(
            HapticConstants.ContinuousHaptic.BALL_POINT_PEN_NS,
            HapticConstants.HapticLevel.STRONGLY
        )
    }
}

/**
 * Internal, so other code in this module can reuse it. Passing true gives ENABLE and false gives
 * DISABLE.
 */
internal fun Boolean.toFrictionSetting(): HapticConstants.FrictionSetting {
    return if (this) {
        HapticConstants.FrictionSetting.ENABLE
    } else {
        HapticConstants.FrictionSetting.DISABLE
    }
}

/**
 * Haptics of the Lenovo Tab Pen Pro, through the system pen-haptic service that PenHaptic wraps.
 * Nothing is sent while haptics are disabled.
 */
class LenovoProStylusHaptics(private val context: Context) : StylusHaptics {

    /**
     * Fetched once at construction, and every call in this class goes through this instance.
     */
    private val penHaptic = PenHaptic.getPenManager()

    /**
     * Starts false, so startMomentary, endMomentary and discreet do nothing until
     * enableHaptics(true) is called.
     */
    private var enabled = false

    override fun initialise() {
        penHaptic.init(context)
    }

    /**
     * Keeps a local copy so the gating checks never have to ask the manager.
     */
    override fun enableHaptics(enabled: Boolean) {
        this.enabled = enabled
        penHaptic.setUseHaptic(enabled)
    }

    /**
     * Example: HardPencil with friction true sends PENCIL, INTENSELY and ENABLE.
     */
    override fun startMomentary(toolType: ToolType, friction: Boolean) {
        if (!enabled) return
        val (effect, level) = toolType.mapToLenovo()
        penHaptic.setPenHapticContinuous(effect, level, friction.toFrictionSetting())
    }

    override fun endMomentary() {
        if (!enabled) return
        penHaptic.stopHaptic()
    }

    override fun discreet(event: StylusHaptics.DiscreetEvent) {
        if (!enabled) return
        // Example: RecognitionFinish destructures to RECOGNITION_FINISH, FIRMLY and 2.
        val (effect, level, times) = event.mapToLenovo()
        penHaptic.setPenHapticImpact(effect, level, times)
    }

    override fun shutdown() {
        // Runs before disabling and ignores the flag, so a continuous effect is stopped here even
        // in cases where endMomentary would return early.
        penHaptic.stopHaptic()
        enableHaptics(false)
    }
}
