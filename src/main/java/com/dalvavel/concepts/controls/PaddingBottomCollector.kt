/*
 * Collects an Int flow into the layout's bottom padding, keeping the left, top and right padding
 * as they are at each emission.
 */
package com.dalvavel.concepts.controls

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each emitted value as the bottom padding of the controls layout
 */
internal class PaddingBottomCollector(
    private val layout: ControlsLayout
) : FlowCollector<Int>
{
    override suspend fun emit(paddingBottom: Int) {
        layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, paddingBottom)
    }
}
