/*
 * Hilt-annotated FrameLayout that, whether built from code or from XML, inflates the third
 * what's-new content binding and attaches it as its own child.
 */
package com.dalvavel.concepts.help

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvavel.concepts.databinding.WhatsNew3ContentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WhatsNewScreen3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        WhatsNew3ContentBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
