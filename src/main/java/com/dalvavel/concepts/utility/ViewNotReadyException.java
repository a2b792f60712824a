/*
 * Illegal-state exception whose message reads "<component> not ready: <state>", e.g. "Canvas not
 * ready: detached".
 */
package com.dalvavel.concepts.utility;

public final class ViewNotReadyException extends IllegalStateException {
    public static final int $stable = 8;

    public ViewNotReadyException(String component, String state) {
        super(component + " not ready: " + state);
    }
}
