/*
 * Carries an optional rotation property and an optional set of four presets.
 */
package com.dalvavel.concepts.core.ui

data class StatusBarPropertyGroupRotation(
	val rotation: StatusBarProperty? = null,
	val presets: StatusBarPresets? = null,
)
