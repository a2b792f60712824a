/*
 * Kotlin forms of the static helpers in this package's Java *Kt classes (TintableKt, SocialKt),
 * which Kotlin files import as extension or top-level functions. Each calls the Java method.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import java.util.Locale

fun View.tintRippleBackground(light: Boolean) = TintableKt.tintRippleBackground(this, light)

fun View.tintRippleBackgroundBorderless(dark: Boolean) = TintableKt.tintRippleBackgroundBorderless(this, dark)

fun View.tintRippleForeground(dark: Boolean) = TintableKt.tintRippleForeground(this, dark)

@JvmName("tintRippleBackgroundOf")
fun tintRippleBackground(view: View, light: Boolean) = TintableKt.tintRippleBackground(view, light)

@JvmName("tintRippleBackgroundBorderlessOf")
fun tintRippleBackgroundBorderless(view: View, dark: Boolean) = TintableKt.tintRippleBackgroundBorderless(view, dark)

@JvmName("tintRippleForegroundOf")
fun tintRippleForeground(view: View, dark: Boolean) = TintableKt.tintRippleForeground(view, dark)

fun createSocialButtons(
    context: Context,
    locale: Locale,
    layout: LinearLayout,
    listener: View.OnClickListener,
    hoverListener: View.OnHoverListener
) = SocialKt.createSocialButtons(context, locale, layout, listener, hoverListener)
