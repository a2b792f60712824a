/*
 * Declares a single method that injects dependencies into a WhatsNewDialogFragment.
 */
package com.dalvavel.concepts.whatsnew;

public interface WhatsNewDialogFragment_GeneratedInjector {
  void injectWhatsNewDialogFragment(WhatsNewDialogFragment whatsNewDialogFragment);
}
