/*
 * Dagger Factory for PurchaseReminderStateModel. On every get() it resolves UserPreferences, and
 * the module builds a new model over them with its boolean argument fixed to true.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reminder.model.PurchaseReminderStateModel;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the purchase reminder state.
 */
public final class QualityModule_ProvidePurchaseReminderStateModelFactory implements Factory<PurchaseReminderStateModel> {
  private final QualityModule module;

  /**
   * The only dependency; the model's state comes from these preferences.
   */
  private final Provider<UserPreferences> userPrefsProvider;

  public QualityModule_ProvidePurchaseReminderStateModelFactory(QualityModule module, Provider<UserPreferences> userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public PurchaseReminderStateModel get() {
    // Preferences are fetched on each call, so each model gets whatever instance the preferences
    // binding yields at that time.
    return providePurchaseReminderStateModel(module, userPrefsProvider.get());
  }

  public static QualityModule_ProvidePurchaseReminderStateModelFactory create(QualityModule module, Provider<UserPreferences> userPrefsProvider) {
    return new QualityModule_ProvidePurchaseReminderStateModelFactory(module, userPrefsProvider);
  }

  public static PurchaseReminderStateModel providePurchaseReminderStateModel(QualityModule instance, UserPreferences userPrefs) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePurchaseReminderStateModel(userPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
