/*
 * Stands in for the Helpshift support-chat SDK's plugin event bridge (not served by any registry).
 * Plain stand-in: only the nested interface the repository's com/helpshift/CommonPluginEventAPI
 * implements.
 */
package com.helpshift;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

public final class HSPluginEventBridge {
    private HSPluginEventBridge() {
    }

    public interface PluginEventsAPI {
        Activity getCurrentActivity();

        PendingIntent getPendingIntentForNotification(Context context, PendingIntent pendingIntent);

        boolean shouldCallFirstForegroundEvent();
    }
}
