/*
 * Builds the Google Drive backup services from their inputs, with one method per service, all
 * reached through the single INSTANCE because the constructor is private. A
 * GoogleDriveClientProvider is built from a Context and is then passed into the folder lister, the
 * availability check, the disk space checker and the authenticator. The authenticator also takes a
 * DriveScopeResolver and the account wrapper's value. provideCloudAuthenticator creates no object
 * of its own: it returns the authenticator it was given.
 */
package com.dalvavel.concepts.googledrive.di;

import android.content.Context;

import com.dalvavel.concepts.backup.CloudAuthenticator;
import com.dalvavel.concepts.backup.DriveFolderLister;
import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.googledrive.DriveFolderListerImpl;
import com.dalvavel.concepts.googledrive.DriveScopeResolver;
import com.dalvavel.concepts.googledrive.GoogleDriveAuthenticator;
import com.dalvavel.concepts.googledrive.GoogleDriveAvailability;
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;
import com.dalvavel.concepts.googledrive.GoogleDriveDiskSpaceChecker;
import com.dalvavel.concepts.prefs.UserPreferences;

public final class GoogleDriveModule {
/**
* A [CloudAuthenticator] for the google drive cloud service.
*/

    public final CloudAuthenticator provideCloudAuthenticator(GoogleDriveAuthenticator googleDriveAuthenticator) {
        // Returns the same object it receives, widened to CloudAuthenticator, so both bindings
        // share whatever state that authenticator holds. A null argument comes back as null.
        return googleDriveAuthenticator;
    }

/**
* A [DriveFolderLister] for listing Google Drive folders
*/

    public final DriveFolderLister provideDriveFolderLister(GoogleDriveClientProvider clientProvider) {
        // Only clientProvider comes from this method's input. The other constructor arguments are
        // fixed here and cannot be changed by callers.
        return new DriveFolderListerImpl(clientProvider, kotlinx.coroutines.Dispatchers.getIO());
    }

/**
* Gets a [DriveScopeResolver] from the parameters supplied.
*/

    public final DriveScopeResolver provideDriveScopeResolver(boolean gDriveGalleryEnabled, UserPreferences userPreferences) {
        return new DriveScopeResolver(gDriveGalleryEnabled, userPreferences);
    }

/**
* A [GoogleDriveAuthenticator] for the google drive cloud service.
*/

    public final GoogleDriveAuthenticator provideGoogleDriveAuthenticator(GoogleAccountWrapper googleAccountWrapper, GoogleDriveClientProvider clientProvider, DriveScopeResolver driveScopeResolver) {
        // The authenticator receives the value from getValue(), not the wrapper itself, and that
        // value is read once, when the authenticator is built. A null wrapper throws
        // NullPointerException here.
        return new GoogleDriveAuthenticator(googleAccountWrapper.getValue(), clientProvider, driveScopeResolver);
    }

/**
* A [GoogleDriveAvailability] for the google drive cloud service.
*/

    public final GoogleDriveAvailability provideGoogleDriveAvailability(GoogleDriveClientProvider clientProvider, UserPreferences userPreferences) {
        return new GoogleDriveAvailability(clientProvider, userPreferences);
    }

/**
* A [GoogleDriveClientProvider].
*/

    public final GoogleDriveClientProvider provideGoogleDriveClientProvider(Context context) {
        return new GoogleDriveClientProvider(context);
    }

/**
* A [GoogleDriveDiskSpaceChecker] for the google drive cloud service.
*/

    public final GoogleDriveDiskSpaceChecker provideGoogleDriveDiskSpaceChecker(GoogleDriveClientProvider clientProvider) {
        return new GoogleDriveDiskSpaceChecker(clientProvider, kotlinx.coroutines.Dispatchers.getIO());
    }

    /**
     * The one instance through which every factory in this package reaches the provide methods.
     */
    public static final GoogleDriveModule INSTANCE = new GoogleDriveModule();
    public static final int $stable = 0;
    private GoogleDriveModule() { }
}
