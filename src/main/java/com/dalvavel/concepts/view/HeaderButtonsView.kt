/*
 * Header bar control holding a list of buttons that can switch between horizontal and vertical
 * layout, an ellipsis button, and three toggle buttons. Child views are looked up in
 * onFinishInflate, so every other method needs inflation to have finished first. Toggle visibility
 * combines two flags that are set independently: whether the header is on the canvas and whether
 * toggles are included. The two flags meet in setTogglesVisible. updateBackground recolors only
 * the children present when it runs, so a button added later keeps its own look until the next
 * call.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.drawable.ToggleBackground
import com.dalvavel.concepts.drawable.extensions.rippleDrawableWithHover
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.setControlBackground
import com.dalvavel.concepts.view.extensions.setTint
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible

class HeaderButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The lateinit views are assigned in onFinishInflate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ellipsisButton: ImageButton
    private lateinit var buttonsList: HeaderButtonsLinearContainerView
    private lateinit var proButton: TextView
    /**
     * Order is fixed as precision, layers, objects; setTogglesVisible and setToggleStates address
     * them by index 0 to 2.
     */
    private lateinit var togglesList: List<View>

    /**
     * Null until onCanvas is first called. While it is null, includeToggles only stores its flag,
     * and flipOrientation treats null as false.
     */
    private var onCanvas: Boolean? = null
    private var includeToggleButtons = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The !! makes inflation fail with a NullPointerException if the layout lacks any of these
        // ids.
        ellipsisButton = findViewById<ImageButton>(R.id.ellipsisButton)!!
        buttonsList = findViewById<HeaderButtonsLinearContainerView>(R.id.buttonsList)!!
        proButton = findViewById<TextView>(R.id.proButton)!!
        togglesList = listOf(
            findViewById<View>(R.id.precisionButton)!!,
            findViewById<View>(R.id.layersButton)!!,
            findViewById<View>(R.id.objectsButton)!!
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The list's space check runs only after super has placed the children, so it sees the
        // final bounds.
        buttonsList.setVisibleIfSpace()
        // The ellipsis appears only in horizontal layout when the list reports too little space;
        // in vertical layout it is always hidden.
        ellipsisButton.visible(isHorizontal() && !buttonsList.hasEnoughSpace())
    }

    fun updateBackground(headerColor: Int, colors: TintColors) {
        setControlBackground(colors)

        ellipsisButton.setTintColor(headerColor)
        ellipsisButton.foreground = rippleDrawableWithHover(headerColor)

        // The first matching branch wins, so HeaderAccountButton is tinted through its own
        // setTintColor. A view matching no branch keeps its color but still gets the filter and
        // ripple below.
        buttonsList.children().forEach { view ->
            when (view) {
                is HeaderAccountButton -> view.setTintColor(headerColor)
                is ImageButton -> view.setTintColor(headerColor)
                is TextView -> view.setTextColor(headerColor)
            }

            // SRC_ATOP paints borderColor only where the background already has pixels, keeping
            // its shape. Views without a background skip this step.
            view.background?.let { background ->
                background.colorFilter =
                    PorterDuffColorFilter(colors.borderColor, PorterDuff.Mode.SRC_ATOP)
                // Redraws the drawable now that its filter has changed.
                background.invalidateSelf()
            }
            view.foreground = colors.rippleDrawableWithHover()
        }

        // Each call installs a new ToggleBackground, replacing whatever background the toggle had.
        togglesList.forEach {
            it.background = ToggleBackground(colors.borderColor)
        }
    }

    fun flipOrientation() {
        // Read before the flip, so the ellipsis visibility is inverted. The layout pass queued by
        // requestLayout then sets it again from orientation and space.
        val rotationHidingButton = ellipsisButton.visibility == View.VISIBLE

        ellipsisButton.visible(!rotationHidingButton)
        buttonsList.orientation = if (buttonsList.orientation == LinearLayout.VERTICAL) {
            LinearLayout.HORIZONTAL
        } else {
            LinearLayout.VERTICAL
        }
        // TextView.textSize is in sp: 10 sp in vertical layout and 14 sp in horizontal layout.
        proButton.textSize = if (buttonsList.orientation == LinearLayout.VERTICAL) 10.0F else 14.0F
        // Reapplies toggle visibility for the new layout; an unknown canvas state counts as off.
        setTogglesVisible(onCanvas ?: false)

        // Queues a layout so onLayout reruns the space check for the new orientation.
        requestLayout()
    }

    /**
     * Does nothing when the list is already horizontal.
     */
    fun resetToHorizontal() {
        if (buttonsList.orientation == LinearLayout.VERTICAL) {
            flipOrientation()
        }
    }

    fun addDModeButton(onClickListener: OnClickListener) {
        // The id lookup prevents a second copy. A repeated call keeps the first button and its
        // first listener.
        if (buttonsList.findViewById<View>(R.id.dev_mode_button) == null) {
            val dModeButton = ImageButton(context).apply {
                background = null
                id = R.id.dev_mode_button
                setImageResource(R.drawable.d)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setTint(com.dalvavel.concepts.common.R.color.dark_gray)
                // Square button sized to the standard header item width.
                val size = resources.getDimensionPixelSize(
                    com.dalvavel.concepts.common.R.dimen.header_bar_button_item_width
                )
                layoutParams = ViewGroup.LayoutParams(size, size)
            }
            // Appended at the end of the list, so it keeps its own tint until updateBackground
            // runs again.
            buttonsList.addView(dModeButton)
            dModeButton.setOnClickListener(onClickListener)
        }
    }

    fun removeDModeButton() {
        // The listener is cleared before the view is removed; if the button is absent, nothing
        // happens.
        buttonsList.findViewById<View>(R.id.dev_mode_button)?.also { d ->
            d.setOnClickListener(null)
            buttonsList.removeView(d)
        }
    }

    /**
     * Only stores the flag until onCanvas has been called once; after that it applies at once.
     */
    fun includeToggles(includeToggleButtons: Boolean) {
        this.includeToggleButtons = includeToggleButtons

        onCanvas?.let {
            setTogglesVisible(it)
        }
    }

    fun onCanvas(onCanvas: Boolean) {
        // A repeated call with the same value skips both the visibility update and the relayout.
        if (this.onCanvas != onCanvas) {
            this.onCanvas = onCanvas
            setTogglesVisible(onCanvas)
            requestLayout()
        }
    }

    private fun setTogglesVisible(visible: Boolean) {
        // Example: with onCanvas true and includeToggleButtons false, all three toggles are
        // hidden.
        val showToggles = visible && includeToggleButtons
        togglesList[0].visible(showToggles)
        togglesList[1].visible(showToggles)
        togglesList[2].visible(showToggles)
    }

    fun isHorizontal(): Boolean = buttonsList.orientation == LinearLayout.HORIZONTAL

    fun setTogglesClickListener(onClickListener: OnClickListener) {
        togglesList.forEach { toggle ->
            toggle.setOnClickListener(onClickListener)
        }
    }

    /**
     * Sets isSelected, which state-based drawables can use to show the on or off look; the order
     * matches togglesList.
     */
    fun setToggleStates(precisionOn: Boolean, layersOn: Boolean, objectsOn: Boolean) {
        togglesList[0].isSelected = precisionOn
        togglesList[1].isSelected = layersOn
        togglesList[2].isSelected = objectsOn
    }
}
