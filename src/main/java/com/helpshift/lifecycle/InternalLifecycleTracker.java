/*
 * Counts activity starts and stops to detect when the whole app moves between foreground and
 * background, and forwards those changes and every resume to a single observer. The app goes to
 * the background only when a stop that is not a configuration change brings the stop count equal
 * to the start count. A stop caused by a configuration change sets a flag, so the start that
 * follows is not reported as a new foreground. addObserver reports the current state right away,
 * so it can be called before or after any activity events.
 */
package com.helpshift.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class InternalLifecycleTracker implements Application.ActivityLifecycleCallbacks {


    /**
     * Created lazily on the first getInstance call and shared after that.
     */
    private static InternalLifecycleTracker tracker;

    /**
     * Neither counter is reset, so started minus stopped is the number of activities that are
     * still started. For example, A starts (1), B starts (2) and A stops (1): the counts differ
     * and the app stays in the foreground.
     */
    private int started = 0;

    private int stopped = 0;

    private boolean isAppForeground;

    /**
     * Set by a stop during a configuration change and used up by the next start.
     */
    private boolean isConfigurationChanged = false;

    private  WeakReference<Activity> activityWeakReference = new WeakReference<>(null);

    /**
     * Holds a single observer, and each addObserver call replaces it.
     */
    private InternalLifecycleObserver observer;

    //private constructor.
    private InternalLifecycleTracker() {

    }

    public static InternalLifecycleTracker getInstance() {

        if (tracker == null) {
            tracker = new InternalLifecycleTracker();
        }

        return tracker;
    }

    public void addObserver(InternalLifecycleObserver observer) {

        this.observer = observer;

        //Report initial state
        if(isAppForeground) {

            // This may be null if no activity has started.
            observer.notifyForeground(activityWeakReference.get());

        } else {

            observer.notifyBackground(activityWeakReference.get());

        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        started++;
        activityWeakReference = new WeakReference<>(activity);

        // The counter above is still incremented on a skipped start, which keeps started and
        // stopped balanced after a recreation.
        if(!isConfigurationChanged) {

            if(!isAppForeground) {

                if (observer != null) {
                    observer.notifyForeground(activity);
                }
            }

            isAppForeground = true;
        }

        // Cleared on every start, so only one start is skipped per configuration change.
        isConfigurationChanged = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        activityWeakReference = new WeakReference<>(activity);

        if (observer != null) {
            observer.notifyResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

        stopped++;

        isConfigurationChanged = activity.isChangingConfigurations();

        if(!isConfigurationChanged && (started == stopped)) {

            isAppForeground = false;
            activityWeakReference = new WeakReference<>(null);

            if(observer != null) {
                // The stopping activity is passed on even though the stored reference has just
                // been cleared.
                observer.notifyBackground(activity);
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
