package com.dalvavel.concepts.help

/** Tag of a view on a guide page whose tap the pager adapter turns into an action. */
enum class OnboardingEvent {
    Skip,
    SignIn,
}
