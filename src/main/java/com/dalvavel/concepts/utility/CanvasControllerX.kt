/*
 * Maps each Dialog case to the string resource IDs a dialog needs: the action button label, the
 * message body and the title. The three extension functions are independent lookups with no shared
 * state, so a caller asks each one separately for the same Dialog value. Each when is used as an
 * expression without an else branch, so adding a Dialog case stops compilation until it is mapped
 * in all three.
 */
package com.dalvavel.concepts.utility

import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.Dialog

/**
 * Returns the label resource for the dialog's confirming action; several warning and selection
 * dialogs use the platform's generic OK string rather than an app string.
 */
fun Dialog.actionTitle(): Int
        = when(this) {
    Dialog.PurchaseAdjustments      ->  R.string.dialog_action_purchase_adjustments
    Dialog.PurchaseUnlimitedLayers   ->  R.string.dialog_action_purchase_layers
    Dialog.PurchasePDF               ->  android.R.string.ok
    Dialog.WarningDrawingOnInvisibleLayer   ->  R.string.dialog_action_drawing_on_invisible_layer
    // Both locked-layer warnings share one action label and, in title(), one title, but message()
    // gives each its own text.
    Dialog.WarningDrawingOnLockedLayer,
    Dialog.WarningDraggingLockedSelection   ->  R.string.dialog_action_drawing_on_locked_layer
    Dialog.WarningDrawingRecovered          ->  android.R.string.ok
    Dialog.WarningDrawingRecoveredPleaseSave->  android.R.string.ok
    Dialog.SelectionTryIncludeLocked        ->  android.R.string.ok
    Dialog.SelectionTrySearchAllLayers      ->  android.R.string.ok
    // The artboard and canvas rotation or zoom notices return the same resource from all three
    // functions, so their label, message and title read alike.
    Dialog.ArtboardResizedToFitImage         -> R.string.artboard_updated_to_fit_image
    Dialog.CanvasRotationEnabled             -> R.string.canvas_rotated_enabled
    Dialog.CanvasRotationDisabled            -> R.string.canvas_rotated_disabled
    Dialog.CanvasZoomEnabled                 -> R.string.canvas_zoom_enabled
    Dialog.CanvasZoomDisabled                -> R.string.canvas_zoom_disabled
}

/**
 * isBytebotUser only changes the result for the two purchase dialogs, choosing the _edu message
 * variant: PurchaseUnlimitedLayers with true gives dialog_message_purchase_layers_edu, with false
 * dialog_message_purchase_layers. Every other case ignores the flag.
 */
fun Dialog.message(isBytebotUser: Boolean): Int
        = when(this) {
    Dialog.PurchaseAdjustments      ->  if (isBytebotUser) R.string.dialog_message_purchase_adjustments_edu else R.string.dialog_message_purchase_adjustments
    Dialog.PurchaseUnlimitedLayers   ->  if (isBytebotUser) R.string.dialog_message_purchase_layers_edu else R.string.dialog_message_purchase_layers
    Dialog.PurchasePDF               ->  R.string.dialog_title_warning
    Dialog.WarningDrawingOnInvisibleLayer   ->  R.string.dialog_message_drawing_on_invisible_layer
    Dialog.WarningDrawingOnLockedLayer      ->  R.string.dialog_message_drawing_on_locked_layer
    Dialog.WarningDraggingLockedSelection   ->  R.string.dialog_message_selection_on_locked_layer
    Dialog.WarningDrawingRecovered          ->  R.string.dialog_message_drawing_recovered
    Dialog.WarningDrawingRecoveredPleaseSave->  R.string.save_state_saving_error
    Dialog.SelectionTryIncludeLocked        ->  R.string.dialog_title_warning
    Dialog.SelectionTrySearchAllLayers      ->  R.string.dialog_title_warning
    Dialog.ArtboardResizedToFitImage         -> R.string.artboard_updated_to_fit_image
    Dialog.CanvasRotationEnabled             -> R.string.canvas_rotated_enabled
    Dialog.CanvasRotationDisabled            -> R.string.canvas_rotated_disabled
    Dialog.CanvasZoomEnabled                 -> R.string.canvas_zoom_enabled
    Dialog.CanvasZoomDisabled                -> R.string.canvas_zoom_disabled
}

/**
 * Most warning and selection cases share the generic warning title; only the two locked-layer
 * cases get the separate lock warning title.
 */
fun Dialog.title(): Int
        = when(this) {
    Dialog.PurchaseAdjustments                   ->  R.string.dialog_title_adjustments
    Dialog.PurchaseUnlimitedLayers               ->  R.string.dialog_title_layers
    Dialog.PurchasePDF,
    Dialog.WarningDrawingOnInvisibleLayer   ->  R.string.dialog_title_warning
    Dialog.WarningDrawingOnLockedLayer,
    Dialog.WarningDraggingLockedSelection   ->  R.string.dialog_title_lock_warning
    Dialog.WarningDrawingRecovered          ->  R.string.dialog_title_warning
    Dialog.WarningDrawingRecoveredPleaseSave->  R.string.dialog_title_warning
    Dialog.SelectionTryIncludeLocked        ->  R.string.dialog_title_warning
    Dialog.SelectionTrySearchAllLayers      ->  R.string.dialog_title_warning
    Dialog.ArtboardResizedToFitImage         -> R.string.artboard_updated_to_fit_image
    Dialog.CanvasRotationEnabled             -> R.string.canvas_rotated_enabled
    Dialog.CanvasRotationDisabled            -> R.string.canvas_rotated_disabled
    Dialog.CanvasZoomEnabled                 -> R.string.canvas_zoom_enabled
    Dialog.CanvasZoomDisabled                -> R.string.canvas_zoom_disabled
}
