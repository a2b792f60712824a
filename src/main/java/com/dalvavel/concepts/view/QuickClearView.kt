/*
 * Frame layout that only inflates its content layout into itself. The generated constructor
 * overloads let it be built from code or from XML.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dalvavel.concepts.R

class QuickClearView @JvmOverloads constructor(context: Context,
  attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : FrameLayout(context, attrs, defStyleAttr) {
  init {
    View.inflate(context, R.layout.quick_clear_dialog_view_content, this)
  }
}
