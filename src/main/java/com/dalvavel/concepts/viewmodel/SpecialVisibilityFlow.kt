/*
 * A cold flow that maps each upstream LayoutData to panel visibility. Every collect starts a new
 * collection of upstream.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.common.LayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialVisibilityFlow(val upstream: Flow<LayoutData>) : Flow<CanvasViewModel.PanelVisibility> {
    override suspend fun collect(collector: FlowCollector<CanvasViewModel.PanelVisibility>) {
        upstream.collect(SpecialVisibilityCollector(collector))
    }

}
