/*
 * Stands in for the Helpshift support-chat SDK's debug log (not served by any registry), which
 * analytics/HelpshiftTimberPlant feeds with INFO/WARN/ERROR lines. Plain stand-in: the lines are
 * kept in a bounded in-memory buffer (the newest 200); nothing is shown or sent.
 */
package com.helpshift;

import java.util.ArrayDeque;

public final class HSDebugLog {
    private static final int CAPACITY = 200;
    private static final ArrayDeque<String> lines = new ArrayDeque<>(CAPACITY);

    private HSDebugLog() {
    }

    public static void i(String tag, String message, Throwable error) {
        add("I", tag, message, error);
    }

    public static void w(String tag, String message, Throwable error) {
        add("W", tag, message, error);
    }

    public static void e(String tag, String message, Throwable error) {
        add("E", tag, message, error);
    }

    private static void add(String level, String tag, String message, Throwable error) {
        String line = level + "/" + tag + ": " + message + (error == null ? "" : " (" + error + ")");
        synchronized (lines) {
            if (lines.size() == CAPACITY) {
                lines.removeFirst();
            }
            lines.addLast(line);
        }
    }
}
