/*
 * Describes keyboard shortcuts by binding each KeyboardCommand to three things: an Android string
 * id for its description, a drawable id for its icon, and a list of string ids naming any fixed
 * keys. Every value is set by the constructor during class initialisation and is final, and is
 * read through the getters. The order of declaration sets the ordinals, values() and getEntries.
 */
package com.dalvavel.concepts.keyboardshortcuts;

import com.dalvavel.concepts.core.KeyboardCommand;
import com.dalvavel.concepts.keyboard.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.collections.CollectionsKt;

public enum Shortcut {

    /**
     * Icons written with com.dalvavel.concepts.common.R come from the common module, while a bare
     * R is the keyboard module's R imported above. Both are plain int ids and can be mixed freely.
     */
    NewFile(KeyboardCommand.NewFile, R.string.keyboard_shortcut_newfile, com.dalvavel.concepts.common.R.drawable.ic_add, null),
    ShowImportMenu(KeyboardCommand.ShowImportMenu, R.string.keyboard_shortcut_showimport, com.dalvavel.concepts.common.R.drawable.ic_button_menu_import, null),
    ShowExportMenu(KeyboardCommand.ShowExportMenu, R.string.keyboard_shortcut_showexport, com.dalvavel.concepts.common.R.drawable.ic_button_menu_export, null),
    OpenGallery(KeyboardCommand.OpenGallery, R.string.keyboard_shortcut_opengallery, com.dalvavel.concepts.common.R.drawable.ic_hud_gallery, null),
    /**
     * Shares ic_settings with OpenBrushesSettings, so an icon id does not identify a single
     * shortcut.
     */
    OpenWorkspaceSettings(KeyboardCommand.OpenWorkspaceSettings, R.string.keyboard_shortcut_openworkspace, com.dalvavel.concepts.common.R.drawable.ic_settings, null),
    Undo(KeyboardCommand.Undo, R.string.keyboard_shortcut_undo, com.dalvavel.concepts.common.R.drawable.btn_undo, null),
    Redo(KeyboardCommand.Redo, R.string.keyboard_shortcut_redo, com.dalvavel.concepts.common.R.drawable.btn_redo, null),
    /**
     * Uses the keyboard module's own cut icon, while copy and paste below share one common
     * clipboard icon.
     */
    SelectionCutToClipboard(KeyboardCommand.SelectionCutToClipboard, R.string.keyboard_shortcut_cut_to_clipboard, R.drawable.ic_keyboardshortcut_cut, null),
    SelectionCopyToClipboard(KeyboardCommand.SelectionCopyToClipboard, R.string.keyboard_shortcut_copy_to_clipboard, com.dalvavel.concepts.common.R.drawable.ic_btn_clipboard, null),
    SelectionPasteFromClipboard(KeyboardCommand.SelectionPasteFromClipboard, R.string.keyboard_shortcut_paste_from_clipboard, com.dalvavel.concepts.common.R.drawable.ic_btn_clipboard, null),
    SelectionDuplicate(KeyboardCommand.SelectionDuplicate, R.string.keyboard_shortcut_duplicate_selection, com.dalvavel.concepts.common.R.drawable.ic_buttons_light_ui_btn_copy, null),
    ResetTransform(KeyboardCommand.ResetTransform, R.string.keyboard_shortcut_reset_transform, R.drawable.ic_keyboardshortcut_resetcanvas, null),
    Pan(KeyboardCommand.Pan, R.string.keyboard_shortcut_pan, com.dalvavel.concepts.common.R.drawable.settings_pan, null),
    Rotate(KeyboardCommand.Rotate, R.string.keyboard_shortcut_rotate, com.dalvavel.concepts.common.R.drawable.ic_rotation, null),
    Zoom(KeyboardCommand.Zoom, R.string.keyboard_shortcut_zoom, com.dalvavel.concepts.common.R.drawable.ic_zoom, null),
    ZoomIn(KeyboardCommand.ZoomIn, R.string.keyboard_shortcut_zoomin, R.drawable.ic_keyboardshortcut_zoomin, null),
    ZoomOut(KeyboardCommand.ZoomOut, R.string.keyboard_shortcut_zoomout, R.drawable.ic_keyboardshortcut_zoomout, null),
    /**
     * ZoomToFit, ZoomToSelection and ResetZoom reuse the ic_zoom drawable of Zoom, so only the
     * string id tells them apart.
     */
    ZoomToFit(KeyboardCommand.ZoomToFit, R.string.keyboard_shortcut_zoomtofit, com.dalvavel.concepts.common.R.drawable.ic_zoom, null),
    ZoomToSelection(KeyboardCommand.ZoomToSelection, R.string.keyboard_shortcut_zoomtoselection, com.dalvavel.concepts.common.R.drawable.ic_zoom, null),
    ResetZoom(KeyboardCommand.ResetZoom, R.string.keyboard_shortcut_resetzoom, com.dalvavel.concepts.common.R.drawable.ic_zoom, null),
    /**
     * Shares ic_rotation with Rotate.
     */
    ResetRotation(KeyboardCommand.ResetRotation, R.string.keyboard_shortcut_resetrotation, com.dalvavel.concepts.common.R.drawable.ic_rotation, null),
    ToggleColorWheel(KeyboardCommand.ToggleColorWheel, R.string.keyboard_shortcut_togglecolorwheel, com.dalvavel.concepts.common.R.drawable.ic_settings_palette, null),
    /**
     * A constant's name need not match its command: ToggleLayers sends ToggleLayersVisibility, and
     * the next few entries differ the same way. Find entries by getKeyboardCommand rather than by
     * name.
     */
    ToggleLayers(KeyboardCommand.ToggleLayersVisibility, R.string.keyboard_shortcut_togglelayers, com.dalvavel.concepts.common.R.drawable.ic_menu_layers, null),
    ToggleObjects(KeyboardCommand.ToggleObjectsVisibility, R.string.keyboard_shortcut_toggleobjects, R.drawable.ic_menu_objects, null),
    TogglePrecision(KeyboardCommand.TogglePrecisionVisibility, R.string.keyboard_shortcut_toggleprecision, com.dalvavel.concepts.common.R.drawable.ic_menu_precision, null),
    /**
     * Maps to ToggleLayeringMode and reuses the ic_menu_layers icon of ToggleLayers.
     */
    ToggleLayerSorting(KeyboardCommand.ToggleLayeringMode, R.string.keyboard_shortcut_togglelayeringmode, com.dalvavel.concepts.common.R.drawable.ic_menu_layers, null),
    /**
     * Its command is ToggleInterface, and its icon comes from the keyboard module's R.
     */
    ToggleHiddenUI(KeyboardCommand.ToggleInterface, R.string.keyboard_shortcut_togglehiddenui, R.drawable.ic_hidden_interface, null),
    /**
     * The eight tool slot entries and Eraser pass 0 instead of a drawable id; they are the only
     * entries without an icon reference. Android never assigns 0 to a resource, so any reader of
     * getIconResId must treat 0 as no icon before loading a drawable.
     */
    ActivateToolslot1(KeyboardCommand.ActivateToolslot1, R.string.keyboard_shortcut_toolslot1, 0, null),
    ActivateToolslot2(KeyboardCommand.ActivateToolslot2, R.string.keyboard_shortcut_toolslot2, 0, null),
    ActivateToolslot3(KeyboardCommand.ActivateToolslot3, R.string.keyboard_shortcut_toolslot3, 0, null),
    ActivateToolslot4(KeyboardCommand.ActivateToolslot4, R.string.keyboard_shortcut_toolslot4, 0, null),
    ActivateToolslot5(KeyboardCommand.ActivateToolslot5, R.string.keyboard_shortcut_toolslot5, 0, null),
    ActivateToolslot6(KeyboardCommand.ActivateToolslot6, R.string.keyboard_shortcut_toolslot6, 0, null),
    ActivateToolslot7(KeyboardCommand.ActivateToolslot7, R.string.keyboard_shortcut_toolslot7, 0, null),
    ActivateToolslot8(KeyboardCommand.ActivateToolslot8, R.string.keyboard_shortcut_toolslot8, 0, null),
    Eraser(KeyboardCommand.Eraser, R.string.keyboard_shortcut_eraser, 0, null),
    /**
     * The size, opacity and smoothness entries come in increment and decrement pairs, each with
     * its own keyboard module icon.
     */
    ActiveToolSizeIncrement(KeyboardCommand.ActiveToolSizeIncrement, R.string.keyboard_shortcut_tool_size_increment, R.drawable.ic_keyboardshortcut_sizeplus, null),
    ActiveToolSizeDecrement(KeyboardCommand.ActiveToolSizeDecrement, R.string.keyboard_shortcut_tool_size_decrement, R.drawable.ic_keyboardshortcut_sizeminus, null),
    ActiveToolOpacityIncrement(KeyboardCommand.ActiveToolOpacityIncrement, R.string.keyboard_shortcut_opacity_increment, R.drawable.ic_keyboardshortcut_opacityplus, null),
    ActiveToolOpacityDecrement(KeyboardCommand.ActiveToolOpacityDecrement, R.string.keyboard_shortcut_opacity_decrement, R.drawable.ic_keyboardshortcut_opacityminus, null),
    ActiveToolSmoothnessIncrement(KeyboardCommand.ActiveToolSmoothnessIncrement, R.string.keyboard_shortcut_smoothing_increment, R.drawable.ic_keyboardshortcut_smoothingplus, null),
    ActiveToolSmoothnessDecrement(KeyboardCommand.ActiveToolSmoothnessDecrement, R.string.keyboard_shortcut_smoothing_decrement, R.drawable.ic_keyboardshortcut_smoothingminus, null),
    /**
     * Reuses ic_settings from OpenWorkspaceSettings.
     */
    OpenBrushesSettings(KeyboardCommand.OpenBrushesSettings, R.string.keyboard_shortcut_open_brushes, com.dalvavel.concepts.common.R.drawable.ic_settings, null),
    /**
     * Shares the delete icon with SelectionDelete.
     */
    ShowQuickclearMenu(KeyboardCommand.ShowQuickclearMenu, R.string.keyboard_shortcut_showquickclear, com.dalvavel.concepts.common.R.drawable.ic_buttons_light_ui_btn_delete, null),
    /**
     * Select, SelectionAll and SelectionLast all use the same select icon.
     */
    Select(KeyboardCommand.Select, R.string.keyboard_shortcut_select, com.dalvavel.concepts.common.R.drawable.ic_buttons_light_ui_btn_select, null),
    SelectionAll(KeyboardCommand.SelectionAll, R.string.keyboard_shortcut_selectall, com.dalvavel.concepts.common.R.drawable.ic_buttons_light_ui_btn_select, null),
    SelectionGroup(KeyboardCommand.SelectionGroup, R.string.keyboard_shortcut_groupselection, com.dalvavel.concepts.common.R.drawable.ic_selection_group, null),
    SelectionUngroup(KeyboardCommand.SelectionUngroup, R.string.keyboard_shortcut_ungroupselection, com.dalvavel.concepts.common.R.drawable.ic_selection_ungroup, null),
    SelectionLock(KeyboardCommand.SelectionLock, R.string.keyboard_shortcut_lockselection, com.dalvavel.concepts.common.R.drawable.ic_buttons_light_ui_filters_locked, null),
    SelectionUnlock(KeyboardCommand.SelectionUnlock, R.string.keyboard_shortcut_unlockselection, com.dalvavel.concepts.common.R.drawable.ic_buttons_light_ui_filters_unlocked, null),
    /**
     * The only entry with two fixed keys: listOfArray turns the two-element array into a list
     * holding key_del and then key_backspace.
     */
    SelectionDelete(KeyboardCommand.SelectionDelete, R.string.keyboard_shortcut_deleteselection, com.dalvavel.concepts.common.R.drawable.ic_buttons_light_ui_btn_delete, CollectionsKt.listOf(new Integer[]{R.string.key_del, R.string.key_backspace})),
    /**
     * Named SelectionLast but bound to KeyboardCommand.SelectionRestore.
     */
    SelectionLast(KeyboardCommand.SelectionRestore, R.string.keyboard_shortcut_selectlast, com.dalvavel.concepts.common.R.drawable.ic_buttons_light_ui_btn_select, null),
    /**
     * listOf with one id gives a one-element list holding key_escape.
     */
    SelectionClear(KeyboardCommand.SelectionClear, R.string.keyboard_shortcut_clearselection, R.drawable.ic_keyboardshortcut_clearselection, CollectionsKt.listOf(R.string.key_escape)),
    TogglePickerMode(KeyboardCommand.TogglePickerMode, R.string.keyboard_shortcut_togglepickermode, com.dalvavel.concepts.common.R.drawable.ic_settings_itempicker, null),
    ToggleColorPicker(KeyboardCommand.ToggleColorPicker, R.string.keyboard_shortcut_togglecolorpicker, R.drawable.ic_keyboardshortcut_colorpicker, null),
    /**
     * ToggleGrid shares ic_menu_precision with TogglePrecision.
     */
    ToggleGrid(KeyboardCommand.ToggleGrid, R.string.keyboard_shortcut_togglegrid, com.dalvavel.concepts.common.R.drawable.ic_menu_precision, null),
    ToggleSnap(KeyboardCommand.ToggleSnap, R.string.keyboard_shortcut_togglesnap, com.dalvavel.concepts.common.R.drawable.ic_snaptogrid, null),
    ToggleMeasurement(KeyboardCommand.ToggleMeasurement, R.string.keyboard_shortcut_togglemeasurement, R.drawable.ic_keyboardshortcut_precision_measurement, null),
    /**
     * Each of the five shape guide toggles has its own precision icon; the circle uses
     * ic_precision_ellipse and the square uses ic_precision_rect.
     */
    ShapeGuideToggleLine(KeyboardCommand.ShapeGuideToggleLine, R.string.keyboard_shortcut_toggleshapeguide_line, com.dalvavel.concepts.common.R.drawable.ic_precision_line, null),
    ShapeGuideToggleArc(KeyboardCommand.ShapeGuideToggleArc, R.string.keyboard_shortcut_toggleshapeguide_arc, com.dalvavel.concepts.common.R.drawable.ic_precision_arc, null),
    ShapeGuideToggleAngle(KeyboardCommand.ShapeGuideToggleAngle, R.string.keyboard_shortcut_toggleshapeguide_angle, com.dalvavel.concepts.common.R.drawable.ic_precision_angle, null),
    ShapeGuideToggleCircle(KeyboardCommand.ShapeGuideToggleCircle, R.string.keyboard_shortcut_toggleshapeguide_circle, com.dalvavel.concepts.common.R.drawable.ic_precision_ellipse, null),
    ShapeGuideToggleSquare(KeyboardCommand.ShapeGuideToggleSquare, R.string.keyboard_shortcut_toggleshapeguide_square, com.dalvavel.concepts.common.R.drawable.ic_precision_rect, null),
    /**
     * All three layer entries use keyboard module icons.
     */
    LayerNew(KeyboardCommand.LayerNew, R.string.keyboard_shortcut_newlayer, R.drawable.ic_keyboardshortcut_layers_new, null),
    LayerNext(KeyboardCommand.LayerNext, R.string.keyboard_shortcut_nextlayer, R.drawable.ic_keyboardshortcut_layers_next, null),
    LayerPrev(KeyboardCommand.LayerPrev, R.string.keyboard_shortcut_prevlayer, R.drawable.ic_keyboardshortcut_layers_previous, null),
    /**
     * The last entry, and the third of three with fixed keys, here only key_f1. The semicolon ends
     * the constant list.
     */
    OpenHelp(KeyboardCommand.OpenHelp, R.string.keyboard_shortcut_openhelp, com.dalvavel.concepts.common.R.drawable.ic_help, CollectionsKt.listOf(R.string.key_f1));

    /**
     * Built from values() after all the constants above exist, so it holds every one of them in
     * declaration order, and getEntries returns this one instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Runs once per constant during class initialisation. stringResId and the list hold R.string
     * ids, while iconResId holds an R.drawable id or 0.
     */
    Shortcut(KeyboardCommand command, int stringResId, int iconResId, List<Integer> fixedShortcutResIds) {
        this.keyboardCommand = command;
        this.stringResId = stringResId;
        this.iconResId = iconResId;

        // Entries without fixed keys pass null and get an empty list.
        this.fixedShortcutResIds = fixedShortcutResIds != null ? fixedShortcutResIds : EmptyList.INSTANCE;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Set for every entry, and no two entries here name the same KeyboardCommand.
     */
    private final KeyboardCommand keyboardCommand;

    public final KeyboardCommand getKeyboardCommand() {
        return keyboardCommand;
    }

    private final int stringResId;

    /**
     * An R.string id for the description, not the text itself.
     */
    public final int getStringResId() {
        return stringResId;
    }

    private final int iconResId;

    /**
     * May return 0 for the tool slot and Eraser entries.
     */
    public final int getIconResId() {
        return iconResId;
    }

    /**
     * Holds R.string ids for the fixed keys. It is empty for every entry except SelectionDelete,
     * SelectionClear and OpenHelp.
     */
    private final List<Integer> fixedShortcutResIds;

    /**
     * Returns the stored list itself, not a copy, so callers should not modify it.
     */
    public final List<Integer> getFixedShortcutResIds() {
        return fixedShortcutResIds;
    }

}
