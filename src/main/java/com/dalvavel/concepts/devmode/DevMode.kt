/*
 * Defines the contract for an optional developer mode: it may expose events asking the UI to show
 * a questionnaire, first-time setup or newsletter, each with a light-mode flag, and it gets hooks
 * at startup, on toggle and for opening a popup.
 */
package com.dalvavel.concepts.devmode

import androidx.fragment.app.Fragment
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.store.MiniStore
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.HeaderBar

interface DevMode {
    sealed class Event {
        data class ShowQuestionnaire(val lightMode: Boolean): Event()
        data class ShowFirstTimeSetup(val lightMode: Boolean): Event()
        data class ShowNewsletter(val lightMode: Boolean): Event()
    }

    /**
     * Nullable, so callers must cope with an implementation that has no event stream.
     */
    fun events(): MutableEventFlow<Event>?

    fun startup(headerBar: HeaderBar)
    fun toggled(headerBar: HeaderBar)
    fun openPopup(
            fragment: Fragment,
            canvasController: CanvasController?,
            galleryElements: GalleryElements?,
            miniStore: MiniStore,
            showGetStartedTip: () -> Unit,
            submitNewsletter: (newsletterText: String, emailText: String) -> Unit)
}
