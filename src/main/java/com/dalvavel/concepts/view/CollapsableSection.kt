/*
 * A vertical section whose inflated title row toggles one content view open and closed, holding
 * the state in a StateFlow that starts open. The layout XML must supply exactly one child after
 * the title row; onFinishInflate checks this. setOpen relies on that child being at index 1 and
 * throws if called before inflation finishes. Animated toggles use a LayoutTransition with
 * CHANGING enabled, and non-animated ones drop it until the next frame.
 */
package com.dalvavel.concepts.view

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class CollapsableSection @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : Hilt_CollapsableSection(context, attrs, defStyleAttr), Tintable {

  @Inject
  lateinit var colorStates: ColorStates

  private val openState = MutableStateFlow(true)

  fun isOpen(): StateFlow<Boolean> = openState.asStateFlow()
  /**
   * Kept as a field so setOpen can remove this same transition and restore it later.
   */
  private val defaultLayoutTransition = LayoutTransition().apply {
    enableTransitionType(LayoutTransition.CHANGING)
  }

  fun isOpenValue() = openState.value

  private val sectionTitleContainer: View
  private val collapseIcon: ImageView
  private val titleView: TextView

  init {
    orientation = VERTICAL
    LayoutInflater.from(context).inflate(R.layout.collapsable_section_content, this)
    val array = context.obtainStyledAttributes(attrs, R.styleable.CollapsableSection)

    sectionTitleContainer = findViewById<View>(R.id.sectionTitleContainer)!!
    collapseIcon = findViewById<ImageView>(R.id.collapseIcon)!!
    titleView = findViewById<TextView>(R.id.sectionTitle)!!

    // The title comes from the title attribute; getResourceId yields 0 when the attribute is
    // absent; 0 is skipped (setText(0) would throw Resources.NotFoundException).
    array.getResourceId(R.styleable.CollapsableSection_title, 0).takeIf { it != 0 }?.let { titleView.setText(it) }
    array.recycle()

    // Tapping the title row flips the current state and always animates, because it uses setOpen's
    // default.
    sectionTitleContainer.setOnClickListener {
      setOpen(!openState.value)
    }
    sectionTitleContainer.setOnHoverListener(HandHover(context))
    layoutTransition = defaultLayoutTransition
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    check(childCount == 2) { "CollapsableSection must have a single subview to show and hide, found ${childCount - 1}" }
  }

  fun setOpen(open: Boolean, animate: Boolean = true) {
    // Two children means the title row plus one content view, which holds only after inflation has
    // finished.
    if (childCount == 2) {
      openState.update { open }
      if (!animate) {
        // With no transition set, the visibility change below takes effect at once instead of
        // animating.
        layoutTransition = null
      }
      collapseIcon.setImageResource(
        if (open == animate) {
          com.dalvavel.concepts.gallery.R.drawable.folder_grouping_chevron_in
        } else {
          R.drawable.collapse_anim_out
        }
      )
      if (animate) {
        (collapseIcon.drawable as AnimatedVectorDrawable).start()
      } else {
        (collapseIcon.drawable as AnimatedVectorDrawable).reset()
        // Restoring the transition on a later message-loop turn lets the instant change finish
        // first, so later toggles animate again.
        post { layoutTransition = defaultLayoutTransition }
      }
      getChildAt(1).visible(open)
    } else {
      throw error("call after onFinishInflate() as content won't be added until then")
    }
  }

  /**
   * The title text and chevron take contentColor, and the title row's ripple takes a lighter shade
   * of it.
   */
  override fun tintContent(color: Int, contentColor: Int) {
    titleView.setTextColor(contentColor)
    collapseIcon.setTintColor(contentColor)
    sectionTitleContainer.tintRippleBackground(contentColor.lightColor())
  }
}
