/*
 * Builds the ripple colour list shared by both title backgrounds, taken from one colour resource.
 */
package com.dalvavel.concepts.layers.drawable

import android.content.Context
import android.content.res.ColorStateList

import com.dalvavel.concepts.layers.R

object RippleColorStateList {
    fun create(context: Context): ColorStateList {
        val rippleColor = context.getColor(R.color.section_title_ripple)
        // A single empty state set matches every view state, so the ripple colour never changes.
        return ColorStateList(arrayOf(IntArray(0)), intArrayOf(rippleColor))
    }
}
