/*
 * A text-entry overlay that edits a label, reports each edit and one final outcome to a Listener,
 * and frames its content box with a custom background. show() sets everything up: it seeds the
 * field, installs a single TextWatcher, applies tint colours, creates the background drawable, and
 * wires button clicks and touch-to-submit before making the view visible. Both layout callbacks
 * compute the same content bounds and pass them to the background drawable and the crosshair view.
 * Submitting or cancelling calls the listener once and then drops it. Going GONE or detaching also
 * drops it, along with the header space supplier.
 */
package com.dalvavel.concepts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.databinding.EnterTextDialogBinding
import com.dalvavel.concepts.drawable.EnterTextBackgroundDrawable
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.view.showKeyboard
import com.dalvavel.concepts.view.NotificationView
import com.dalvavel.concepts.view.updateBackground
import com.dalvavel.concepts.view.extensions.visible


class EnterTextDialogView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    View.OnLayoutChangeListener,
    View.OnClickListener {

    interface Listener {
        fun onSubmit(text: String)
        fun onCancelled()
        fun onTextChanged(text: String)
        fun onTextAction(action: EnterTextAction)
    }

    /**
     * Each action carries a string resource id for its notification text.
     */
    enum class EnterTextAction(val notificationStringId: Int) {
        Delete(com.dalvavel.concepts.R.string.text_deleted),
        Duplicate(com.dalvavel.concepts.R.string.text_duplicated),
        Lock(com.dalvavel.concepts.R.string.text_locked);
    }

    private val binding: EnterTextDialogBinding =
        EnterTextDialogBinding.inflate(LayoutInflater.from(context), this)

    private var buttons = emptyList<ImageButton>()
    /**
     * The notification reads this supplier again on every layout pass and once when it is shown,
     * so it may return a different pair, or null, each time.
     */
    private var headerBarSpace: (() -> Pair<Int, Int>?)? = null

    /**
     * existingText is the text given to show(). newText follows the field, and comparing the two
     * decides between submit and cancel.
     */
    private var existingText: String = ""
    private var newText: String = ""

    private var listener: Listener? = null
    private val delayHandler = Handler(Looper.getMainLooper())
    private var backgroundDrawable: EnterTextBackgroundDrawable? = null
    private var enterTextCrosshairView: EnterTextCrosshairView? = null
    private var textWatcher: TextWatcher? = null

    /**
     * Removes all pending posts on the handler, including the delayed focus and keyboard call, so
     * the keyboard does not appear after the dialog is hidden.
     */
    fun hide() {
        delayHandler.removeCallbacksAndMessages(null)
        visible(false)
    }

    private fun submit() {
        // For example, with existing "Label", a new text of "Label" or "   " counts as cancelled,
        // while "Label2" calls onSubmit("Label2").
        submit(newText == existingText || newText.isBlank())
    }

    private fun submit(cancelled: Boolean) {
        val listener = listener
        if (cancelled) {
            listener?.onCancelled()
        } else {
            listener?.onSubmit(newText)
        }
        // The listener is cleared after one report, so later taps, clicks or the notification
        // action report nothing until show() runs again.
        this.listener = null
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.root -> submit()
            binding.duplicateBtn -> listener?.onTextAction(EnterTextAction.Duplicate)
            binding.lockBtn -> listener?.onTextAction(EnterTextAction.Lock)
            binding.deleteBtn -> listener?.onTextAction(EnterTextAction.Delete)
        }
    }

    private fun clearListeners() {
        listener = null
        headerBarSpace = null
        binding.notification.actionPrimary = null
    }

    override fun onDetachedFromWindow() {
        clearListeners()
        // Detaching also removes the button click listeners, so the buttons no longer point back
        // to this view.
        buttons.forEach { button -> button.setOnClickListener(null) }
        super.onDetachedFromWindow()
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(isChanged: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(isChanged, left, top, right, bottom)
        binding.notification.updateHeaderBarSpace(headerBarSpace?.invoke())
        // The top edge moves down by the label field container's top offset. For example, content
        // top 200 and container top 40 give bounds that start at 240.
        val rect = Rect(
            binding.content.left,
            binding.content.top + binding.labelFieldContainer.top,
            binding.content.right,
            binding.content.bottom
        )
        val contentBounds = RectF(rect)
        backgroundDrawable?.setContentBounds(contentBounds)
        enterTextCrosshairView?.setContentBounds(contentBounds)
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // This listener is registered on binding.content, so these coordinates are the content's
        // new bounds. The top gets the same container offset as in onLayout.
        val rect = Rect(
            left, top + binding.labelFieldContainer.top, right, bottom
        )
        val contentBounds = RectF(rect)

        backgroundDrawable?.setContentBounds(contentBounds)
        enterTextCrosshairView?.setContentBounds(contentBounds)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only GONE clears the listeners. INVISIBLE keeps them, so a later submit would still
        // reach the listener.
        if (visibility == View.GONE) {
            clearListeners()
        }
    }

    fun show(
        existingText: String,
        colors: TintColors,
        locked: Boolean,
        headerBarSpace: () -> Pair<Int, Int>?,
        enterTextCrosshairView: EnterTextCrosshairView,
        listener: Listener
    ) {
        this.headerBarSpace = headerBarSpace
        this.listener = listener
        this.existingText = existingText
        // Starting newText equal to existingText means a submit before any typing counts as a
        // cancel.
        newText = existingText
        this.enterTextCrosshairView = enterTextCrosshairView

        // Both branches put the text into an editable buffer with the cursor at the end.
        if (existingText.isNotEmpty()) {
            binding.labelField.setText(this.existingText, TextView.BufferType.EDITABLE)
            binding.labelField.setSelection(this.existingText.length)
        } else {
            binding.labelField.setText("", TextView.BufferType.EDITABLE)
            binding.labelField.setSelection(0)
        }

        // focus the field and show the keyboard after a short delay
        delayHandler.postDelayed(
            {
                binding.labelField.requestFocus()
                context?.let {
                    it.showKeyboard(binding.labelField)
                }
            }, 500
        )
        val maxLines = binding.labelField.maxLines

        // Removing the previous watcher keeps repeated show() calls from stacking watchers and
        // reporting each change more than once.
        textWatcher?.let { binding.labelField.removeTextChangedListener(it) }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val newText = text.toString()

                // Edits are reported only when the text really differs. The watcher is added after
                // setText, so seeding the field reports nothing.
                if (newText != this@EnterTextDialogView.newText) {
                    this@EnterTextDialogView.newText = newText
                    this@EnterTextDialogView.listener?.onTextChanged(newText)
                }
            }

            override fun afterTextChanged(text: Editable?) {
            }
        }.also { binding.labelField.addTextChangedListener(it) }

        val lightBackgroundColor = colors.lightBackgroundColor

        val conceptsTextColor = conceptsText(context, lightBackgroundColor)
        binding.buttonsContainer.updateBackground(conceptsTextColor, colors)
        binding.labelField.setHintTextColor(if (lightBackgroundColor) context.getColor(R.color.black_half_alpha) else context.getColor(R.color.white_alpha))
        binding.labelField.setTextColor(conceptsTextColor)

        // A new drawable is made on each show. It gets its content bounds from the next layout
        // pass.
        val d = EnterTextBackgroundDrawable(context, colors.backgroundColor)
        backgroundDrawable = d
        setBackground(d)
        binding.content.addOnLayoutChangeListener(this)

        buttons = listOf(binding.duplicateBtn, binding.lockBtn, binding.deleteBtn)
        buttons.forEach { button -> button.setOnClickListener(this) }
        // Any ACTION_DOWN that reaches this touch listener submits and consumes the event. All
        // other actions are passed on.
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                submit()
                true
            } else {
                false
            }
        }

        binding.lockBtn.setImageResource(if (locked) R.drawable.ic_buttons_light_ui_filters_locked else com.dalvavel.concepts.controls.R.drawable.ic_buttons_light_ui_filters_lock)
        binding.notification.setCustomBackground(colors, !lightBackgroundColor)
        binding.notification.setMessage("", context.getString(com.dalvavel.concepts.R.string.text_cancel_editing))
        // The notification's primary action always cancels, whatever has been typed.
        binding.notification.actionPrimary = { submit(true) }
        // Posting delays showing the notification until after the current pass, and headerBarSpace
        // is evaluated at that point.
        binding.root.post {
            binding.notification.show(
                NotificationView.ShowDetails(
                    Autohide.None, 0, headerBarSpace()
                )
            )
        }
        // This uses the view's current size. Before the first layout both sides are 0, so the
        // result is false and the content gets 30% of the height. A 1920×1080 view gets 40%.
        val isWiderThanTall = (right - left) > (bottom - top)

        (binding.content.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentHeight = if (isWiderThanTall) 0.4f else 0.30f
        }

        visible(true)
    }
}
