/*
 * Builds the error reporting, diagnostics and analytics objects, along with the rating,
 * re-engagement and reminder models that depend on them. UserRating is a shared input: both
 * re-engagement and usage analytics take it, and usage analytics forwards its events to the
 * Analytics that the engine holds. The Bugsnag client has to be requested before the state
 * recorder is handed out. The process-exit source and sink provide methods only bind interfaces to
 * the concrete classes passed in.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dalvavel.concepts.BugsnagImplementation;
import com.dalvavel.concepts.analytics.AppAnalytics;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.analytics.UsageAnalytics;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.AnalyticsEvent;
import com.dalvavel.concepts.core.AppDiagnostics;
import com.dalvavel.concepts.core.AppErrorReporter;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.diagnostics.AndroidProcessExitSource;
import com.dalvavel.concepts.diagnostics.BugsnagProcessExitSink;
import com.dalvavel.concepts.diagnostics.ProcessExitSink;
import com.dalvavel.concepts.diagnostics.ProcessExitSource;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.reminder.model.PurchaseReminderStateModel;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.support.Startup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

/**
 * Error reporting, diagnostics, analytics and the rating/reminder models that feed on them.
 */
public final class QualityModule {

    /** Days and app uses before the review prompt may show. */
    private static final int RATING_DAYS_UNTIL_PROMPT = 7;
    private static final int RATING_USES_UNTIL_PROMPT = 10;

    /**
     * Release stage label given to every Bugsnag client this module builds.
     */
    private static final String RELEASE_STAGE = "production";

    public final AppErrorReporter provideAppErrorReporter() {
        return new AppErrorReporter();
    }

    public final BugsnagImplementation provideBugsnag(Context context, UserPreferences userPrefs,
            Startup startup, String userId) {
        return new BugsnagImplementation(context, userPrefs, startup, userId, RELEASE_STAGE);
    }

    /**
     * The recorder is one app-wide object; asking for the Bugsnag client first makes sure Bugsnag
     * has started before anything is recorded.
     */
    public final BugsnagStateRecorder provideBugsnagStateRecorder(BugsnagImplementation bugsnag) {
        return BugsnagStateRecorder.INSTANCE;
    }

    public final AppDiagnostics provideAppDiagnostics() {
        return new AppDiagnostics();
    }

    public final ProcessExitSource provideProcessExitSource(AndroidProcessExitSource source) {
        // Returns its argument unchanged, binding the interface to the Android implementation.
        return source;
    }

    public final ProcessExitSink provideProcessExitSink(BugsnagProcessExitSink sink) {
        return sink;
    }

    public final UserRating provideUserRating(Context context, UserPreferences userPrefs) {
        return new UserRating(context, RATING_DAYS_UNTIL_PROMPT, RATING_USES_UNTIL_PROMPT, userPrefs, null, null, null, false, 0xf0, null);
    }

    public final Analytics provideAnalytics(Engine engine) {
        // Returns the engine's own analytics instead of building a new one.
        return engine.getAnalytics();
    }

    /**
     * Re-engagement waits for the quiet period after the reverse trial the user actually had.
     */
    public final ReengagementStateModel provideReengagementStateModel(UserPreferences userPrefs,
            UserRating userRating, ReverseTrial reverseTrial) {
        // The minimum number of days since install is derived from the length of the trial the
        // user started, and ReengagementStateModel's companion does that calculation.
        int minDays = ReengagementStateModel.Companion.minDaysSinceInstall(reverseTrial.startedTrialDurationDays());
        // Date::new gives a new Date, meaning the current time, each time the model asks, so the
        // model reads a live clock and not a time fixed when it was built.
        return new ReengagementStateModel(userPrefs, userRating, true, minDays, Date::new);
    }

    public final UsageAnalytics provideUsageAnalytics(Context context, UserPreferences userPrefs,
            UserRating userRating, Analytics analytics) {
        // The install date is read once, here at build time, and passed on as a string.
        return new UsageAnalytics(userPrefs, userRating, playInstallDate(context), (event, params) -> {
            // Adapts the Kotlin callback to Analytics.logEvent; casting the event throws
            // ClassCastException if it is not an AnalyticsEvent, while the map cast is unchecked.
            analytics.logEvent((AnalyticsEvent) event, (Map<String, String>) params);
            // The Kotlin function type must return Unit, so the lambda returns Unit.INSTANCE.
            return Unit.INSTANCE;
        }, null, 0x10, null);
    }

    public final PurchaseReminderStateModel providePurchaseReminderStateModel(UserPreferences userPrefs) {
        return new PurchaseReminderStateModel(userPrefs, true);
    }

    public final AppAnalytics provideAppAnalytics(Analytics analytics, UserPreferences userPrefs) {
        return new AppAnalytics(analytics, userPrefs);
    }

    /**
     * The date the package was first installed, as yyyy-MM-dd; empty when the package manager
     * doesn't know it.
     */
    private static String playInstallDate(Context context) {
        try {
            // firstInstallTime is in milliseconds since the epoch, the form the Date constructor
            // expects.
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // Locale.US keeps the digits ASCII whatever the device language, and SimpleDateFormat
            // takes the day in the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(installed));
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is handled by returning an empty string, which UsageAnalytics
            // then receives as its install date.
            return "";
        }
    }
}
