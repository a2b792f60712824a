/*
 * Shows the canvas rotation and zoom, or a selection's scale, in an overlay bar, and lets the user
 * tap either value to edit it in place and send it to a Listener. Each value sits in a switcher:
 * child 0 is the read-only text and child 1 is the edit field. A tap on the container picks the
 * switcher by horizontal position. On DONE the value is parsed, reported and reformatted, and then
 * clearEditTextFocus puts both switchers back on child 0 and hides the keyboard. setZoomLevel and
 * setScaleLevel flip inSelectionTransform, which decides which callbacks get committed values and
 * whether double taps are reported.
 */
package com.dalvavel.concepts.controls.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnLayoutChangeListener
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.dalvavel.concepts.common.CanvasBackground
import com.dalvavel.concepts.common.useLightText
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.core.Scale
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.bounded
import com.dalvavel.concepts.extensions.defaultEmpty
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.view.extensions.containsX
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.setClicksListener
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.extensions.withinView
import com.dalvavel.concepts.view.hideKeyboard
import com.dalvavel.concepts.view.showKeyboard

import kotlinx.android.synthetic.main.canvas_properties_content.view.*

import kotlin.math.max
import kotlin.math.roundToInt

class CanvasPropertiesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnLayoutChangeListener {

    interface Listener {
        fun onCanvasRotationChanged(newValue: Int)
        fun onCanvasZoomChanged(newValue: Int)

        fun onSelectionRotationChanged(newValue: Int)
        fun onSelectionScaleChanged(newValue: Int)

        fun onDoubleClickOccurred()
    }

    var listener: Listener? = null

    /**
     * Fixed at construction from the screen size; when false, drawingStatus stays hidden and
     * setStatus does nothing.
     */
    private val showStatus: Boolean
    /**
     * Null until the first setBackground call, so that first call always applies the text colours.
     */
    private var useLightText: Boolean? = null
    /**
     * Set true by setScaleLevel and false by setZoomLevel; it routes DONE values to the selection
     * or canvas callbacks and suppresses double-tap reports while true.
     */
    private var inSelectionTransform = false

    /**
     * Invoked at the start of both the single-tap and double-tap handlers, before any other
     * handling.
     */
    var propertiesInteraction: (() -> Unit)? = null

    /**
     * The bounds validZoom uses when formatting the zoom text; the value sent to the listener is
     * not passed through it.
     */
    var zoomRange: IntRange = 0..100

    init {
        showStatus = resources.isLargeScreen()

        // The synthetic view properties used below only resolve after this inflation, so it must
        // stay first.
        inflate(context, R.layout.canvas_properties_content, this)
        background = null

        // A clickable container consumes the touches it receives, so taps on the bar do not fall
        // through to views behind it.
        propertiesContainer.apply {
            isClickable = true
        }

        drawingStatus.visible(showStatus)

        // Initialize rotationValueViewContainer ViewSwitcher to index 0
        rotationValueViewContainer.displayedChild = 0
        // Initialize zoomValueViewContainer ViewSwitcher to index 0
        zoomValueViewContainer.displayedChild = 0

        // Handle the focus change of the rotationEditValueView Edit text to bring back the original layout
        rotationEditValueView.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (v is EditText) {
                // Selecting everything on focus means the first keystroke replaces the old value
                // instead of appending to it.
                if (hasFocus) {
                    v.selectAll()
                } else {
                    rotationValueViewContainer.displayedChild = 0
                    rotationValueView.requestFocus()
                }
            }
        }

        // Handle the focus change of the zoomEditValueView Edit text to bring back the original layout
        zoomEditValueView.onFocusChangeListener = OnFocusChangeListener{ v: View, hasFocus: Boolean ->
            if(v is EditText){
                if (hasFocus) {
                    v.selectAll()
                } else {
                    zoomValueViewContainer.displayedChild = 0
                    zoomValueView.requestFocus()
                }
            }
        }

        // The first lambda handles a tap using only its x position, since y is discarded; the
        // second is the handler that reports onDoubleClickOccurred.
        propertiesContainer.setClicksListener(
            { x: Int, _: Int ->
                propertiesInteraction?.invoke()

                // If the Zoom label is clicked, then the zoom edit value should appear
                zoomValueViewContainer.apply {
                    if (containsX(x)) {
                        if (zoomEditValueView.isEnabled) {
                            zoomValueViewContainer.displayedChild = 1
                            // When the edit value is appearing, the value should be set to the zoom value in text field
                            zoomEditValueView.setText(zoomValueView.text.toString().filter { it.isDigit() }, TextView.BufferType.EDITABLE)

                            // The focus should be set to this edit value and the text should be highlighted
                            zoomEditValueView.apply {
                                requestFocus()
                                selectAll()
                            }

                            // The keyboard should be shown at this moment
                            context.showKeyboard(zoomEditValueView)
                            // Returning here means a tap that matches the zoom column never also
                            // opens the rotation editor.
                            return@setClicksListener
                        }
                    }
                }

                // If the rotation label is clicked, then the rotation edit value should appear
                rotationValueViewContainer.apply {
                    if (containsX(x)) {
                        if (rotationEditValueView.isEnabled) {
                            rotationValueViewContainer.displayedChild = 1
                            // When the edit value is appearing, the value should be set to the rotation value in text field
                            rotationEditValueView.setText(rotationValueView.text.toString().filter { it.isDigit() }, TextView.BufferType.EDITABLE)

                            // The focus should be set to this edit value and the text should be highlighted
                            rotationEditValueView.apply {
                                requestFocus()
                                selectAll()
                            }

                            // The keyboard should be shown at this moment
                            context.showKeyboard(rotationEditValueView)
                        }
                    }

                }
            })
            {
                propertiesInteraction?.invoke()
                // Double taps are ignored while a selection transform is shown.
                if (!inSelectionTransform) {
                    // A double click is only reported when both the zoom edit and the rotation edit are enabled
                    if (rotationEditValueView.isEnabled && zoomEditValueView.isEnabled) {
                        listener?.onDoubleClickOccurred()
                        // Clearing focus after the report closes any editor that was open.
                        clearEditTextFocus()
                    }
                }
            }

        // Layout changes of the container reach onLayoutChange, which notifies sizeListener.
        propertiesContainer.addOnLayoutChangeListener(this)

        // If the ENTER/DONE key was pressed  by the user after the rotation textual input, then the rotation should be applied to canvas.
        rotationEditValueView.doneEvent {
            try {
                // The else branch maps empty text to 0. For an entry of "370", the listener
                // receives 370, but the label shows "10°" because formatRotation goes through
                // validAngle.
                val tmpValue = rotationEditValueView.text.toString().defaultEmpty("0")
                val newRotationValue = if(tmpValue.isNotEmpty()) {
                    tmpValue.toFloat().roundToInt()
                }   else {
                    0
                }
                if (inSelectionTransform) {
                    listener?.onSelectionRotationChanged(newRotationValue)
                } else {
                    listener?.onCanvasRotationChanged(newRotationValue)
                }
                formatRotation(tmpValue).also {
                    rotationValueView.text = it
                }
            } catch (exception: Throwable) {
            }
            // This runs whether parsing succeeded or the exception was swallowed, so the editor
            // always closes after DONE.
            clearEditTextFocus()
        }

        // If the ENTER/DONE key was pressed  by the user after the zoom textual input, then the zoom should be applied to canvas.
        zoomEditValueView.doneEvent {
            try {
                // Empty text falls back to 100. The listener gets the rounded number as typed,
                // while the label shows it after validZoom bounds it to zoomRange.
                val tmpValue = zoomEditValueView.text.toString().defaultEmpty("100")
                val newZoomValue = if(tmpValue.isNotEmpty()) {
                    tmpValue.toFloat().roundToInt()
                }   else {
                    100
                }
                if (inSelectionTransform) {
                    listener?.onSelectionScaleChanged(newZoomValue)
                } else {
                    listener?.onCanvasZoomChanged(newZoomValue)
                }
                formatZoom(tmpValue).also { zoomValueView.text = it }
            } catch (exception: Throwable) {
            }
            clearEditTextFocus()
        }

        isFocusable = true
        isFocusableInTouchMode = true
    }

    private fun formatRotation(numberValue: String) = "${validAngle(numberValue)}°"

    private fun formatZoom(percentNumberValue: String) = "${validZoom(percentNumberValue)}%"

    /**
     * Only sx is used, so a non-uniform scale shows its horizontal factor; for example, sx 0.5
     * gives "50%".
     */
    private fun formatUniformScale(scale: Scale) = "${Math.round(scale.sx * 100)}%"

    /**
     * The remainder keeps positive angles below 360, and max turns negative results into 0. For
     * example, "725" gives "5", "-90" gives "0", and non-integer text such as "12.5" gives "0".
     */
    private fun validAngle(angle: String) = try {
        max(0, angle.toInt() % 360).toString()
    } catch (exception: Throwable) {
        "0"
    }

    /**
     * Integer text is bounded between zoomRange.first and zoomRange.last; text that does not parse
     * as an integer becomes "100".
     */
    private fun validZoom(dragMultiplier: String) = try {
        dragMultiplier.toInt().bounded(zoomRange.first, zoomRange.last).toString()
    } catch (exception: Throwable) {
        "100"
    }


    /**
     * Clearing focus triggers the focus listeners' else branch, but both switchers are also reset
     * here explicitly, in case neither field had focus.
     */
    private fun clearEditTextFocus() {
        if (rotationEditValueView.hasFocus()) {
            rotationEditValueView.clearFocus()
        }
        if(zoomEditValueView.hasFocus()) {
            zoomEditValueView.clearFocus()
        }
        // Initialize zoomValueViewContainer ViewSwitcher to index 0
        zoomValueViewContainer.displayedChild = 0
        // Initialize rotationValueViewContainer ViewSwitcher to index 0
        rotationValueViewContainer.displayedChild = 0

        context.hideKeyboard(this)
    }

    /**
     * True only when one of the edit fields has focus and the event lies outside
     * propertiesContainer.
     */
    private fun editTextsFocusedUserClickedOutside(ev: MotionEvent)
        = (rotationEditValueView.hasFocus() ||
           zoomEditValueView.hasFocus()) &&
            !ev.withinView(propertiesContainer)

    fun containerView(): View = propertiesContainer

    /**
     * Editing is closed on a press outside the bar, but the super result is always returned, so
     * this never takes over the touch stream.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && editTextsFocusedUserClickedOutside(ev)) {
            clearEditTextFocus()
        }
        return super.onInterceptTouchEvent(ev)
    }

    var sizeListener: (() -> Unit)? = null

    /**
     * The coordinates are ignored; every layout change of the container simply invokes
     * sizeListener.
     */
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        sizeListener?.invoke()
    }

    fun setBackground(tint: Int, textureBitmap: Bitmap?, canvasBackground: CanvasBackground) {
        // Each call builds a new drawable that replaces the previous one.
        propertiesContainer.background = object : PaintDrawable() {
            init {
                if (textureBitmap != null) {
                    // With a texture, the paint is white and the bitmap is tiled in both
                    // directions; without one, the solid tint is used.
                    paint.color = Color.WHITE
                    paint.shader = BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                } else {
                    paint.color = tint
                }
                // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the bottom-left corner is rounded.
                context.resources.getDimension(R.dimen.canvas_properties_background_radius).let { radius ->
                    setCornerRadii(floatArrayOf(
                        0f, 0f, 0f, 0f,
                        0f, 0f, radius, radius))
                }
            }
        }

        // The choice is based on the tint even when a texture bitmap is drawn.
        val newUseLightText = canvasBackground.useLightText(tint)

        // The text colours are only reapplied when the light/dark choice changes.
        if (useLightText != newUseLightText) {
            useLightText = newUseLightText
            val textColor = context.getColor(if (newUseLightText) R.color.white else R.color.black)
            drawingStatus.setTextColor(textColor)
            zoomLabelView.setTextColor(textColor)
            zoomValueView.setTextColor(textColor)
            zoomEditValueView.setTextColor(textColor)
            rotationLabelView.setTextColor(textColor)
            rotationValueView.setTextColor(textColor)
            rotationEditValueView.setTextColor(textColor)
            statusDivider.apply { background = ColorDrawable(textColor.alpha(200)) }
        }

    }

    /**
     * The value passes through validAngle, so 370 shows as "10°" and -30 shows as "0°".
     */
    fun setRotation(rotation: Int) {
        rotationValueView.text = formatRotation("$rotation")
    }

    /**
     * Switches to selection mode. When allowTransform is false, both edit fields are disabled,
     * which blocks tap-to-edit and double-tap reports.
     */
    fun setScaleLevel(scale: Scale, allowTransform: Boolean) {
        inSelectionTransform = true
        zoomEditValueView.isEnabled = allowTransform
        rotationEditValueView.isEnabled = allowTransform
        zoomLabelView.setText(R.string.scale_label)
        zoomValueView.text = formatUniformScale(scale)
    }

    /**
     * A resId of 0 hides the divider and status text; any other id shows them and sets the text.
     * On screens where showStatus is false, nothing changes.
     */
    fun setStatus(@StringRes resId: Int) {
        if (showStatus) {
            val on = resId != 0
            statusDivider.visible(on)
            drawingStatus.visible(on)
            if (on) {
                drawingStatus.setText(resId)
            }
        }
    }

    /**
     * Returns to canvas mode, re-enables both editors, and restores the zoom label; the shown
     * value is bounded to zoomRange by validZoom.
     */
    fun setZoomLevel(zoomScale: Int) {
        inSelectionTransform = false
        zoomEditValueView.isEnabled = true
        rotationEditValueView.isEnabled = true
        zoomLabelView.setText(R.string.zoom_label)
        zoomValueView.text = formatZoom("$zoomScale")
    }

}
