/*
 * Callbacks for opening a support conversation or an FAQ screen.
 */
package com.dalvavel.concepts.view

interface HelpShiftListener {
    fun showConversation()
    fun showFAQ()
}
