package com.dalvavel.concepts.di

import com.dalvavel.concepts.help.OnboardingViewModel

import dagger.Module
import dagger.Provides

/**
 * The [Module] that provides the [OnboardingViewModel].
 */
@Module
class OnboardingModule {

    /**
     * Provides a new [OnboardingViewModel]
     */
    @Provides
    fun provideOnboardingViewModel(): OnboardingViewModel {
        // Unscoped provider, so each injection receives a separate OnboardingViewModel instance.
        return OnboardingViewModel()
    }
}
