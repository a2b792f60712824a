/*
 * Kotlin forms of the functions of ExtensionsKt.java (Kotlin cannot import a Java static method).
 */
package com.dalvavel.concepts.common

import com.dalvavel.concepts.core.BackgroundType

fun Int.borderColor(): Int = ExtensionsKt.borderColor(this)

@JvmName("borderColorOf")
fun borderColor(color: Int): Int = ExtensionsKt.borderColor(color)

fun BackgroundType.useLightText(background: Int): Boolean = ExtensionsKt.useLightText(this, background)

@JvmName("useLightTextOf")
fun useLightText(type: BackgroundType, background: Int): Boolean = ExtensionsKt.useLightText(type, background)
