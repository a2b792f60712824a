/*
 * Key names that PersistedPrefs uses for the external-file list and the drive folder.
 */
package com.dalvavel.concepts.storage;

public final class PersistedPrefsKt {
    /**
     * json array of ExternalFile.
     */
    public static final String keyExternalFiles = "externalFiles";

    public static final String keyExternalDriveFolder = "externalDriveFolder";
}
