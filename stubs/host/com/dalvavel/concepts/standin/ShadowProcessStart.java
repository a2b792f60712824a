/*
 * Stands in for the device's process start (a device is not rebuilt here). On a device the process creates the
 * content providers that the manifest declares, highest initOrder first, before Application.onCreate; Robolectric
 * creates none, so Firebase's init provider and androidx.startup's would never run. This does the same here.
 * A new process has no ML Kit context yet (ML Kit's init provider makes it); Robolectric runs the tests of a
 * class in one JVM, so the one a previous test made is cleared first. A phone's touchscreen tells fingers apart
 * (multi-touch, each pointer tracked), which Robolectric's package manager does not report: it is declared first.
 */
package com.dalvavel.concepts.standin;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import java.util.Arrays;
import java.util.Comparator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowInstrumentation;

@Implements(Instrumentation.class)
public class ShadowProcessStart extends ShadowInstrumentation {
  @Implementation
  protected void callApplicationOnCreate(Application application) throws Exception {
    // ML Kit common 18.11.0 keeps its process-wide context in MlKitContext.zzb
    org.robolectric.util.ReflectionHelpers.setStaticField(
        Class.forName("com.google.mlkit.common.sdkinternal.MlKitContext"), "zzb", null);
    org.robolectric.Shadows.shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
    org.robolectric.Shadows.shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, true);
    ProviderInfo[] providers =
        application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
    if (providers != null) {
      Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
      for (ProviderInfo provider : providers) {
        ContentProvider instance = (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance();
        instance.attachInfo(application, provider);
        for (String authority : provider.authority.split(";")) {
          ShadowContentResolver.registerProviderInternal(authority, instance);
        }
      }
    }
    application.onCreate();
  }
}
