/*
 * Pairs one status bar value with an optional lock flag that defaults to null.
 */
package com.dalvavel.concepts.core.ui

data class StatusBarProperty(val value: StatusBarValue, val locked: Boolean? = null)
