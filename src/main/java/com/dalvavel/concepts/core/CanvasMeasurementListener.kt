/*
 * Declares one no-argument callback, the type that CanvasMeasurementController.addListener
 * accepts.
 */
package com.dalvavel.concepts.core

interface CanvasMeasurementListener {
    fun onStateChanged()
}
