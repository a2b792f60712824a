/*
 * Declares one method that receives a NewsletterDialogFragment to inject into.
 */
package com.dalvavel.concepts.newsletter;

public interface NewsletterDialogFragment_GeneratedInjector {
	void injectNewsletterDialogFragment(NewsletterDialogFragment newsletterDialogFragment);
}
