/*
 * Decides whether to show a reminder to subscribe, using store and subscriber flags that callers
 * push in and a last-shown date kept in UserPreferences under KeyLastSubscriptionReminder. Call
 * setStoreData before shouldShow, because until products are loaded and the purchase state is
 * known, the answer is always false. shouldShow also writes the current date whenever the user is
 * a subscriber, has purchases or has no stored date, so the REMINDER_DAYS count restarts from that
 * moment.
 */
package com.dalvavel.concepts.reminder.model;

import com.dalvavel.concepts.extensions.DateXKt;
import com.dalvavel.concepts.interstitial.Interstitial;
import com.dalvavel.concepts.prefs.UserPreferences;

import java.util.Date;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class PurchaseReminderStateModel {

    // The amount of time between reminders to get a subscription.
    private static final int REMINDER_DAYS = 14;

    private final UserPreferences userPreferences;
    private final boolean enabled;

    private boolean gotProducts;
    /**
     * Boxed so that null can mean purchases are not known yet; shouldShow returns false while it
     * is null.
     */
    private Boolean hasPurchases;

    private boolean isPaidSubscriber;
    private boolean isTrialUser;

    public PurchaseReminderStateModel(UserPreferences userPreferences,
                                      boolean enabled) {
        this.userPreferences = Objects.requireNonNull(userPreferences);
        this.enabled = enabled;
    }

    public void setStoreData(boolean gotProducts, Boolean hasPurchases) {
        this.gotProducts = gotProducts;
        this.hasPurchases = hasPurchases;
    }

    public void setSubscriber(boolean paid, boolean trial) {
        this.isPaidSubscriber = paid;
        this.isTrialUser = trial;
    }

    public boolean shouldShow(Date currentTime) {
        Objects.requireNonNull(currentTime);

        final boolean isSubscriber = isPaidSubscriber || isTrialUser;
        final Boolean hasPurchases = this.hasPurchases;

        if (!enabled || !gotProducts || hasPurchases == null) {
            return false;
        }

        // Store the current date if none is stored yet or no reminder is needed.
        final String lastDateShown = userPreferences.loadString("KeyLastSubscriptionReminder");
        // A missing or blank stored string counts as having no date.
        final boolean haveDate = lastDateShown != null && !StringsKt.isBlank(lastDateShown);

        // lastDateShown was read before this save, so on a first run with nothing stored the
        // method still returns false.
        if (isSubscriber || hasPurchases || !haveDate) {
            updateLastDateShown(currentTime);
        }

        // No reminders for subscribers.
        if (isSubscriber) {
            return false;
        }

        // No reminders if they have any purchases.
        if (hasPurchases) {
            return false;
        }

        // Reminders are only shown every N days.
        return lastDateShown != null && DateXKt.overNDaysSince(
                lastDateShown,
                Interstitial.INSTANCE.getDateFormat(),
                currentTime,
                REMINDER_DAYS);
    }

    public void updateLastDateShown(Date currentTime) {
        Objects.requireNonNull(currentTime);

        // Uses the same Interstitial date format that shouldShow passes to overNDaysSince, so the
        // saved string can be compared later.
        final String currentDate = Interstitial.INSTANCE.getDateFormat().format(currentTime);
        userPreferences.saveString("KeyLastSubscriptionReminder", currentDate);
    }
}
