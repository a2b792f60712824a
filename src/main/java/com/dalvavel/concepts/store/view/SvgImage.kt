/*
 * Holds one parallax layer: its drawable, its mutable current offset and its fixed rotation.
 */
package com.dalvavel.concepts.store.view

import android.graphics.PointF
import android.graphics.drawable.Drawable

data class SvgImage(val svg: Drawable, val offset: PointF, val angle: Float)
