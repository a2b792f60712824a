/*
 * Extension-call form of TextViewXKt.withHighlight, for Kotlin callers.
 */
package com.dalvavel.concepts.gallery.utility

import android.text.SpannedString

/**
 * The text with every occurrence of [query] highlighted.
 */
fun String.withHighlight(query: String): SpannedString = TextViewXKt.withHighlight(this, query)
