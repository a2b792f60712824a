/*
 * Holds two values and an optional flag named for whether their ratio is preserved.
 */
package com.dalvavel.concepts.core.ui

data class StatusBarPropertyPair(
	val firstValue: StatusBarValue,
	val secondValue: StatusBarValue,
	val ratioPreserved: Boolean? = null,
)
