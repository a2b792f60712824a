/*
 * Provides an injectable DevMode that does nothing: it offers no event stream and ignores every
 * hook and popup request.
 */
package com.dalvavel.concepts.devmode

import androidx.fragment.app.Fragment
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.store.MiniStore
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.HeaderBar
import javax.inject.Inject

class NoOpDevMode @Inject constructor() : DevMode {
    override fun events(): MutableEventFlow<DevMode.Event>? {
        // Null tells callers there are no dev-mode events to collect.
        return null
    }

    /**
     * Neither callback is invoked, so no tip is shown and no newsletter is submitted.
     */
    override fun openPopup(fragment: Fragment, canvasController: CanvasController?, galleryElements: GalleryElements?, miniStore: MiniStore, showGetStartedTip: () -> Unit, submitNewsletter: (String, String) -> Unit) {}

    override fun startup(headerBar: HeaderBar) {}
    override fun toggled(headerBar: HeaderBar) {}
}
