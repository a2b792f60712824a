/*
 * Records an Android app start as spans in a SpanTracker under KEY: one root span, typed Cold,
 * Warm or Hot by whichever report creates it first, and for a cold start a child span stored under
 * AppStartPhase.FRAMEWORK. A Handler on LooperProvider.looper does the cleanup: the wrap-up
 * message removes the framework phase and queues the release message, which drops everything under
 * KEY 1000 ms later. reportHotOrWarm cancels both pending messages once a root span exists.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.Locale;

public final class AppStartTracker implements Handler.Callback {

    /**
     * Identity-only key; every span this class stores or removes lives under it, with null as the
     * sub-key for the root span and a phase for child spans.
     */
    public static final Object KEY = new Object();

    // ends the framework phase of the app start
    private static final int MESSAGE_WRAP_UP_APP_LOAD = 1;
    // drops everything tracked under KEY
    private static final int MESSAGE_RELEASE_RESOURCES = 3;

    public final SpanTracker tracker;
    public final SegmentationRequest spanFactory;
    public final Handler handler;
    /**
     * Set by the first reportColdStart so later calls return at once without making another root
     * or phase span.
     */
    public boolean coldStarted;
    public boolean hotWarmEnabled;
    public boolean enabled;

    public AppStartTracker(SpanTracker tracker, SegmentationRequest spanFactory) {
        this.tracker = tracker;
        this.spanFactory = spanFactory;
        hotWarmEnabled = true;
        enabled = true;
        handler = new Handler(LooperProvider.looper, this);
    }

    public final void reportHotOrWarm(boolean appWasInForeground) {
        if (hotWarmEnabled) {
            if (appWasInForeground) {
                createAppStartSpan("Hot");
            } else {
                createAppStartSpan("Warm");
            }
        }
        Span infoAppStart = (Span) tracker.getEntry(KEY, null);
        if (infoAppStart != null) {
            // Cancelling both messages stops an already queued cleanup from removing the framework
            // phase and the KEY entries; this runs even when hotWarmEnabled is false, as long as a
            // root span exists.
            handler.removeMessages(MESSAGE_WRAP_UP_APP_LOAD);
            handler.removeMessages(MESSAGE_RELEASE_RESOURCES);
        }
    }

    public final void reportColdStart() {
        if (coldStarted) {
            return;
        }
        coldStarted = true;
        Span infoAppStart = createAppStartSpan("Cold");
        if (infoAppStart == null) {
            return;
        }
        AppStartPhase phase = AppStartPhase.FRAMEWORK;
        if (tracker.getEntry(KEY, phase) == null) {
            Span info = spanFactory.createSpan(
                    "[AppStartPhase/Framework]",
                    1,
                    "app_start_phase",
                    SystemClock.elapsedRealtimeNanos(),
                    infoAppStart,
                    false,
                    true,
                    null,
                    (SpanProcessor) spanFactory.spanProcessor);
            info.attributes.set("bugsnag.phase", "FrameworkLoad");
            tracker.putEntry(KEY, phase, info);
        }
    }

    /**
     * Returns null when disabled, otherwise the stored root span if there is one, so the suffix
     * only counts on the first call: reportColdStart then reportHotOrWarm(true) both end with the
     * span named [AppStart/AndroidCold].
     */
    public final Span createAppStartSpan(String suffix) {
        if (!enabled) return null;

        Span info = (Span) tracker.getEntry(KEY, null);
        if (info == null) {
            Span span = spanFactory.createSpan(
                    "[AppStart/Android" + suffix + "]",
                    1,
                    "app_start",
                    SystemClock.elapsedRealtimeNanos(),
                    null,
                    true,
                    true,
                    new SpanAttributes(true, true, true),
                    (SpanProcessor) spanFactory.spanProcessor);
            // Locale.ROOT keeps the value fixed on every device locale, e.g. "Cold" becomes
            // "cold".
            span.attributes.set("bugsnag.app_start.type", suffix.toLowerCase(Locale.ROOT));
            info = tracker.putEntry(KEY, null, span);
        }
        return info;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        boolean handled;
        SpanTracker holder;
        Object key;
        switch (msg.what) {
            case MESSAGE_RELEASE_RESOURCES:
                holder = tracker;
                key = KEY;
                holder.removeReferent(key);
                handled = true;
                break;
            case MESSAGE_WRAP_UP_APP_LOAD:
                holder = tracker;
                key = KEY;
                AppStartPhase phase = AppStartPhase.FRAMEWORK;
                SpanTracker.removeEntry(holder, key, phase, 4);
                handled = true;
                // The release follows 1000 ms after the framework phase is removed, unless
                // reportHotOrWarm cancels it first.
                handler.sendEmptyMessageDelayed(MESSAGE_RELEASE_RESOURCES, 1000L);
                break;
            default:
                handled = false;
        }
        return handled;
    }
}
