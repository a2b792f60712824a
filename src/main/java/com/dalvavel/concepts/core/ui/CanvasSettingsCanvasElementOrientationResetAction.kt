/*
 * Wraps a single ActionStatus for the orientation reset action.
 */
package com.dalvavel.concepts.core.ui

data class CanvasSettingsCanvasElementOrientationResetAction(val status: ActionStatus)
