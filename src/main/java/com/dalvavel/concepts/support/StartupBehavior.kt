/*
 * Declares the contract for startup and resume. Actions taken on resume are modelled as
 * ResumeActionEvent values, and implementers are told about resumes, closed drawings and the last
 * opened drawing.
 */
package com.dalvavel.concepts.support

import java.util.UUID

interface StartupBehavior {
    /**
     * The id is a random UUID created once per instance. Each object event therefore keeps one id
     * for the whole process, while each AutoOpenLastDrawing gets a fresh id. The id is not part of
     * that data class's equality.
     */
    sealed class ResumeActionEvent(val id: String = UUID.randomUUID().toString()) {

        object OpenWhatsNew : ResumeActionEvent()
        object OpenStoreOneOffs : ResumeActionEvent()
        object OpenOnboarding : ResumeActionEvent()
        object ShowGallery : ResumeActionEvent()
        data class AutoOpenLastDrawing(val projectId: String, val drawingId: String) : ResumeActionEvent()

        object ForceAppExit : ResumeActionEvent()
    }

    fun appResumed()

    fun clearHelpWhatsNew()

    fun showHelpWhatsNew(): Boolean

    fun drawingClosed()

    fun saveLastDrawing(projectId: String, drawingId: String)
}
