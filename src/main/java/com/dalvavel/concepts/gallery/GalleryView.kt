/*
 * Keeps the bottom padding equal to the navigation bar's bottom inset, recording new insets only
 * while the keyboard is hidden. Insets go into a state flow that a collector, started on attach in
 * viewScope, applies after a 100 ms debounce.
 */
package com.dalvavel.concepts.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import com.dalvavel.concepts.common.view.viewScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bottomPadding = MutableStateFlow(0)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets? {
        val applied = super.onApplyWindowInsets(insets)
        val wic = applied?.let { WindowInsetsCompat.toWindowInsetsCompat(it, this) }
        // A null result or a shown keyboard skips the update, so the padding keeps its last
        // keyboard-free value.
        if (wic?.isVisible(WindowInsetsCompat.Type.ime()) == false) {
            bottomPadding.update {
                wic.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
        }
        return applied
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewScope.launch {
            bottomPadding
                .debounce(100)
                .collect {
                    // Only the bottom side changes; the other paddings are kept.
                    setPadding(paddingLeft, paddingTop, paddingRight, it)
                }
        }
    }
}
