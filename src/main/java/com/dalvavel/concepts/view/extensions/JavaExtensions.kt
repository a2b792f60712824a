/*
 * Kotlin forms of the static helpers in this package's Java *XKt classes, which Kotlin files
 * import as extension or top-level functions. Each calls the Java method.
 */
package com.dalvavel.concepts.view.extensions

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewAnimator
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun CompoundButton.setTintColor(@ColorInt color: Int) = CompoundButtonXKt.setTintColor(this, color)

fun CompoundButton.setCheckedNoAnim(checked: Boolean) = CompoundButtonXKt.setCheckedNoAnim(this, checked)

fun CompoundButton.setChecked(checked: Boolean, editorMode: Boolean) =
    CompoundButtonXKt.setChecked(this, checked, editorMode)

/**
 * Renamed on the JVM because both forms would compile to a static setChecked(CompoundButton,
 * boolean, boolean) in this file's class.
 */
@JvmName("setCheckedOf")
fun setChecked(button: CompoundButton, checked: Boolean, editorMode: Boolean) =
    CompoundButtonXKt.setChecked(button, checked, editorMode)

/**
 * Takes a color resource id, while setTintColor on the next line takes a resolved color int.
 */
fun ImageView.setTint(@ColorRes resId: Int) = ImageViewXKt.setTint(this, resId)

fun ImageView.setTintColor(@ColorInt color: Int) = ImageViewXKt.setTintColor(this, color)

fun ImageView.setTintColorWithEnabled(@ColorInt enabledColor: Int, @ColorInt disabledColor: Int) =
    ImageViewXKt.setTintColorWithEnabled(this, enabledColor, disabledColor)

fun ImageView.tintLockedBadge(lightMode: Boolean) = ImageViewXKt.tintLockedBadge(this, lightMode)

/**
 * Delegates to LinearLayoutXKt, although the receiver is any View.
 */
fun View.linearLayoutParamsGravity(end: Boolean) = LinearLayoutXKt.linearLayoutParamsGravity(this, end)

/**
 * Two overloads of one name: this one passes an index, and the one below takes nothing and returns
 * an Int.
 */
fun FrameLayout.displayedChild(index: Int) = FrameLayoutXKt.displayedChild(this, index)

fun FrameLayout.displayedChild(): Int = FrameLayoutXKt.displayedChild(this)

fun FrameLayout.LayoutParams.changed(other: FrameLayout.LayoutParams): Boolean = FrameLayoutXKt.changed(this, other)

/**
 * The layout manager is passed in as an argument rather than read from the RecyclerView.
 */
fun RecyclerView.ensureItemVisible(layoutManager: LinearLayoutManager, itemIndex: Int) =
    RecyclerViewXKt.ensureItemVisible(this, layoutManager, itemIndex)

fun SpannableString.makeLink(ancestor: String, text: String, @ColorInt linkColor: Int, listener: () -> Unit) =
    SpannableKt.makeLink(this, ancestor, text, linkColor, listener)

@JvmName("makeLinkOf")
fun makeLink(spannable: SpannableString, ancestor: String, text: String, @ColorInt linkColor: Int, listener: () -> Unit) =
    SpannableKt.makeLink(spannable, ancestor, text, linkColor, listener)

fun ViewAnimator.displayedView(child: View?) = ViewAnimatorXKt.displayedView(this, child)

fun ViewAnimator.displayedViewId(@IdRes resId: Int) = ViewAnimatorXKt.displayedViewId(this, resId)

/**
 * Like linearLayoutParamsGravity, this delegates to LinearLayoutXKt, here for any ViewGroup.
 */
fun ViewGroup.swapViewId(forward: Boolean, @IdRes firstId: Int, @IdRes lastId: Int) =
    LinearLayoutXKt.swapViewId(this, forward, firstId, lastId)

/**
 * Returns the animator, so the call can be chained with other ViewPropertyAnimator calls.
 */
fun ViewPropertyAnimator.withEndOrCancelAction(action: () -> Unit): ViewPropertyAnimator =
    ViewPropertyAnimatorXKt.withEndOrCancelAction(this, action)
