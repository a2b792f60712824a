/*
 * Builds a popup panel of editable measurement, offset, rotation and zoom fields, preset rows and
 * lock checkboxes, and turns user input on them into calls on a single Listener. The owner pushes
 * a StatusBarPopupState in through setState, which fills every visible field and checkbox. Taps,
 * scrubs, preset choices and toggles come back out through the Listener. Each field's view tag
 * holds its StatusBarDimension, and each preset row's tag holds its StatusBarGroup, so the
 * callbacks can tell which control fired. One scrub state is shared across all fields, so only one
 * dimension is scrubbed at a time.
 */
package com.dalvavel.concepts.measurement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.view.MeasurementPresets
import com.dalvavel.concepts.controls.view.MeasurementProperty
import com.dalvavel.concepts.controls.view.MeasurementPropertyField
import com.dalvavel.concepts.core.ui.StatusBarDimension
import com.dalvavel.concepts.core.ui.StatusBarGroup
import com.dalvavel.concepts.core.ui.StatusBarPopupState
import com.dalvavel.concepts.core.ui.StatusBarPresets
import com.dalvavel.concepts.core.ui.StatusBarValue
import com.dalvavel.concepts.databinding.MeasurementPopupContentBinding
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.extensions.pxfToDpf
import com.dalvavel.concepts.view.hideKeyboard
import com.dalvavel.concepts.view.tintRippleBackground
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.setClicksListener
import com.dalvavel.concepts.view.extensions.setPopupBackground
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import timber.log.Timber

class MeasurementsPopupView(context: Context, private val listener: Listener) :
    FrameLayout(context),
    MeasurementPropertyField.Listener,
    MeasurementPresets.Listener,
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Callbacks to the owner. dimensionChangeStarted returns whether the owner accepts an edit or
     * scrub of that dimension. On false, the view drops the scrub or takes focus back off the
     * field.
     */
    interface Listener {
        fun measurementsRatioToggled(value: Boolean)
        fun rotateLockToggled(value: Boolean)
        fun zoomLockToggled(value: Boolean)
        fun dimensionChanged(value: String)
        fun dimensionChangedEnded()
        fun dimensionChangeStarted(dimension: StatusBarDimension): Boolean
        fun dimensionScrubUpdated(delta: Float)
        fun dimensionScrubEnded()
        fun activatePreset(group: StatusBarGroup, index: Int, value: String?)
        fun infoTapped()
    }

    private val binding = MeasurementPopupContentBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by a field tap just before showEdit and cleared in focusGained. Focus from focusProperty
     * leaves it false, so only a user tap asks the listener to start a change.
     */
    private var focusInvokedByUser: Boolean = false

    /**
     * Theming walks only the direct children of these layouts, so anything nested deeper is not
     * recoloured by setThemeColors.
     */
    private val sections by lazy {
        with(binding) {
            listOf<ConstraintLayout>(
                offsetSection,
                measurementSection,
                rotationSection,
                zoomSection,
                flipSection,
            )
        }
    }

    /**
     * Field-to-dimension pairs. init copies each dimension into the field's tag, and
     * focusProperty, clearFocusProperty and the scrub and focus callbacks read it back from there.
     */
    private val allFields by lazy {
        with(binding) {
            mapOf(
                measurementWidth.field to StatusBarDimension.Width,
                measurementHeight.field to StatusBarDimension.Height,
                measurementLength.field to StatusBarDimension.Length,
                measurementArea.field to StatusBarDimension.Area,
                measurementAngle.field to StatusBarDimension.Angle,
                offsetX.field to StatusBarDimension.OffsetX,
                offsetY.field to StatusBarDimension.OffsetY,
                zoomPercent.field to StatusBarDimension.Zoom,
                rotationDegrees.field to StatusBarDimension.Rotation
            )
        }
    }

    private val allPresets by lazy {
        with(binding) {
            mapOf(
                measurementPresets to StatusBarGroup.Measurements,
                zoomPresets to StatusBarGroup.Zoom,
                rotationPresets to StatusBarGroup.Rotation
            )
        }
    }

    private val allButtons: List<AppCompatImageButton> by lazy {
        with(binding) {
            listOf(
                flipVertBtn,
                flipHorzBtn
            )
        }
    }

    private val allCheckBoxes: List<CheckBox> by lazy {
        with(binding) {
            listOf(
                measurementsLockBtn,
                zoomLockBtn,
                rotationLockBtn
            )
        }
    }

    fun binding(): MeasurementPopupContentBinding = binding

    /**
     * Checkbox listeners are removed first and reattached at the end, so setting isChecked here
     * does not echo back to the owner as a user toggle. A section whose group is null is hidden,
     * and its fields keep their old values.
     */
    fun setState(state: StatusBarPopupState, formatter: (StatusBarValue) -> String) {
        Timber.d("setState: $state")

        allCheckBoxes.forEach { button ->
            button.setOnCheckedChangeListener(null)
        }

        binding.measurementSection.visible(state.measurementsGroup != null)
        binding.rotationSection.visible(state.rotationGroup != null)
        binding.offsetSection.visible(state.offsetGroup != null)
        binding.zoomSection.visible(state.zoomGroup != null)

        state.measurementsGroup?.let { group ->
            binding.measurementArea.setValue(
                group.area?.value?.let(formatter),
                group.area?.value?.value
            )
            binding.measurementAngle.setValue(
                group.angle?.value?.let(formatter),
                group.angle?.value?.value
            )
            binding.measurementLength.setValue(
                group.length?.value?.let(formatter),
                group.length?.value?.value
            )
            binding.measurementWidth.setValue(
                group.bounds?.firstValue?.let(formatter),
                group.bounds?.firstValue?.value
            )
            binding.measurementHeight.setValue(
                group.bounds?.secondValue?.let(formatter),
                group.bounds?.secondValue?.value
            )
            // A null ratioPreserved hides the lock and leaves it unchecked. For example, a shape
            // with no bounds gets no ratio lock.
            binding.measurementsLockBtn.visible(group.bounds?.ratioPreserved != null)
            binding.measurementsLockBtn.isChecked = group.bounds?.ratioPreserved ?: false

            applyPresets(binding.measurementPresets, group.presets, formatter)
        }

        state.rotationGroup?.let { group ->
            binding.rotationDegrees.setValue(
                group.rotation?.value?.let(formatter),
                group.rotation?.value?.value
            )
            binding.rotationLockBtn.visible(group.rotation?.locked != null)
            binding.rotationLockBtn.isChecked = group.rotation?.locked ?: false

            applyPresets(binding.rotationPresets, group.presets, formatter)
        }

        state.zoomGroup?.let { group ->
            binding.zoomPercent.setValue(
                group.zoom?.value?.let(formatter),
                group.zoom?.value?.value
            )
            binding.zoomLockBtn.visible(group.zoom?.locked != null)
            binding.zoomLockBtn.isChecked = group.zoom?.locked ?: false

            applyPresets(binding.zoomPresets, group.presets, formatter)
        }

        // Offset values are read without null checks once offset exists, so both X and Y are
        // always filled together.
        state.offsetGroup?.let { group ->
            group.offset?.let { offset ->
                binding.offsetX.setValue(
                    formatter(offset.firstValue),
                    offset.firstValue.value
                )
                binding.offsetY.setValue(
                    formatter(offset.secondValue),
                    offset.secondValue.value
                )
            }
        }

        allCheckBoxes.forEach { button ->
            button.setOnCheckedChangeListener(this)
        }
    }

    /**
     * A null presets state hides the row. A missing activeIndex is passed as -1, so no preset is
     * shown as active.
     */
    private fun applyPresets(
        presets: MeasurementPresets,
        state: StatusBarPresets?,
        formatter: (StatusBarValue) -> String
    ) {
        presets.visibility = if (state != null) View.VISIBLE else View.GONE
        state?.let {
            presets.setState(
                MeasurementPresets.State(
                    it.values.map(formatter).toList(),
                    it.activeIndex ?: -1
                )
            )
        }
    }

    /**
     * The dimension being scrubbed, or null. It lets a drag be split into start, update and end
     * calls, and it blocks focusProperty while a drag is in progress.
     */
    private var currentlyScrubbing: StatusBarDimension? = null

    /**
     * For example, a drag on Width first arrives with scrubbing true. It calls
     * dimensionChangeStarted(Width), and if that is accepted it forwards the first delta. Later
     * events forward only deltas, and the release calls dimensionScrubEnded. If the start is
     * rejected, the next scrubbing event asks dimensionChangeStarted again. A release with no
     * active scrub calls nothing.
     */
    private fun scrub(dim: StatusBarDimension, delta: Float, scrubbing: Boolean) {
        Timber.d("scrub $dim, $scrubbing")
        when {
            currentlyScrubbing == null && scrubbing -> {
                // starting a scrub
                currentlyScrubbing = dim
                val acceptedScrub = listener.dimensionChangeStarted(dim)
                if (acceptedScrub) {
                    listener.dimensionScrubUpdated(delta)
                } else {
                    // listener rejected the scrub; clear the scrubbing dimension
                    currentlyScrubbing = null
                }
            }
            // Deltas are forwarded to the active scrub whatever dim this event carries.
            currentlyScrubbing != null && scrubbing -> {
                // continuing a scrub
                listener.dimensionScrubUpdated(delta)
            }
            currentlyScrubbing != null && !scrubbing -> {
                // ending the scrub
                listener.dimensionScrubEnded()
            }
        }
        // Reset after every non-scrubbing event, including one where no scrub had started.
        if (!scrubbing) {
            currentlyScrubbing = null
        }
    }

    /**
     * Clears focus on every preset row, passing false to clearFieldFocus, unlike presetChosen.
     */
    fun isClosing() {
        allPresets.forEach { (field, _) ->
            field.clearFieldFocus(false)
        }
    }

    /**
     * Opens the editor on the field tagged with this dimension. It is ignored during a scrub.
     * Because focusInvokedByUser stays false, the listener is not asked to start a change.
     */
    fun focusProperty(dimension: StatusBarDimension) {
        if (currentlyScrubbing == null) {
            Timber.d("focusProperty: $dimension")
            allFields.keys.firstOrNull { field -> field.tag == dimension }?.apply {
                showEdit()
            }
        }
    }

    /**
     * Returns the matching field to its label display and drops its focus. Unlike focusProperty,
     * this also runs during a scrub.
     */
    fun clearFocusProperty(dimension: StatusBarDimension) {
        allFields.keys.firstOrNull { field -> field.tag == dimension }?.apply {
            showLabel()
            clearFocus()
        }
    }

    /**
     * Field listeners are attached only while the popup is visible, so field callbacks are not
     * forwarded to the owner while it is hidden.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        allFields.forEach { (field, _) ->
            field.listener = if (visibility == View.VISIBLE) this else null
        }
    }

    /**
     * Choosing a preset ends any text edit in the preset rows and hides the keyboard. A null value
     * means the preset is applied as stored, not edited.
     */
    override fun presetChosen(presets: MeasurementPresets, index: Int) {
        allPresets.forEach { (field, _) ->
            field.clearFieldFocus()
        }
        context.hideKeyboard(this)
        Timber.d("${presets.tag} presetChosen $index",)
        listener.activatePreset(presets.tag as StatusBarGroup, index, null)
    }

    override fun presetValueChanged(presets: MeasurementPresets, index: Int, value: String) {
        Timber.d("${presets.tag} presetValueChanged $index [$value]")
        // Passes the edited preset text along with its index so the owner can store and apply it.
        listener.activatePreset(presets.tag as StatusBarGroup, index, value)
    }

    /**
     * A rejected start takes the focus back off the edit text, so the user cannot type into a
     * dimension the owner refused.
     */
    override fun focusGained(field: MeasurementPropertyField) {
        if (focusInvokedByUser) {
            focusInvokedByUser = false
            val acceptedFocus = listener.dimensionChangeStarted(field.tag as StatusBarDimension)
            if (!acceptedFocus) {
                field.clearEditTextFocus()
            }
        }
    }

    override fun valueChanged(field: MeasurementPropertyField, value: String) {
        listener.dimensionChanged(value)
    }

    override fun focusLost(field: MeasurementPropertyField) {
        listener.dimensionChangedEnded()
    }

    /**
     * Routes each lock checkbox to its own listener call by comparing view identity.
     */
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when {
            button == binding.measurementsLockBtn -> listener.measurementsRatioToggled(checked)
            button == binding.rotationLockBtn -> listener.rotateLockToggled(checked)
            button == binding.zoomLockBtn -> listener.zoomLockToggled(checked)
            allCheckBoxes.contains(button) ->
                TODO("Need to handle button checked changes")
        }
    }

    override fun onClick(view: View?) {
        with(binding) {
            when {
                view == flipHorzBtn -> {
                    Timber.d("flip horizontal tapped")
                }
                view == flipVertBtn -> {
                    Timber.d("flip vertical tapped")
                }
                allButtons.contains(view) ->
                    TODO("Need to handle button click listener")
            }
        }
    }

    init {
        clipToOutline = true
        isClickable = true
        isFocusable = false

        // These tags are set again from allFields further down. Both assignments give the same
        // dimension for each field.
        binding.measurementWidth.field.tag = StatusBarDimension.Width
        binding.measurementHeight.field.tag = StatusBarDimension.Height
        binding.measurementLength.field.tag = StatusBarDimension.Length
        binding.measurementArea.field.tag = StatusBarDimension.Area
        binding.measurementAngle.field.tag = StatusBarDimension.Angle
        binding.zoomPercent.field.tag = StatusBarDimension.Zoom
        binding.rotationDegrees.field.tag = StatusBarDimension.Rotation
        binding.offsetX.field.tag = StatusBarDimension.OffsetX
        binding.offsetY.field.tag = StatusBarDimension.OffsetY

        binding.rotationDegrees.setAsNumberInput(true)
        binding.zoomPercent.setAsNumberInput()
        binding.measurementAngle.setAsNumberInput(true)

        // A tap switches the field to editing. A drag reports pixel deltas after pxfToDpf
        // conversion, but only for fields whose supportsScrubbing is true.
        allFields.forEach { (field, dim) ->
            field.showLabel()
            field.setClicksListener({ _, _ ->
                focusInvokedByUser = true
                field.showEdit()
            }) { delta: Float, _: Float, scrubbing: Boolean ->
                // scrubbing is only forwarded for fields that support it
                if (field.supportsScrubbing()) {
                    scrub(field.tag as StatusBarDimension, pxfToDpf(delta), scrubbing)
                }
            }
            field.tag = dim
        }

        // The Measurements preset row is the only one made non-checkable.
        allPresets.forEach { (field, group) ->
            field.tag = group
            field.listener = this
            field.checkable = group != StatusBarGroup.Measurements
        }

        allButtons.forEach { button ->
            button.setOnClickListener(this)
        }

        binding.infoBtn.setOnClickListener {
            listener.infoTapped()
        }
    }

    /**
     * The CheckBox case must stay ahead of TextView. CheckBox is itself a TextView, so reordering
     * would make checkboxes get only a text colour instead of a tint.
     */
    fun setThemeColors(colors: TintColors) {
        setPopupBackground(colors.backgroundColor)

        sections.forEach { layout ->
            layout.children().forEach { view ->
                when (view) {
                    is CheckBox -> view.setTintColor(colors.foregroundColor)
                    is ImageButton -> view.setTintColor(colors.foregroundColor)
                    is TextView -> view.setTextColor(colors.foregroundColor)
                    is MeasurementProperty -> view.setThemeColors(colors)
                    is MeasurementPresets -> view.setThemeColors(colors)
                }
            }
        }

        binding.overlayTitle.setTextColor(colors.foregroundColor)
        binding.infoBtn.tintRippleBackground(colors.backgroundColor.lightColor())
        binding.infoBtn.setTintColor(colors.foregroundColor.alpha(127))
    }
}
