/*
 * Low-level Google Drive reads. One helper streams a file's content into a caller's OutputStream;
 * the other fetches a file's thumbnail link and downloads an enlarged thumbnail as bytes. Checked
 * exceptions from the Drive client are rethrown unchanged through sneakyThrow, so callers must be
 * ready for IOException without a declared throws clause.
 */
package com.dalvavel.concepts.googledrive;

import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;
import kotlin.text.StringsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.Drive;
import timber.log.Timber;
import kotlin.text.Regex;
import com.google.api.client.http.GenericUrl;

public final class GoogleDriveXKt {
    /**
     * Matches a trailing size suffix such as =s220 at the very end of a thumbnail link.
     */
    private static final Regex sizeSuffixPattern = new Regex("=s\\d+$");

    public static final void openFileInto(Drive driveService, String str, OutputStream outputStream) throws java.io.IOException {
        driveService.getClass();
        str.getClass();
        outputStream.getClass();
        String concat = "opening file: ".concat(str);
        Timber.d(concat);
        // Downloads the media content, not the metadata, straight into outputStream. The caller
        // owns the stream and must close it.
        driveService.files().get(str).executeMediaAndDownloadTo(outputStream);
        Timber.d("..complete");
    }

    public static final byte[] readThumbnail(Drive driveService, String str) {
        try {
            driveService.getClass();
            str.getClass();
            Drive.Files.Get fileId = driveService.files().get(str);
            // Only the fields needed here are requested, which keeps the metadata response small.
            fileId.setFields("id, name, thumbnailLink, mimeType, hasThumbnail");
            String thumbnailLink = fileId.execute().getThumbnailLink();
            // A blank link is treated the same as a missing one, so callers get null and not a
            // failed download.
            if (thumbnailLink != null && StringsKt.isBlank(thumbnailLink)) {
                thumbnailLink = null;
            }
            if (thumbnailLink == null) {
                return null;
            }
            // Request a 1024px thumbnail, replacing any existing size suffix
            Regex patternWrapper = sizeSuffixPattern;
            // For example, ...=s220 becomes ...=s1024, and a link with no suffix gets =s1024
            // appended.
            String sizedLink = patternWrapper.containsMatchIn(thumbnailLink)
                    ? patternWrapper.replace(thumbnailLink, "=s1024")
                    : thumbnailLink.concat("=s1024");
            InputStream executeAsInputStream = driveService.getRequestFactory().buildRequest("GET", new GenericUrl(sizedLink), null).execute().getContent();
            if (executeAsInputStream == null) {
                // A response without a body is reported as an error naming the file id, rather
                // than returning empty bytes.
                throw new IllegalStateException("empty thumbnail response for ".concat(str).toString());
            }
            byte[] byteArray;
            try {
                byteArray = ByteStreamsKt.readBytes(executeAsInputStream);
            } catch (Throwable th) {
                // If reading fails, the stream is closed with any close error attached as
                // suppressed, and the original failure propagates.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(executeAsInputStream, th);
                }
            }
            // The stream is closed only on the success path, because the failure path has already
            // closed it.
            executeAsInputStream.close();
            return byteArray;
        } catch (Throwable thrown) {
            // Every failure, checked or not, propagates as the original throwable and is not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape a method that declares none; the
        // RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
