package com.dalvavel.concepts.core

/**
 * Both fields are nullable, so rotation and presets can each be absent independently.
 */
data class StatusBarPropertyGroupRotation(
        @JvmField val rotation: StatusBarProperty?,
        @JvmField val presets: StatusBarPresets?
)
