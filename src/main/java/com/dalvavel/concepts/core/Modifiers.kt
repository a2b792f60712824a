/*
 * Records four independent boolean modifier flags, exposed to Java as plain fields through
 * @JvmField.
 */
package com.dalvavel.concepts.core

data class Modifiers constructor(@JvmField val shift: Boolean, @JvmField val control: Boolean, @JvmField val alt: Boolean, @JvmField val os: Boolean)
