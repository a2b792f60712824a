/*
 * Marker exception whose stack trace records where breadcrumbs were created.
 */
package com.dalvavel.concepts.common.coroutines;

public final class BreadcrumbException extends RuntimeException {
    public BreadcrumbException() {
        super("More details about the original stack trace:");
    }
}
