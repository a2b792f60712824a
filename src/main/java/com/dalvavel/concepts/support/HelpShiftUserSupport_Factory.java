/*
 * Builds HelpShiftUserSupport from four DependencyProviders captured when create() is called. Each
 * get() asks every provider for a value, casts it to the constructor's parameter type and passes
 * them in a fixed order: the device id string, the ValueFlow, the UserPreferences and the
 * PushTokenProvider.
 */
package com.dalvavel.concepts.support;

import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;
import kotlinx.coroutines.flow.StateFlow;

public final class HelpShiftUserSupport_Factory implements Provider {
  private final Provider defaultDeviceIdProvider;

  private final Provider bytebotFlowProvider;

  private final Provider userPrefsProvider;

  private final Provider pushTokenProvider;

  private HelpShiftUserSupport_Factory(Provider defaultDeviceIdProvider,
      Provider bytebotFlowProvider,
      Provider userPrefsProvider,
      Provider pushTokenProvider) {
    this.defaultDeviceIdProvider = defaultDeviceIdProvider;
    this.bytebotFlowProvider = bytebotFlowProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.pushTokenProvider = pushTokenProvider;
  }

  @Override
  public HelpShiftUserSupport get() {
    // The casts are not checked at compile time, so a provider bound to the wrong type fails here
    // with ClassCastException rather than at create(). The argument order must match the
    // constructor.
    return newInstance((String) defaultDeviceIdProvider.get(), (StateFlow) bytebotFlowProvider.get(),
        (UserPreferences) userPrefsProvider.get(), (PushTokenProvider) pushTokenProvider.get());
  }

  /**
   * Unlike the factories that take no arguments, this returns a new factory on each call and keeps
   * no shared instance.
   */
  public static HelpShiftUserSupport_Factory create(
      Provider defaultDeviceIdProvider,
      Provider bytebotFlowProvider,
      Provider userPrefsProvider,
      Provider pushTokenProvider) {
    return new HelpShiftUserSupport_Factory(defaultDeviceIdProvider, bytebotFlowProvider, userPrefsProvider, pushTokenProvider);
  }

  public static HelpShiftUserSupport newInstance(String defaultDeviceId,
      StateFlow bytebotFlow, UserPreferences userPrefs, PushTokenProvider pushTokenProvider) {
    return new HelpShiftUserSupport(defaultDeviceId, bytebotFlow, userPrefs, pushTokenProvider);
  }
}
