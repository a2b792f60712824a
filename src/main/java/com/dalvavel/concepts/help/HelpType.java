/*
 * Pairs each kind of help screen with the analytics event to send when it opens and the one to
 * send when it closes. Onboarding is the only entry, so getEntries holds exactly one value.
 */
package com.dalvavel.concepts.help;

import com.dalvavel.concepts.core.AnalyticsEvent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HelpType {
    Onboarding(AnalyticsEvent.SHOW_ONBOARDING, AnalyticsEvent.ONBOARDING_VIEWED);

    /**
     * Built once at class load from values(), so getEntries always returns this same instance, in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private HelpType(AnalyticsEvent analyticsOpenEvent, AnalyticsEvent analyticsClosedEvent) {
        this.analyticsOpenEvent = analyticsOpenEvent;
        this.analyticsClosedEvent = analyticsClosedEvent;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final AnalyticsEvent analyticsOpenEvent;

    public final AnalyticsEvent getAnalyticsOpenEvent() {
        return analyticsOpenEvent;
    }

    private final AnalyticsEvent analyticsClosedEvent;

    public final AnalyticsEvent getAnalyticsClosedEvent() {
        return analyticsClosedEvent;
    }

}
