/*
 * A horizontal scroller that holds its items in a single horizontal LinearLayout, which the init
 * block adds as its only direct child. Items are added, removed, reordered and looked up through
 * that inner layout, and selection is kept in each item's isSelected flag, matched by tag. On each
 * layout pass, when auto padding is enabled, ScrollerItemAutoPadding turns the first item's width
 * and the visible width into one margin value, which is split evenly over every item's left and
 * right sides.
 */
package com.dalvavel.concepts.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.layout.ScrollerItemAutoPadding
import com.dalvavel.concepts.view.extensions.children
import kotlin.math.roundToInt

class AutoHorizontalScrollView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

	private val linearLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

	private lateinit var autoPadding: ScrollerItemAutoPadding
	private var itemPadding: Float = 0f

	var autoPaddingEnabled = true

	init {
		context.obtainStyledAttributes(attrs, R.styleable.AutoHorizontalScrollView)
			.apply {
				val offset = getDimensionPixelSize(R.styleable.AutoHorizontalScrollView_contentOffsetStart, 0)
				autoPaddingEnabled = getBoolean(R.styleable.AutoHorizontalScrollView_autoPaddingEnabled, true)
				val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
					.apply { setMargins(offset, 0, 0, 0) }
				addView(linearLayout, params)
				// With a positive start offset, the right padding becomes 20.dpToPx() plus that
				// offset, adding space after the last item.
				if (offset > 0) linearLayout.setPadding(
					linearLayout.paddingLeft, linearLayout.paddingTop,
					20.dpToPx() + offset, linearLayout.paddingBottom
				)
			}.recycle()

	}

	fun addItem(
		view: View,
		params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
	) {
		linearLayout.addView(view, params)
	}

	fun clearItems() {
		linearLayout.removeAllViews()
	}

	fun containerChildren() = linearLayout.children()
	fun <T : View> getChildWithTag(tag: Any) = containerChildren().find { it.tag == tag } as T
	val containerView: View get() = linearLayout
	val selectedTag: Any? get() = containerChildren().find { it.isSelected }?.tag

	fun moveChildTo(predicate: (view: View) -> Boolean, to: Int) {
		// The index from children() is used directly as the layout index, and `to` is taken after
		// the view has been removed.
		val from = linearLayout.children().indexOfFirst(predicate)
		if (from != -1) {
			val view = linearLayout.getChildAt(from)
			linearLayout.removeViewAt(from)
			linearLayout.addView(view, to)
		}
	}


	@SuppressLint("DrawAllocation")
	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		super.onLayout(changed, l, t, r, b)
		// Auto padding needs the first child's width, so an empty container is skipped.
		if (linearLayout.childCount == 0) return
		if (autoPaddingEnabled) {
			// Item margins are derived from the first child's width and the visible width
			autoPadding = ScrollerItemAutoPadding(linearLayout.getChildAt(0).width)
			val scrollerWidth = width - paddingLeft - paddingRight
			autoPadding.setContainerSize(scrollerWidth)

			// Margins are rewritten and layout is requested only when the value changes, so a
			// stable value does not trigger layout passes without end.
			if (itemPadding != autoPadding.itemPadding) {
				itemPadding = autoPadding.itemPadding
				containerChildren().forEachIndexed { i, _ ->
					with(linearLayout.getChildAt(i).layoutParams as LinearLayout.LayoutParams) {
						// For example, an itemPadding of 24 gives a 12 px margin on each side, so
						// adjacent items sit 24 px apart.
						leftMargin = (itemPadding / 2).roundToInt()
						rightMargin = (itemPadding / 2).roundToInt()
					}
				}
				linearLayout.requestLayout()
			}

		}
	}

	private fun getSelectedView(children: Iterable<View> = containerChildren())
			= children.firstOrNull { it.isSelected }

	fun scrollToSelected(smoothScroll: Boolean = false) {
		getSelectedView()?.let {
			// Scrolls only when the selected item's right edge lies past this view's width, and
			// then brings its left edge to the start.
			if (it.right > width) {
				if (smoothScroll)
					smoothScrollTo(it.left, 0)
				else
					scrollTo(it.left, 0)
			}
		}
	}

	fun setSelectedTag(tag: Any?, scrollToSelected: Boolean = false, enabledOnly: Boolean = false) {
		val containerChildren = containerChildren()
		// This is computed before the flags are updated; if nothing is currently selected, any
		// non-null tag counts as a change.
		val selectedChanged = tag != getSelectedView(containerChildren)?.tag
		containerChildren.forEach {
			// With enabledOnly, a disabled item with the matching tag is cleared, so no item may
			// end up selected.
			it.isSelected = it.tag == tag && (!enabledOnly || it.isEnabled)
		}

		if (selectedChanged && scrollToSelected)
			scrollToSelected(true)
	}

}
