/*
 * Dagger module that builds the view models for the app's interstitial screens from shared
 * dependencies such as Upgrades, StoreSubscriptionSource and Analytics. Both the What's New and
 * purchase reminder view models receive the free trial type flow mapped to durations. The
 * newsletter view model is injected into the reengagement view model, and the reengagement
 * analytics come from this module's last provider. None of the providers is scoped, so Dagger
 * calls a provider again for each injection.
 */
package com.dalvavel.concepts.di

import com.dalvavel.concepts.accounts.NewsletterSignUpState
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.model.InterstitialRules
import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.prefs.UserPreferencesValue
import com.dalvavel.concepts.reengagement.ReengagementAnalytics
import com.dalvavel.concepts.reengagement.ReengagementViewModel
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrial
import com.dalvavel.concepts.reversetrial.ReverseTrialAnalytics
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.store.StoreContentConfiguration
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.whatsnew.model.FeatureRequirement
import com.dalvavel.concepts.whatsnew.model.WhatsNew
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import dagger.Provides
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@dagger.Module
class InterstitialModule {
    @Provides
    fun provideWhatsNewViewModel(
        upgrades: Upgrades,
        wn: WhatsNew,
        connectivity: Connectivity,
        subscriptionSource: StoreSubscriptionSource,
        contentConfiguration: StoreContentConfiguration
    ): WhatsNewViewModel {
        // The first argument is true only when the feature requirement is Subscription. Mapping
        // the free trial type flow means the view model receives durations, not trial types.
        return WhatsNewViewModel(
            wn.featureRequirement == FeatureRequirement.Subscription,
            wn.showMiniStore,
            upgrades.featuresFlow,
            upgrades.freeTrialTypeFlow().map {
                it.duration()
            },
            contentConfiguration,
            connectivity.connectionAvailability,
            subscriptionSource
        )
    }

    @Provides
    fun provideInterstitialViewModel(interstitialRules: InterstitialRules): InterstitialViewModel {
        return InterstitialViewModel(interstitialRules)
    }

    /**
     * Dagger resolves the parameter by its type, Flow<NewsletterSignUpState>, so its name has no
     * effect on which binding is used.
     */
    @Provides
    fun provideNewsletterViewModel(surveyCompletedCheck: Flow<NewsletterSignUpState>): NewsletterSignUpViewModel {
        return NewsletterSignUpViewModel(
            surveyCompletedCheck
        )
    }

    @Provides
    fun provideReengagementViewModel(
        subscriptionSource: StoreSubscriptionSource,
        reengagementAnalytics: ReengagementAnalytics,
        newsletterSignUpViewModel: NewsletterSignUpViewModel,
        userPreferences: UserPreferences
    ): ReengagementViewModel {
        // surveySubmitted is built here rather than injected. It is stored under
        // "KeySurveySubmitted", starts as false, and reads and writes through the preferences'
        // loadBool and saveBool references.
        return ReengagementViewModel(
            subscriptionSource,
            reengagementAnalytics,
            newsletterSignUpViewModel,
            surveySubmitted = UserPreferencesValue(
                "KeySurveySubmitted",
                false,
                userPreferences::saveBool,
                userPreferences::loadBool
            )
        )
    }

    /**
     * Wraps the shared Analytics in the reverse trial analytics type.
     */
    @Provides
    fun provideReverseTrialAnalytics(
        analytics: Analytics
    ): ReverseTrialAnalytics = ReverseTrialAnalytics(
        analytics
    )

    @Provides
    fun provideReverseTrialEndViewModel(
        subscriptionSource: StoreSubscriptionSource
    ): ReverseTrialEndViewModel = ReverseTrialEndViewModel(
        subscriptionSource
    )

    /**
     * featuresFlow resolves to the same Flow<NewsletterSignUpState> binding that the newsletter
     * view model receives.
     */
    @Provides
    fun provideReverseTrialStartViewModel(
        featuresFlow: Flow<NewsletterSignUpState>,
        reverseTrial: ReverseTrial?
    ): ReverseTrialStartViewModel {
        // With no ReverseTrial, the promo id becomes an empty string and the duration comes from
        // the VERSIONS entry keyed 3. getValue throws NoSuchElementException if that key is
        // absent.
        return ReverseTrialStartViewModel(
            featuresFlow,
            reverseTrial?.promoId() ?: "",
            reverseTrial?.durationDays() ?: ReverseTrial.VERSIONS.getValue(3).durationDays
        )
    }

    @Provides
    fun provideReminderViewModel(
        upgrades: Upgrades,
        subscriptionSource: StoreSubscriptionSource,
        contentConfiguration: StoreContentConfiguration
    ): PurchaseReminderViewModel {
        return PurchaseReminderViewModel(
            upgrades.freeTrialTypeFlow()
                .map {
                    it.duration()
                },
            source = subscriptionSource,
            type = if(contentConfiguration.hideSubscription) {
                PurchaseReminderViewModel.Type.Essentials
            } else {
                PurchaseReminderViewModel.Type.Subscriptions
            }
        )
    }

    /**
     * Dagger binds by return type, not method name, so this provider still supplies the
     * ReengagementAnalytics used by provideReengagementViewModel.
     */
    @Provides
    fun reengagementAnalytics(
        analytics: Analytics
    ): ReengagementAnalytics {
        return ReengagementAnalytics(
            analytics
        )
    }
}
