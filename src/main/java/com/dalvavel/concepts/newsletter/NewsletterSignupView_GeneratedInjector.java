/*
 * Declares one method that receives a NewsletterSignupView to inject into.
 */
package com.dalvavel.concepts.newsletter;

public interface NewsletterSignupView_GeneratedInjector {
	void injectNewsletterSignupView(NewsletterSignupView newsletterSignupView);
}
