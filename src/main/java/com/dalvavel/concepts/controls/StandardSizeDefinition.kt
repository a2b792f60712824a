/*
 * Kotlin forms of MoveableOverlayKt.standardSizeDefinition, the standard size rules of a movable
 * overlay: the receiver form and the plain call form that overlay views use.
 */
package com.dalvavel.concepts.controls

import android.content.res.Resources

fun Resources.standardSizeDefinition(): SizeDefinition = MoveableOverlayKt.standardSizeDefinition(this)

@JvmName("standardSizeDefinitionOf")
fun standardSizeDefinition(resources: Resources): SizeDefinition = MoveableOverlayKt.standardSizeDefinition(resources)
