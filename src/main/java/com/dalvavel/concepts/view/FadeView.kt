/*
 * A plain view that animates its own alpha to 1 or 0 through the fade extension over the
 * platform's medium animation time, and passes an optional callback through as onEnd.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalvavel.concepts.view.extensions.fade

class FadeView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val animDuration =
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

    fun fadeIn(function: (() -> Unit)? = null) {
        this.fade(1f, animDuration, completionListener = function)
    }

    fun fadeOut(function: (() -> Unit)? = null) {
        this.fade(0f, animDuration, completionListener = function)
    }
}
