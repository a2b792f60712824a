/*
 * Kotlin forms of the Java statics in ViewXKt (the account views call them as extensions): the
 * questionnaire options' strings and icons, and the back-button ripple.
 */
package com.dalvavel.concepts.accounts.view

import android.graphics.drawable.Drawable
import android.view.View
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireActivity
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireUse

fun UserQuestionnaireApplication.iconResId(): Int = ViewXKt.iconResId(this)

fun UserQuestionnaireApplication.stringResId(): Int = ViewXKt.stringResId(this)

fun UserQuestionnaireUse.stringResId(): Int = ViewXKt.stringResId(this)

fun UserQuestionnaireActivity.iconResId(): Int = ViewXKt.iconResId(this)

fun UserQuestionnaireActivity.stringResId(): Int = ViewXKt.stringResId(this)

/** The light or dark ripple of the account views' buttons, from the view's context. */
fun View.buttonBackground(light: Boolean): Drawable = ViewXKt.buttonBackground(this, light)
