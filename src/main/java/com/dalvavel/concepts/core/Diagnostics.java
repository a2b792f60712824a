/*
 * Diagnostics sink for metadata, breadcrumbs and reported errors, with separate entry points for
 * handled and unhandled failures.
 */
package com.dalvavel.concepts.core;

public interface Diagnostics {
    void addMetadata(String section, String key, String value);
    void leaveBreadcrumb(String name, DiagnosticsMetadata... metadata);
    void report(String name, String message, String stacktrace, Throwable cause);
    void report(Throwable throwable);
    void reportUnhandled(String name, String message, String stacktrace, Throwable cause);
}
