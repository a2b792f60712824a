/*
 * Chooses the Google Drive OAuth scope to request: full Drive access, or the narrower per-file
 * drive.file scope. The choice depends on a gallery feature flag fixed at construction and, for
 * the required scope, on the user's Drive-gallery preference. Both Scope objects are shared static
 * constants.
 */
package com.dalvavel.concepts.googledrive;

import com.google.android.gms.common.api.Scope;
import com.dalvavel.concepts.prefs.UserPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DriveScopeResolver {
    public static final Companion Companion = new Companion(null);
    static final Scope fullDriveScope = new Scope("https://www.googleapis.com/auth/drive");
    private static final Scope driveFileScope = new Scope("https://www.googleapis.com/auth/drive.file");
    private final boolean galleryFeatureEnabled;
    private final UserPreferences userPrefs;

    public DriveScopeResolver(boolean galleryFeatureEnabled, UserPreferences userPrefs) {
        userPrefs.getClass();
        this.galleryFeatureEnabled = galleryFeatureEnabled;
        this.userPrefs = userPrefs;
    }

    /**
     * Used when connecting the gallery. Only the feature flag counts here, so full access is
     * requested even before the user turns on the Drive gallery.
     */
    public final Scope galleryConnectScope() {
        return this.galleryFeatureEnabled ?
                fullDriveScope :
                driveFileScope;
    }

    /**
     * Full scope is used only when the feature is on and the user is using the Drive gallery. For
     * example, with the flag on but the preference off, the result is drive.file.
     */
    public final Scope requiredScope() {
        return this.galleryFeatureEnabled && this.userPrefs.usingDriveGallery() ?
                fullDriveScope :
                driveFileScope;
    }

    /**
     * Exposes the two shared Scope constants without needing an instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Scope getDriveFileScope() {
            return driveFileScope;
        }

        public final Scope getFullDriveScope() {
            return fullDriveScope;
        }
    }
}
