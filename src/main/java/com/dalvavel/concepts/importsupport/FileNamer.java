/*
 * Works out a display name for a content URI and turns lookup failures into import errors.
 * getOriginalFilename asks the URI helper for the name together with any exception. It trims a
 * file-number suffix from the name and falls back to the caller's default when no name came back.
 * It pairs that name with the error from mapException, so the result always carries a usable name
 * even when an error is present.
 */
package com.dalvavel.concepts.importsupport;

import android.content.ContentResolver;
import android.net.Uri;

import com.dalvavel.concepts.extensions.StringXKt;
import com.dalvavel.concepts.extensions.UriXKt;

import kotlin.Pair;

public final class FileNamer {
  private final ContentResolver contentResolver;

  public FileNamer(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  public final Pair<String, ClipboardItem.DroppedFileError> getOriginalFilename(Uri uri, String defaultFilename) {
    Pair filenameResult = UriXKt.getOriginalFilename(uri, this.contentResolver, "");
    String displayName = (String) filenameResult.getFirst();
    Exception exception = (Exception) filenameResult.getSecond();

    // A null display name, for example when the lookup threw, makes the result use
    // defaultFilename.
    String trimmedName = displayName != null ? StringXKt.trimFileNumberSuffix(displayName) : null;
    return new Pair<>(trimmedName != null ? trimmedName : defaultFilename, mapException(exception));
  }

  /**
   * SecurityException means the source needs permission, IllegalArgumentException means invalid
   * content, and UnsupportedOperationException or NullPointerException means an unsupported
   * source. A null or any other exception gives null, which means no error.
   */
  private final ClipboardItem.DroppedFileError mapException(Exception exception) {
    ClipboardItem.DroppedFileError droppedFileError;
    if ((exception instanceof SecurityException)) {
      droppedFileError = ClipboardItem.DroppedFileError.SourceRequiresPermission;
      return droppedFileError;
    }
    if ((exception instanceof IllegalArgumentException)) {
      droppedFileError = ClipboardItem.DroppedFileError.InvalidContentFromSource;
      return droppedFileError;
    }
    if ((exception instanceof UnsupportedOperationException)) {
      droppedFileError = ClipboardItem.DroppedFileError.UnsupportedSource;
      return droppedFileError;
    }
    if ((exception instanceof NullPointerException)) {
      droppedFileError = ClipboardItem.DroppedFileError.UnsupportedSource;
      return droppedFileError;
    }
    return null;
  }
}
