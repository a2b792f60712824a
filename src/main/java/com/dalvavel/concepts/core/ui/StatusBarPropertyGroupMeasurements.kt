/*
 * Groups optional length, area, angle, a paired bounds value and presets, each of which may
 * independently be null.
 */
package com.dalvavel.concepts.core.ui

data class StatusBarPropertyGroupMeasurements(
	val length: StatusBarProperty? = null,
	val area: StatusBarProperty? = null,
	val bounds: StatusBarPropertyPair? = null,
	val angle: StatusBarProperty? = null,
	val presets: StatusBarPresets? = null,
)
