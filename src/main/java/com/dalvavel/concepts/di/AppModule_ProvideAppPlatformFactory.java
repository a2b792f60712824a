/*
 * Assembles an AppPlatform from twelve inputs: a Context, the clipboard, diagnostics, network,
 * display, device, application, build, developer, preferences and purchases objects, and a
 * BugsnagImplementation. Each input comes from its own provider. get() resolves them all and hands
 * them to the static provideAppPlatform, which delegates to AppModule.INSTANCE and refuses a null
 * result.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.BugsnagImplementation;
import com.dalvavel.concepts.core.AppApplication;
import com.dalvavel.concepts.core.AppBuild;
import com.dalvavel.concepts.core.AppClipboard;
import com.dalvavel.concepts.core.AppDeveloper;
import com.dalvavel.concepts.core.AppDevice;
import com.dalvavel.concepts.core.AppDiagnostics;
import com.dalvavel.concepts.core.AppDisplay;
import com.dalvavel.concepts.core.AppNetwork;
import com.dalvavel.concepts.core.AppPlatform;
import com.dalvavel.concepts.core.AppPreferences;
import com.dalvavel.concepts.core.AppPurchases;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAppPlatformFactory implements Provider {
  private final Provider contextProvider;

  private final Provider clipboardProvider;

  private final Provider diagnosticsProvider;

  private final Provider networkProvider;

  private final Provider displayProvider;

  private final Provider deviceProvider;

  private final Provider appApplicationProvider;

  private final Provider appBuildProvider;

  private final Provider developerProvider;

  private final Provider preferencesProvider;

  private final Provider purchasesProvider;

  private final Provider bugsnagImplementationProvider;

  /**
   * The constructor is private, so create is the only way to get an instance. It takes the twelve
   * providers in the same order as the fields.
   */
  private AppModule_ProvideAppPlatformFactory(Provider contextProvider,
      Provider clipboardProvider, Provider diagnosticsProvider, Provider networkProvider,
      Provider displayProvider, Provider deviceProvider,
      Provider appApplicationProvider, Provider appBuildProvider,
      Provider developerProvider, Provider preferencesProvider,
      Provider purchasesProvider,
      Provider bugsnagImplementationProvider) {
    this.contextProvider = contextProvider;
    this.clipboardProvider = clipboardProvider;
    this.diagnosticsProvider = diagnosticsProvider;
    this.networkProvider = networkProvider;
    this.displayProvider = displayProvider;
    this.deviceProvider = deviceProvider;
    this.appApplicationProvider = appApplicationProvider;
    this.appBuildProvider = appBuildProvider;
    this.developerProvider = developerProvider;
    this.preferencesProvider = preferencesProvider;
    this.purchasesProvider = purchasesProvider;
    this.bugsnagImplementationProvider = bugsnagImplementationProvider;
  }

  @Override
  public AppPlatform get() {
    // All twelve providers are read on every call, left to right in parameter order, before the
    // module runs. If one throws, or returns a value of the wrong type (ClassCastException on the
    // cast), no AppPlatform is built and the later providers are never asked.
    return provideAppPlatform((Context) contextProvider.get(), (AppClipboard) clipboardProvider.get(), (AppDiagnostics) diagnosticsProvider.get(), (AppNetwork) networkProvider.get(), (AppDisplay) displayProvider.get(), (AppDevice) deviceProvider.get(), (AppApplication) appApplicationProvider.get(), (AppBuild) appBuildProvider.get(), (AppDeveloper) developerProvider.get(), (AppPreferences) preferencesProvider.get(), (AppPurchases) purchasesProvider.get(), (BugsnagImplementation) bugsnagImplementationProvider.get());
  }

  /**
   * Argument order matters here. Every parameter is a raw Provider, so swapping two of them still
   * compiles but makes get() fail its casts at runtime.
   */
  public static AppModule_ProvideAppPlatformFactory create(Provider contextProvider,
      Provider clipboardProvider, Provider diagnosticsProvider, Provider networkProvider,
      Provider displayProvider, Provider deviceProvider,
      Provider appApplicationProvider, Provider appBuildProvider,
      Provider developerProvider, Provider preferencesProvider,
      Provider purchasesProvider,
      Provider bugsnagImplementationProvider) {
    return new AppModule_ProvideAppPlatformFactory(contextProvider, clipboardProvider, diagnosticsProvider, networkProvider, displayProvider, deviceProvider, appApplicationProvider, appBuildProvider, developerProvider, preferencesProvider, purchasesProvider, bugsnagImplementationProvider);
  }

  /**
   * Callers that already hold the twelve objects can call this directly and skip the providers
   * entirely. The module call and the null check are the same as through get().
   */
  public static AppPlatform provideAppPlatform(Context context, AppClipboard clipboard,
      AppDiagnostics diagnostics, AppNetwork network, AppDisplay display, AppDevice device,
      AppApplication application, AppBuild build, AppDeveloper developer,
      AppPreferences preferences, AppPurchases purchases,
      BugsnagImplementation bugsnagImplementation) {
    AppPlatform platform = AppModule.INSTANCE.provideAppPlatform(context, clipboard, diagnostics, network, display, device, application, build, developer, preferences, purchases, bugsnagImplementation);
    // A null platform triggers NullPointerException, so a module returning null fails at this
    // point instead of being injected.
    Preconditions.checkNotNull(platform);
    return platform;
  }
}
