/*
 * Copies the incoming intent and sends it to the launch activity if the package declares one, or
 * to MainActivity otherwise. It starts the target in a new task and always finishes itself.
 */
package com.dalvavel.concepts;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Forwards an incoming intent to the launch activity, or to MainActivity when
 * there is no launch activity, and then finishes.
 */
public final class ExternalFileHandlerActivity extends Activity {
  public static final int $stable = 8;

  /**
   * Asks the package manager for the activity; NameNotFoundException means it is not declared.
   */
  private final boolean hasLaunchActivity() {
    try {
      ComponentName component = new ComponentName(getPackageName(), "com.dalvavel.concepts.LaunchActivity");
      getPackageManager().getActivityInfo(component, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Intent incomingIntent = getIntent();
    if (incomingIntent != null) {
      String targetClassName = hasLaunchActivity() ? "com.dalvavel.concepts.LaunchActivity" : MainActivity.class.getName();
      Intent outgoingIntent = new Intent(incomingIntent);
      outgoingIntent.setComponent(new ComponentName(getPackageName(), targetClassName));
      // CLEAR_TOP closes any activities above an existing target instance in its task, and
      // NEW_TASK starts the target in a task of its own.
      outgoingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(outgoingIntent);
    }
    // Runs even when there is no intent, so this activity never stays open.
    finish();
  }
}
