/*
 * Exception whose only content is the exit message handed to Bugsnag.
 */
package com.dalvavel.concepts.diagnostics;

public final class ProcessExitException extends Exception {
    public ProcessExitException(String message) {
        super(message);
    }
}
