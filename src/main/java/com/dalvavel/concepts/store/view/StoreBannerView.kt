/*
 * Banner view whose content comes from the inflated binding. configure either fills the strip
 * colour, icon and text from a Visible state and shows the view, or hides it.
 */
package com.dalvavel.concepts.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat

import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.databinding.StoreBannerBinding
import com.dalvavel.concepts.view.extensions.visible

class StoreBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

  /**
   * Inflated with this view as parent, so the layout's children are added here.
   */
  private val binding = StoreBannerBinding.inflate(LayoutInflater.from(context), this)

  init {
    setBackgroundResource(R.color.black_15pc)
  }

  fun configure(state: State, description: String) {
    when (state) {
      is State.Visible -> {
        binding.highlightStrip.setBackgroundResource(state.bannerColor)
        binding.iconView.setImageResource(state.imageResId)
        binding.description.text = description
        visible(true)
      }
      // Hiding leaves the previous strip, icon and text in place until the next Visible state.
      State.NotVisible -> visible(false)
    }
  }

  sealed class State {
    object NotVisible : State()
    data class Visible(@ColorRes val bannerColor: Int, @DrawableRes val imageResId: Int) : State()
  }
}
