/*
 * Extension helpers for views, rectangles and motion events: visibility and fade animations,
 * hit-testing, centring arithmetic and one-shot layout callbacks. Some helpers work in the
 * parent's coordinates (left/top/right/bottom) and others in the view's own (0 to width/height),
 * so callers must pass points in the matching space. Animation helpers reuse the view's single
 * ViewPropertyAnimator, so each call replaces listeners left by earlier ones.
 */
@file:JvmName("ViewXKt")

package com.dalvavel.concepts.view.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.view.TransitionListenerAdapter
import com.dalvavel.concepts.extensions.scaleCentered

val View.isVisible: Boolean get() = this.visibility == View.VISIBLE

/**
 * True when either side is zero, as before the first layout.
 */
inline fun View.isZeroSized(): Boolean {
    return this.width <= 0 || this.height <= 0
}

fun View.selectableItemBackground() {
    val attrs = TypedValue()
    // The resolved attribute's resource id is loaded as a drawable from the current theme, giving
    // the borderless ripple.
    this.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, attrs, true)
    background      =  this.context.getDrawable(attrs.resourceId)
}

fun View.selectableItemForeground() {
    val attrs = TypedValue()
    this.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, attrs, true)
    foreground      =  this.context.getDrawable(attrs.resourceId)
}

fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(this.context)

fun View.scale(scale: Float) {
    this.scaleX = scale
    this.scaleY = scale
}

fun View.fade(alpha: Float, duration: Long = 200L, startDelay: Long = 0L, completionListener: (() -> Unit)? = null) {
    // Cancels any running property animation first, so a new fade doesn't fight an earlier one.
    this.animate().cancel()
    this.animate().alpha(alpha).setDuration(duration).setStartDelay(startDelay).run {
            if (completionListener != null) {
                this.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        completionListener()
                    }
                })
            } else this.setListener(null)
        }.start()
}

/**
 * Fills the given Rect, or a new one, with the view's bounds in parent coordinates. Width is
 * raised to at least padding (width 10, padding 16 gives right = left + 16), while height is left
 * as is. The result is scaled about its centre only when scale isn't 1.
 */
fun View.rect(rect:Rect? = null, scale:Float = 1F, padding:Int = 0):Rect{
    val absRect = rect ?: Rect()
    absRect.set(
        left,
        top,
        left + this.width.coerceAtLeast(padding),
        top + this.height)

    return if (scale == 1F) absRect else absRect.apply { scaleCentered(scale, padding) }
}

inline fun View.center(point:PointF = PointF()): PointF {
    // Centre in the view's own coordinates. The Point version divides with integers, so a width of
    // 101 gives 50.
    point.set(this.width / 2f, this.height / 2f)
    return point
}

inline fun View.center(point: Point = Point()): Point {
    point.set(this.width / 2, this.height / 2)
    return point
}

/**
 * Shifts the local centre by left/top, giving the centre in the parent's coordinates.
 */
inline fun View.centerPosition(point: Point = Point()): Point{
    return this.center(point).apply{
        this.x += this@centerPosition.left
        this.y += this@centerPosition.top
    }
}

inline fun View.setOnFocusLostListener(crossinline onFocusLost: (() -> Unit)){
    this.setOnFocusChangeListener { focusedView, hasFocus ->
        if (focusedView == this && !hasFocus) onFocusLost()
    }
}

inline fun View.setEnterListener(crossinline onEnter: (() -> Unit)){
    this.setOnKeyListener { _, _, event ->
        val isEnterReleased = event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
        if (isEnterReleased) onEnter()
        // Consumes only the Enter release. Other keys and the Enter press pass through to default
        // handling.
        isEnterReleased
    }
}

inline fun View.visible(visible: Boolean) {
    // GONE hides the view and also gives up its layout space, unlike hidden(), which keeps the
    // space with INVISIBLE.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

inline fun View.hidden(hidden: Boolean) {
    this.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
}

fun View.showHide(show: Boolean, startDelay: Long = 0) {
    // The view turns visible as the fade-in starts and invisible only once the fade-out ends, so
    // it stays visible while it fades.
    if(show) this.animate().setStartDelay(startDelay).alpha(1f).setListener(object: AnimatorListenerAdapter(){
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            hidden(false)
        }
    }) else this.animate().setInterpolator(DecelerateInterpolator()).setStartDelay(startDelay).alpha(0f).setListener(object: AnimatorListenerAdapter(){
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            hidden(true)
        }
    })
}

fun ViewGroup.fadeIn(){
    val transition = Fade(Fade.IN).setDuration(100L).addTarget(this)
    TransitionManager.go(Scene(this), transition)
    // Visibility is changed after go, so the fade sees it as the end state and animates towards
    // it.
    visible(true)
}

fun ViewGroup.fadeOut(onEnd: (() -> Unit)? = null){
    val transition = Fade(Fade.OUT).setDuration(100L).addTarget(this)
    if(onEnd != null) transition.addListener(object:TransitionListenerAdapter(){
        override fun onTransitionEnd(transition: Transition) {
            onEnd()
        }
    })
    TransitionManager.go(Scene(this), transition)
    visible(false)
}

/**
 * Returns a left coordinate that moves this rect into rect inset by margin. Both helpers are built
 * on marginBounded.
 */
fun Rect.leftMarginBounded(rect:Rect, margin: Int = 0): Int {
    return marginBounded(this.left, this.right, rect.left + margin, rect.right - margin)
}

fun Rect.topMarginBounded(rect:Rect, margin:Int = 0): Int {
    return marginBounded(this.top, this.bottom, rect.top + margin, rect.bottom - margin)
}

/**
 * Pushes a span [lower, upper] inside [left, right]. With left 10 and lower 5, it returns 10. With
 * lower 80, upper 120 and right 100, it returns 80 - 20 = 60. When the span is wider than the
 * range, the start check wins only if lower is below left.
 */
private fun marginBounded(lower:Int, upper:Int, left:Int, right : Int) : Int {
    if (lower < left)   return left
    if (upper > right)  return lower - (upper - right)
    return lower
}

inline val MotionEvent.isDown:Boolean get() { return this.action == MotionEvent.ACTION_DOWN }

inline val MotionEvent.isUp:Boolean get() { return this.action == MotionEvent.ACTION_UP }

/**
 * actionIndex above zero means a second or later finger went down, not the first.
 */
inline val MotionEvent.isMultitouchDown:Boolean get() { return actionMasked == MotionEvent.ACTION_POINTER_DOWN && actionIndex > 0 }

/**
 * Names a raw action value for logs. Values outside the four listed, including masked pointer
 * actions, print as their number.
 */
inline fun Int.asString(): String { return when (this) {
            MotionEvent.ACTION_DOWN   -> "Down"
            MotionEvent.ACTION_UP     -> "Up"
            MotionEvent.ACTION_MOVE   -> "Move"
            MotionEvent.ACTION_CANCEL -> "Cancel"
            else                      -> "Dunno (${this})"
        }
}

inline fun View.onNextLayout(crossinline action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action()
            // Removes itself after the first call, so the action runs only once. Removing from a
            // dead observer would throw, hence the isAlive check.
            if(viewTreeObserver.isAlive) viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * Top-left offset that centres the view on (x, y). A width of 100 with x 300 gives 250.
 */
inline fun View.calcMarginsToPositionAtCenter(x:Int, y:Int, point:Point = Point()):Point{
    return point.apply{
        this.x = x - this@calcMarginsToPositionAtCenter.width / 2
        this.y = y - this@calcMarginsToPositionAtCenter.height / 2
    }
}

inline fun View.contains(x:Int, y:Int):Boolean {
    return containsX(x) && containsY(y)
}

/**
 * Strict comparisons in parent coordinates, so points on the edges count as outside.
 */
inline fun View.containsX(x:Int):Boolean {
    return this.left < x && x < this.right
}
inline fun View.containsY(y:Int):Boolean {
    return this.top < y && y < this.bottom
}

/**
 * Uses local coordinates: true when the point lies within edge pixels of any side.
 */
inline fun View.inEdges(x:Int, y:Int, edge:Int):Boolean {
    return x <= edge || x >= width - edge
            || y <= edge || y >= height - edge
}

inline fun View.performClickIfEnabled() {
    if (this.isEnabled) this.performClick()
}

/**
 * Subtracts the two window locations, giving this view's offset inside viewGroup. A group at (20,
 * 40) and a view at (50, 100) give (30, 60).
 */
fun View.positionWithViewGroup(viewGroup: ViewGroup): Point {
    val location = IntArray(2)
    viewGroup.getLocationInWindow(location)
    val selectedLocation = IntArray(2)
    getLocationInWindow(selectedLocation)
    return Point(selectedLocation[0] - location[0], selectedLocation[1] - location[1])
}

/**
 * Writes each animated value to elevation. When start is false, the caller must start the
 * animator.
 */
inline fun View.elevationAnimator(from:Float, to:Float, start:Boolean):ValueAnimator {
    return ValueAnimator.ofFloat(from, to).apply {
        addUpdateListener { this@elevationAnimator.elevation = it.animatedValue as Float }
        if(start) this.start()
    }
}

// Hit-tests the event against the view's bounds, shifted back by the optional offset
fun MotionEvent.withinView(view: View, rect: Rect? = null, offset: PointF? = null): Boolean {
    // view.rect gives parent coordinates, so the event must be in the parent's space. Passing rect
    // reuses it instead of allocating.
    return view.rect(rect).contains((x - (offset?.x ?: 0f)).toInt(), (y - (offset?.y ?: 0f)).toInt())
}
