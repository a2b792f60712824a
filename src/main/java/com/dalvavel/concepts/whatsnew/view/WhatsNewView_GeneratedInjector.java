/*
 * Contract that inject() casts the view's generated component to, to fill WhatsNewView fields.
 */
package com.dalvavel.concepts.whatsnew.view;

public interface WhatsNewView_GeneratedInjector {
    void injectWhatsNewView(WhatsNewView whatsNewView);
}
