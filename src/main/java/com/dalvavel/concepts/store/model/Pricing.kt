/*
 * Holds a pricing section's content; the button spacer defaults to on only when there is exactly
 * one button.
 */
package com.dalvavel.concepts.store.model

data class Pricing(
    val strapLine: PricingStrapLine?,
    val buttons: List<PricingButton>,
    val noButtonText: NoButtonText?,
    val footerText: Int? = null,
    val footerLink: FooterLink? = null,
    val showButtonSpacer: Boolean = buttons.size == 1
)
