/*
 * Looks up a URI's MIME type through the content resolver and logs the URI and result at debug
 * level. The type is null when the resolver does not know it.
 */
package com.dalvavel.concepts.importsupport;

import android.content.ContentResolver;
import android.net.Uri;

import timber.log.Timber;

public final class MimeTyper {
  private final ContentResolver contentResolver;

  public final String getType(Uri uri) {
    String type = this.contentResolver.getType(uri);
    Timber.d("MimeTyper " + uri + " -> " + type);
    return type;
  }

  public MimeTyper(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }
}
