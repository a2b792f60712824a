/*
 * Builds the confirmation dialog shown for an item that can be recovered or permanently deleted,
 * in either a drawing or a folder variant. Both public builders pass only a different title
 * resource to one shared private builder. The item's id is captured in the button listeners and
 * handed back to the recover or delete callback. The dialog is returned unshown, so the caller
 * must call show().
 */
package com.dalvavel.concepts.gallery.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.storage.model.GalleryId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class RestoreDialogsKt {

  /**
   * The title resource must hold one format argument, which getString fills with name.
   */
  private static final AlertDialog restoreDialog(
      Context context,
      @StringRes int title,
      GalleryId id,
      String name,
      Function1<? super GalleryId, Unit> recoverCallback,
      Function1<? super GalleryId, Unit> deletePermanentlyCallback,
      Function0<Unit> dismissCallback) {

    Resources resources = context.getResources();

    // Recover sits on the negative button and permanent delete on the positive one. Cancel has an
    // empty listener, so it only closes the dialog. AlertDialog buttons dismiss the dialog when
    // pressed, so dismissCallback runs after every choice as well as on back or outside taps, and
    // it runs after the recover or delete callback.
    return new AlertDialog.Builder(context, com.dalvavel.concepts.common.R.style.dialog_style)
            .setTitle(resources.getString(title, name))
            .setMessage(R.string.confirm_recover_delete_drawing_message)
            .setOnDismissListener(c -> dismissCallback.invoke())
            .setNegativeButton(context.getString(R.string.confirm_recover),
                (DialogInterface dialog, int which) -> recoverCallback.invoke(id))
            .setPositiveButton(context.getString(R.string.confirm_delete_permanently),
                (DialogInterface dialog, int which) -> deletePermanentlyCallback.invoke(id))
            .setNeutralButton(context.getString(android.R.string.cancel),
                (DialogInterface dialog, int which) -> {
                })
            .create();
  }

  @NotNull
  public static final AlertDialog restoreDrawingDialog(
      @NotNull Context context,
      @NotNull GalleryId id,
      @NotNull String name,
      @NotNull Function1<? super GalleryId, Unit> recoverCallback,
      @NotNull Function1<? super GalleryId, Unit> deletePermanentlyCallback,
      @NotNull Function0<Unit> dismissCallback) {

    return restoreDialog(context, R.string.confirm_recover_delete_drawing_title, id, name,
            recoverCallback, deletePermanentlyCallback, dismissCallback);
  }

  @NotNull
  public static final AlertDialog restoreFolderDialog(
      @NotNull Context context,
      @NotNull GalleryId id,
      @NotNull String name,
      @NotNull Function1<? super GalleryId, Unit> recoverCallback,
      @NotNull Function1<? super GalleryId, Unit> deletePermanentlyCallback,
      @NotNull Function0<Unit> dismissCallback) {

    return restoreDialog(context, R.string.confirm_recover_delete_folder_title, id, name,
            recoverCallback, deletePermanentlyCallback, dismissCallback);
  }
}
