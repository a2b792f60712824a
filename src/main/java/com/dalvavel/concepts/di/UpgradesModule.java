/*
 * Holds the construction logic that the factory classes delegate to on the store side: Upgrades
 * from six dependencies, the Store's subscriptions config, and the two store view models. It is a
 * stateless singleton reached through INSTANCE, and the Upgrades and view-model methods return a
 * new object on every call.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.CouponRepository;
import com.dalvavel.concepts.common.model.BrushPack;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.store.Caching;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.StoreContentConfiguration;
import com.dalvavel.concepts.store.Trials;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.store.model.StoreViewModel;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class UpgradesModule {
  public static final UpgradesModule INSTANCE = new UpgradesModule();

  private UpgradesModule() {
  }

  public final Upgrades provideUpgrades(
      Store store,
      AccountRepository accountRepository,
      CouponRepository couponRepository,
      StateFlow bytebot,
      Caching caching,
      Trials trials) {
    return new Upgrades(store, accountRepository, couponRepository, bytebot, caching, trials);
  }

  /**
   * Returns whatever the Store reports at the time of the call; no copy or cache is made here.
   */
  public final Store.SubscriptionsConfig provideSubscriptionsConfig(Store store) {
    return store.subscriptionsConfig();
  }

  /**
   * Reads the feature, license-source, free-trial-type, remaining-days and connection-availability
   * values once, at construction, and gives the view model those instead of Upgrades,
   * AccountRepository, Trials or Connectivity themselves.
   */
  public final StoreViewModel providesStoreViewModel(
      Analytics analytics,
      Upgrades upgrades,
      Connectivity connectivity,
      AccountRepository accountRepository,
      CouponRepository couponRepository,
      Trials trials,
      StoreSubscriptionSource storeSubscriptionSource,
      StoreContentConfiguration storeContentConfiguration) {
    Object companion = StoreViewModel.Companion;
    Flow featuresFlow = upgrades.getFeaturesFlow();
    Flow licenseSourceFlow = accountRepository.getLicenseSourceFlow();
    Flow freeTrialTypeFlow = upgrades.freeTrialTypeFlow();
    Flow remainingDaysFlow;
    // Without trials (or their flow) a fallback flow is used for the remaining days.
    if (trials == null || (remainingDaysFlow = trials.getRemainingDaysFlow()) == null) {
      remainingDaysFlow = kotlinx.coroutines.flow.FlowKt.flowOf((Object) null);
    }
    StateFlow connectionAvailability = connectivity.getConnectionAvailability();
    // The last argument wraps couponRepository in a CouponRedeemFunction, whose invoke forwards a
    // coupon code and continuation to redeemCoupon.
    return new StoreViewModel(
        storeSubscriptionSource,
        featuresFlow,
        licenseSourceFlow,
        freeTrialTypeFlow,
        remainingDaysFlow,
        analytics,
        storeContentConfiguration,
        connectionAvailability,
        new CouponRedeemFunction(couponRepository));
  }

  /**
   * The AccountStatusFlow named connectivity is passed through unchanged as the last constructor
   * argument; the other inputs are reordered to match the OnboardingStoreViewModel constructor.
   */
  public final OnboardingStoreViewModel provideOnboardingStoreViewModel(
      CouponRepository couponRepository,
      Upgrades upgrades,
      List<BrushPack> availableBrushPacks,
      Flow connectivity,
      StoreContentConfiguration storeContentConfiguration) {
    return new OnboardingStoreViewModel(
        upgrades,
        availableBrushPacks,
        couponRepository,
        storeContentConfiguration,
        connectivity);
  }
}
