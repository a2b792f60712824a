package unnamed

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/**
 * Cross-window blur setup for dialog windows. The caller adds FLAG_BLUR_BEHIND and writes the
 * attributes back to the window.
 */
object WindowBlurHelper {
    /** Blur radius behind the window, in pixels. */
    private const val BLUR_BEHIND_RADIUS = 64

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.S)
    fun enableBlur(attributes: WindowManager.LayoutParams) {
        attributes.blurBehindRadius = BLUR_BEHIND_RADIUS
    }
}
