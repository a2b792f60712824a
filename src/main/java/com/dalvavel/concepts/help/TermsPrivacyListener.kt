/*
 * Callback pair for requests to show the terms or the privacy policy.
 */
package com.dalvavel.concepts.help

interface TermsPrivacyListener {
    fun onShowTerms()
    fun onShowPrivacyPolicy()
}
