/*
 * What the precision controller asks of the precision menu(s): UIPrecisionDelegate sends each call
 * to the canvas precision menu and, where one exists, the spatial one.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.common.model.Rect
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.precision.PrecisionMenuView

interface PrecisionDelegate {
    fun setSide(left: Boolean)
    fun showTitle(show: Boolean)
    fun setTitleTappable(tappable: Boolean)
    fun setSettingsListener(listener: PrecisionMenuView.SettingsListener)
    fun hidden(hidden: Boolean)
    fun setState(precisionState: PrecisionMenuView.State)
    fun setControlBackground(backgroundColor: TintColors, backgroundType: BackgroundType)
    fun getViewRect(): Rect
    fun clear()
}
