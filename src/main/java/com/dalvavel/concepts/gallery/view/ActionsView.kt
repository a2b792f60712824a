/*
 * Shows a scrollable popup list of option rows, spacers and headings, and reports what the user
 * does through a state flow of pending actions. setEntries builds the rows and wires their click
 * listeners to append Clicked actions, while dismiss and otherControlInteractionStarted append
 * Dismissed. Collectors of actions always see the newest pending action, and must call
 * consumeEvent once it is handled so it is not seen again. setThemeColors and updateOptions change
 * rows that already exist, so they only take effect after setEntries.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.controller.ControlsSection
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.databinding.ActionsViewHeadingBinding
import com.dalvavel.concepts.databinding.GalleryActionsItemViewBinding
import com.dalvavel.concepts.drawable.extensions.rippleDrawable
import com.dalvavel.concepts.utility.add
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.setDrawableTint
import com.dalvavel.concepts.view.extensions.setPopupBackground
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.slideVerticalIn
import com.dalvavel.concepts.view.extensions.slideVerticalOut
import com.dalvavel.concepts.view.extensions.visible
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.util.UUID

/**
 * Popup list of actions built from [Entry] items; clicks and dismissals are emitted through [actions]
 */
class ActionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr), ControlsSection {

    /**
     * When true, setVisibility slides the view in and out instead of switching it at once.
     */
    var animatedVisibility = true
    var visibilityChangedListener: VisibilityChangedListener? = null
    private var pendingVisibility: Int? = null

    /**
     * Pending actions in the order they arrived. Only the last one is exposed, and an empty list
     * emits nothing because of the filter in actions.
     */
    private val _actions = MutableStateFlow(listOf<Action>())
    val actions = _actions.asStateFlow().filter(List<Action>::isNotEmpty).map(List<Action>::last)

    private val spacerHeight = resources.getDimensionPixelSize(R.dimen.gallery_spacer_height)
    /**
     * Height of each option row. It is also passed, negated, as the slide offset when showing or
     * hiding.
     */
    private val itemHeight = resources.getDimensionPixelSize(com.dalvavel.concepts.gallery.R.dimen.gallery_actions_item_height)
    private val list = LinearLayout(context)

    init {
        addView(list, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        val padding = resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.default_margin_small)
        list.setPadding(0, padding, 0, padding)
        // Clips the scrolled rows to the outline of the rounded popup background.
        clipToOutline = true
        list.orientation = LinearLayout.VERTICAL
        setBackgroundResource(com.dalvavel.concepts.gallery.R.drawable.gallery_actions_view_background)
        elevation = resources.getDimension(com.dalvavel.concepts.importsupport.R.dimen.popup_elevation)
    }

    /**
     * Removes every pending action with the same id, so actions then re-emits the one before it,
     * or nothing if none remain. Dismissed is a single object with one id, so consuming it also
     * removes all other queued dismissals.
     */
    fun consumeEvent(action: Action) {
        _actions.update { it.filterNot { it.id == action.id } }
    }

    fun dismiss() {
        _actions.add { Action.Dismissed }
    }

    /**
     * This is also called when an ancestor's visibility changes, and the listener then reports
     * that ancestor's new state.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visibilityChangedListener?.visibilityChanged(visibility == View.VISIBLE)
    }

    /**
     * Hides the popup when another control starts being used, but only while the popup is showing,
     * so no stray Dismissed is queued.
     */
    override fun otherControlInteractionStarted() {
        if (notVisible()) return
        _actions.add { Action.Dismissed }
    }

    /**
     * Replaces all rows. Every option shares one HandHover listener.
     */
    fun setEntries(entries: List<Entry>) {
        val hover = HandHover(context)
        list.removeAllViews()
        for (entry in entries) {
            when (entry) {
                is Entry.Option -> {
                    val binding = GalleryActionsItemViewBinding.inflate(LayoutInflater.from(context))
                    // The view id was set to entry.id, so the click reports the option's id. The
                    // same ids are matched by updateOptions.
                    binding.root.setOnClickListener { view -> _actions.add { Action.Clicked(view.id) } }
                    binding.root.setOnHoverListener(hover)
                    binding.labelView.setText(entry.title)
                    binding.root.id = entry.id
                    binding.root.isFocusable = true
                    binding.icon.setImageResource(entry.icon)
                    list.addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight))
                }
                is Entry.Spacer -> {
                    val spacer = View(context)
                    spacer.setBackgroundColor(context.getColor(com.dalvavel.concepts.common.R.color.secondaryBackground))
                    spacer.isClickable = false
                    spacer.isFocusable = false
                    list.addView(spacer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spacerHeight))
                }
                is Entry.Title -> {
                    val binding = ActionsViewHeadingBinding.inflate(LayoutInflater.from(context), list, false)
                    binding.itemView.setText(entry.labelResId)
                    // The info button is wired and shown only for headings that carry an actionId.
                    // Otherwise it stays hidden and never emits.
                    if (entry.actionId != null) {
                        binding.infoBtn.setOnClickListener {
                            _actions.add { Action.Clicked(entry.actionId) }
                        }
                    }
                    binding.infoBtn.visible(entry.actionId != null)
                    list.addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                }
            }
        }
    }

    /**
     * Recolours only the rows that already exist. Rows added by a later setEntries call keep their
     * default colours.
     */
    fun setThemeColors(colors: TintColors) {
        setPopupBackground(colors.backgroundColor)
        tintView(list, colors)
    }

    override fun setVisibility(visibility: Int) {
        // Skipping unchanged values stops an animation from being restarted for the same state.
        if (visibility == (pendingVisibility ?: this.visibility)) return
        pendingVisibility = visibility
        if (animatedVisibility) {
            if (visibility == View.VISIBLE) {
                super.setVisibility(visibility)
                slideVerticalIn(-itemHeight)
            } else {
                // The real visibility change is deferred to the callback, so the view keeps
                // drawing while it slides out.
                slideVerticalOut(-itemHeight) {
                    if (pendingVisibility == visibility) super.setVisibility(visibility)
                }
            }
        } else {
            super.setVisibility(visibility)
        }
    }

    /**
     * Options whose id is in ids are disabled and drawn at half opacity, and all other rows are
     * re-enabled at full opacity. For example, ids = [5] disables only the row with id 5.
     */
    fun updateOptions(ids: List<Int>) {
        for (child in list.children()) {
            val enable = ids.contains(child.id)
            child.isEnabled = !enable
            child.alpha = if (!enable) 1f else 0.5f
        }
    }

    internal fun notVisible(): Boolean {
        return visibility != View.VISIBLE
    }

    /**
     * Every direct child gets a ripple background. The branch order matters: LinearLayout must
     * come before the general ViewGroup case so nested lists are tinted recursively, while other
     * groups such as option rows are tinted through their label and icon views.
     */
    private fun tintView(view: ViewGroup, colors: TintColors) {
        for (child in view.children()) {
            child.background = rippleDrawable(colors.foregroundColor)
            when (child) {
                is AppCompatTextView -> {
                    child.setDrawableTint(colors.foregroundColor)
                    child.setTextColor(colors.foregroundColor)
                }
                is ImageButton -> {
                    child.setTintColor(colors.subduedTextColor)
                }
                is LinearLayout -> {
                    tintView(child, colors)
                }
                is ViewGroup -> {
                    val label = child.findViewById<AppCompatTextView>(R.id.labelView)
                    label?.setTextColor(colors.foregroundColor)
                    val icon = child.findViewById<AppCompatImageView>(R.id.icon)
                    icon?.setTintColor(colors.foregroundColor)
                }
            }
        }
    }

    /**
     * Each instance gets a fresh random id by default, so two clicks on the same option stay
     * separate events that consumeEvent removes one at a time.
     */
    sealed class Action(val id: String = UUID.randomUUID().toString()) {
        data class Clicked(val clickedId: Int) : Action()
        data object Dismissed : Action()
    }

    interface VisibilityChangedListener {
        fun visibilityChanged(isVisible: Boolean)
    }

    sealed class Entry {
        /**
         * title is a string resource and icon is a drawable resource. id becomes the row's view
         * id.
         */
        data class Option(val id: Int, val title: Int, val icon: Int) : Entry()
        data object Spacer : Entry()
        data class Title(val labelResId: Int, val actionId: Int? = null) : Entry()
    }
}
