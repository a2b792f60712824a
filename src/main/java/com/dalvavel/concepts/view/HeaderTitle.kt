/*
 * Title bar that wraps an editable title text and an expand indicator in a clipped, rounded
 * background. It has two modes. setTitleGallery() adds a themed ripple foreground and shows the
 * indicator, while setTitleCanvas() removes the ripple and hides the indicator. Editing, focus
 * clearing and name-change listening go straight to the inner title text.
 */
package com.dalvavel.concepts.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.HeaderTitleContentBinding
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible

class HeaderTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = HeaderTitleContentBinding.inflate(LayoutInflater.from(context), this)
    val projectName: HeaderTitleText = binding.titleText

    init {
        background = context.getDrawable(R.drawable.transparent_round_rect)
        // Clipping follows the background's outline, so the content and the ripple are cut to the
        // rounded shape.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        // Also enables CHANGING, so size changes of children animate as well as the default appear
        // and disappear transitions.
        layoutTransition = LayoutTransition().also {
            it.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    fun clearEditTextFocus() {
        binding.titleText.clearEditTextFocus()
    }

    fun editDrawingName() {
        binding.titleText.editDrawingName()
    }

    fun setDrawingNameChangedListener(listener: HeaderTitleText.Listener) {
        binding.titleText.listener = listener
    }

    /**
     * Leaves the title text's visibility as it is, unlike setTitleGallery(), which forces it
     * visible.
     */
    fun setTitleCanvas(drawing: String) {
        clearForegroundRipple()
        binding.titleText.updateValue(drawing)
        binding.expandIndicator.visible(false)
    }

    fun setTitleGallery(title: String) {
        setForegroundRipple()
        binding.titleText.updateValue(title)
        binding.titleText.visible(true)
        binding.expandIndicator.visible(true)
    }

    private fun clearForegroundRipple() {
        foreground = null
    }

    private fun setForegroundRipple() {
        with (TypedValue()) {
            // Resolves the theme attribute to a drawable resource id, so the ripple follows the
            // current theme.
            context.theme.resolveAttribute(R.attr.selectableItemBackground, this, true)
            foreground = context.getDrawable(resourceId)
        }
    }

    /**
     * The text and the indicator take separate colours, the indicator using the border colour.
     */
    fun updateThemeColors(foregroundColor: Int, borderColor: Int) {
        binding.titleText.setTextColor(foregroundColor)
        binding.expandIndicator.setTintColor(borderColor)
    }
}
