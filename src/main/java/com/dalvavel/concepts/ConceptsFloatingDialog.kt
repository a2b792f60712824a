/*
 * Dialog base that recomputes its window width after each configuration change, letting subclasses
 * override the width used on large screens.
 */
package com.dalvavel.concepts

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.isLargeScreen

open class ConceptsFloatingDialog : DialogFragment() {

    open fun maxWidth(): Int = resources.getDimensionPixelSize(R.dimen.dialog_content_width)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reassigning the attributes object applies the new width; with no dialog or window the
        // null-safe chain skips it, and small screens get WRAP_CONTENT.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            width = if (resources.isLargeScreen()) maxWidth() else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
