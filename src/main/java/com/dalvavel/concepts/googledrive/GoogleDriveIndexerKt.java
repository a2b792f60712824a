/*
 * Helpers used when indexing Drive content: the MIME type that identifies Drive folders,
 * query-literal escaping, and attaching a thumbnail to a DriveFile's content hints before upload.
 */
package com.dalvavel.concepts.googledrive;

import android.util.Base64;

import unnamed.DriveFile;
import unnamed.StringUtils;

public final class GoogleDriveIndexerKt {
    public static final String MimeTypeDriveFolder = "application/vnd.google-apps.folder";

    static final String escapeForDriveQuery(String input) {
        // Backslashes are doubled before quotes are escaped. The reverse order would double the
        // backslash just added in front of each quote.
        return StringUtils.replace(StringUtils.replace(input, "\\", "\\\\"), "'", "\\'");
    }

    /**
     * Returns the same DriveFile it was given. With null bytes its content hints are left as they
     * were, and otherwise they are replaced by hints holding only the thumbnail.
     */
    static final DriveFile withThumbnailHint(DriveFile driveFile, byte[] bArr) {
        if (bArr != null) {
            DriveFile.ContentHints contentHints = new DriveFile.ContentHints();
            DriveFile.ContentHints.Thumbnail thumbnail = new DriveFile.ContentHints.Thumbnail();
            // URL-safe Base64 of the thumbnail bytes
            thumbnail.setImage(Base64.encodeToString(bArr, 8));
            thumbnail.build();
            contentHints.setThumbnail(thumbnail);
            driveFile.setContentHints(contentHints);
        }
        return driveFile;
    }
}
