/*
 * Holds a footer link: a string resource text, an email address, and a color resource.
 */
package com.dalvavel.concepts.store.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class FooterLink(
    @StringRes val text: Int,
    val email: String,
    @ColorRes val color: Int
)
