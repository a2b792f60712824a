package com.dalvavel.concepts.help

/**
 * One page of the onboarding / guide pager: the layout put in the page template's panel, what the
 * page is (tip, account or store), the nav button it shows (skip to the end, or close) and the
 * background behind it.
 */
data class OnboardingScreen(
    val layoutResId: Int,
    val pageType: PageType = PageType.Tip,
    val navButtonType: NavButtonType = NavButtonType.Skip,
    val backgroundType: OnboardingBackground = OnboardingBackground.Image,
)
