/*
 * Records two yes/no flags, whether a key was registered and whether a restore was attempted,
 * purely as the presence of empty files in one directory. The getters only check whether a file
 * exists, and the setters create or delete it through write. No value is cached in memory, so
 * every instance built on the same directory sees the same flags.
 */
package com.dalvavel.concepts.accounts;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

// Marker files kept in the no-backup directory; a flag is set when its file exists.
public final class RestoreCredentialInstallMarkers {
    public static final String DIRECTORY_NAME = "restore-credentials";
    public static final String KEY_REGISTERED = "key-registered";
    public static final String RESTORE_ATTEMPTED = "restore-attempted";
    public static final Companion Companion = new Companion(null);

    public RestoreCredentialInstallMarkers(File directory) {
        this.directory = directory;
        keyRegisteredFile = new File(directory, "key-registered");
        restoreAttemptedFile = new File(directory, "restore-attempted");
    }

    private final File directory;

    private final File keyRegisteredFile;

    private final File restoreAttemptedFile;

    /**
     * Uses the no-backup files directory, which Android leaves out of app backups, so the markers
     * do not come back after a restore onto a new device.
     */
    public RestoreCredentialInstallMarkers(Context context) {
        this(new File(context.getNoBackupFilesDir(), "restore-credentials"));
    }

    public final boolean getKeyRegistered() {
        return keyRegisteredFile.exists();
    }

    public final boolean getRestoreAttempted() {
        return restoreAttemptedFile.exists();
    }

    public final void setKeyRegistered(boolean registered) {
        write(keyRegisteredFile, registered);
    }

    public final void setRestoreAttempted(boolean attempted) {
        write(restoreAttemptedFile, attempted);
    }

    // Creates the marker file when set, deletes it when cleared.
    private void write(File file, boolean defaultValue) {
        try {
            if (defaultValue) {
                // Creates the parent directory first, because createNewFile throws an IOException
                // when the directory is missing; repeated calls are harmless since both calls
                // simply return false when the target already exists.
                directory.mkdirs();
                file.createNewFile();
            } else {
                // A missing file makes delete return false, which is ignored, so clearing an unset
                // flag does nothing.
                file.delete();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so an IOException reaches the caller unwrapped; the outer
            // throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
