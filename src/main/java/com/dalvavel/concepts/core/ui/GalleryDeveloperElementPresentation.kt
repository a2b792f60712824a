/*
 * Models an option's presentation as either an Action or a Toggle.
 */
package com.dalvavel.concepts.core.ui

sealed class GalleryDeveloperElementPresentation {

    data class Action(val status: ActionStatus) : GalleryDeveloperElementPresentation()

    data class Toggle(val status: ToggleStatus) : GalleryDeveloperElementPresentation()

    /**
     * Both getters return this as that subtype, or null otherwise.
     */
    val action get() = this as? Action

    val toggle get() = this as? Toggle

}
