/*
 * Pairs an optional screen with an inclusive flag that defaults to false.
 */
package com.dalvavel.concepts.objects

data class BackTarget(val screen: Screen?, val inclusive: Boolean = false)
