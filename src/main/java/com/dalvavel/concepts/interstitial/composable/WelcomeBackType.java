/*
 * Gives each welcome-back variant (Normal, Teams and Education) a pair of Android string resource
 * ids, one for the title and one for the details text, read through getTitle and getDetails.
 */
package com.dalvavel.concepts.interstitial.composable;

import com.dalvavel.concepts.interstitial.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WelcomeBackType {
    Normal(R.string.welcomeback_title, R.string.welcomeback_details),
    Teams(R.string.welcomeback_teams_title, R.string.welcomeback_teams_details),
    Education(R.string.welcomeback_education_title, R.string.welcomeback_education_details);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Both values are R.string ids, ints to be resolved against resources, not text.
     */
    WelcomeBackType(int title, int details) {
        this.title = title;
        this.details = details;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int title;

    public final int getTitle() {
        return title;
    }

    private final int details;

    public final int getDetails() {
        return details;
    }

}
