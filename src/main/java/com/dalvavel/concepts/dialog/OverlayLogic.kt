/*
 * Holds overlay widths and two margin sets and decides whether a window is too narrow for the
 * normal or small overlay.
 */
package com.dalvavel.concepts.dialog

import android.graphics.Rect

data class OverlayLogic(val margins: Margins,
                        val normalOverlayWidth: Int,
                        val smallOverlayWidth: Int) {

    data class Margins(private val small: Rect, private val large: Rect) {
        /**
         * true picks the small rect, false the large one.
         */
        private fun rect(isNarrow: Boolean) = if (isNarrow) small else large

        fun left(isNarrow: Boolean) = rect(isNarrow).left
        fun top(isNarrow: Boolean) = rect(isNarrow).top
        fun bottom(isNarrow: Boolean) = rect(isNarrow).bottom
        fun right(isNarrow: Boolean) = rect(isNarrow).right
    }

    /**
     * Both checks use large margins; for example, width 600 with margins 24 and 24 makes 647
     * narrow and 648 not.
     */
    fun isNarrowNormal(windowWidth: Int) =
        windowWidth < (normalOverlayWidth + margins.right(false) + margins.left(false))

    fun isNarrowSmall(windowWidth: Int) =
        windowWidth < (smallOverlayWidth + margins.right(false) + margins.left(false))
}
