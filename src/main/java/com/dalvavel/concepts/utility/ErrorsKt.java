/*
 * Shows short error messages in a MessageBar anchored to a view, and maps drawing load errors to
 * user-facing string ids.
 */
package com.dalvavel.concepts.utility;

import android.view.View;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.core.DrawingLoadError;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.Snackbar;

public final class ErrorsKt {
   public static final void showErrorNoBrowser(View view) {
      // The message is resolved from the view's own context, so callers need no separate Context.
      String message = view.getContext().getString(R.string.error_opening_link_no_browser);
      showError(view, message);
   }

   public static final void showError(View view, String msg) {
      Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
   }

   public static final int errorResId(DrawingLoadError error) {
      int resId;
      // Unspecified, empty, malformed, and unreadable tree or resources files all share the
      // generic failure text. The access, read, write, missing-file and newer-version cases get
      // specific messages. Unknown constants return 0 if Intrinsics.throwIllegalState() returns.
      switch(error) {
      case Unspecified:
      case FileEmpty:
      case MalformedContent:
      case UnreadableTreeFile:
      case UnreadableResourcesFile:
         resId = R.string.error_failed_to_load_drawing;
         break;
      case FileMissing:
         resId = R.string.error_failed_to_load_drawing_file_missing;
         break;
      case NoReadAccess:
         resId = R.string.error_failed_to_load_drawing_read_access;
         break;
      case NoWriteAccess:
         resId = R.string.error_failed_to_load_drawing_write_access;
         break;
      case WriteError:
         resId = R.string.error_failed_to_load_drawing_write_error;
         break;
      case ReadError:
         resId = R.string.error_failed_to_load_drawing_read_error;
         break;
      case NewerVersion:
         resId = R.string.error_failed_to_load_drawing_newer_version;
         break;
      default:
         Intrinsics.throwIllegalState();
         resId = 0;
      }

      return resId;
   }
}
