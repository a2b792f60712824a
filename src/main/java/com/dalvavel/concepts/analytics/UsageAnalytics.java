/*
 * Gathers usage figures and sends them through the logData callback as one USAGE_STATS event.
 * Subscription state, one-off purchase count and drawings count arrive later through the two
 * setters, and each setter calls postData. The event is sent only once all three values are
 * non-null and the value from now is more than POST_FREQUENCY_MS past the post time stored in
 * userPrefs, or no post time is stored. Install dates, usage count, last crash date and image
 * import count are read at the moment of posting.
 */
package com.dalvavel.concepts.analytics;

import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.core.AnalyticsEvent;
import com.dalvavel.concepts.extensions.DateXKt;
import com.dalvavel.concepts.extensions.StringXKt;
import com.dalvavel.concepts.prefs.UserPreferences;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;

/**
 * Posts usage statistics as an {@link AnalyticsEvent#USAGE_STATS} event, at most once per
 * {@link #POST_FREQUENCY_MS}, once the purchase data and the drawings count are known.
 *
 * Pieces of data being collected:
 *  - installDate: install date reported by {@link UserRating}
 *  - playInstallDate: install date according to the Play Store
 *  - usages: usage counter reported by {@link UserRating}
 *  - isSubscriber: Boolean. If the user is a current Pro subscriber
 *  - oneOffPurchases: amount of one off Pro purchases done by the user
 *  - drawingsCount: drawings created by this user
 *  - lastCrash: Date of last crash.
 *  - imageImports: amount of images imported to the app
 */
public final class UsageAnalytics {
    public static final String DRAWINGS_COUNT = "drawingsCount";
    public static final String IMAGE_IMPORTS = "imageImports";
    public static final String INSTALL_DATE = "installDate";
    public static final String IS_SUBSCRIBER = "isSubscriber";
    public static final String LAST_CRASH = "lastCrash";
    public static final String ONE_OFF_PURCHASES_COUNT = "oneOffPurchases";
    public static final String PLAY_INSTALL_DATE = "playInstallDate";
    /**
     * Minimum gap between posts, compared against values from now; 86400000 is 24 × 60 × 60 ×
     * 1000.
     */
    public static final int POST_FREQUENCY_MS = 86400000;
    public static final String USAGES = "usages";
    /**
     * Preference key under which postData stores the now value of the last post; the default of 0
     * on load means nothing has been posted yet.
     */
    public static final String USAGE_ANALYTICS_LAST_POST_TIME = "UsageAnalytics_lastPostTime";
    public static final Companion Companion = new Companion(null);
    public static final int $stable;

    /**
     * The three boxed fields stay null until their setter runs, which is how asyncDataIsSet tells
     * that all the data has arrived.
     */
    private Integer drawingsCount;
    private Boolean isSubscriber;
    private Integer oneOffPurchasesCount;
    private final UserPreferences userPrefs;
    private final UserRating userRating;
    private final String playInstallDate;
    private final Function2<AnalyticsEvent, Map<String, String>, Unit> logData;
    /**
     * Supplies the time that postData checks against the stored post time; the same value is what
     * gets stored after a post.
     */
    private final Function0<Integer> now;

    static {
        $stable = 8;
    }

    // Constructor used for the default value of "now" (bit 0x10 of the mask)
    public UsageAnalytics(UserPreferences userPrefs, UserRating userRating, String playInstallDate, Function2 logData,
            Function0 now, int defaultsMask, DefaultConstructorMarker marker) {
        this(userPrefs, userRating, playInstallDate, logData, (defaultsMask & 0x10) != 0 ? (Function0<Integer>) UsageAnalytics::currentTimeMillisInt : now);
    }

    public UsageAnalytics(UserPreferences userPrefs, UserRating userRating, String playInstallDate,
            Function2<? super AnalyticsEvent, ? super Map<String, String>, Unit> logData, Function0<Integer> now) {
        this.userPrefs = userPrefs;
        this.userRating = userRating;
        this.playInstallDate = playInstallDate;
        // Unchecked cast that narrows the wildcard parameter types so the field can be invoked
        // with exact types; no conversion happens at runtime.
        this.logData = (Function2<AnalyticsEvent, Map<String, String>, Unit>) (Function2) logData;
        this.now = now;
    }

    private static final int _init_$lambda$0() {
        // The int cast keeps only the low 32 bits of the long millisecond count.
        return (int) System.currentTimeMillis();
    }

    public static int currentTimeMillisInt() {
        return _init_$lambda$0();
    }

    private final boolean asyncDataIsSet() {
        return isSubscriber != null
                && oneOffPurchasesCount != null
                && drawingsCount != null;
    }

    private final boolean meetsFrequency(int lastSentTime, int now) {
        // Example: with lastSentTime 1000, a post is allowed once now is 86401001; at exactly
        // 86401000 it is not, because the comparison is strict.
        return (lastSentTime == 0 || Integer.compareUnsigned(now - lastSentTime, POST_FREQUENCY_MS) > 0);
    }

    private final void postData() {
        int lastSentTime = userPrefs.loadInt(USAGE_ANALYTICS_LAST_POST_TIME, 0);
        int now = ((Number) this.now.invoke()).intValue();

        // Both checks must pass. When either fails, nothing is logged and the stored time is left
        // unchanged, so a later setter call retries.
        if (meetsFrequency(lastSentTime, now) && asyncDataIsSet()) {
            // String.valueOf on the boxed fields is only reached after asyncDataIsSet, so none of
            // them is rendered as null text. LAST_CRASH is converted through toLongSafe and
            // toYYYYMMDD, and the image count is loaded under KeyImportsCount with default 0.
            logData.invoke(
                    AnalyticsEvent.USAGE_STATS, MapsKt.mapOf(new Pair[]{
                    new Pair(INSTALL_DATE, userRating.installDate()),
                    new Pair(PLAY_INSTALL_DATE, playInstallDate),
                    new Pair(USAGES, String.valueOf(userRating.usages())),
                    new Pair(IS_SUBSCRIBER, String.valueOf(isSubscriber)),
                    new Pair(ONE_OFF_PURCHASES_COUNT, String.valueOf(oneOffPurchasesCount)),
                    new Pair(DRAWINGS_COUNT, String.valueOf(drawingsCount)),
                    new Pair(LAST_CRASH, DateXKt.toYYYYMMDD(StringXKt.toLongSafe(userPrefs.appCrashed()))),
                    new Pair(IMAGE_IMPORTS, String.valueOf(userPrefs.loadInt("KeyImportsCount", 0)))
            }));

            // Saved only after logData returns, so if the callback throws, the next call tries
            // again.
            userPrefs.saveInt(USAGE_ANALYTICS_LAST_POST_TIME, now);
        }
    }

    public final Function2<AnalyticsEvent, Map<String, String>, Unit> getLogData() {
        return logData;
    }

    public final Function0<Integer> getNow() {
        return now;
    }

    public final UserPreferences getUserPrefs() {
        return userPrefs;
    }

    public final UserRating getUserRating() {
        return userRating;
    }

    /**
     * Calling either setter again overwrites its value and reruns postData; the frequency gate
     * keeps repeated calls from posting more than once per period.
     */
    public final void setDrawingsCount(int count) {
        drawingsCount = count;
        postData();
    }

    public final void setPurchaseData(boolean isSubscriber, int oneOffPurchasesCount) {
        this.isSubscriber = isSubscriber;
        this.oneOffPurchasesCount = oneOffPurchasesCount;
        postData();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
