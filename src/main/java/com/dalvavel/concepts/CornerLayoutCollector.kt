/*
 * Moves the distraction-free-mode exit control to the emitted screen corner by converting the
 * corner to a gravity and applying it to the view's constraint layout parameters.
 */
package com.dalvavel.concepts

import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.toGravity
import com.dalvavel.concepts.view.extensions.fromGravity
import kotlinx.coroutines.flow.FlowCollector

internal class CornerLayoutCollector(private val fragment: CanvasFragment) : FlowCollector<LayoutData.Corner> {
    override suspend fun emit(value: LayoutData.Corner) {
        with (fragment.binding.distractionFreeModeOff) {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.fromGravity(value.toGravity())
            // Assigning the edited params back makes the view request a new layout with the
            // changed constraints.
            setLayoutParams(layoutParams)
        }
    }
}
