/*
 * Declares one entry point that takes a WhatsNewScreen3 for member injection.
 */
package com.dalvavel.concepts.help;

public interface WhatsNewScreen3_GeneratedInjector {
  void injectWhatsNewScreen3(WhatsNewScreen3 whatsNewScreen3);
}
