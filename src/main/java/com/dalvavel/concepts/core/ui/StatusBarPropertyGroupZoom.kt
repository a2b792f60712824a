/*
 * Carries an optional zoom property and an optional set of four presets.
 */
package com.dalvavel.concepts.core.ui

data class StatusBarPropertyGroupZoom(
	val zoom: StatusBarProperty? = null,
	val presets: StatusBarPresets? = null,
)
