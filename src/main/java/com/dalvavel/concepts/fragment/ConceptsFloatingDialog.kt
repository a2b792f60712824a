/*
 * Resizes a DialogFragment's window each time it starts and each time the configuration changes.
 * The width is chosen from screen size and fillWidthUpToMax, then a subclass may adjust the height
 * through updateDialogHeight. The background effect is applied before the attributes are written
 * back.
 */
package com.dalvavel.concepts.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.isLargeScreenWidth

open class ConceptsFloatingDialog : DialogFragment() {
    /**
     * False will make the dialog the size of it's content. True will allow the dialog be full-width
     * for layouts that have children that can expand to fill the width.
     */
    var fillWidthUpToMax = false

    /**
     * Large screens get a specific width. Others get the maximum width of the [resources], or the size
     * of the content if [fillWidthUpToMax] is false.
     */
    open fun maxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dialog_content_width)
    }

    /**
     * Update the window height in params.
     */
    open fun updateDialogHeight(params: WindowManager.LayoutParams?) {}

    /** You can not override this in children, implement [updateDialogHeight] instead */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDialogWidth()
    }

    override fun onStart() {
        super.onStart()
        updateDialogWidth()
    }

    private fun updateDialogWidth() {
        // Comes from the system display metrics, not from this fragment's window configuration:
        // with 1080 px and a maxWidth of 1400, the dialog gets 1080.
        val maxWindowWidth = Resources.getSystem().displayMetrics.widthPixels
        val params = dialog?.window?.attributes

        val dialogWidth = if (isLargeScreenWidth(resources)) {
            maxWidth()
        } else if (fillWidthUpToMax) {
            maxWindowWidth.coerceAtMost(maxWidth())
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        params?.width = dialogWidth

        // Runs after the width is set and before setAttributes, so a subclass's change to the
        // height in params is applied in the same write.
        updateDialogHeight(params)

        if (params != null) {
            dialog?.window?.applyBackgroundEffect(
                attributes = params
            )
        }

        dialog?.window?.setAttributes(params)
    }
}
