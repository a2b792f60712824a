/*
 * Declares one entry point that takes a NewsletterSignupView for member injection.
 */
package com.dalvavel.concepts.social.view;

public interface NewsletterSignupView_GeneratedInjector {
  void injectNewsletterSignupView(NewsletterSignupView newsletterSignupView);
}
