/*
 * Pairs two unit-tagged values, which may differ in unit, with a nullable ratioPreserved flag.
 */
package com.dalvavel.concepts.core

data class StatusBarPropertyPair(
        @JvmField val firstValue: StatusBarValue,
        @JvmField val secondValue: StatusBarValue,
        @JvmField val ratioPreserved: Boolean?
)
