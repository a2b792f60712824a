/*
 * Implements TermsPrivacyListener by getting the link for the requested document and medium from
 * ConceptsLinks and opening it from the held Context with openLink.
 */
package com.dalvavel.concepts.privacy

import android.content.Context
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.view.openLink

internal class ShowTermsPrivacy(
    private val context: Context,
    private val conceptsLinks: ConceptsLinks,
) : TermsPrivacyListener {
    /**
     * Both handlers pass medium through unchanged and differ only in the Link key they ask for.
     */
    override fun onShowPrivacyPolicy(medium: ConceptsLinks.Medium) {
        context.openLink(conceptsLinks.getLink(ConceptsLinks.Link.PrivacyPolicy, medium))
    }
    override fun onShowTerms(medium: ConceptsLinks.Medium) {
        context.openLink(conceptsLinks.getLink(ConceptsLinks.Link.TermsOfService, medium))
    }
}
