/*
 * Conversion helpers between gallery ids, file ids and fingerprints. The id mappings go through
 * the UUID string form in both directions, so a GalleryId whose string is not a valid UUID makes
 * UUID.fromString throw IllegalArgumentException. Fingerprints are built from text padded to 32
 * characters at the start and read back as their last 24 characters.
 */
package com.dalvavel.concepts.document;

import com.dalvavel.concepts.core.document.FileFingerprint;
import com.dalvavel.concepts.core.document.FileId;
import com.dalvavel.concepts.storage.model.GalleryId;

import java.util.Objects;
import java.util.UUID;

import kotlin.text.StringsKt;
import kotlin.text.Charsets;

public final class MappingsKt {
    public static final FileFingerprint toFileFingerprint(String str) {
        if (str == null) {
            throw new NullPointerException("<this>");
        }
        // The string is padded on the start with '0' to width 32 before it is encoded into the
        // fingerprint bytes.
        String hexDate = StringsKt.padStart(str, 32, '0');
        return new FileFingerprint(Objects.requireNonNull(hexDate.getBytes(Charsets.UTF_8)));
    }

    public static final FileId toFileId(GalleryId galleryId) {
        if (galleryId == null) {
            throw new NullPointerException("<this>");
        }
        return new FileId(UUID.fromString(galleryId.getStringValue()));
    }

    public static final GalleryId toGalleryId(FileId fileId) {
        if (fileId == null) {
            throw new NullPointerException("<this>");
        }
        return new GalleryId(fileId.getUuid().toString());
    }

    public static final String toIso8601Date(FileFingerprint fileFingerprint) {
        if (fileFingerprint == null) {
            throw new NullPointerException("<this>");
        }
        // The bytes are decoded with the same charset that toFileFingerprint used, then cut to the
        // last 24 characters, which drops the padding in front of a 24-character date.
        return StringsKt.takeLast(new String(fileFingerprint.getData(), Charsets.UTF_8), 24);
    }
}
