/*
 * Receives tap, double-tap, name-tap and long-tap callbacks keyed by drawing id; long taps may add
 * a position.
 */
package com.dalvavel.concepts.gallery.view

import android.graphics.Point

interface ProjectDrawingsListener {
    fun drawingTapped(drawingId: String)
    fun drawingDoubleTapped(drawingId: String)
    fun drawingNameTapped(drawingId: String)
    fun drawingLongTapped(drawingId: String, atPosition: Point? = null)
}
