/*
 * Helpers used when indexing Drive content: the MIME type that identifies Drive folders,
 * query-literal escaping, and attaching a thumbnail to a DriveFile's content hints before upload.
 */
package com.dalvavel.concepts.googledrive;

import android.util.Base64;

import com.google.api.services.drive.model.File;
import kotlin.text.StringsKt;

public final class GoogleDriveIndexerKt {
    public static final String MimeTypeDriveFolder = "application/vnd.google-apps.folder";

    static final String escapeForDriveQuery(String input) {
        // Backslashes are doubled before quotes are escaped. The reverse order would double the
        // backslash just added in front of each quote.
        return StringsKt.replace(StringsKt.replace(input, "\\", "\\\\", false), "'", "\\'", false);
    }

    /**
     * Returns the same DriveFile it was given. With null bytes its content hints are left as they
     * were, and otherwise they are replaced by hints holding only the thumbnail.
     */
    static final File withThumbnailHint(File driveFile, byte[] bArr) {
        if (bArr != null) {
            File.ContentHints contentHints = new File.ContentHints();
            File.ContentHints.Thumbnail thumbnail = new File.ContentHints.Thumbnail();
            // URL-safe Base64 of the thumbnail bytes, on one line
            thumbnail.setImage(Base64.encodeToString(bArr, Base64.URL_SAFE | Base64.NO_WRAP));
            thumbnail.setMimeType("image/jpg");
            contentHints.setThumbnail(thumbnail);
            driveFile.setContentHints(contentHints);
        }
        return driveFile;
    }
}
