/*
 * A popup list of sorting and grouping choices, built from Entry values and placed at a given
 * point. setOptions rebuilds the rows: action entries become clickable TextViews tracked in
 * optionViews, titles become headings, and spacers become thin coloured strips. show positions the
 * list and slides it in only when the view is not yet visible, then hides one option if asked and
 * marks the current choices through update. A click on an option emits SortingChanged with the
 * row's id, and a touch down that no row handles, or a call to otherControlInteraction while open,
 * emits SortingDismissed; consumers read events and report handled ones through consumeEvent.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.databinding.SortingHeadingBinding
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.intrinsicCompoundDrawables
import com.dalvavel.concepts.view.extensions.slideVerticalIn
import com.dalvavel.concepts.view.extensions.slideVerticalOut
import com.dalvavel.concepts.view.extensions.visible

class SortingView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {


    /**
     * Ready-made inputs for setOptions; both lists reuse the same ascending and descending ids, so
     * those ids check or hide the same kind of row in either list.
     */
    companion object {
        val groupingOptions = listOf(
            Entry.Title(R.string.popup_heading_grouping),
            Entry.SortingAction(R.id.groupingOptionDateCreated, R.string.sorting_option_date_created, R.drawable.sort_date),
            Entry.SortingAction(R.id.groupingOptionDateModified, R.string.sorting_option_date_modified, R.drawable.sort_date),
            Entry.SortingAction(R.id.groupingOptionFolder, R.string.grouping_option_folder, R.drawable.sort_folder),
            Entry.SortingAction(R.id.groupingOptionNone, R.string.grouping_option_none, R.drawable.menu_close),
            Entry.Spacer,
            Entry.SortingAction(R.id.optionAscending, R.string.sorting_option_ascending, R.drawable.sort_ascending),
            Entry.SortingAction(R.id.optionDescending, R.string.sorting_option_descending, R.drawable.sort_descending)
        )

        val sortingOptions = listOf(
            Entry.Title(R.string.popup_heading_sorting),
            Entry.SortingAction(R.id.sortingOptionDateCreated, R.string.sorting_option_date_created, R.drawable.sort_date),
            Entry.SortingAction(R.id.sortingOptionDateModified, R.string.sorting_option_date_modified, R.drawable.sort_date),
            Entry.SortingAction(R.id.sortingOptionAlphabetical, R.string.sorting_option_alphabetical, R.drawable.sort_alphabetically),
            Entry.Spacer,
            Entry.SortingAction(R.id.optionAscending, R.string.sorting_option_ascending, R.drawable.sort_ascending),
            Entry.SortingAction(R.id.optionDescending, R.string.sorting_option_descending, R.drawable.sort_descending)
        )
    }

    /**
     * SortingChanged carries the view id of the tapped row, which setOptions copies from its
     * SortingAction entry.
     */
    sealed class Event {
        data class SortingChanged(val id: Int): Event()
        data object SortingDismissed: Event()
    }

    sealed class Entry {
        data class SortingAction(val id: Int, @StringRes val title: Int, @DrawableRes val icon: Int): Entry()
        data class Title(@StringRes val labelResId: Int): Entry()
        data object Spacer: Entry()
    }

    private val _events = MutableEventFlow<Event>()
    val events = _events.flow

    /**
     * Height of each action row, and also the offset used by the slide-in and slide-out
     * animations.
     */
    private val itemHeight = resources.getDimensionPixelSize(R.dimen.gallery_actions_item_height)
    private val spacerHeight = resources.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.gallery_spacer_height)
    private val bottomPadding = resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.default_margin_small)
    private val horzMargin = resources.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.actions_horz_margin)
    private val vertMargin = resources.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.sort_vert_margin)

    /**
     * Holds only action rows, in entry order; show and update iterate this list, so headings and
     * spacers are never hidden or selected.
     */
    private val optionViews: MutableList<TextView> = mutableListOf()

    /**
     * The visible card; the FrameLayout around it fills the area where a stray touch counts as a
     * dismissal.
     */
    private val list = LinearLayout(context)

    init {
        // Fixed width and wrap-content height; show places the card by setting its top and start
        // margins.
        addView(list, LayoutParams(resources.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.gallery_actions_width), LayoutParams.WRAP_CONTENT))

        list.setPadding(0, 0, 0, bottomPadding)
        // Clips the rows to the background's outline, while the elevation gives the card its
        // shadow.
        list.clipToOutline = true
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundResource(R.drawable.gallery_actions_view_background)
        list.elevation = resources.getDimension(com.dalvavel.concepts.importsupport.R.dimen.popup_elevation)
    }

    /**
     * Example: point (100, 200) with horzMargin 8 and vertMargin 12 gives margins (108, 212), and
     * a negative sum is clamped to 0. If the view is already visible, the point is ignored and
     * only the hidden option and check marks are refreshed.
     */
    fun show(sortingId: Int, groupingId: Int, point: Point, hiddenOptionId: Int? = null) {
        if(visibility != View.VISIBLE) {
            (list.layoutParams as FrameLayout.LayoutParams)
                .apply {
                    setMargins(
                            Math.max(0, point.x + horzMargin),
                            Math.max(0, point.y + vertMargin),
                            0, 0
                    )
                }

            list.requestLayout()

            list.slideVerticalIn(-itemHeight)

            hidden(false)
        }

        // A null hiddenOptionId shows every option; otherwise only the matching row is hidden, and
        // rows hidden by an earlier call become visible again.
        optionViews.forEach { it.visible(hiddenOptionId == null || hiddenOptionId != it.id) }

        update(sortingId, groupingId)
    }

    /**
     * Must run before show for any rows to exist; each call discards the previous rows, and one
     * HandHover instance serves all rows built here.
     */
    fun setOptions(options: List<Entry>) {
        val hover = HandHover(context)

        list.removeAllViews()
        optionViews.clear()

        options.forEach { entry ->
            // Each entry becomes a view paired with its row height
            val layoutForm = when(entry) {
                is Entry.SortingAction -> inflate(context, com.dalvavel.concepts.R.layout.sorting_option_item_view, null)
                    .let {
                        it as TextView
                        optionViews += it

                        it.setOnClickListener(this)
                        it.setOnHoverListener(hover)
                        it.setText(entry.title)
                        // The entry id becomes the view id, which onClick reports and update
                        // compares against.
                        it.id = entry.id
                        it.isFocusable = true
                        it.intrinsicCompoundDrawables(left = entry.icon, right = R.drawable.form_check)
                        Pair(it, itemHeight)
                    }
                is Entry.Title -> SortingHeadingBinding.inflate(LayoutInflater.from(context), list, false)
                    .also { it.itemView.setText(entry.labelResId) }
                    .let { Pair(it.root, ViewGroup.LayoutParams.WRAP_CONTENT) }
                // A non-clickable, non-focusable strip that only separates groups of actions.
                Entry.Spacer -> View(context)
                    .apply { setBackgroundColor(context.getColor(com.dalvavel.concepts.common.R.color.secondaryBackground)) }
                    .apply { isClickable = false }
                    .apply { isFocusable = false }
                    .let { Pair(it, spacerHeight) }
            }

            // The pair's second value is the row height: itemHeight for actions, WRAP_CONTENT for
            // headings and spacerHeight for spacers, all at full width.
            list.addView(layoutForm.first, LayoutParams(LayoutParams.MATCH_PARENT, layoutForm.second))
        }

    }

    /**
     * Only action rows register this listener, so view.id is always one of the entry ids.
     */
    override fun onClick(view: View) {
        _events.add(Event.SortingChanged(view.id))
    }

    /**
     * Receives down events that no row consumes, including taps outside the card; returning false
     * means the rest of that gesture is not delivered, so each touch sends at most one dismissal.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                _events.add(Event.SortingDismissed)
            }
        }

        return false
    }

    /**
     * A row is checked when its id equals either argument. For example,
     * update(sortingOptionAlphabetical, optionAscending) selects and bolds those two rows and
     * clears all others.
     */
    fun update(sortingId: Int, groupingId: Int) {
        optionViews.forEach {
            val checked = sortingId == it.id || groupingId == it.id
            it.isSelected = checked
            it.typeface = if(checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    fun hide() {
        // hidden(true) is passed to slideVerticalOut rather than called directly, so the list
        // slides up by one row height first.
        if(visibility == View.VISIBLE) list.slideVerticalOut(-itemHeight) { hidden(true) }
    }

    fun consumeEvent(event: Event) {
        _events.consumed(event)
    }

    fun otherControlInteraction() {
        // Sends a dismissal only while the popup is visible, so interactions elsewhere add no
        // events when it is closed.
        if(!notVisible()) _events.add(Event.SortingDismissed)
    }

    fun notVisible(): Boolean {
        return visibility != View.VISIBLE
    }
}
