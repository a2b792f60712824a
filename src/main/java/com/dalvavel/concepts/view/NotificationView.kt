/*
 * Displays a banner notification that slides in from the top, with a message, an optional tappable
 * action link, an icon and a progress indicator. View-model events enter through handleEvent,
 * which drops lower-ranked Show events and then calls setMessage and show; showProgress and hide
 * are the other entry points. show waits for onLayout while the view has zero width, places the
 * frame at verticalPosition (verticalOffset plus the header-bar fit check) and arms a main-looper
 * handler to hide it again. While the frame is visible, all touches go through onTouchEvent to the
 * message's link span and to a gesture detector that drags the frame, dismisses it on an upward
 * fling or snaps it back. actionPrimary and actionDismiss are one-shot callbacks that are cleared
 * after they run.
 */
package com.dalvavel.concepts.view

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.TouchUpGestureDetector
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.ToastPrecedence
import com.dalvavel.concepts.databinding.NotificationViewContentBinding
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.makeLink
import com.dalvavel.concepts.view.extensions.pulseAlphaAnimator
import com.dalvavel.concepts.view.extensions.scale
import com.dalvavel.concepts.view.extensions.setControlBackground
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.extensions.withinView
import com.dalvavel.concepts.viewmodel.NotificationAction
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import kotlin.math.abs
import kotlin.math.min
import unnamed.CoroutineErrors
import androidx.transition.Scene
import androidx.transition.TransitionManager

class NotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fallback offset: when the notification cannot fit beside the header bar, it sits below the
     * bar with a margin above and below it.
     */
    private val headerBarHeight: Int = context.resources.getDimensionPixelSize(R.dimen.header_bar_height)
    private val margin: Int =
        context.resources.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.notification_margin)
    /**
     * Caps the width spec used to measure the container in calculateVerticalPositionFromGap.
     */
    private val containerMaxWidth: Int =
        context.resources.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.notification_view_max_width)
    private val binding: NotificationViewContentBinding =
        NotificationViewContentBinding.inflate(LayoutInflater.from(context), this)
    private var verticalOffset: Int = 0
    /**
     * Computed during construction, after binding is initialised, which it needs; with a null gap
     * the result is always headerBarHeight + 2 * margin.
     */
    private var verticalPosition: Int = calculateVerticalPositionFromGap(null)
    /**
     * Last gap passed to show or updateHeaderBarSpace; updateVerticalPosition reuses it whenever
     * verticalOffset changes.
     */
    private var centerGap: Pair<Int, Int>? = null
    /**
     * Scratch objects reused on every touch event so touch handling does not allocate.
     */
    private val locationInWindow = IntArray(2)
    private val interceptRect: Rect = Rect()
    private val interceptPointF: PointF = PointF()
    /**
     * Holds at most one pending auto-hide, because show and onDetachedFromWindow clear all of its
     * callbacks.
     */
    private val autohideHandler = Handler(Looper.getMainLooper())
    /**
     * Reset in onDown and set by fireAction; onUp reads it to decide whether the gesture also
     * counts as a dismissal.
     */
    private var actionFiredThisGesture: Boolean = false
    /**
     * Code of the notification on screen, compared by outranks and hideIfOneOf; it is 0 for
     * text-action and progress notifications.
     */
    private var code: Int = 0
    private var precedence: ToastPrecedence? = null
    /**
     * Request stored by show while the view has zero width; onLayout replays it.
     */
    private var pendingShow: ShowDetails? = null
    /**
     * Last state passed to showProgress; hide clears it so the next progress call always
     * refreshes.
     */
    private var lastProgressState: ProgressState? = null
    /**
     * Set by setTheme, which the second init block runs, so it holds a colour before any link is
     * built in setMessage.
     */
    private var linkColor = 0
    private val messagePulseAnimator = binding.messageTextView.pulseAlphaAnimator()

    /**
     * Only recomputes verticalPosition; a visible frame does not move until the next show,
     * updateHeaderBarSpace or snap-back in onUp.
     */
    fun updateVerticalOffset(offset: Int) {
        verticalOffset = offset
        updateVerticalPosition()
    }

    init {
        isFocusable = false

        // Animates size changes of the container, for example when new message text changes its
        // width or height.
        binding.notificationContainer.layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
        // The frame's visibility is the single signal used everywhere for "a notification is
        // showing".
        binding.notificationFrame.hidden(true)
    }

    /**
     * Returns the frame's translationY. Example: width 1000 and measured container width 400 give
     * left 300 and right 700. A gap from 250 to 750 yields just margin, while a gap from 300 to
     * 750 fails the strict comparison and yields headerBarHeight + 2 * margin.
     */
    private fun calculateVerticalPositionFromGap(headerBarSpace: Pair<Int, Int>?): Int {
        // Measure the container so its width is known before the view is laid out
        binding.notificationContainer.measure(
            View.MeasureSpec.makeMeasureSpec(min(width, containerMaxWidth), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return if (headerBarSpace == null) {
            headerBarHeight + margin * 2
        } else {
            val left = (width / 2) - binding.notificationContainer.measuredWidth / 2
            val right = (width / 2) + binding.notificationContainer.measuredWidth / 2
            if (left > (headerBarSpace.first as Number).toInt() && right < (headerBarSpace.second as Number).toInt()) {
                margin
            } else {
                headerBarHeight + margin * 2
            }
        }
    }

    /**
     * One show request; precedence stays null for text-action, id-based and progress
     * notifications.
     */
    data class ShowDetails(
        val autohide: Autohide,
        val code: Int,
        val headerBarSpace: Pair<Int, Int>?,
        val precedence: ToastPrecedence? = null
    )

    /**
     * Compared with data-class equality in showProgress; the action is kept only as a Boolean, so
     * swapping one lambda for another does not cause a refresh.
     */
    private data class ProgressState(
        val message: String?,
        val actionTitle: String?,
        val messageBold: Boolean,
        val actionBold: Boolean,
        val headerBarSpace: Pair<Int, Int>?,
        val hasAction: Boolean
    )

    /**
     * One-shot: fireAction clears it after invoking it, and detaching clears it too.
     */
    var actionPrimary: (() -> Unit)? = null
    /**
     * One-shot: fireDismiss clears it after the posted call.
     */
    var actionDismiss: (() -> Unit)? = null

    private val gestureDetector = TouchUpGestureDetector(
        context, object : TouchUpGestureDetector.TouchUpOnGestureListener() {
            // Frame translationY when the drag began, so each move is applied relative to the
            // starting position and not accumulated.
            private var scrollStart: Float? = null

            // Returning true keeps later events of the gesture coming to this detector.
            override fun onDown(e: MotionEvent): Boolean {
                actionFiredThisGesture = false
                return true
            }

            // A single tap is consumed only while an action exists; the action itself runs through
            // the link span that forwardToActionLink feeds.
            override fun onSingleTapConfirmed(event: MotionEvent) = actionPrimary != null

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Screen y grows downward, so a negative velocityY is an upward fling, which
                // dismisses the notification.
                if (velocityY < 0) {
                    fireDismiss()
                    hide()
                    return true
                } else {
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            }

            override fun onScroll(firstEvent: MotionEvent?, moveEvent: MotionEvent, distX: Float, distY: Float): Boolean
            {
                if (firstEvent != null) {
                    // Captures the starting translationY only on the first scroll of a gesture.
                    scrollStart = scrollStart ?: binding.notificationFrame.translationY.also { scrollStart = it }
                    // Example: scrollStart 40 with the finger 30 px above where it went down gives
                    // translationY 10, so the frame follows the finger.
                    binding.notificationFrame.translationY = scrollStart!! - (firstEvent.y - moveEvent.y)
                }
                return false
            }

            override fun onUp(event: MotionEvent) {
                // Compares the drag distance from verticalPosition with half the frame height; for
                // example, a height of 120 hides the frame once it is dragged more than 60 from its
                // resting point.
                if (abs(binding.notificationFrame.translationY - verticalPosition) > (binding.notificationFrame.height / 2).toFloat()) {
                    hide()
                } else {
                    // As in show and hide, the transition is scheduled before the property
                    // changes, here moving the frame back to verticalPosition.
                    TransitionManager.go(Scene(this@NotificationView), NotificationTransitionIn())
                    binding.notificationFrame.translationY = verticalPosition.toFloat()
                }
                // Every gesture that did not fire the action counts as a dismissal, including a
                // plain tap outside the link.
                if (!actionFiredThisGesture) {
                    fireDismiss()
                }
                scrollStart = null
            }

            override fun onMultitouch(event: MotionEvent) {}
        }, null)

    /**
     * Runs after the property initialisers above, so binding exists and linkColor is set before
     * any message is shown.
     */
    init {
        resetTheme()
    }

    private fun resetTheme() {
        setTheme(context.isDarkMode())
    }

    private fun fireDismiss() {
        // Posted so the callback runs after the current touch handling finishes.
        post {
            actionDismiss?.invoke()
            actionDismiss = null
        }
    }

    private fun fireAction() {
        // Set before invoking so that onUp for this gesture skips fireDismiss.
        actionFiredThisGesture = true
        actionPrimary?.invoke()
        actionPrimary = null
    }

    /**
     * Converts the event from this view's coordinates to messageTextView's by the difference in
     * their window positions, so LinkMovementMethod can hit-test the action span. Example: this
     * view at (0,0) and the text at (48,100) turn a touch at (60,130) into (12,30).
     */
    private fun forwardToActionLink(event: MotionEvent) {
        if (actionPrimary == null) return
        getLocationInWindow(locationInWindow)
        val x = locationInWindow[0]
        val y = locationInWindow[1]
        binding.messageTextView.getLocationInWindow(locationInWindow)
        val dX = (locationInWindow[0] - x).toFloat()
        val dY = (locationInWindow[1] - y).toFloat()
        // A copy is offset and recycled, so the original event stays intact for the gesture
        // detector.
        val motionEvent = MotionEvent.obtain(event)
        motionEvent.offsetLocation(-dX, -dY)
        binding.messageTextView.onTouchEvent(motionEvent)
        motionEvent.recycle()
    }

    /**
     * Returns the shared interceptPointF, which the next call overwrites.
     */
    private fun frameTopLeft(): PointF {
        interceptPointF.set(binding.notificationFrame.x, binding.notificationFrame.y)
        return interceptPointF
    }

    /**
     * A null or empty list does nothing; otherwise the notification hides if its code is in the
     * list.
     */
    private fun hideIfOneOf(dialogOrdinals: List<Int>?) {
        if (dialogOrdinals.isNullOrEmpty()) return
        for (code in dialogOrdinals) {
            if (this.code == code) {
                hide()
                break
            }
        }
    }

    private fun updateVerticalPosition() {
        verticalPosition = verticalOffset + calculateVerticalPositionFromGap(centerGap)
    }

    /**
     * A Show is outranked only when a notification is visible, the codes differ, both precedences
     * are non-null and the current value is smaller. Example: current value 1 and incoming value 2
     * means the incoming Show is dropped.
     */
    private fun outranks(showCode: Int, showPrecedence: ToastPrecedence?): Boolean {
        val code = code
        val precedence = precedence
        return binding.notificationFrame.isVisible && showCode != code && showPrecedence != null && precedence != null && precedence.value < showPrecedence.value
    }

    fun handleEvent(
        event: NotificationsViewModel.NotificationEvent,
        onAction: (NotificationAction) -> Unit,
        onDismiss: () -> Unit,
        headerBarSpace: Pair<Int, Int>?
    ) {
        // Non-Show events are never filtered by precedence.
        val showCurrent = event !is NotificationsViewModel.NotificationEvent.Show
                || !outranks(event.code, event.precedence)
        when {
            // Resets to the context's dark-mode theme even when other events would be filtered.
            event == NotificationsViewModel.NotificationEvent.ClearCustomBackground -> resetTheme()
            event !is NotificationsViewModel.NotificationEvent.None && showCurrent -> {
                when (event) {
                    NotificationsViewModel.NotificationEvent.ClearCustomBackground,
                    NotificationsViewModel.NotificationEvent.None -> {}
                    NotificationsViewModel.NotificationEvent.Hide -> hide()
                    is NotificationsViewModel.NotificationEvent.Show -> {
                        showProgressIndicator(false)
                        setMessage(event.message, event.title, event.iconId)
                        // Always non-null here, so single taps are consumed; when actionEvent is
                        // null, invoking it does nothing.
                        actionPrimary = { event.actionEvent?.let(onAction) }
                        actionDismiss = onDismiss
                        show(ShowDetails(event.autohide, event.code, headerBarSpace, event.precedence))
                    }
                    is NotificationsViewModel.NotificationEvent.CanvasTheme -> {
                        setTheme(event.dark)
                    }
                    is NotificationsViewModel.NotificationEvent.HideIfOneOf -> {
                        hideIfOneOf(event.dialogOrdinals)
                    }
                    is NotificationsViewModel.NotificationEvent.TextAction -> {
                        showProgressIndicator(false)
                        // Always shown with Short autohide, code 0 and no precedence, so any later
                        // Show replaces it.
                        setMessage(resources.getString(event.msgResId))
                        show(ShowDetails(Autohide.Short, 0, headerBarSpace))
                    }
                    is NotificationsViewModel.NotificationEvent.ShowId -> {
                        showProgressIndicator(false)
                        setMessage(resources.getString(event.messageResId))
                        show(ShowDetails(event.autohide, event.code, headerBarSpace))
                    }
                }
            }
        }
    }

    private val progressIndicator get() = binding.progressIndicator
    private val notificationFrame get() = binding.notificationFrame

    val isShowingProgress get() = progressIndicator.isVisible

    private fun showProgressIndicator(shouldAnimate: Boolean) {
        progressIndicator.visible(shouldAnimate)
        if (shouldAnimate) {
            // The pulse starts only once and only while system animators are enabled.
            if (!messagePulseAnimator.isStarted && ValueAnimator.areAnimatorsEnabled()) {
                messagePulseAnimator.start()
            }
        } else {
            stopMessagePulse()
        }
    }

    private fun stopMessagePulse() {
        if ( messagePulseAnimator.isStarted) {
            messagePulseAnimator.cancel()
        }
        // Restores full opacity, because cancelling can leave the text mid-pulse.
        binding.messageTextView.alpha = 1f
    }

    /**
     * While hidden, only the gap is stored, and the next show replaces it with the gap in its
     * ShowDetails.
     */
    fun updateHeaderBarSpace(headerBarSpace: Pair<Int, Int>?) {
        centerGap = headerBarSpace
        if (notificationFrame.isVisible) {
            updateVerticalPosition()
            notificationFrame.translationY = verticalPosition.toFloat()
        }
    }

    override fun onDetachedFromWindow() {
        // Drops any pending auto-hide so it cannot run after detachment; actionDismiss is left as
        // is.
        autohideHandler.removeCallbacksAndMessages(null)
        stopMessagePulse()
        actionPrimary = null
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // While visible, the children never get touches directly; onTouchEvent forwards them to
        // the link and the detector by hand.
        return notificationFrame.isVisible || super.onInterceptTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Replays a show that was deferred because the width was still 0.
        pendingShow?.let {
            show(it)
            pendingShow = null
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A down outside the container returns false so the touch passes to views below, and the
        // rest of that gesture is not delivered here.
        if (notificationFrame.isVisible && event.action == MotionEvent.ACTION_DOWN && !event.withinView(
                binding.notificationContainer, interceptRect, frameTopLeft()
            )
        ) {
            return false
        }
        if (notificationFrame.isVisible) {
            forwardToActionLink(event)
            return gestureDetector.onTouchEvent(event)
        }
        // Reached only when the frame is hidden, so this branch always returns false.
        val withinView: Boolean = event.withinView(binding.notificationContainer, interceptRect, frameTopLeft())
        val isVisible = notificationFrame.isVisible
        return if (withinView || !isVisible) {
            false
        } else {
            true
        }
    }

    private val messageTextView get() = binding.messageTextView

    /**
     * Three cases: message only, action only, or message followed by a space and the action, with
     * the action as a link. When both are blank, the text stays unchanged and only the icon is
     * updated.
     */
    fun setMessage(
        message: String? = null,
        actionTitle: String? = null,
        @DrawableRes iconId: Int? = null,
        messageBold: Boolean = false,
        actionBold: Boolean = true
    ) {
        // A null iconId leaves the previous image in place but hides the icon.
        if (iconId != null) binding.notificationIcon.setImageResource(iconId)
        binding.notificationIcon.visible(iconId != null)
        if (actionTitle.isNullOrBlank() && !message.isNullOrBlank()) {
            messageTextView.text = SpannableString(message).apply {
                @Suppress("OPT_IN_USAGE") if (messageBold) setSpan(
                    StyleSpan(Typeface.BOLD), 0, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else if (!actionTitle.isNullOrBlank() && message.isNullOrBlank()) {
            messageTextView.text = SpannableString(actionTitle).apply {
                makeLink(this, actionTitle, actionTitle, linkColor) { fireAction() }
                @Suppress("OPT_IN_USAGE") if (actionBold) {
                    setSpan(
                        StyleSpan(Typeface.BOLD), 0, actionTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            messageTextView.movementMethod = LinkMovementMethod.getInstance()
        } else if (!actionTitle.isNullOrBlank()) {
            // Example: message "Saved" with action "Undo" gives "Saved Undo"; indexOf puts the
            // bold action span at 6 through 10.
            with("$message $actionTitle") {
                messageTextView.text = SpannableString(this).apply {
                    makeLink(this, this@with, actionTitle, linkColor) { fireAction() }
                    @Suppress("OPT_IN_USAGE") if (messageBold) {
                        setSpan(
                            StyleSpan(Typeface.BOLD), 0, message!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    @Suppress("OPT_IN_USAGE") if (actionBold) {
                        val start = indexOf(actionTitle)
                        setSpan(
                            StyleSpan(Typeface.BOLD), start, start + actionTitle.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            messageTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Negative values hide the indicator, stop the pulse and set progress to 0, which is how hide
     * resets it with -1; a value of 40 shows determinate progress at 40.
     */
    fun setProgressIndicator(value: Int) {
        val shouldAnimate = value >= 0
        showProgressIndicator(shouldAnimate)
        if (shouldAnimate) {
            progressIndicator.isIndeterminate = false
        }
        progressIndicator.setProgress(value.coerceAtLeast(0))
    }

    fun setTheme(dark: Boolean) {
        val backgroundColor = context.getColor(if (dark) R.color.control_background_dark else R.color.control_background_light)
        setCustomBackground(TintColors(backgroundColor), dark)
    }

    /**
     * As setTheme, but on the caller's background colours (the text dialog's); a
     * ClearCustomBackground event returns to the theme.
     */
    fun setCustomBackground(colors: TintColors, dark: Boolean) {
        val foregroundColor = context.conceptsText(!dark)
        // Applies only to links built by later setMessage calls; links already on screen keep
        // their colour.
        linkColor = context.getColor(R.color.link_color)
        binding.notificationContainer.setControlBackground(colors)
        binding.messageTextView.setTextColor(foregroundColor)
        binding.notificationIcon.setTintColor(foregroundColor)
        binding.progressIndicator.setColor(foregroundColor)
    }

    /**
     * With zero width the request is stored, and a second early call replaces the first, so only
     * the latest request is replayed.
     */
    fun show(pendingShow: ShowDetails) {
        if (width == 0) {
            this.pendingShow = pendingShow
            return
        }
        centerGap = pendingShow.headerBarSpace
        updateVerticalPosition()
        code = pendingShow.code
        precedence = pendingShow.precedence
        // Cancels the earlier timer so a new notification gets its full duration: 7000 ms for Long
        // and 3500 ms for Short.
        autohideHandler.removeCallbacksAndMessages(null)
        if (pendingShow.autohide != Autohide.None) {
            autohideHandler.postDelayed({ hide() }, when (pendingShow.autohide) {
                Autohide.Long -> 7000L
                Autohide.Short -> 3500L
                Autohide.None -> {
                    CoroutineErrors.log("Illegal autohide state")
                    return
                }
            })
        }

        // Already visible: pending and running transitions on this view are cleared or ended in
        // reverse order over a copied list before the change is animated.
        if (notificationFrame.isVisible) {
            // Finish any pending or running transitions on this view before animating the change
            TransitionManager.endTransitions(this)
            val messageTextView = messageTextView
            // The message is set to 0.9 scale before the transition is scheduled and back to 1
            // afterwards, along with the frame's new position.
            messageTextView.scale(0.9f)
            TransitionManager.go(Scene(this), NotificationChanged())
            binding.notificationFrame.translationY = verticalPosition.toFloat()
            messageTextView.scale(1f)
            binding.notificationFrame.hidden(false)
        } else {
            // Starts one container height above its resting point, then the transition-in is
            // scheduled and the frame moves to verticalPosition.
            binding.notificationFrame.translationY = -binding.notificationContainer.measuredHeight.toFloat()
            TransitionManager.go(Scene(this), NotificationTransitionIn())
            binding.notificationFrame.translationY = verticalPosition.toFloat()
            binding.notificationFrame.hidden(false)
        }
    }

    /**
     * Shows an indeterminate, non-expiring notification with code 0. Repeating an identical call
     * while progress is showing does nothing, and actionDismiss is cleared so the end of a gesture
     * does not invoke an old dismiss callback.
     */
    fun showProgress(
        message: String?, actionTitle: String? = null, messageBold: Boolean = false, actionBold: Boolean = true,
        headerBarSpace: Pair<Int, Int>? = null,
        action: (() -> Unit)? = null
    ) {
        val progressState = ProgressState(
            message, actionTitle, messageBold, actionBold, headerBarSpace, action != null
        )
        if (!isShowingProgress || progressState != lastProgressState) {
            lastProgressState = progressState
            setMessage(message, actionTitle, messageBold = messageBold, actionBold = actionBold)
            actionPrimary = action
            actionDismiss = null
            progressIndicator.isIndeterminate = true
            showProgressIndicator(true)
            show(ShowDetails(Autohide.None, 0, headerBarSpace))
        }
    }

    /**
     * Does nothing when already hidden; otherwise it resets progress, forgets the last progress
     * state and slides the frame up by its own height. The auto-hide timer is left pending and
     * does nothing if it fires while the frame is hidden.
     */
    fun hide() {
        if (notificationFrame.isVisible) {
            setProgressIndicator(-1)
            lastProgressState = null
            TransitionManager.go(Scene(this), NotificationTransitionOut())
            binding.notificationFrame.translationY = -binding.notificationFrame.height.toFloat()
            binding.notificationFrame.hidden(true)
        }
    }
}
