/*
 * Passes each air action to the controller, then marks its id consumed in airActionShortcuts, so
 * consumption is recorded only after the controller has handled it.
 */
package com.dalvavel.concepts.controller

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class AirActionCollector(private val controller: ConceptsUIController) : FlowCollector<AirActionShortcuts.Action> {
    override suspend fun emit(value: AirActionShortcuts.Action) {
        Timber.i("airAction event ${value::class.java.simpleName}")
        controller.airActionEvent(value)
        controller.airActionShortcuts.actionConsumed(value.id)
    }
}
