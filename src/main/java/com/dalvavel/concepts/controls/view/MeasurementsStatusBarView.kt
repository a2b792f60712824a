package com.dalvavel.concepts.controls.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.controls.databinding.StatusbarPropertiesContentBinding
import com.dalvavel.concepts.core.ui.StatusBarDimension
import com.dalvavel.concepts.core.ui.StatusBarInlineState
import com.dalvavel.concepts.core.ui.StatusBarValue
import com.dalvavel.concepts.drawable.extensions.rippleDrawableWithHover
import com.dalvavel.concepts.view.hideKeyboard
import com.dalvavel.concepts.view.extensions.containsX
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.setClicksListener
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.extensions.withinView

import kotlin.math.roundToInt
import timber.log.Timber

/**
 *
 * This is the container for the measurements status bar
 * Controls the Flipper showing when it's in default view (with all the fields displayed), and when it's in minimum view
 * Forwards the editing field callbacks to the usage site
 * Allows retrieving references to the fields for setting the value and clearing the focus
 *
 */
class MeasurementsStatusBarView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), StatusBarPropertyField.Listener {

    interface FieldListener {
        fun onValueScrubbed(delta: Float)

        fun onValueChanged(text: String)

        fun onEditingEnded()

        /**
         * The return value lets the use-site decide if we're allowed to modify/scrub (ie. if dimensions are locked)
         */
        fun onRequestEdit(dimension: StatusBarDimension? = null) : Boolean
        fun onRequestReset(dimension: StatusBarDimension): Boolean
    }

    var fieldListener: FieldListener? = null
    var onShowPopup: (() -> Unit)? = null
    var propertiesInteraction: (() -> Unit)? = null
    var scrubbingEnabled = false
    private val binding = StatusbarPropertiesContentBinding.inflate(LayoutInflater.from(getContext()), this, true)
    private val stringLength = context.getString(R.string.prefix_length)
    private val stringWidth = context.getString(R.string.prefix_width)
    private val stringHeight = context.getString(R.string.prefix_height)
    val allFields = listOf(binding.rotationField, binding.zoomField, binding.widthField, binding.heightField, binding.lengthField)

    private var focusInvokedByUser = false
    private var scrollingDimension: StatusBarDimension? = null

    fun binding() = binding

    private fun clickedOn(view: View, x: Int) = view.isVisible && view.containsX(x)
    private fun editTextsFocusedUserClickedOutside(ev: MotionEvent): Boolean {
        return allFields.any { it.isEditing } && !ev.withinView(binding.propertiesContainer)
    }

    private fun openPopup() {
        propertiesInteraction?.invoke()
        onShowPopup?.invoke()
        allFields.forEach { it.clearEditTextFocus() }
    }

    private fun processScrub(down: Boolean, x: Float, value: Float) {
        if (scrubbingEnabled) {
            // A non-null scrollingDimension means this gesture was already granted an edit. It is
            // only set when onRequestEdit returns true, so a refused gesture never sends
            // onEditingEnded on release.
            val shouldScroll = scrollingDimension != null
            if (down) {
                // if it's the first scroll down event, we have to make sure we're allowed to scroll and modify the value
                if (!shouldScroll) {
                    // Only the x coordinate is tested, rounded to whole pixels, so the field is
                    // chosen by horizontal position alone. Fields that are not visible are
                    // skipped.
                    val dimension = allFields.firstOrNull { clickedOn(it, x.roundToInt()) }?.tag as StatusBarDimension?
                    // now request to start edit on the field scrolled on
                    // store the dimension that the user is allowed to scroll on
                    if (dimension != null && fieldListener?.onRequestEdit(dimension) ?: false) {
                        scrollingDimension = dimension
                    }
                }
                // and trigger the scrub
                if (scrollingDimension != null) {
                    fieldListener?.onValueScrubbed(value)
                }
            } else {
                // finished scrolling - send end edit
                if (shouldScroll) {
                    fieldListener?.onEditingEnded()
                }
                // Reset on every release so the next gesture asks for edit permission again.
                scrollingDimension = null
            }
            Timber.d("scroll $value $scrollingDimension, $down")
        }
    }

    init {
        setClipChildren(true)
        setClipToOutline(true)

        binding.propertiesContainer.setOnHoverListener(HandHover(context))
        // apply tag to each field
        binding.rotationField.tag = StatusBarDimension.Rotation
        binding.zoomField.tag = StatusBarDimension.Zoom
        binding.widthField.tag = StatusBarDimension.Width
        binding.heightField.tag = StatusBarDimension.Height
        binding.lengthField.tag = StatusBarDimension.Length
        binding.rotationField.setAsNumberInput(true)
        binding.zoomField.setAsNumberInput()

        this.minimumWidth = context.resources.getDimensionPixelSize(R.dimen.statusbar_property_min_width)

        allFields.forEach {
            it.showLabel()
            it.listener = this
        }
        binding.propertiesContainer.isFocusable = false
        binding.propertiesContainer.isClickable = true
        binding.propertiesContainer.setClicksListener(
            singleClick = { _, _ -> openPopup() },
            doubleClick = { x, _ ->
                propertiesInteraction?.invoke()
                val tappedField = allFields.firstOrNull { clickedOn(it, x) }
                if (tappedField != null) {
                    // Safe only because init tagged every field in allFields with a
                    // StatusBarDimension.
                    val dimensionTapped = (tappedField.tag as StatusBarDimension)
                    // run actions on the single tapped field
                    // if not allowed to reset, then give it a wobble
                    if (!(fieldListener?.onRequestReset(dimensionTapped) ?: false)) {
                        tappedField.wobble()
                    }
                }
                // clear the focus of all views
                clearEditTextFocus()
            },
            longClick = { x, _ ->
                propertiesInteraction?.invoke()
                focusInvokedByUser = true
                // as soon as long tapped, activate the selected field
                allFields.firstOrNull { clickedOn(it, x) }?.run { this.showEdit() }

            }
        ) { value, x, down ->
            processScrub(down, x, value)
        }

        binding.measurementsMinimalButton.setOnClickListener { openPopup() }

        isFocusable = true
        isFocusableInTouchMode = true
        setDefaultFocusHighlightEnabled(false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Clears focus only on ACTION_DOWN, and only while a field is editing and the touch falls
        // outside the properties container. The event is not consumed, so children still receive
        // it.
        if (ev.action == MotionEvent.ACTION_DOWN && editTextsFocusedUserClickedOutside(ev)) {
            clearEditTextFocus()
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun focusGained(field: StatusBarPropertyField) {
        // Focus that did not come from a long tap, such as from focusProperty, skips the
        // permission check.
        if (focusInvokedByUser) {
            // the return value tells if we're allowed to edit it at this point
            if (!(fieldListener?.onRequestEdit(field.tag as StatusBarDimension) ?: false)) {
                field.clearEditTextFocus()
                field.wobble()
            }
        }
    }

    override fun focusLost(field: StatusBarPropertyField) {
        // Every focus loss ends the user-started state, whether or not the edit was allowed.
        focusInvokedByUser = false
        fieldListener?.onEditingEnded()
    }

    override fun valueChanged(field: StatusBarPropertyField, text: String) {
        fieldListener?.onValueChanged(text)
    }

    fun focusProperty(dim: StatusBarDimension) {
        // Focus set from code is not user-invoked, so focusGained will not ask onRequestEdit.
        focusInvokedByUser = false
        allFields.firstOrNull { it.tag == dim }?.showEdit()
    }

    fun clearEditTextFocus() {
        allFields.forEach { it.clearEditTextFocus() }
        // Unlike openPopup, this also hides the soft keyboard.
        context.hideKeyboard(this)
    }

    fun clearFocusProperty(dim: StatusBarDimension) {
        allFields.firstOrNull { it.tag == dim }?.run {
            showLabel()
            clearFocus()
        }
    }

    fun setThemeColors(colors: TintColors) {
        val fgColor = colors.foregroundColor
        binding.propertiesContainer.foreground = colors.rippleDrawableWithHover()
        allFields.forEach { it.setTextColor(fgColor) }
        binding.expandIndicator.setTintColor(colors.borderColor)
        binding.zoomLocked.setTintColor(fgColor)
        binding.rotationLocked.setTintColor(fgColor)
        binding.measurementsMinimalButton.setTintColor(fgColor)
    }

    fun setUseMinimumMode(value: Boolean) {
        // going to min -> set child 0, going to max -> set child 1
        binding.minMaxModeFlipper.displayedChild = if (value) 0 else 1
    }

    fun getInMinimumMode(): Boolean = binding.minMaxModeFlipper.displayedChild == 0

    // A null part of the state passes null text and null value to its field. Length, width and
    // height text gets a prefix, such as "<prefix>: 12". Rotation and zoom show only strForVal's
    // output.
    fun setState(state: StatusBarInlineState, strForVal: (StatusBarValue) -> String) {
        Timber.d("setState: $state")
        binding.rotationField.setState(state.rotation?.value?.run { strForVal(this) }, state.rotation?.value?.value)
        binding.zoomField.setState(state.zoom?.value?.run { strForVal(this) }, state.zoom?.value?.value)
        binding.lengthField.setState(state.length?.value?.run { "$stringLength: ${strForVal(this)}" }, state.length?.value?.value)
        binding.widthField.setState(state.bounds?.firstValue?.run { "$stringWidth: ${strForVal(this)}" }, state.bounds?.firstValue?.value)
        binding.heightField.setState(state.bounds?.secondValue?.run { "$stringHeight: ${strForVal(this)}" }, state.bounds?.secondValue?.value)
        // A missing zoom or rotation entry hides its lock icon.
        binding.zoomLocked.visible(state.zoom?.locked ?: false)
        binding.rotationLocked.visible(state.rotation?.locked ?: false)
    }
}
