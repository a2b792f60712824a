/*
 * Builds a horizontal row with one clickable label for each MeasurementScaleShortcut value, in
 * enum order, each taking an equal share of the width. Each label keeps its constant in its tag.
 * onClick reads the tag and passes it to listener, so taps have no effect while listener is null.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.dalvavel.concepts.core.MeasurementScaleShortcut
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.view.extensions.padding
import com.dalvavel.concepts.view.extensions.selectableItemBackground

class ScaleRatioPresetsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), View.OnClickListener {

    interface Listener {
        fun ratioPresetChosen(value: MeasurementScaleShortcut)
    }

    var listener: Listener? = null

    init {
        orientation = HORIZONTAL

        val padding = 8.dpToPx()
        MeasurementScaleShortcut.values().forEach {
            val textView = AppCompatTextView(context)
            textView.tag = it
            // For example, a scaleValue of 50 is shown as "1:50".
            textView.text = "1:${it.scaleValue}"
            textView.padding(padding, padding, padding, padding)
            textView.selectableItemBackground()
            textView.setOnClickListener(this)
            addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    override fun onClick(v: View?) {
        v?.tag?.also {
            listener?.ratioPresetChosen(it as MeasurementScaleShortcut)
        }
    }
}
