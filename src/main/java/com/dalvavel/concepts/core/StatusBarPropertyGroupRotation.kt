/*
 * Bundles a nullable rotation property with nullable presets, and either field may be null on its
 * own.
 */
package com.dalvavel.concepts.core

import com.dalvavel.concepts.core.ui.StatusBarPresets
import com.dalvavel.concepts.core.ui.StatusBarProperty

data class StatusBarPropertyGroupRotation(
        @JvmField val rotation: StatusBarProperty?,
        @JvmField val presets: StatusBarPresets?
)
