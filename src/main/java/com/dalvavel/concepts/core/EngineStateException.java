/*
 * Illegal-state exception whose message is the component name, a colon and a space, then the
 * message.
 */
package com.dalvavel.concepts.core;

import java.util.Objects;

public final class EngineStateException extends IllegalStateException {
    public EngineStateException(String componentName, String message) {
        // Null parts throw NullPointerException before the super call; for example, ("Canvas",
        // "disposed") gives "Canvas: disposed".
        super(Objects.requireNonNull(componentName) + ": " + Objects.requireNonNull(message));
    }
}
