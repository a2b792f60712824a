/*
 * Classifies clipboard content in the constructor, in a fixed order. A URI wins first, then text
 * that isUrl accepts, then embedded data whose encoded MIME type starts with image/; for embedded
 * data only the payload with its prefix removed is kept. The result is read through getSourceType,
 * uri() and text(). Input that matches none of these leaves sourceType null and both values null.
 */
package com.dalvavel.concepts.importsupport;

import android.net.Uri;

import com.dalvavel.concepts.extensions.StringXKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.StringsKt;

/**
 * A cheap class for determining the presence and type of supported clipped data.
 */
public final class ClipboardData {

    public enum SourceType {
        Link,
        Uri,
        Embedded;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    private final SourceType sourceType;

    /**
     * Set only by determineType, and only for Link or Embedded input. Any other text, even if not
     * empty, is dropped, so isEmpty reports true for plain text.
     */
    private String text;

    private Uri uri;

    public ClipboardData(final Uri uri, final String text) {
        // determineType also stores uri or text as a side effect, so it must finish here before
        // any getter is used.
        this.sourceType = determineType(uri, text);
    }

    public ClipboardData() {
        this(null, null);
    }

    // Default-argument bridge: bit 1 drops the uri, bit 2 drops the text.
    public ClipboardData(final Uri uri, final String text, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : uri, (defaultsMask & 2) != 0 ? null : text);
    }

    public final SourceType getSourceType() {
        return sourceType;
    }

    public final boolean isEmpty() {
        return uri == null && (text == null || text.length() == 0);
    }

    public final Uri uri() {
        return uri;
    }

    public final String text() {
        return text;
    }

    private SourceType determineType(final Uri uri, final String text) {
        if (uri != null) {
            this.uri = uri;
            return SourceType.Uri;
        } else if (text != null && StringXKt.isUrl(text)) {
            this.text = text;
            return SourceType.Link;
        } else if(text != null && ClipDataXKt.isEmbeddedData(text)) {
            String mimeType = ClipDataXKt.textEncodedMimeType(text);
            if (mimeType != null && StringsKt.startsWith(mimeType, "image/", false)) {
                this.text = ClipDataXKt.removeEmbeddedDataPrefix(text, mimeType);
                return SourceType.Embedded;
            }
        }

        return null;
    }
}
