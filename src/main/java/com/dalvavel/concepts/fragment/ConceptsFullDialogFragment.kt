/*
 * Resizes the dialog window on start and on each configuration change. Large screens get a fixed
 * width dimension and the window's full height in pixels. Smaller screens get the window width and
 * MATCH_PARENT height.
 */
package com.dalvavel.concepts.fragment

import android.content.res.Configuration
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.isLargeScreenWidth
import com.dalvavel.concepts.extensions.windowWidthPx

/** Dialog style that fills the window on smaller devices and has a fixed width on larger devices */
open class ConceptsFullDialogFragment : DialogFragment() {

    private fun setDialogSize() {
        val resources = resources
        if (isLargeScreenWidth(resources)) {
            val params = dialog?.window?.attributes
            params?.width = resources.getDimensionPixelSize(R.dimen.dialog_xlarge_content_width)
            // Truncates rather than rounds: 900 dp at density 2.625 gives 2362.5, which is stored
            // as 2362.
            params?.height =
                (resources.configuration.screenHeightDp * resources.displayMetrics.density).toInt()

            if (params != null) {
                dialog?.window?.applyBackgroundEffect(
                    attributes = params
                )
            }

            dialog?.window?.attributes = params
        } else {
            // Window width for smaller screens
            val width = windowWidthPx(resources)
            // setLayout writes the width and height directly, and no background effect is applied
            // on this path.
            dialog?.window?.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setDialogSize()
    }

    override fun onStart() {
        super.onStart()
        setDialogSize()
    }
}
