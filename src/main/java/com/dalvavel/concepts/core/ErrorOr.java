/*
 * Two-case result type holding either an error in Failed or a value in Success. Callers tell the
 * cases apart with instanceof and then read getError or getValue. Neither field is checked for
 * null, so a Success may hold a null value.
 */
package com.dalvavel.concepts.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ErrorOr<Error, Value> {
    public static final class Failed<Error, Value> extends ErrorOr<Error, Value> {
        private final Error error;

        public Failed(Error error) {
            super(null);
            this.error = error;
        }

        public Error getError() {
            return this.error;
        }
    }

    public static final class Success<Error, Value> extends ErrorOr<Error, Value> {
        private final Value value;

        public Success(Value value) {
            super(null);
            this.value = value;
        }

        public Value getValue() {
            return this.value;
        }
    }

    private ErrorOr() {
    }

    /**
     * The marker is ignored, and both nested cases pass null for it.
     */
    public ErrorOr(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
