/*
 * Runs allowAction at construction when the user is a subscriber or the file is a PDF, and runs
 * disallowAction in every other case.
 */
package com.dalvavel.concepts.controller

class ImportPdfGuard(
    isSubscriber: Boolean,
    isPdf: Boolean,
    allowAction : () -> Boolean,
    disallowAction : () -> Unit

) {

    init {
        val importAllowed = importAllowed(isSubscriber, isPdf)

        if (importAllowed) {
            allowAction()
        } else {
            disallowAction()
        }
    }

    private fun importAllowed(isSubscriber: Boolean, isPdf: Boolean): Boolean {
        return isSubscriber || isPdf
    }
}
