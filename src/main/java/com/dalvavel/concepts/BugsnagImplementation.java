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

import kotlin.text.StringsKt;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Client;
import com.bugsnag.android.performance.BugsnagPerformance;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.OnErrorCallback;
import com.bugsnag.android.performance.PerformanceConfiguration;
import kotlin.collections.SetsKt;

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
    Configuration configBuilder = new Configuration(apiKey);
    configBuilder.setReleaseStage(accountToken);
    // Errors are only reported for installs that came from a recognised installer.
    if (isValidInstaller) {
        Set<String> set = SetsKt.setOf("production");
        configBuilder.setEnabledReleaseStages(set);
        OnErrorCallback callback = event -> {
          boolean ignoreError = BugsnagXKt.ignoreError(event);
          // Remember a real crash so the next launch can react to it.
          if (event.getSeverity() == Severity.ERROR && !ignoreError) {
              String now = String.valueOf(new Date().getTime());
              userPrefs.appCrashed(now);
              startup.drawingClosed();
          }
          // Ignored events give false and all others give true, whatever their severity; only
          // non-ignored ERROR events update the preferences and startup.
          return !ignoreError;
        };
        configBuilder.addOnError(callback);
    } else {
        // An empty set enables no release stage at all, including the one assigned above.
        configBuilder.setEnabledReleaseStages(SetsKt.emptySet());
    }
    configBuilder.setUser(accountId, null, null);
    // The NDK and ANR plugins are loaded by the client itself when their artifacts are present.
    configBuilder.setMaxBreadcrumbs(500);
    // Only the first start creates the shared client; later ones keep the existing client and just
    // log a warning, so their configuration is not applied.
    Bugsnag.start(context, configBuilder);
    // Example: null gives "Not Available", a whitespace-only name gives "Blank", and any other
    // name is used as is.
    String installerPackage = installerPackageName != null ? StringsKt.isBlank(installerPackageName) ? "Blank" : installerPackageName : "Not Available";
    Client client = Bugsnag.getClient();
    client.getClass();
    client.addMetadata("App", "installerPackageName", installerPackage);
    PerformanceConfiguration performanceConfiguration =
            PerformanceConfiguration.load(context, apiKey);
    performanceConfiguration.setEnabledReleaseStages(SetsKt.setOf("production"));
    performanceConfiguration.setReleaseStage(accountToken);
    // BugsnagPerformance.start starts monitoring only once; a second call logs
    // "BugsnagPerformance.start has already been called".
    BugsnagPerformance.start(performanceConfiguration);
  }

  /**
   * @return The installer package name if available, and null otherwise
   */
  private final String getInstallerPackageName(PackageManager packageManager, String packageName) {
    // From API 30 the installer comes from getInstallSourceInfo, which throws for an unknown
    // package, and null is then returned; older versions use getInstallerPackageName.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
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
