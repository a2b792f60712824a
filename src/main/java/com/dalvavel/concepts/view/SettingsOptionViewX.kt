/*
 * Defines the display order of several settings choice lists and builds a SettingsOptionView row
 * for each finger action, long-press behavior and multi-tap option. Each ordering function takes
 * the enum entries, drops any rejected by the matching unsupported or supported check, and sorts
 * the rest by a fixed rank table. Each create function binds the same plain background, a label
 * and an icon, then stores the enum value in the view's tag so the chosen value can be read back
 * from the row. Values with no row make the create functions throw instead of returning a view.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.AuxiliaryButtonActionKind
import com.dalvavel.concepts.core.EraserActionKind
import com.dalvavel.concepts.core.FingerActionKind
import com.dalvavel.concepts.core.LongPressBehavior
import com.dalvavel.concepts.core.PickerMode
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapOption
import com.dalvavel.concepts.utility.unsupportedFingerAction
import com.dalvavel.concepts.utility.unsupportedMultiTapOption
import com.dalvavel.concepts.utility.DebugAssertionException

import timber.log.Timber

/**
 * Ranks only need to be distinct, not contiguous. Zoom (7) and Rotate (8) have ranks, but
 * supportedAuxButtonActions has already removed them. The result is therefore DoNothing, Picker,
 * Nudge, Slice, HardMask, SoftMask, Pan.
 */
fun orderedButtonActions(): List<AuxiliaryButtonActionKind> = supportedAuxButtonActions().sortedBy {
  when (it) {
    AuxiliaryButtonActionKind.Picker -> 1
    AuxiliaryButtonActionKind.DoNothing -> 0
    AuxiliaryButtonActionKind.SoftMask -> 5
    AuxiliaryButtonActionKind.HardMask -> 4
    AuxiliaryButtonActionKind.Slice -> 3
    AuxiliaryButtonActionKind.Nudge -> 2
    AuxiliaryButtonActionKind.Pan -> 6
    AuxiliaryButtonActionKind.Zoom -> 7
    AuxiliaryButtonActionKind.Rotate -> 8
  }
}

/**
 * Every eraser kind is kept, with no filter. The order is Nudge (0), Slice (1), Eraser (2),
 * SoftEraser (3).
 */
fun orderedEraserActionKinds(): List<EraserActionKind> = EraserActionKind.entries.sortedBy {
  when (it) {
    EraserActionKind.Eraser -> 2
    EraserActionKind.Nudge -> 0
    EraserActionKind.Slice -> 1
    EraserActionKind.SoftEraser -> 3
  }
}

/**
 * The when is an exhaustive expression over seven entries, so entries.size is 7. That is above the
 * largest explicit rank of 5, so an unranked LastTool that passes the filter always sorts after
 * Slice.
 */
fun orderedFingerActions(): List<FingerActionKind> = FingerActionKind.entries
  .filter { !unsupportedFingerAction(it) }
  .sortedBy {
  when (it) {
    FingerActionKind.Nothing -> 0
    FingerActionKind.ActiveTool -> 1
    FingerActionKind.Pan -> 2
    FingerActionKind.Select -> 3
    FingerActionKind.Nudge -> 4
    FingerActionKind.Slice -> 5
    FingerActionKind.LastTool -> {
      // Timber.e only logs this assertion and does not throw, so the list is still built and
      // LastTool keeps a rank.
      Timber.e(DebugAssertionException("Supported finger action has no order"))
      // Actions without an order are placed last
      FingerActionKind.entries.size
    }
  }
}

/**
 * All five behaviors are kept, in the order LastUsed, ItemPicker, Lasso, ColorPicker, DoNothing.
 */
fun orderedLongPressBehaviors(): List<LongPressBehavior> = LongPressBehavior.entries.sortedBy {
  when (it) {
    LongPressBehavior.LastUsed -> 0
    LongPressBehavior.ItemPicker -> 1
    LongPressBehavior.Lasso -> 2
    LongPressBehavior.ColorPicker -> 3
    LongPressBehavior.DoNothing -> 4
  }
}

/**
 * DoNothing ranks -1, so it comes first even though Undo holds rank 0. The exhaustive when covers
 * 14 entries, so an unranked ToggleScreenRecording gets rank 14. That is above ToggleInterface's
 * 11.
 */
fun orderedMultiTapOptions(): List<CanvasSettingsTouchInputElementMultiTapOption> =
  CanvasSettingsTouchInputElementMultiTapOption.entries
    .filter { !unsupportedMultiTapOption(it) }
    .sortedBy {
  when (it) {
    CanvasSettingsTouchInputElementMultiTapOption.DoNothing -> -1
    CanvasSettingsTouchInputElementMultiTapOption.Undo -> 0
    CanvasSettingsTouchInputElementMultiTapOption.Redo -> 1
    CanvasSettingsTouchInputElementMultiTapOption.AdjustLastStroke -> 2
    CanvasSettingsTouchInputElementMultiTapOption.ToggleLayers -> 3
    CanvasSettingsTouchInputElementMultiTapOption.ToggleColorWheel -> 4
    CanvasSettingsTouchInputElementMultiTapOption.ConfigureActiveTool -> 5
    CanvasSettingsTouchInputElementMultiTapOption.ToggleObjects -> 6
    CanvasSettingsTouchInputElementMultiTapOption.TogglePrecisionGuide -> 7
    CanvasSettingsTouchInputElementMultiTapOption.ToggleCanvasRotation -> 8
    CanvasSettingsTouchInputElementMultiTapOption.ToggleCanvasZoom -> 9
    CanvasSettingsTouchInputElementMultiTapOption.SelectAll -> 10
    CanvasSettingsTouchInputElementMultiTapOption.ToggleInterface -> 11
    CanvasSettingsTouchInputElementMultiTapOption.ToggleScreenRecording -> {
      // This only logs the assertion, so sorting continues and the option still appears, last.
      Timber.e(DebugAssertionException("Supported gesture has no order"))
      // Options without an order are placed last
      CanvasSettingsTouchInputElementMultiTapOption.entries.size
    }
  }
}

/**
 * The row is built first and then bound; the tag is set only after a branch succeeds. Callers must
 * not pass LastTool, because that branch throws IllegalStateException and returns no view.
 */
fun createFromFingerActionKind(kind: FingerActionKind, context: Context): SettingsOptionView {
  val view = SettingsOptionView(context)
  // The background drawable is fetched once per call and handed to whichever bind branch runs.
  // Each created row therefore gets its own fetched background.
  val bindFromImage = context.getDrawable(com.dalvavel.concepts.common.R.drawable.settings_option_background_plain)
  when (kind) {
    FingerActionKind.Nothing -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.finger_action_none),
        image = context.getDrawable(R.drawable.action_none),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    FingerActionKind.ActiveTool -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.finger_action_draw),
        image = context.getDrawable(R.drawable.tool_hardpencil_tint),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    FingerActionKind.Pan -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.finger_action_pan),
        image = context.getDrawable(com.dalvavel.concepts.common.R.drawable.settings_pan),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    // Select shares the settings_selectlast_tint icon with the AdjustLastStroke and SelectAll
    // multi-tap rows.
    FingerActionKind.Select -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.finger_action_select),
        image = context.getDrawable(R.drawable.settings_selectlast_tint),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    FingerActionKind.Slice -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.finger_action_slice),
        image = context.getDrawable(R.drawable.settings_slice_tint),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    FingerActionKind.Nudge -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.finger_action_nudge),
        image = context.getDrawable(R.drawable.settings_nudge_tint),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    FingerActionKind.LastTool -> {
      // error() throws IllegalStateException, so view.tag is never assigned for LastTool.
      error("unhandled $kind not supported")
    }
  }
  // The tag carries the FingerActionKind itself, so a listener can recover the chosen action from
  // the view without a separate lookup.
  view.tag = kind
  return view
}

/**
 * Every LongPressBehavior entry has a bind branch, so unlike the finger and multi-tap builders
 * this one has no throwing case.
 */
fun createFromLongPressBehavior(behavior: LongPressBehavior, context: Context): SettingsOptionView {
  val view = SettingsOptionView(context)
  val bindFromImage = context.getDrawable(com.dalvavel.concepts.common.R.drawable.settings_option_background_plain)
  when (behavior) {
    // LastUsed is the only row here bound with a null image. The label alone identifies it, while
    // the scale type is still passed.
    LongPressBehavior.LastUsed -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.long_press_action_lastused),
        image = null,
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    LongPressBehavior.DoNothing -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.long_press_action_donothing),
        image = context.getDrawable(R.drawable.action_none),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    LongPressBehavior.ItemPicker -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.long_press_action_itempicker),
        image = context.getDrawable(com.dalvavel.concepts.common.R.drawable.ic_settings_itempicker),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    LongPressBehavior.Lasso -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.long_press_action_lasso),
        image = context.getDrawable(R.drawable.ic_settings_lasso),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    LongPressBehavior.ColorPicker -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.long_press_action_colorpicker),
        image = context.getDrawable(R.drawable.ic_settings_colorpicker),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
  }
  // The tag holds the LongPressBehavior, mirroring the finger-action builder.
  view.tag = behavior
  return view
}

/**
 * TogglePrecisionGuide and ToggleScreenRecording share a branch that throws IllegalStateException.
 * Any option list rendered through this function must therefore exclude both values.
 */
fun createFromMultiTapOption(
  option: CanvasSettingsTouchInputElementMultiTapOption,
  context: Context
): SettingsOptionView {
  val view = SettingsOptionView(context)
  val bindFromImage = context.getDrawable(com.dalvavel.concepts.common.R.drawable.settings_option_background_plain)
  when (option) {
    CanvasSettingsTouchInputElementMultiTapOption.Undo -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.multitap_action_undo),
        image = context.getDrawable(com.dalvavel.concepts.common.R.drawable.ic_settings_undo),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    CanvasSettingsTouchInputElementMultiTapOption.Redo -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.multitap_action_redo),
        image = context.getDrawable(R.drawable.ic_settings_redo),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    CanvasSettingsTouchInputElementMultiTapOption.DoNothing -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.multitap_action_donothing),
        image = context.getDrawable(R.drawable.action_none),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    // AdjustLastStroke and SelectAll both use settings_selectlast_tint, so their labels are the
    // only visual difference between the two rows.
    CanvasSettingsTouchInputElementMultiTapOption.AdjustLastStroke -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.settings_selectlast),
        image = context.getDrawable(R.drawable.settings_selectlast_tint),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    CanvasSettingsTouchInputElementMultiTapOption.ToggleLayers -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.settings_showlayers),
        image = context.getDrawable(R.drawable.action_menu_layers_tint),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    CanvasSettingsTouchInputElementMultiTapOption.ToggleColorWheel -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.settings_showcolors),
        image = context.getDrawable(com.dalvavel.concepts.common.R.drawable.ic_settings_palette),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    CanvasSettingsTouchInputElementMultiTapOption.ConfigureActiveTool -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.settings_configuretools),
        image = context.getDrawable(R.drawable.ic_configure_tools),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    CanvasSettingsTouchInputElementMultiTapOption.ToggleCanvasRotation -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.settings_toggle_canvasrotation),
        image = context.getDrawable(R.drawable.ic_toggle_canvas_rotation),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    CanvasSettingsTouchInputElementMultiTapOption.ToggleObjects -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.settings_toggle_objects),
        image = context.getDrawable(R.drawable.ic_menu_objects),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    CanvasSettingsTouchInputElementMultiTapOption.ToggleCanvasZoom -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.settings_toggle_canvaszoom),
        image = context.getDrawable(R.drawable.ic_toggle_canvas_zoom),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    // SelectAll reuses the same icon as AdjustLastStroke above. It is distinguished only by the
    // settings_select_all string.
    CanvasSettingsTouchInputElementMultiTapOption.SelectAll -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.settings_select_all),
        image = context.getDrawable(R.drawable.settings_selectlast_tint),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    CanvasSettingsTouchInputElementMultiTapOption.ToggleInterface -> {
      view.bind(
        bindFromImage,
        text = context.getString(R.string.settings_hidden_ui),
        image = context.getDrawable(R.drawable.ic_hidden_interface),
        imageScaleType = ImageView.ScaleType.CENTER_INSIDE
      )
    }
    // TogglePrecisionGuide still has rank 7 in orderedMultiTapOptions. If it is not filtered out
    // there, ordering succeeds but building its row fails here.
    CanvasSettingsTouchInputElementMultiTapOption.TogglePrecisionGuide,
    CanvasSettingsTouchInputElementMultiTapOption.ToggleScreenRecording,
    -> {
      // Neither option is tagged or returned, because error() throws before the shared tail of the
      // function.
      error("Unhandled $option")
    }
  }
  // The tag is the multi-tap option value, assigned after the bind for every non-throwing branch.
  view.tag = option
  return view
}

/**
 * Keeps declaration order and removes only Zoom and Rotate. orderedButtonActions relies on this
 * list, so those two ranks there are never used.
 */
fun supportedAuxButtonActions() = AuxiliaryButtonActionKind.entries
  .filter { it != AuxiliaryButtonActionKind.Zoom &&
    it != AuxiliaryButtonActionKind.Rotate
  }

/**
 * context.getDrawable returns a nullable Drawable, and the trailing !! applies to the result of
 * the whole when. If the resource lookup yields null for any of the three modes, this throws
 * NullPointerException rather than returning null.
 */
fun PickerMode.icon(context: Context): Drawable = when (this) {
  PickerMode.ItemPicker -> context.getDrawable(com.dalvavel.concepts.common.R.drawable.ic_settings_itempicker)
  PickerMode.ColorPicker -> context.getDrawable(R.drawable.ic_settings_colorpicker)
  PickerMode.Lasso -> context.getDrawable(R.drawable.ic_settings_lasso)
}!!
