/*
 * Returns a coroutine-scope block that collects reengagement view model events, passing the
 * triggering app event to the collector.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.CoroutineScope

fun MainActivity.collectReengagementEvents(event: AppViewModel.Event): suspend CoroutineScope.() -> Unit = {
    reengagementViewModel.eventsFlow.collect(ReengagementEventCollector(this@collectReengagementEvents, event))
}
