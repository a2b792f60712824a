/*
 * Callbacks for requests to show the terms or the privacy policy, each given a
 * ConceptsLinks.Medium.
 */
package com.dalvavel.concepts.common.privacy;

import com.dalvavel.concepts.support.ConceptsLinks;

/**
 * Callback interface
 */
public interface TermsPrivacyListener {

    public void onShowTerms(ConceptsLinks.Medium medium);

    public void onShowPrivacyPolicy(ConceptsLinks.Medium medium);
}
