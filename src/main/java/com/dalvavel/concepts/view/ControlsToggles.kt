/*
 * A horizontal, clipped row of layers, precision and objects buttons from view binding. The
 * buttons share one click listener and show selection through isSelected. updateBackground
 * replaces each button's foreground and background, so marker heights set earlier by
 * setToggleMarkerHeight stay on the discarded backgrounds and must be applied again afterwards.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.databinding.ControlsTogglesContentBinding
import com.dalvavel.concepts.drawable.ToggleBackground
import com.dalvavel.concepts.drawable.extensions.rippleDrawableWithHover
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.setControlBackground
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible

class ControlsToggles @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyleAttr) {

  private val binding = ControlsTogglesContentBinding.inflate(LayoutInflater.from(context), this)

  init {
    orientation = HORIZONTAL
    setClipChildren(true)
    clipToOutline = true
    binding.objectsButton.visible(true)
  }

  /**
   * All three buttons get the same listener, so the listener must tell them apart by the clicked
   * view.
   */
  fun setToggleClickListener(listener: OnClickListener) {
    binding.layersButton.setOnClickListener(listener)
    binding.precisionButton.setOnClickListener(listener)
    binding.objectsButton.setOnClickListener(listener)
  }

  fun setToggleMarkerHeight(height: Int) {
    children()
      .filterIsInstance<ImageButton>()
      .forEach {
        // Buttons whose background is not a ToggleBackground, such as before the first
        // updateBackground call, are skipped.
        if (it.background is ToggleBackground) {
          (it.background as ToggleBackground).setBarHeight(height)
        }
      }
  }

  fun setToggleStates(isPrecision: Boolean, isLayers: Boolean, isObjects: Boolean) {
    binding.precisionButton.isSelected = isPrecision
    binding.layersButton.isSelected = isLayers
    binding.objectsButton.isSelected = isObjects
  }

  fun updateBackground(backgroundLightnessClass: Int, colors: TintColors) {
    setControlBackground(colors)
    children()
      .filterIsInstance<ImageButton>()
      .forEach {
        it.setTintColor(backgroundLightnessClass)
        it.foreground = colors.rippleDrawableWithHover()
        // Each call builds a fresh ToggleBackground with the new border color.
        it.background = ToggleBackground(colors.borderColor)
      }
  }
}
