/*
 * What the layers controller asks of the layers panel(s): UILayersDelegate sends each call to the
 * canvas layers view and, where one exists, the spatial one.
 */
package com.dalvavel.concepts.controller

import android.graphics.Point
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.ui.LayeringMode
import com.dalvavel.concepts.layers.LayersAdapter
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.layers.view.LayersView

interface LayersDelegate {
    fun clear()
    fun stopItemAnimations()
    fun setAutomaticLayering(layeringMode: LayeringMode)
    fun setLayersInteraction(onInteraction: () -> Unit)
    fun showTitle(show: Boolean)
    fun setSide(isLeft: Boolean)
    fun setControlBackground(tintColors: TintColors)
    fun hidden(hidden: Boolean)
    fun positionOfLayerIndex(index: Int): Point?
    fun scrollToLayerIndex(index: Int): Boolean
    fun attachLayerListener(listener: LayersView.Listener)
    fun setTitleTappable(canTap: Boolean)
    fun setAdapter(adapter: LayersAdapter)
    fun attachLayerDragger(myListener: LayerDragger.MoveListener)
}
