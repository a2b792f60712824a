package com.dalvavel.concepts.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Decides where the app goes when it comes up: the one-off store, onboarding, the last drawing or
 * the gallery. The decision is held as one pending event until the start destination consumes it,
 * so an event is neither lost while no one collects nor handled twice.
 */
class Startup(private val rules: StartupRules) {

    sealed class Event(val isBreadcrumb: Boolean = true) {
        data class AutoOpenLastDrawing(val projectSourceOrdinal: Int, val persistentDrawingId: String) : Event()
        object OpenOnboarding : Event()
        object OpenStoreOneOffs : Event()
        object ShowGallery : Event()
    }

    private val pending = MutableStateFlow<Event?>(null)

    /**
     * The pending event, until consumeEvent takes it.
     */
    val events: Flow<Event> = pending.filterNotNull()

    fun consumeEvent(event: Event) {
        pending.compareAndSet(event, null)
    }

    /**
     * Picks the next event unless one is still pending. Onboarding and the auto-open are one-off:
     * their rules are cleared as soon as the event is chosen.
     *
     * @param fromBackground true when the app returns from the background rather than starting.
     */
    fun appResumed(fromBackground: Boolean) {
        if (pending.value != null) return
        val lastDrawing = rules.lastDrawing
        pending.value = when {
            rules.shouldShowOnboarding() -> {
                rules.clearRunOnboarding()
                Event.OpenOnboarding
            }
            !fromBackground && rules.shouldAutoOpenLastDrawing() -> {
                val event = Event.AutoOpenLastDrawing(lastDrawing.autoOpenProjectSource, lastDrawing.autoOpenDrawingId)
                rules.drawingAutoOpened()
                event
            }
            else -> Event.ShowGallery
        }
    }

    /**
     * Asked for from onboarding's store page: the start destination shows the one-off store next.
     */
    fun openStoreOneOffs() {
        pending.value = Event.OpenStoreOneOffs
    }

    fun showHelpWhatsNew(): Boolean = rules.showHelpWhatsNew()

    fun saveLastDrawing(projectSource: Int, drawingId: String) {
        rules.saveLastDrawing(projectSource, drawingId)
    }

    fun drawingClosed() {
        rules.drawingClosed()
    }
}
