/*
 * Declares a checked exception type with no added fields or constructors.
 */
package com.dalvavel.concepts.googledrive;

public final class GoogleDriveNoSpaceException extends Exception {
}
