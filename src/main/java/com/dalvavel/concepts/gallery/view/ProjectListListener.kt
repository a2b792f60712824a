/*
 * Callbacks a gallery project list raises for drawing taps, long taps, double taps and name taps.
 */
package com.dalvavel.concepts.gallery.view

import android.graphics.Point

interface ProjectListListener {
    fun drawingTapped(drawingId: String)
    fun drawingLongTapped(drawingId: String, atPosition: Point? = null)
    fun drawingDoubleTapped(drawingId: String)
    fun drawingNameTapped(drawingId: String)
}
