/*
 * Stands in for the Helpshift support-chat SDK's entry point (com.helpshift.Helpshift), which no
 * package registry serves. Not rebuilt: this plain stand-in keeps the state the app's callers set
 * (install credentials and config, events listener, logged-in user, push token, language, the
 * config handed with the last conversation/FAQ request) and shows nothing. Nothing goes over the
 * network. Written from the callers in support/HelpShiftUserSupport, support/HelpshiftPushHandler
 * and support.Support.
 */
package com.helpshift;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Helpshift {
    private static final String TAG = "HelpshiftStandIn";

    private static final Object lock = new Object();
    private static Application application;
    private static String platformId;
    private static String domain;
    private static Map<String, Object> installConfig = Collections.emptyMap();
    private static HelpshiftEventsListener eventsListener;
    private static Map<String, String> user;
    private static String pushToken;
    private static String language;
    private static Map<String, Object> lastRequestConfig = Collections.emptyMap();
    /** Support pushes handled since the conversation was last asked for: the unread count. */
    private static int unreadCount;

    private Helpshift() {
    }

    /**
     * Keeps the credentials and the config. A blank platform id or domain is refused, as an
     * install that could never reach its support desk.
     */
    public static void install(Application application, String platformId, String domain,
            Map<String, Object> config) throws HelpshiftInstallException {
        if (application == null) {
            throw new HelpshiftInstallException("application is null");
        }
        if (platformId == null || platformId.trim().isEmpty()) {
            throw new HelpshiftInstallException("platform id is blank");
        }
        if (domain == null || domain.trim().isEmpty()) {
            throw new HelpshiftInstallException("domain is blank");
        }
        synchronized (lock) {
            Helpshift.application = application;
            Helpshift.platformId = platformId;
            Helpshift.domain = domain;
            Helpshift.installConfig = config == null
                    ? Collections.<String, Object>emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<>(config));
        }
        Log.i(TAG, "installed for " + domain + " (nothing is shown and no network is used)");
    }

    public static void setHelpshiftEventsListener(HelpshiftEventsListener listener) {
        synchronized (lock) {
            eventsListener = listener;
        }
    }

    /** Keeps the identity; a map without a non-blank "userId" is refused (returns false). */
    public static boolean login(Map<String, String> identity) {
        if (identity == null) {
            return false;
        }
        String userId = identity.get("userId");
        if (userId == null || userId.trim().isEmpty()) {
            return false;
        }
        synchronized (lock) {
            if (user != null && !user.equals(identity)) {
                // A different user: the previous one's unread state does not carry over.
                unreadCount = 0;
            }
            user = Collections.unmodifiableMap(new HashMap<>(identity));
        }
        return true;
    }

    public static void logout() {
        synchronized (lock) {
            user = null;
            unreadCount = 0;
        }
    }

    public static void registerPushToken(String token) {
        synchronized (lock) {
            pushToken = token;
        }
    }

    public static void setLanguage(String languageCode) {
        synchronized (lock) {
            language = languageCode;
        }
    }

    /** Keeps the config of the request; opening the conversation counts as reading it. */
    public static void showConversation(Activity activity, Map<String, Object> config) {
        synchronized (lock) {
            lastRequestConfig = copy(config);
            unreadCount = 0;
        }
        Log.i(TAG, "showConversation: no support screen in this build");
    }

    public static void showFAQs(Activity activity, Map<String, Object> config) {
        synchronized (lock) {
            lastRequestConfig = copy(config);
        }
        Log.i(TAG, "showFAQs: no support screen in this build");
    }

    public static void showSingleFAQ(Activity activity, String faqId, Map<String, Object> config) {
        synchronized (lock) {
            lastRequestConfig = copy(config);
        }
        Log.i(TAG, "showSingleFAQ(" + faqId + "): no support screen in this build");
    }

    /** A support push (the caller only passes those) adds one unread message. */
    public static void handlePush(Map<String, String> payload) {
        synchronized (lock) {
            unreadCount++;
        }
    }

    /**
     * Reports the kept unread count to the events listener as a "receivedUnreadMessageCount"
     * event with "count" and "fromCache" (there is no server here, so the count is always the
     * locally kept one; fromCache is false only when the caller asked for the server's answer).
     */
    public static void requestUnreadMessageCount(boolean fromServer) {
        HelpshiftEventsListener listener;
        int count;
        synchronized (lock) {
            listener = eventsListener;
            count = unreadCount;
        }
        if (listener == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("count", count);
        data.put("fromCache", !fromServer);
        listener.onEventOccurred("receivedUnreadMessageCount", data);
    }

    private static Map<String, Object> copy(Map<String, Object> config) {
        return config == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(config));
    }
}
