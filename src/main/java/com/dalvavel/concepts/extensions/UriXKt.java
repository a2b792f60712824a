package com.dalvavel.concepts.extensions;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UriXKt {
    /**
     * Path segment names that isPhotoPickerUri compares against the URI's own segments.
     */
    private static final Set<String> photoPickerPathSegments = SetsKt.setOf(new String[]{"picker", "picker_get_content",
            "picker_transcoded"});

    /**
     * str is the fallback name, returned whenever no better name is found.
     */
    public static final Pair getOriginalFilename(Uri uri, ContentResolver contentResolver, String str) {
        uri.getClass();
        contentResolver.getClass();
        str.getClass();
        String uriString = uri.toString();
        uriString.getClass();
        RuntimeException th = null;
        if (isContent(uri)) {
            try {
                Cursor query = contentResolver.query(uri, null, null, null, null, null);
                if (query != null) {
                    try {
                        Cursor cursor = query;
                        if (cursor.moveToFirst()) {
                            // "_display_name" is the standard OpenableColumns.DISPLAY_NAME column.
                            // A missing column leaves the fallback in place.
                            int columnIndex = cursor.getColumnIndex("_display_name");
                            if (columnIndex >= 0) {
                                str = cursor.getString(columnIndex);
                            }
                        }
                    } catch (Throwable error) {
                        // Close the cursor before rethrowing
                        CloseableKt.closeFinally(query, error);
                        throw error;
                    }
                    query.close();
                }
            } catch (SecurityException | IllegalArgumentException | UnsupportedOperationException | NullPointerException e) {
                th = e;
            }
        } else if (isFile(uri)) {
            String substring = uriString.substring(uriString.lastIndexOf('/') + 1);
            substring.getClass();
            str = substring;
        }
        return new Pair(str, th);
    }

    public static final boolean isFile(Uri uri) {
        uri.getClass();
        String uriString = uri.toString();
        uriString.getClass();
        // The three slashes are required, so a file URI with a host part is not treated as a file.
        return StringsKt.startsWith(uriString, "file:///", false);
    }

    public static final boolean isContent(Uri uri) {
        uri.getClass();
        String uriString = uri.toString();
        uriString.getClass();
        return StringsKt.startsWith(uriString, "content://", false);
    }

    public static final boolean isPhotoPickerUri(Uri uri) {
        uri.getClass();
        // Only content URIs with the "media" authority are considered. Their path segments, taken
        // as a set, are then checked for any segment shared with photoPickerPathSegments.
        if (isContent(uri) && Intrinsics.areEqual(uri.getAuthority(), "media")) {
            Set<String> set = photoPickerPathSegments;
            List<String> pathSegments = uri.getPathSegments();
            pathSegments.getClass();
            if (!Collections.disjoint(set, CollectionsKt.toSet(pathSegments))) {
                return true;
            }
        }
        return false;
    }
}
