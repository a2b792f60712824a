/*
 * FrameLayout that, whether built from code or from XML, inflates the first what's-new content
 * binding and attaches it as its own child.
 */
package com.dalvavel.concepts.help

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvavel.concepts.databinding.WhatsNew1ContentBinding

class WhatsNewScreen1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        WhatsNew1ContentBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
