/*
 * Declares one entry point that takes a WhatsNewScreenLastScreen for member injection.
 */
package com.dalvavel.concepts.help;

public interface WhatsNewScreenLastScreen_GeneratedInjector {
  void injectWhatsNewScreenLastScreen(WhatsNewScreenLastScreen whatsNewScreenLastScreen);
}
