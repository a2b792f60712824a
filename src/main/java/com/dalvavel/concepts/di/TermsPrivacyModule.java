/*
 * Binds TermsPrivacyListener to ShowTermsPrivacy through an abstract method whose signature alone
 * states the binding.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.privacy.ShowTermsPrivacy;

public abstract class TermsPrivacyModule {
  public abstract TermsPrivacyListener bindTermsPrivacy(ShowTermsPrivacy showTermsPrivacy);
}
