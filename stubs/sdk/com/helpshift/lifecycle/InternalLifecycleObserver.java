/*
 * Stands in for the Helpshift support-chat SDK's lifecycle observer interface (not served by any
 * registry): what the repository's lifecycle/InternalLifecycleTracker calls and
 * com/helpshift/CommonPluginEventAPI implements.
 */
package com.helpshift.lifecycle;

import android.app.Activity;

public interface InternalLifecycleObserver {
    void notifyForeground(Activity activity);

    void notifyBackground(Activity activity);

    void notifyResumed(Activity activity);
}
