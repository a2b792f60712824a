/*
 * Hosts a modal dialog as the first child of a ConstraintLayout and manages dismissal, focus and
 * keyboard room around it. Window insets set keyboardHeight, and onApplyWindowInsets either grows
 * keyboardSpace at once or posts releaseKeyboardSpace after a grace delay. onMeasure turns
 * keyboardSpace into bottom padding, capped so the child still fits. Back presses, Escape key-up
 * and touches outside the first child all go through dismiss, which uses dismissOnce so the
 * listener and detach run a single time. Attachment registers the back callback, records the
 * focused view and takes focus, and detachment undoes both.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvavel.concepts.keyboardshortcuts.KeyboardXKt.isModalPassThroughKey
import com.dalvavel.concepts.view.extensions.withinView
import java.lang.ref.WeakReference
import timber.log.Timber
import androidx.core.view.WindowInsetsCompat

/**
 * A [ConstraintLayout] container for modal dialog views. This widget provides the following:
 *
 * 1. Bottom padding that keeps the shown view above the on-screen keyboard.
 * 2. Dismissal when tapping outside the shown view or when back is pressed.
 * 3. Keyboard navigation: [KeyEvent.KEYCODE_ESCAPE] dismisses the dialog via
 * [dispatchKeyEvent].
 * 4. Taking focus on attachment and returning it to the previously focused view on detachment.
 *
 * The keyboard height is read in [onApplyWindowInsets] and the space reserved for it is applied
 * in [onMeasure].
 */
open class ModalDialogContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Optional listener invoked when the container dismisses itself from [dismiss]. */
    var dismissListener: (() -> Unit)? = null

    /** One-shot guard so back, Escape, and outside taps cannot both remove the dialog. */
    private var dismissed = false

    /** Current keyboard inset reported by the latest [onApplyWindowInsets] call. */
    private var keyboardHeight = 0

    /** Bottom space currently reserved for the keyboard. */
    private var keyboardSpace = 0

    /**
     * View that held focus when the container was attached, held weakly so the dialog does not
     * keep it alive; it is restored and cleared in onDetachedFromWindow.
     */
    private var previouslyFocused: WeakReference<View>? = null

    /** Reusable hit-test rectangle for [onInterceptTouchEvent]. */
    private val interceptRect = Rect()

    /**
     * Posted with a grace delay when the keyboard shrinks; it reads keyboardHeight when it runs,
     * not when it was posted, so it applies the latest inset.
     */
    private val releaseKeyboardSpace = Runnable { holdKeyboardSpace(keyboardHeight) }

    init {
        // Focusable in touch mode so requestFocus in onAttachedToWindow succeeds even after touch
        // input; FOCUS_AFTER_DESCENDANTS lets the container take focus only when no child wants
        // it.
        isFocusable = true
        isFocusableInTouchMode = true
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    /** Dismisses the dialog when back is pressed. */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }

    /**
     * Limits the keyboard space to what is left after padding and the shown view.
     *
     * @param height The container height as specified by the parent.
     * @param shownViewHeight The height of view the container is expected to show.
     * @return The affordable keyboard height for the container.
     */
    private fun affordableKeyboardSpace(height: Int, shownViewHeight: Int): Int =
        (height - paddingTop - shownViewHeight).let {
            // The reserved space is capped at the room left under the shown view and floored at 0.
            // For example, height 1000, paddingTop 40 and shown height 700 leave 260, so a
            // keyboardSpace of 400 becomes 260; with a shown height of 1100 the room is -140,
            // giving 0.
            if (keyboardSpace <= it) keyboardSpace else it
        }.let {
            if (it < 0) 0 else it
        }

    /**
     * Checks if the current focused view is an [EditText] instance.
     *
     * @return true if a focused EditText exists within the hierarchy.
     */
    private fun editingText() = findFocus() is EditText

    /**
     * Updates the space reserved for the keyboard and triggers a layout pass if it has changed.
     *
     * @param height The new keyboard height reported by window insets or the grace timer.
     */
    private fun holdKeyboardSpace(height: Int) {
        // The equality check avoids a requestLayout on every insets pass when the height is
        // unchanged.
        if (keyboardSpace != height) {
            keyboardSpace = height
            requestLayout()
        }
    }

    /**
     * Checks whether the key event should be left to the window after the view finished its own
     * processing.
     *
     * @return true for Tab or when Ctrl or Meta is pressed.
     */
    private fun needsWindowPostProcessing(event: KeyEvent) =
        event.keyCode == KeyEvent.KEYCODE_TAB
                || event.isCtrlPressed
                || event.isMetaPressed

    /**
     * Returns the currently visible view.
     *
     * @return The primary child view or null if no children exist.
     */
    private fun showView(): View? =
        if (childCount == 0) null else getChildAt(0)

    /**
     * Detaches the view from its current parent.
     */
    fun detach() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Dismisses the container by invoking [dismissListener] and
     * then detaching itself from the hierarchy.
     */
    open fun dismiss() {
        // The listener runs while the container is still attached; detach then triggers
        // onDetachedFromWindow, which hands focus back.
        dismissOnce {
            dismissListener?.invoke()
            detach()
        }
    }

    /** Runs [action] exactly once, disarming the back callback before it runs. */
    fun dismissOnce(action: () -> Unit) {
        // dismissed is private and only ever set to true, so after the first call every later
        // dismiss or dismissOnce on this instance does nothing.
        if (!dismissed) {
            dismissed = true
            // The callback is disabled before the action runs, so back presses during or after
            // dismissal are no longer consumed by this container.
            backCallback.isEnabled = false
            action()
        }
    }

    /**
     * Intercepts key events to handle Escape navigation.
     *
     * @param event The [KeyEvent] dispatched by the system.
     * @return true if the event was consumed, false if it should go on to the window.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Escape is checked before descendants see the event, so a focused text field cannot
        // swallow it; dismissal waits for key up, so the matching key down is consumed with no
        // effect.
        val back = event.keyCode == KeyEvent.KEYCODE_ESCAPE
        when {
            back && event.action == KeyEvent.ACTION_UP -> {
                dismiss()
                return true
            }
            // Escape is consumed on key down as well.
            back -> return true
            // Let a focused descendant claim its keys first.
            super.dispatchKeyEvent(event) -> return true
            // Keys accepted by isModalPassThroughKey return false so the window can handle them;
            // any other key no child claimed returns true in the else branch and does not reach
            // views behind the dialog.
            isModalPassThroughKey(event.keyCode) -> return false
            // While a text field is focused, Tab and shortcuts go on to the window.
            editingText() && needsWindowPostProcessing(event) -> return false
            else -> return true
        }
    }

    /**
     * Applies window insets to track the keyboard height and adjusts internal state.
     *
     * @param insets The current [WindowInsets].
     * @return The insets returned by [super].
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Bottom inset of the keyboard.
        keyboardHeight = WindowInsetsCompat.toWindowInsetsCompat(insets, this).getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Any pending release is cancelled first, so only the most recent inset change takes
        // effect.
        removeCallbacks(releaseKeyboardSpace)
        // A growing or equal height is applied at once, and a shrink waits for
        // KEYBOARD_CLOSE_GRACE_MS. For example, an inset drop from 600 to 0 keeps 600 of padding
        // for 250 ms; if 600 arrives again within that time, the release is cancelled and the
        // layout never changes.
        if (keyboardHeight >= keyboardSpace) {
            holdKeyboardSpace(keyboardHeight)
        } else {
            postDelayed(releaseKeyboardSpace, KEYBOARD_CLOSE_GRACE_MS)
        }
        return super.onApplyWindowInsets(insets)
    }

    /** Registers the back callback, remembers the focused view, grabs focus and requests insets. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = findViewTreeOnBackPressedDispatcherOwner()
        if (owner == null) {
            Timber.e(
                "No OnBackPressedDispatcherOwner for %s; back will not dismiss it",
                javaClass.simpleName,
            )
        } else {
            owner.onBackPressedDispatcher.addCallback(backCallback)
        }
        // Focus is recorded before requestFocus, so the stored view is the one outside the dialog;
        // the search starts at rootView, so any focused view in the window counts.
        previouslyFocused = rootView?.findFocus()?.let { WeakReference(it) }
        requestFocus()
        // Requesting insets makes onApplyWindowInsets run for this attachment, so a keyboard that
        // is already open is accounted for.
        requestApplyInsets()
    }

    /** Unregisters the back callback and returns focus to the view focused before attachment. */
    override fun onDetachedFromWindow() {
        // Removing the pending release stops it from calling requestLayout on a detached view.
        backCallback.remove()
        removeCallbacks(releaseKeyboardSpace)
        super.onDetachedFromWindow()
        // Focus is handed back after super, when the container has left the window; if the weak
        // reference was cleared, nothing is requested.
        previouslyFocused?.get()?.requestFocus()
        previouslyFocused = null
    }

    /**
     * Intercepts touch events to manage interactions outside the target view.
     *
     * @param event The [MotionEvent] to inspect.
     * @return true if the event was consumed, false if it should continue down the hierarchy.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean =
        when {
            // Only ACTION_DOWN is tested, so a gesture that starts inside the shown view stays
            // with it even if it moves outside. A down outside the view, or with no child at all,
            // dismisses and returns true, so children never receive that gesture.
            event != null && event.action == MotionEvent.ACTION_DOWN -> {
                val show = showView()
                val within = show != null && event.withinView(show, interceptRect)
                if (!within) dismiss()
                !within || super.onInterceptTouchEvent(event)
            }
            else -> super.onInterceptTouchEvent(event)
        }

    /**
     * Measures the container and adjusts its bottom padding for the keyboard.
     *
     * @param widthMeasureSpec The width measurement spec from the parent layout.
     * @param heightMeasureSpec The height measurement spec from the parent layout.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        val showView = showView()
        // finalHeight is false under an UNSPECIFIED height spec, which gives no fixed height to
        // subtract from, so the full keyboardSpace becomes the padding.
        val finalHeight = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
        when {
            keyboardSpace > 0 && showView != null && finalHeight -> {
                // A first pass with an UNSPECIFIED height gives the shown view its natural height,
                // which affordableKeyboardSpace needs before the padding can be chosen.
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                )
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    affordableKeyboardSpace(
                        MeasureSpec.getSize(heightMeasureSpec),
                        showView.measuredHeight,
                    ),
                )
            }
            else -> {
                setPadding(paddingLeft, paddingTop, paddingRight, keyboardSpace)
            }
        }
        // The final pass always uses the parent's original spec with the padding chosen above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        /** Delay before releasing keyboard space after the keyboard shrinks. */
        const val KEYBOARD_CLOSE_GRACE_MS = 250L
    }
}
