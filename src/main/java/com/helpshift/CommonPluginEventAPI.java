/*
 * Tracks whether the app is in the foreground and which activity it last saw, and serves these to
 * the plugin event bridge. It does this by acting as the one observer of the shared lifecycle
 * tracker. Until init is called, getCurrentActivity returns null and
 * shouldCallFirstForegroundEvent returns false.
 */
package com.helpshift;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.helpshift.lifecycle.InternalLifecycleObserver;
import com.helpshift.lifecycle.InternalLifecycleTracker;

import java.lang.ref.WeakReference;

public class CommonPluginEventAPI implements HSPluginEventBridge.PluginEventsAPI, InternalLifecycleObserver {

    private boolean isAppInForeground;
    /**
     * Starts out holding null, and the weak reference does not keep an activity from being garbage
     * collected.
     */
    private WeakReference<Activity> activityWeakReference = new WeakReference<>(null);

    @Override
    public Activity getCurrentActivity() {
        return activityWeakReference.get();
    }

    @Override
    public PendingIntent getPendingIntentForNotification(Context context, PendingIntent pendingIntent) {
        // Returns the given intent unchanged.
        return pendingIntent;
    }

    public void init() {
        // Replaces any observer already set on the shared tracker, which at once calls
        // notifyForeground or notifyBackground with its current state.
        InternalLifecycleTracker.getInstance().addObserver(this);
    }

    @Override
    public void notifyBackground(Activity activity) {
        isAppInForeground = false;
        // Cleared so that getCurrentActivity returns null while the app is in the background.
        activityWeakReference = new WeakReference<>(null);
    }

    @Override
    public void notifyForeground(Activity activity) {
        isAppInForeground = true;
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void notifyResumed(Activity activity) {
        // A resume updates the activity without changing the foreground flag.
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public boolean shouldCallFirstForegroundEvent() {
        return isAppInForeground;
    }
}
