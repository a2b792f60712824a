/*
 * The edit callbacks carry the same dimension and inline flag that
 * CanvasStatusBarController.beginEdit takes.
 */
package com.dalvavel.concepts.core

interface CanvasStatusBarListener {
    fun onStateChanged()
    fun onEditBegan(dimension: StatusBarDimension, isInlineEdit: Boolean)
    fun onEditEnded(dimension: StatusBarDimension, isInlineEdit: Boolean)
}
