/*
 * Decides whether to ask the user for an app rating, keeping its state in SharedPreferences:
 * install date, usage count, drawing-opened time and several disable flags. The constructor
 * records the install date once. Callers then bump usages, record when a drawing opens, and ask
 * shouldPromptAfterClosingDrawing or shouldPromptAfterExport. Both require prompting enabled, no
 * permanent or recent temporary disable, no crash in the last 7 days, and enough days and usages
 * since install. The injected dateNow supplier gives the time for the install date and
 * daysSinceInstall, while the shouldPrompt checks use the date passed in.
 */
package com.dalvavel.concepts.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;

import com.dalvavel.concepts.extensions.DateXKt;
import com.dalvavel.concepts.extensions.StringXKt;
import com.dalvavel.concepts.prefs.UserPreferences;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Prompt the user to rate the app after they have installed for a particular amount of time and used
 * the app a particular number of times.
 */
public final class UserRating {

    public final static String KEY_INSTALL_DATE = "keyInstallDate";
    public final static String KEY_APP_USAGES = "keyAppUsages";
    public final static String KEY_DISABLE_PROMPT = "keyReviewPrompted";
    public final static String KEY_DISABLE_ENJOYING_APP_PROMPT = "keyDisableEnjoyingAppPrompt";
    public final static String KEY_DISABLE_PROMPT_TEMPORARILY = "keyDisablePromptTemporarily";
    public final static String KEY_DRAWING_OPENED_DATE = "keyDrawingOpenedDate";

    private static final String FILENAME = "UserRating";

    /**
     * The stored install date uses the date-only format and the drawing-opened time uses the
     * date-time one; both are shared statics, and Companion.createDate picks between them by
     * string length.
     */
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    private final UserPreferences userPrefs;
    private final Function0<Date> dateNow;
    private final SharedPreferences userRatingPrefs;
    private final boolean promptEnabled;
    private final int daysUntilPrompt;
    private final int usagesUntilPrompt;

    /**
     * The thresholds actually checked; they start at the configured values and drop to 1 after
     * setMadePurchase(true).
     */
    private int minUsagesUntilPrompt;
    private int minDaysUntilPrompt;

    /**
     * Constructor with default arguments; bits in {@code defaultsMask} select the defaults to use.
     */
    public UserRating(
            Context context,
            int daysUntilPrompt,
            int usagesUntilPrompt,
            UserPreferences userPrefs,
            Date installedOn,
            Function0<? extends Date> dateNow,
            SharedPreferences userRatingPrefs,
            boolean promptEnabled,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // Each set bit in defaultsMask replaces one argument: 0x10 makes installedOn null, 0x20
        // uses currentDate, 0x40 opens the UserRating preferences file with mode 0, and 0x80
        // enables prompting.
        this(context,
                daysUntilPrompt,
                usagesUntilPrompt,
                userPrefs,
                (defaultsMask & 0x10) != 0 ? null : installedOn,
                (defaultsMask & 0x20) != 0 ? UserRating::currentDate : dateNow,
                (defaultsMask & 0x40) != 0 ? context.getSharedPreferences(FILENAME, 0) : userRatingPrefs,
                (defaultsMask & 0x80) != 0 ? true : promptEnabled);
    }

    @SuppressWarnings("unchecked")
    public UserRating(
            Context context,
            int daysUntilPrompt,
            int usagesUntilPrompt,
            UserPreferences userPrefs,
            Date installedOn,
            Function0<? extends Date> dateNow,
            SharedPreferences userRatingPrefs,
            boolean promptEnabled) {

        this.daysUntilPrompt = daysUntilPrompt;
        this.usagesUntilPrompt = usagesUntilPrompt;
        this.userPrefs = userPrefs;
        this.dateNow = (Function0<Date>) dateNow;
        this.userRatingPrefs = userRatingPrefs;
        this.promptEnabled = promptEnabled;
        this.minUsagesUntilPrompt = this.usagesUntilPrompt;
        this.minDaysUntilPrompt = this.daysUntilPrompt;

        // Only when no date was given and none is stored is today's date formatted and parsed
        // back, which drops the time of day so the stored value is a plain yyyyMMdd date.
        if (installedOn == null && !this.userRatingPrefs.contains("keyInstallDate")) {
            Date parsedDate;
            try {
                parsedDate = dateFormat.parse(this.dateNowString(dateNow.invoke()));
            } catch (ParseException e) {
                throw rethrowUnchecked(e);
            }

            installedOn = parsedDate;
        }
        // An explicit installedOn overwrites any stored install date; a null one with a stored
        // value leaves it unchanged.
        if (installedOn != null) {
            this.userRatingPrefs.edit().putString("keyInstallDate", dateFormat.format(installedOn)).apply();
        }
    }

    public final int daysSinceInstall() {
        return DateXKt.daysSince(this.installDate(), dateFormat, this.dateNow.invoke());
    }

    public final void disablePrompt(boolean disable) {
        this.userRatingPrefs.edit().putBoolean("keyReviewPrompted", disable).apply();
    }

    public final void disablePromptIfEnjoyingApp() {
        this.userRatingPrefs.edit().putBoolean("keyDisableEnjoyingAppPrompt", true).apply();
    }

    public final void disablePromptTemporarily(Date date) {
        this.userRatingPrefs.edit().putString("keyDisablePromptTemporarily", String.valueOf(date.getTime())).apply();
    }

    public final void drawingOpened(Date date) {
        SharedPreferences.Editor editor = userRatingPrefs.edit();
        editor.putString("keyDrawingOpenedDate", dateTimeNowString(date));
        editor.apply();
    }

    public final void incrementUsages() {
        // Adds one to the stored count, which reads as 0 when absent.
        this.userRatingPrefs.edit().putInt("keyAppUsages", this.usages() + 1).apply();
    }

    public final String installDate() {
        String value = this.userRatingPrefs.getString("keyInstallDate", "");
        if (value == null) {
            value = "";
        }

        return value;
    }

    public final SharedPreferences prefs() {
        return this.userRatingPrefs;
    }

    public final void setMadePurchase(boolean madeIAP) {
        // A purchase lowers both thresholds to 1, so the prompt can appear after the first usage
        // and the first full day; false restores the configured values. The choice is not
        // persisted, so it must be set again on each new instance.
        this.minUsagesUntilPrompt = madeIAP ? 1 : this.usagesUntilPrompt;
        this.minDaysUntilPrompt = madeIAP ? 1 : this.daysUntilPrompt;
    }

    public final boolean shouldPromptAfterClosingDrawing(Date date) {
        boolean daysOk = this.daysElapsed(date) >= this.minDaysUntilPrompt;
        boolean usageOk = this.usages() >= this.minUsagesUntilPrompt;

        // A missing opened time defaults to now, which makes the open duration 0 minutes, so the
        // check fails until drawingOpened has been called.
        String defaultValue = this.dateTimeNowString(date);
        Companion companion = Companion;
        String drawingOpenedDateStr = this.userRatingPrefs.getString("keyDrawingOpenedDate", defaultValue);
        if (drawingOpenedDateStr == null) {
            drawingOpenedDateStr = defaultValue;
        }

        Date drawingOpenedDate = companion.createDate(drawingOpenedDateStr);
        // Whole minutes the drawing was open, truncated; for example, 14 minutes 59 seconds gives
        // 14, which is below 15 and blocks the prompt.
        int drawingOpenTime = (int) ((date.getTime() - drawingOpenedDate.getTime()) / 60000L);
        boolean openMoreThan15Minutes = drawingOpenTime >= 15;
        return this.promptEnabled
                && !this.promptDisabled()
                && !this.promptTemporarilyDisabled(date.getTime())
                && !this.crashedRecently(date.getTime())
                && openMoreThan15Minutes
                && daysOk
                && usageOk;
    }

    public final boolean shouldPromptAfterExport(Date date) {
        boolean daysOk = this.daysElapsed(date) >= this.minDaysUntilPrompt;
        boolean usageOk = this.usages() >= this.minUsagesUntilPrompt;

        return this.promptEnabled
                && !this.promptDisabled()
                && !this.promptTemporarilyDisabled(date.getTime())
                && !this.crashedRecently(date.getTime())
                && daysOk
                && usageOk;
    }

    public final boolean shouldPromptIfEnjoyingApp() {
        return !this.userRatingPrefs.getBoolean("keyDisableEnjoyingAppPrompt", false);
    }

    public final int usages() {
        return this.userRatingPrefs.getInt("keyAppUsages", 0);
    }

    private boolean crashedRecently(long now) {
        boolean recently;
        String crash = this.userPrefs.appCrashed();
        long crashTime = StringXKt.toLongSafe(crash);

        // A crash marker counts only if it is non-empty and converts to a nonzero time within 7
        // days of now.
        recently = crash.length() > 0 && crashTime != 0L && DateXKt.withinDays(crashTime, 7, now);

        return recently;
    }

    private String dateNowString(Date date) {
        return dateFormat.format(date);
    }

    private String dateTimeNowString(Date date) {
        return dateTimeFormat.format(date);
    }

    private int daysElapsed(Date date) {
        // When no install date is stored, it falls back to the given date's own day, which gives 0
        // days.
        String installDate = this.userRatingPrefs.getString("keyInstallDate", this.dateNowString(date));
        long installDateMillis;
        try {
            installDateMillis = dateFormat.parse(installDate).getTime();
        } catch (ParseException e) {
            throw rethrowUnchecked(e);
        }

        // Whole days since midnight of the install day, truncated; for example, 36 hours after
        // that midnight gives 1.
        return (int) ((date.getTime() - installDateMillis) / 86400000L);
    }

    private boolean promptDisabled() {
        return this.userRatingPrefs.getBoolean("keyReviewPrompted", false);
    }

    private boolean promptTemporarilyDisabled(long now) {
        String prefsDate = this.userRatingPrefs.getString("keyDisablePromptTemporarily", "");
        if (prefsDate == null) {
            prefsDate = "";
        }

        long prefsDateLong = StringXKt.toLongSafe(prefsDate);
        // The value is set by disablePromptTemporarily as a millisecond string, and it suppresses
        // prompts for 7 days from that time.
        boolean disabledRecently = prefsDate.length() > 0 && prefsDateLong != 0L && DateXKt.withinDays(prefsDateLong, 7, now);

        return  disabledRecently;
    }

    public static final Date currentDate() {
        return new Date();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original checked exception is thrown
        // as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        public final Date createDate(String date) {
            Date dateVal;
            try {
                // Eight characters are read as yyyyMMdd, blank text as the current time, and
                // anything else as yyyyMMddHHmmss. A string that fails to parse has its
                // ParseException rethrown undeclared.
                if (date.length() == 8) {
                    dateVal = getDateFormat().parse(date);
                } else if (StringsKt.isBlank(date)) {
                    dateVal = new Date();
                } else {
                    dateVal = dateTimeFormat.parse(date);
                }
            } catch (ParseException e) {
                throw rethrowUnchecked(e);
            }
            return dateVal;
        }

        public final SimpleDateFormat getDateFormat() {
            return dateFormat;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final UserRating.Companion Companion = new UserRating.Companion((DefaultConstructorMarker) null);
}
