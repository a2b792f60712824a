package com.dalvavel.concepts.help

/**
 * What shows behind an onboarding page: the still image (tips), or the account / store parallax
 * backgrounds.
 */
enum class OnboardingBackground {
    Image,
    Account,
    Store,
}
