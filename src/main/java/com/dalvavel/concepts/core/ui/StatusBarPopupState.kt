/*
 * Holds the optional measurement, offset, zoom and rotation groups for a status bar popup; any of
 * them may be null.
 */
package com.dalvavel.concepts.core.ui

data class StatusBarPopupState(
	val measurementsGroup: StatusBarPropertyGroupMeasurements? = null,
	val offsetGroup: StatusBarPropertyGroupOffset? = null,
	val zoomGroup: StatusBarPropertyGroupZoom? = null,
	val rotationGroup: StatusBarPropertyGroupRotation? = null,
)
