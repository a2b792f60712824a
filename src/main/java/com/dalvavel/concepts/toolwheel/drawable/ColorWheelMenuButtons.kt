package com.dalvavel.concepts.toolwheel.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.view.extensions.setTintColor

/**
 * The round button face of the colour menu (ColorMenuView) for the current theme: the light face
 * on a light background, the dark one otherwise.
 */
private fun buttonFace(tintColors: TintColors) =
    if (tintColors.lightBackgroundColor) R.drawable.color_wheel_button_foreground_light
    else R.drawable.color_wheel_button_foreground_dark

/** The colour menu's icon button (the colour picker); the icon takes the theme's foreground. */
class ColorWheelIconButton(context: Context, icon: Drawable) : AppCompatImageButton(context) {
    init {
        setImageDrawable(icon)
        val padding = resources.getDimensionPixelSize(R.dimen.color_wheel_button_padding)
        setPadding(padding, padding, padding, padding)
    }

    /** [toastBackground] is the menu's toast colour; the button face follows [tintColors]. */
    fun setThemeColors(tintColors: TintColors, toastBackground: Int) {
        setBackgroundResource(buttonFace(tintColors))
        setTintColor(tintColors.foregroundColor)
    }
}

/**
 * A colour menu text button naming a palette; selected when its palette is shown, and it can carry
 * the highlight that marks new pickers.
 */
class ColorWheelTextButton(context: Context, @StringRes text: Int) : AppCompatTextView(context) {
    init {
        setText(text)
        gravity = Gravity.CENTER
        val padding = resources.getDimensionPixelSize(R.dimen.color_wheel_button_padding)
        setPadding(padding, padding, padding, padding)
    }

    /** [toastBackground] is the menu's toast colour; the face and label follow [tintColors]. */
    fun setThemeColors(tintColors: TintColors, toastBackground: Int) {
        setBackgroundResource(buttonFace(tintColors))
        setTextColor(tintColors.foregroundSelectedState())
    }

    fun showHighlight(show: Boolean) {
        foreground = if (show) context.getDrawable(R.drawable.color_menu_highlight) else null
    }
}
