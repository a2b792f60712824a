package com.dalvavel.concepts.controller

import com.dalvavel.concepts.common.model.Rect
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.view.extensions.rect
import com.dalvavel.concepts.view.extensions.visible

/**
 * Sends each precision-menu call to both the main and the spatial menu, either of which may be
 * null. After clear drops both, every call does nothing and getViewRect returns an empty Rect.
 */
class UIPrecisionDelegate(
        private var precision: PrecisionMenuView?,
        private var spatialPrecision: PrecisionMenuView?
) : PrecisionDelegate {

    override fun setSide(left: Boolean) {
        // Only the main precision menu takes a side; the spatial menu is left as it is.
        precision?.setSide(left)
    }

    override fun showTitle(show: Boolean) {
        precision?.showTitle(show)
        spatialPrecision?.showTitle(show)
    }

    override fun setTitleTappable(tappable: Boolean) {
        precision?.setTitleTappable(tappable)
        spatialPrecision?.setTitleTappable(tappable)
    }

    override fun setSettingsListener(listener: PrecisionMenuView.SettingsListener) {
        precision?.settingsListener = listener
        spatialPrecision?.settingsListener = listener
    }

    override fun hidden(hidden: Boolean) {
        // Alpha is reset to 1 whether hiding or showing, so a menu shown again is fully opaque
        // whatever alpha it had before.
        precision?.visible(!hidden)
        precision?.alpha = 1f
        spatialPrecision?.visible(!hidden)
        spatialPrecision?.alpha = 1f
    }

    override fun setState(precisionState: PrecisionMenuView.State) {
        precision?.setState(precisionState)
        spatialPrecision?.setState(precisionState)
    }

    override fun setControlBackground(backgroundColor: TintColors, backgroundType: BackgroundType) {
        precision?.setControlBackground(backgroundColor)
        spatialPrecision?.setControlBackground(backgroundColor)
    }

    override fun getViewRect(): Rect {
        // Only the main menu's bounds count; a null menu or null rect gives an empty Rect.
        return precision?.rect()?.let { Rect.fromAndroidRect(it) } ?: Rect()
    }

    override fun clear() {
        precision = null
        spatialPrecision = null
    }
}
