/*
 * Bundles a nullable zoom property with nullable presets, and either field may be null on its own.
 */
package com.dalvavel.concepts.core

import com.dalvavel.concepts.core.ui.StatusBarPresets
import com.dalvavel.concepts.core.ui.StatusBarProperty

data class StatusBarPropertyGroupZoom(
        @JvmField val zoom: StatusBarProperty?,
        @JvmField val presets: StatusBarPresets?
)
