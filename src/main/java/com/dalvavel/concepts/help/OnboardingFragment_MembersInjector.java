/*
 * Fills six fields of an OnboardingFragment from Dagger providers. create stores the providers,
 * and injectMembers then asks each provider for a value and passes it to the matching static
 * inject method, which writes one field directly. The static methods can also be called on their
 * own to set a single field. No value is checked for null, so whatever a provider returns lands in
 * the field.
 */
package com.dalvavel.concepts.help;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.store.Bytebot;
import com.dalvavel.concepts.store.Upgrades;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  // Each provider is set once in the constructor and read on every injectMembers call; get is
  // called anew each time, so the provider decides whether values are shared between fragments.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Upgrades> upgradesProvider;

  private final Provider<MutableStateFlow<Bytebot.BytebotState>> bytebotFlowProvider;

  private final Provider<AccountRepository> accountsRepositoryProvider;

  private final Provider<TermsPrivacyListener> termsPrivacyListenerProvider;

  private final Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider;

  // Instances come only through create, which passes the six providers in this same order.
  private OnboardingFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Upgrades> upgradesProvider,
      Provider<MutableStateFlow<Bytebot.BytebotState>> bytebotFlowProvider,
      Provider<AccountRepository> accountsRepositoryProvider,
      Provider<TermsPrivacyListener> termsPrivacyListenerProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.upgradesProvider = upgradesProvider;
    this.bytebotFlowProvider = bytebotFlowProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<Analytics> analyticsProvider, Provider<Upgrades> upgradesProvider,
      Provider<MutableStateFlow<Bytebot.BytebotState>> bytebotFlowProvider,
      Provider<AccountRepository> accountsRepositoryProvider,
      Provider<TermsPrivacyListener> termsPrivacyListenerProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider) {
    return new OnboardingFragment_MembersInjector(analyticsProvider, upgradesProvider, bytebotFlowProvider, accountsRepositoryProvider, termsPrivacyListenerProvider, bugsnagStateRecorderProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // Fields are written in declaration order, analytics first and the state recorder last; if a
    // provider's get throws, the fields after it stay unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectUpgrades(instance, upgradesProvider.get());
    injectBytebotFlow(instance, bytebotFlowProvider.get());
    injectAccountsRepository(instance, accountsRepositoryProvider.get());
    injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
    injectBugsnagStateRecorder(instance, bugsnagStateRecorderProvider.get());
  }

  // Records the fully qualified fragment field that this method assigns.
  @InjectedFieldSignature("com.dalvavel.concepts.help.OnboardingFragment.analytics")
  public static void injectAnalytics(OnboardingFragment instance, Analytics analytics) {
    // Assigns the field directly, so the field must not be private for this code in the same
    // package to reach it.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.dalvavel.concepts.help.OnboardingFragment.upgrades")
  public static void injectUpgrades(OnboardingFragment instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }

  // The flow object itself is stored, not a snapshot of its value, so the fragment sees later
  // state changes made through that same object.
  @InjectedFieldSignature("com.dalvavel.concepts.help.OnboardingFragment.bytebotFlow")
  public static void injectBytebotFlow(OnboardingFragment instance,
      MutableStateFlow<Bytebot.BytebotState> bytebotFlow) {
    instance.bytebotFlow = bytebotFlow;
  }

  @InjectedFieldSignature("com.dalvavel.concepts.help.OnboardingFragment.accountsRepository")
  public static void injectAccountsRepository(OnboardingFragment instance,
      AccountRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }

  @InjectedFieldSignature("com.dalvavel.concepts.help.OnboardingFragment.termsPrivacyListener")
  public static void injectTermsPrivacyListener(OnboardingFragment instance,
      TermsPrivacyListener termsPrivacyListener) {
    instance.termsPrivacyListener = termsPrivacyListener;
  }

  @InjectedFieldSignature("com.dalvavel.concepts.help.OnboardingFragment.bugsnagStateRecorder")
  public static void injectBugsnagStateRecorder(OnboardingFragment instance,
      BugsnagStateRecorder bugsnagStateRecorder) {
    instance.bugsnagStateRecorder = bugsnagStateRecorder;
  }
}
