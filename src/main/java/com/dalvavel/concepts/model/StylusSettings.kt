/*
 * Immutable value pairing a stylus pressure range with flags for pressure, tilt, tap-and-hold and
 * artboard dragging.
 */
package com.dalvavel.concepts.model

import kotlin.ranges.ClosedRange

data class StylusSettings(
	val pressureRange: ClosedRange<Float>,
	val stylusPressureEnabled: Boolean,
	val stylusTiltEnabled: Boolean,
	val stylusTapAndHoldEnabled: Boolean,
	val artboardDragEnabled: Boolean
)
