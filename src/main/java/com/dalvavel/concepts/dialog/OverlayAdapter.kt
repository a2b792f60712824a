/*
 * Supplies a view flipper with exactly one blank page, titled with the given overlay title, whose
 * tag is always 0 and whose updates do nothing.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup

class OverlayAdapter(private val overlayTitle: String) : ConceptsViewFlipper.Adapter<Int> {
    override val viewCount: Int get() = 1

    override fun getViewAt(context: Context, index: Int): View = View(context)

    override fun updateViewAt(view: ViewGroup, index: Int) {}

    override fun getTag(position: Int): Int = 0

    override fun getPageTitle(position: Int): String = overlayTitle
}
