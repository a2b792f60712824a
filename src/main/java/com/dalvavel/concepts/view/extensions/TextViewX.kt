/*
 * Extension helpers that configure TextViews and Views: compound drawables and their tint, IME and
 * Enter-key callbacks, spans for underline, bold and clickable links, state-based text colors,
 * padding, and a gesture-driven click and horizontal-drag listener. Each helper is independent and
 * works only through the receiver's own setters, so they can be called in any order. Helpers that
 * build spans replace the receiver's text, and the link helpers also set a LinkMovementMethod.
 */
package com.dalvavel.concepts.view.extensions

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.annotation.ColorInt

import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.TouchUpGestureDetector
import com.dalvavel.concepts.extensions.lightColor

import kotlin.math.roundToInt

fun TextView.intrinsicCompoundDrawables(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null
) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

fun TextView.intrinsicCompoundDrawables(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

fun TextView.drawableLeft(drawable: Drawable?) {
    drawableSide(false, drawable)
}

fun TextView.drawableRight(drawable: Drawable?) {
    drawableSide(true, drawable)
}

/**
 * Sets [drawable] as the only compound drawable, on the right side if [right] is true, else on the left
 * */
fun TextView.drawableSide(right: Boolean, drawable: Drawable?) {
    if (right) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
}

/*
Event handlers
 */

fun TextView.nextEvent(action: TextView.() -> Unit) {
    // Returning true consumes the event, and only when the action is IME_ACTION_NEXT; other
    // actions fall through to default handling.
    setOnEditorActionListener { _, actionId, _ ->
        (actionId == EditorInfo.IME_ACTION_NEXT).also { if (it) action(this) }
    }
    // Only the Enter key release fires the action, so the preceding ACTION_DOWN returns false and
    // is not consumed. This covers hardware keyboards that send no editor action.
    setOnKeyListener { _, _, event ->
        (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP).also { if (it) action(this) }
    }
}

fun TextView.doneEvent(doneType: Int = EditorInfo.IME_ACTION_DONE, action: (TextView) -> Unit) {
    // Same as nextEvent, but the matched action id is configurable, for example IME_ACTION_GO
    // instead of the default DONE.
    setOnEditorActionListener { _, actionId, _ ->
        (actionId == doneType).also { if (it) action(this) }
    }
    setOnKeyListener { _, _, event ->
        (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP).also { if (it) action(this) }
    }
}

fun TextView.underline(start: Int = 0) {
    val str = SpannableString(text)
    // Underlines from start through the end of the current text; for example, start 3 on "Hello"
    // underlines "lo".
    str.setSpan(UnderlineSpan(), start, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = str
}

fun TextView.bold(boldPart: String) {
    val str = SpannableString(text)
    // Only the first occurrence of boldPart is bolded.
    val start = text.indexOf(boldPart)
    if (start >= 0) str.setSpan(StyleSpan(Typeface.BOLD), start, start + boldPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = str
}

fun TextView.setTextColorStateful(
        @ColorInt enabledColor: Int,
        @ColorInt disabledColor: Int
) {
    // A state set with a negated attribute matches when that state is absent. The disabled entry
    // comes first because ColorStateList picks the first set that matches.
    setTextColor(ColorStateList(arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
    ), intArrayOf(
            disabledColor,
            enabledColor
    )))
}

fun TextView.tintEditText(@ColorInt backgroundColor: Int, @ColorInt color: Int) {
    setTextColor(color)
    // lightColor decides which background variant is used, so the field's outline matches the
    // surrounding background.
    setBackgroundResource(if (lightColor(backgroundColor)) R.drawable.dialog_edit_text_light else R.drawable.dialog_edit_text_dark)
}

fun TextView.tintButton(@ColorInt backgroundColor: Int, @ColorInt color: Int) {
    setTextColor(color)
    setBackgroundResource(if (lightColor(backgroundColor)) R.drawable.button_ripple_rounded_secondary_light else R.drawable.button_ripple_rounded_secondary_dark)
    // Both the relative (start/end) and absolute (left/right) drawable arrays are tinted, so
    // drawables set through either API get the color.
    setDrawableTintRelative(color)
    setDrawableTint(color)
}

fun TextView.setDrawableTintRelative(@ColorInt color: Int) = compoundDrawablesRelative.forEach { drawable ->
    drawable?.mutate()
    // mutate() keeps the color filter from spreading to other drawables that share the same
    // resource state.
    drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun TextView.setDrawableTint(@ColorInt color: Int) = compoundDrawables.forEach { drawable ->
    drawable?.mutate()
    drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun View.setClicksListener(
    singleClick: ((x: Int, y: Int) -> Unit)?,
    doubleClick: ((x: Int, y: Int) -> Unit)? = null,
    longClick: ((x: Int, y: Int) -> Unit)? = null,
    scrolledX: ((x: Float, downX: Float, started: Boolean) -> Unit)? = null
) {
    val detector = TouchUpGestureDetector(context, object :
        TouchUpGestureDetector.TouchUpOnGestureListener() {
        // True while a drag is being reported to scrolledX; it suppresses single-tap and
        // long-press callbacks until onUp clears it.
        private var scrolling = false
        // X of the latest down event, passed with every scroll callback so the caller can measure
        // drag distance from the start of the gesture.
        private var downX = 0f
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (!scrolling) singleClick?.invoke(e.x.roundToInt(), e.y.roundToInt())
            // Returns true only when a tap was actually delivered to a listener.
            return !scrolling && singleClick != null
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleClick?.invoke(e.x.roundToInt(), e.y.roundToInt())
            return doubleClick != null
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            if (!scrolling) longClick?.invoke(e.x.roundToInt(), e.y.roundToInt())
        }

        override fun onMultitouch(event: MotionEvent) {}
        override fun onDown(e: MotionEvent): Boolean {
            downX = e.x
            return super.onDown(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // scrolling becomes true only when a scrolledX listener exists, so views without one
            // keep normal tap handling.
            scrolling = scrolledX != null
            scrolledX?.invoke(distanceX, downX, true)
            return scrolling
        }

        override fun onUp(e: MotionEvent) {
            if (scrolling) {
                // A final call with 0 distance and started false tells the listener that the drag
                // ended.
                scrolledX?.invoke(0f, downX, false)
                scrolling = false
            }
        }
    }, null)
    // Made clickable so the view reliably gets the full touch stream the detector needs.
    isClickable = true

    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}

fun TextView.styleSingleLink(
        text: String,
        link: String,
        @ColorInt color: Int,
        underlineText: Boolean = true,
        boldText: Boolean = false,
        clickListener: (TextView) -> Unit,
) {
    val spannedText = SpannableString(text)

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) = clickListener(this@styleSingleLink)
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underlineText
            if (boldText) {
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }
    // Only the first occurrence of link inside text becomes clickable and colored; a link missing
    // from text leaves the text plain.
    val start = text.indexOf(link)
    if (start >= 0) {
        spannedText.setSpan(
                clickableSpan,
                start,
                start + link.count(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannedText.setSpan(
                ForegroundColorSpan(color),
                start,
                start + link.count(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // LinkMovementMethod is needed for the ClickableSpan to receive clicks.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannedText)
    // Set after movementMethod, which can make the view focusable, so the text does not take
    // focus.
    isFocusable = false
}

fun TextView.styleLinks(
        fullText: String,
        links: List<String>,
        @ColorInt linkColor: Int,
        linkIndexUnderline: Int?,
        clickListener: (clickedIndex: Int) -> Unit
) {
    val spannedText = SpannableString(fullText)

    links.forEachIndexed { index, linkText ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) = clickListener(index)
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Elvis binds tighter than ==, so null underlines every link, while for example 1
                // underlines only the second link.
                ds.isUnderlineText = linkIndexUnderline ?: index == index
            }
        }
        val start = fullText.indexOf(linkText)
        // Links missing from fullText are skipped, and clickedIndex still matches each link's
        // position in the list.
        if (start >= 0) {
            spannedText.setSpan(
                    clickableSpan,
                    start,
                    start + linkText.count(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannedText.setSpan(
                    ForegroundColorSpan(linkColor),
                    start,
                    start + linkText.count(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    movementMethod = LinkMovementMethod.getInstance()
    setText(spannedText)
    isFocusable = false
}

fun View.paddingAll(padding: Int = 0) {
    setPadding(padding, padding, padding, padding)
}

/**
 * Sets the given sides' padding; a side left out keeps its current padding.
 */
fun View.padding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) {
    setPadding(left, top, right, bottom)
}

/**
 * Top and bottom padding are kept. With left true, other goes on the left and rightOrLeft on the
 * right, for example (true, 8, 16) gives left 16 and right 8.
 */
fun View.sidedPadding(left: Boolean, rightOrLeft: Int, other: Int) {
    if (left) {
        setPadding(other, paddingTop, rightOrLeft, paddingBottom)
    } else {
        setPadding(rightOrLeft, paddingTop, other, paddingBottom)
    }
}
