/*
 * Stands in for the Helpshift support-chat SDK's older entry point com.helpshift.support.Support
 * (not served by any registry), which the legacy MainDialog calls. Hands on to the stand-in
 * com.helpshift.Helpshift with an empty config; shows nothing.
 */
package com.helpshift.support;

import android.app.Activity;

import com.helpshift.Helpshift;

import java.util.Collections;

public final class Support {
    private Support() {
    }

    public static void showFAQs(Activity activity) {
        Helpshift.showFAQs(activity, Collections.<String, Object>emptyMap());
    }

    public static void showConversation(Activity activity) {
        Helpshift.showConversation(activity, Collections.<String, Object>emptyMap());
    }
}
