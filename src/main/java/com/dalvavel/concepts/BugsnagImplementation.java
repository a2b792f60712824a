/*
 * Configures and starts Bugsnag error reporting and performance monitoring, all inside the
 * constructor. It reads the API key from manifest meta-data and looks up the installing package.
 * The production release stage is enabled only when that installer is not on the unknown list;
 * otherwise no stage is enabled. For enabled installs, an error callback records crashes in
 * preferences and on the startup object. The shared client is created once under a lock and tagged
 * with the installer name, and the performance agent is started once behind a double-checked flag.
 */
package com.dalvavel.concepts;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bugsnag.android.Severity;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.analytics.BugsnagXKt;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.support.Startup;

import java.util.Date;
import java.util.Set;

import kotlin.Unit;

import unnamed.BlankTextChecker;
import unnamed.Bugsnag;
import unnamed.BugsnagClient;
import unnamed.BugsnagPerformance;
import unnamed.ConfigBuilder;
import unnamed.Configuration;
import unnamed.EmptySets;
import unnamed.ErrorCallback;
import unnamed.MetadataContainer;
import unnamed.OnErrorCallbacks;
import unnamed.PerformanceBootstrap;
import unnamed.PerformanceConfiguration;
import unnamed.PerformanceConfigurationFactory;
import unnamed.PerformanceLogger;
import unnamed.PerformanceState;
import unnamed.PluginLoader;
import unnamed.SetFactory;
import unnamed.User;

public final class BugsnagImplementation {
  private final BugsnagStateRecorder stateRecorder;

  public static final int $stable = BugsnagStateRecorder.$stable;

  public BugsnagImplementation(Context context, UserPreferences userPrefs, Startup startup,
      String accountId, String accountToken) {
    // Each getClass call rejects a null argument with NullPointerException before any
    // configuration starts.
    context.getClass();
    userPrefs.getClass();
    startup.getClass();
    accountId.getClass();
    accountToken.getClass();
    stateRecorder = BugsnagStateRecorder.INSTANCE;
    Context appContext = context.getApplicationContext();
    appContext.getClass();
    final PackageManager packageManager = appContext.getPackageManager();
    packageManager.getClass();
    String packageName = appContext.getPackageName();
    packageName.getClass();
    ApplicationInfo appInfo;
    try {
      // GET_META_DATA is needed so that appInfo.metaData is filled in; a NameNotFoundException is
      // rethrown unchecked through sneakyThrow.
      appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      throw sneakyThrow(e);
    }
    appInfo.getClass();
    // The manifest must carry this meta-data entry; a missing key, or no meta-data at all, throws
    // NullPointerException here or on the next line.
    String apiKey = appInfo.metaData.getString("com.bugsnag.android.API_KEY");
    apiKey.getClass();
    String installerPackageName = getInstallerPackageName(packageManager, packageName);
    boolean isValidInstaller = isValidInstaller(installerPackageName);
    ConfigBuilder configBuilder = new ConfigBuilder(apiKey);
    final Configuration configuration = (Configuration) configBuilder.configuration;
    configuration.releaseStage = accountToken;
    // Errors are only reported for installs that came from a recognised installer.
    if (isValidInstaller) {
        Set<String> set = SetFactory.setOf("production");
        Configuration configuration2 = (Configuration) configBuilder.configuration;
        configuration2.enabledReleaseStages = set;
        final OnErrorCallbacks onErrorCallbacks = configuration2.onErrorCallbacks;
        ErrorCallback callback = event -> {
          boolean ignoreError = BugsnagXKt.ignoreError(event);
          // Remember a real crash so the next launch can react to it.
          if (event.report.error.severity == Severity.ERROR && !ignoreError) {
              String now = String.valueOf(new Date().getTime());
              userPrefs.appCrashed(now);
              startup.drawingClosed();
          }
          // Ignored events give false and all others give true, whatever their severity; only
          // non-ignored ERROR events update the preferences and startup.
          return !ignoreError;
        };
        if (onErrorCallbacks.callbacks.add(callback)) {
            onErrorCallbacks.notifier.notifyChanged();
        }
    } else {
        Configuration configuration3 = (Configuration) configBuilder.configuration;
        // An empty set enables no release stage at all, including the one assigned above.
        configuration3.enabledReleaseStages = EmptySets.EMPTY;
    }
    User user = new User(accountId, null, null);
    ((Configuration) configBuilder.configuration).user = user;
    new PluginLoader((byte) 14).loadPlugin(context, "bugsnag-ndk", null);
    new PluginLoader((byte) 14).loadPlugin(context, "bugsnag-plugin-android-anr", null);
    ((Configuration) configBuilder.configuration).maxBreadcrumbs = 500;
    // Only the first construction creates the shared client; later ones keep the existing client
    // and just log a warning, so their configuration is not applied.
    synchronized (Bugsnag.lock) {
        if (Bugsnag.client == null) {
            Bugsnag.client = new BugsnagClient(configBuilder, context);
        } else {
            Bugsnag.getClient().logger.warn("Multiple Bugsnag.start calls detected. Ignoring.");
        }
    }
    // Example: null gives "Not Available", a whitespace-only name gives "Blank", and any other
    // name is used as is.
    String installerPackage = installerPackageName != null ? BlankTextChecker.isBlank(installerPackageName) ? "Blank" : installerPackageName : "Not Available";
    BugsnagClient client = Bugsnag.getClient();
    client.getClass();
    MetadataContainer metadata = client.metadata;
    metadata.logger.info("App", "installerPackageName", installerPackage);
    metadata.addMetadata("App", installerPackage, "installerPackageName");
    PerformanceConfiguration performanceConfiguration =
            PerformanceConfigurationFactory.create(context, apiKey);
    performanceConfiguration.enabledReleaseStages = SetFactory.setOf("production");
    performanceConfiguration.releaseStage = accountToken;
    performanceConfiguration.settings.enabled = true;
    // Double-checked: the unlocked read skips the lock once started, and the second read under the
    // lock stops two threads from both calling start.
    if (!PerformanceState.started) {
        synchronized (PerformanceState.lock) {
            if (!PerformanceState.started) {
                PerformanceBootstrap.INSTANCE.start(performanceConfiguration);
                PerformanceState.started = true;
            }
            Unit unit = Unit.INSTANCE;
        }
        // Returns whenever the flag was clear on the first read, so the warning below is logged
        // only if monitoring had already been started.
        return;
    }
    PerformanceLogger performanceLogger = BugsnagPerformance.logger;
    if (performanceLogger != null) {
        performanceLogger.warn("BugsnagPerformance.start has already been called");
    }
  }

  /**
   * @return The installer package name if available, and null otherwise
   */
  private final String getInstallerPackageName(PackageManager packageManager, String packageName) {
    // From API 30 the installer comes from getInstallSourceInfo, which throws for an unknown
    // package, and null is then returned; older versions use getInstallerPackageName.
    if (Build.VERSION.SDK_INT >= 30) {
      try {
        return packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
      } catch (PackageManager.NameNotFoundException e) {
        return null;
      }
    }
    return packageManager.getInstallerPackageName(packageName);
  }

  private final boolean isValidInstaller(String installerPackageName) {
    return !BugsnagImplementationKt.unknownPackageName(installerPackageName);
  }

  public final BugsnagStateRecorder getStateRecorder() {
    return this.stateRecorder;
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets the checked exception pass without a throws clause; callers
    // write throw sneakyThrow(e) so that their code path ends.
    throw (T) thrown;
  }
}
