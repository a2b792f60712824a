/*
 * Models shareable items as a closed set of three variants, each named and carrying either an
 * image or a colour array. The nullable accessors at the end let callers pick out one variant
 * without a when expression.
 */
package com.dalvavel.concepts.core

import com.dalvavel.concepts.core.ui.Image

sealed class SharingItem {
    data class ObjectPack(
        val name: String,
        val image: Image
    ): SharingItem()

    data class BrushPack(
        val name: String,
        val image: Image
    ): SharingItem()

    data class Palette(
        val name: String,
        val colors: Array<Int>
    ): SharingItem() {
        // Arrays are compared by content, not by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Palette

            if (name != other.name) return false
            if (!colors.contentEquals(other.colors)) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses contentHashCode to match the content-based equals, so equal palettes always
            // hash alike.
            return name.hashCode() * 31 + colors.contentHashCode()
        }
    }

    /**
     * The as? cast returns null for any other variant, and objectPack and palette below behave the
     * same way.
     */
    val brushPack
        get() = this as? BrushPack

    val objectPack
        get() = this as? ObjectPack

    val palette
        get() = this as? Palette
}
