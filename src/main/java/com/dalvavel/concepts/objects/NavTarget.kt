/*
 * Pairs a non-null screen with an animate flag that defaults to true.
 */
package com.dalvavel.concepts.objects

data class NavTarget(val screen: Screen, val animate: Boolean = true)
