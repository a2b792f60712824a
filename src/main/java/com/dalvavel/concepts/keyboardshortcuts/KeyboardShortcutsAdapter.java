/*
 * Shows keyboard shortcuts in a RecyclerView, grouped under section headers and followed by one
 * reset-all row. The layout never changes: a hard-coded map from section to shortcuts is flattened
 * once, lazily, into per-row lists of view types, enum ordinals and shortcut positions.
 * getItemCount, getItemViewType and the binders all look up these lists by position. A single
 * listState, replaced through the public update methods, picks the one row (if any) that swaps its
 * fixed layout for an editing, error, conflict or revert-confirm layout, and decides whether the
 * last row shows its confirmation form. Button clicks go straight to ValueEditListener callbacks,
 * and the update methods notify only the rows whose layout or text changes, several of them
 * reading the previous state before they overwrite it.
 */
package com.dalvavel.concepts.keyboardshortcuts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.common.model.BrushId;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.core.KeyboardCommand;
import com.dalvavel.concepts.core.KeyboardShortcut;
import com.dalvavel.concepts.core.ToolIdentifier;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.keyboard.R;
import com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutActiveItemViewHolder;
import com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutErrorViewHolder;
import com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutExistsViewHolder;
import com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutItemViewHolder;
import com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutItemViewHolderKt;
import com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutResetAllConfirmViewHolder;
import com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutResetAllViewHolder;
import com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutRevertInUseViewHolder;
import com.dalvavel.concepts.keyboard.shortcuts.view.KeyboardShortcutSectionViewHolder;
import com.dalvavel.concepts.utility.CoreXKt;
import com.dalvavel.concepts.view.Tintable;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntries;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.LazyKt;
import kotlin.enums.EnumEntriesKt;

/**
 * The adapter is raw (untyped), so onBindViewHolder casts each holder to its concrete class, using
 * the view type it recomputes for that position. Tintable lets the host push colours in through
 * tintContent, which stores only the foreground colour.
 */
public final class KeyboardShortcutsAdapter extends RecyclerView.Adapter implements Tintable {

    /**
     * Receives every user action from the list's buttons. Each callback is wired to exactly one
     * click listener built in the constructor, and no listener changes listState itself; the state
     * changes only when one of the update methods is called.
     */
    public interface ValueEditListener {
        void onResetAll();

        void onEditCanceled();

        void onResetAllCancelled();

        void onEditReverted();

        void onEditRevertCancelled();

        void onEditRevertConfirmed();

        void onResetAllConfirmed();

        /**
         * Called from the overwrite button of the conflict row, with the pending value and, as the
         * second argument, getNewShortcut of the current NewShortcutTaken state.
         */
        void onEditConfirmed(final KeyboardShortcut newValue, Shortcut existingShortcut);

        /**
         * Called when a value field is tapped, with the Shortcut that onBindViewHolder stored in
         * that field's tag.
         */
        void onEditValue(final Shortcut shortcut);
    }

    /**
     * Used only to wrap tool bitmaps in BitmapDrawables for the tool-slot and eraser icons.
     * toolIcons supplies those bitmaps, looked up by a BrushId built from a tool id string.
     */
    private final Resources resources;
    private final ToolIcons toolIcons;
    private final ValueEditListener valueEditListener;

    /**
     * Each lazy value is computed once, on first access, and is never invalidated, so the row
     * layout is fixed for the adapter's lifetime. The four derived lists are built by separate
     * loops over the same map, and they line up row for row only because that map always iterates
     * in the same order.
     */
    private final Lazy shortcutsLazy = LazyKt.lazy(KeyboardShortcutsAdapter::defaultShortcuts);
    /**
     * For the map below this evaluates to 76: 67 shortcuts, 8 section headers and the reset-all
     * row.
     */
    private final Lazy fixedItemCountLazy = LazyKt.lazy(this::countFixedItems);
    /**
     * Covers rows 0 to 74 only. getItemViewType decides the last row's type from listState and
     * never looks it up here.
     */
    private final Lazy fixedViewTypesLazy = LazyKt.lazy(this::buildFixedViewTypes);
    /**
     * Holds Section ordinals at header rows and Shortcut ordinals at item rows, in one list. Which
     * enum an entry belongs to is known only from the fixed view type at the same position.
     */
    private final Lazy fixedIndicesLazy = LazyKt.lazy(this::buildFixedIndices);
    /**
     * Shortcut-to-row pairs, searched linearly by positionForShortcut to turn a state's shortcut
     * into a row to notify.
     */
    private final Lazy fixedPositionsLazy = LazyKt.lazy(this::buildFixedPositions);

    /**
     * These listeners are created once and shared by every holder. They carry no row data, so what
     * they report comes from the clicked view's tag or from listState at the moment of the click.
     */
    private final View.OnClickListener shortcutEditListener;
    private final View.OnClickListener shortcutRevertedListener;
    private final View.OnClickListener shortcutOverwriteListener;
    private final View.OnClickListener shortcutCanceledListener;
    private final View.OnClickListener resetAllListener;
    private final View.OnClickListener resetAllConfirmedListener;
    private final View.OnClickListener resetAllCancelledListener;
    private final View.OnClickListener shortcutRevertCanceledListener;
    private final View.OnClickListener shortcutRevertConfirmedListener;

    /**
     * Applied to text colours and icon tints, and it decides which banner colour is used. It stays
     * 0 until tintContent supplies a value.
     */
    private int foregroundColor;
    /**
     * Tool id strings for the active tool slots, with index 0 for slot 1. toolSlotIcon reads it
     * when the eight slot rows are bound.
     */
    private List<String> activeTools;
    /**
     * Tool id used to fetch the Eraser row's icon; it is replaced through invalidateEraserType.
     */
    private String eraserAction;

    /**
     * The single state that every row derives from. getCurrentActiveRow turns it into the row
     * being edited, and getItemViewType into that row's layout. onBindViewHolder and the overwrite
     * click listener cast it to the concrete state that the layout requires.
     */
    private KeyboardShortcutsViewModel.ListState listState;
    /**
     * Turns a KeyboardCommand into the text shown in a value field. While it is null, value fields
     * are given null text.
     */
    private Function1<? super KeyboardCommand, String> shortcutValueLoader;

    public KeyboardShortcutsAdapter(final KeyboardShortcutsAdapter.ValueEditListener listener, ToolIcons toolIcons, Resources resources) {
        // Starting in ReadOnly means no row is active, so every row except the last takes its
        // fixed view type until a state method is called.
        this.listState = KeyboardShortcutsViewModel.ListState.ReadOnly.INSTANCE;
        this.eraserAction = "";
        this.activeTools = EmptyList.INSTANCE;
        this.valueEditListener = listener;
        this.toolIcons = toolIcons;
        this.resources = resources;
        // onBindViewHolder sets the tapped field's tag to its Shortcut. A view that reaches this
        // listener with any other tag fails the cast.
        this.shortcutEditListener = view -> valueEditListener.onEditValue((Shortcut) view.getTag());
        this.shortcutRevertedListener = view -> valueEditListener.onEditReverted();
        // Reads listState at click time, not at bind time. The button exists only on the
        // ActiveItemShortcutExists layout, which getItemViewType chooses only while listState is
        // NewShortcutTaken.
        this.shortcutOverwriteListener = view -> {
            KeyboardShortcutsViewModel.ListState.NewShortcutTaken taken = (KeyboardShortcutsViewModel.ListState.NewShortcutTaken) listState;
            valueEditListener.onEditConfirmed(taken.getNewShortcutValue(), taken.getNewShortcut());
        };
        this.shortcutCanceledListener = view -> valueEditListener.onEditCanceled();
        this.resetAllListener = view -> valueEditListener.onResetAll();
        this.resetAllConfirmedListener = view -> valueEditListener.onResetAllConfirmed();
        this.resetAllCancelledListener = view -> valueEditListener.onResetAllCancelled();
        this.shortcutRevertCanceledListener = view -> valueEditListener.onEditRevertCancelled();
        this.shortcutRevertConfirmedListener = view -> valueEditListener.onEditRevertConfirmed();
    }

    /**
     * Defines the sections in display order and the shortcuts under each. Kotlin's mapOf keeps
     * insertion order, and every fixed list relies on that. Adding, removing or moving an entry
     * shifts the row of every later entry. invalidateToolSlots also assumes that the eight
     * ActivateToolslot entries stay consecutive here.
     */
    private static final Map<Section, List<Shortcut>> defaultShortcuts() {
        return MapsKt.mapOf(new Pair[]{
                new Pair(
                        Section.File,
                        CollectionsKt.listOf(new Shortcut[]{
                                Shortcut.NewFile,
                                Shortcut.ShowImportMenu,
                                Shortcut.ShowExportMenu,
                                Shortcut.OpenGallery,
                                Shortcut.OpenWorkspaceSettings
                        })
                ),
                new Pair(
                        Section.Edit,
                        CollectionsKt.listOf(new Shortcut[]{
                                Shortcut.Undo,
                                Shortcut.Redo,
                                Shortcut.SelectionCutToClipboard,
                                Shortcut.SelectionCopyToClipboard,
                                Shortcut.SelectionPasteFromClipboard,
                                Shortcut.SelectionDuplicate
                        })
                ),
                new Pair(
                        Section.View,
                        CollectionsKt.listOf(new Shortcut[]{
                                Shortcut.ResetTransform,
                                Shortcut.Pan,
                                Shortcut.Rotate,
                                Shortcut.Zoom,
                                Shortcut.ZoomIn,
                                Shortcut.ZoomOut,
                                Shortcut.ZoomToFit,
                                Shortcut.ZoomToSelection,
                                Shortcut.ResetZoom,
                                Shortcut.ResetRotation,
                                Shortcut.ToggleColorWheel,
                                Shortcut.ToggleLayers,
                                Shortcut.TogglePrecision,
                                Shortcut.ToggleObjects,
                                Shortcut.ToggleHiddenUI
                        })
                ),
                new Pair(
                        Section.Tools,
                        CollectionsKt.listOf(new Shortcut[]{
                                Shortcut.ActivateToolslot1,
                                Shortcut.ActivateToolslot2,
                                Shortcut.ActivateToolslot3,
                                Shortcut.ActivateToolslot4,
                                Shortcut.ActivateToolslot5,
                                Shortcut.ActivateToolslot6,
                                Shortcut.ActivateToolslot7,
                                Shortcut.ActivateToolslot8,
                                Shortcut.Eraser,
                                Shortcut.ActiveToolSizeIncrement,
                                Shortcut.ActiveToolSizeDecrement,
                                Shortcut.ActiveToolOpacityIncrement,
                                Shortcut.ActiveToolOpacityDecrement,
                                Shortcut.ActiveToolSmoothnessIncrement,
                                Shortcut.ActiveToolSmoothnessDecrement,
                                Shortcut.OpenBrushesSettings,
                                Shortcut.ShowQuickclearMenu
                        })
                ),
                new Pair(
                        Section.Selection,
                        CollectionsKt.listOf(new Shortcut[]{
                                Shortcut.Select,
                                Shortcut.SelectionAll,
                                Shortcut.SelectionGroup,
                                Shortcut.SelectionUngroup,
                                Shortcut.SelectionLock,
                                Shortcut.SelectionUnlock,
                                Shortcut.SelectionDelete,
                                Shortcut.SelectionLast,
                                Shortcut.SelectionClear,
                                Shortcut.TogglePickerMode,
                                Shortcut.ToggleColorPicker
                        })
                ),
                new Pair(
                        Section.Precision,
                        CollectionsKt.listOf(new Shortcut[]{
                                Shortcut.ToggleGrid,
                                Shortcut.ToggleSnap,
                                Shortcut.ToggleMeasurement,
                                Shortcut.ShapeGuideToggleLine,
                                Shortcut.ShapeGuideToggleArc,
                                Shortcut.ShapeGuideToggleAngle,
                                Shortcut.ShapeGuideToggleCircle,
                                Shortcut.ShapeGuideToggleSquare
                        })
                ),
                new Pair(
                        Section.Layers,
                        CollectionsKt.listOf(new Shortcut[]{
                                Shortcut.LayerNew,
                                Shortcut.LayerNext,
                                Shortcut.LayerPrev,
                                Shortcut.ToggleLayerSorting
                        })
                ),
                new Pair(
                        Section.System,
                        CollectionsKt.listOf(
                                Shortcut.OpenHelp
                        )
                )
        });
    }

    // One row per section header plus one per shortcut, then the trailing reset-all row
    private final int countFixedItems() {
        // Example: File adds 5 + 1 = 6 and Edit adds 6 + 1 = 7. Over all eight sections the loop
        // sums to 75, and the increment after it brings the count to 76.
        int count = 0;
        for (Map.Entry<Section, List<Shortcut>> entry : getShortcuts().entrySet()) {
            count += entry.getValue().size() + 1;
        }
        count++;
        return count;
    }

    /**
     * Runs the same loop as countFixedItems without the final increment, so the result has one
     * entry fewer than getItemCount. Position 75 must be answered before this list is indexed, or
     * get would throw.
     */
    private final List<Integer> buildFixedViewTypes() {
        List<Integer> viewTypes = new ArrayList<>();
        for (Map.Entry<Section, List<Shortcut>> entry : getShortcuts().entrySet()) {
            // Stores ordinals because RecyclerView view types are ints. onCreateViewHolder and
            // onBindViewHolder turn them back through ViewType.getEntries, so the enum's
            // declaration order fixes these numbers.
            viewTypes.add(ViewType.Section.ordinal());
            int size = entry.getValue().size();
            for (int i = 0; i < size; i++) {
                viewTypes.add(ViewType.Item.ordinal());
            }
        }
        return viewTypes;
    }

    // Ordinal of the section or shortcut shown at each row
    private final List<Integer> buildFixedIndices() {
        // Example: row 0 holds Section.File's ordinal and row 1 holds Shortcut.NewFile's. These
        // are ordinals of two different enums, read back only by sectionFromPosition or
        // shortcutFromPosition.
        List<Integer> indices = new ArrayList<>();
        for (Map.Entry<Section, List<Shortcut>> entry : getShortcuts().entrySet()) {
            indices.add(entry.getKey().ordinal());
            for (Shortcut shortcut : entry.getValue()) {
                indices.add(shortcut.ordinal());
            }
        }
        return indices;
    }

    // Pairs of shortcut and its row, skipping the section header rows
    private final List<Pair> buildFixedPositions() {
        List<Pair> positions = new ArrayList<>();
        // row counts every row emitted so far, headers included, so it agrees with the indices of
        // the other fixed lists.
        int row = 0;
        for (Map.Entry<Section, List<Shortcut>> entry : getShortcuts().entrySet()) {
            // Steps past the section header before the section's first shortcut. File's header is
            // row 0, so NewFile gets 1; Edit's header sits at 6, so Undo gets 7.
            row++;
            for (Shortcut shortcut : entry.getValue()) {
                positions.add(new Pair(shortcut, Integer.valueOf(row)));
                row++;
            }
        }
        return positions;
    }

    private final Map<Section, List<Shortcut>> getShortcuts() {
        // Unchecked cast from the untyped Lazy; the value is the map returned by defaultShortcuts.
        return (Map<Section, List<Shortcut>>) shortcutsLazy.getValue();
    }

    private final int getFixedItemCount() {
        // Unboxes the Integer produced by countFixedItems.
        return ((Number) fixedItemCountLazy.getValue()).intValue();
    }

    private final List<Integer> getFixedViewTypes() {
        return (List<Integer>) fixedViewTypesLazy.getValue();
    }

    private final List<Integer> getFixedIndices() {
        return (List<Integer>) fixedIndicesLazy.getValue();
    }

    private final List<Pair> getFixedPositions() {
        return (List<Pair>) fixedPositionsLazy.getValue();
    }

    @Override
    public int getItemCount() {
        // The count never depends on listState. Editing states replace the layout of an existing
        // row instead of inserting rows.
        return getFixedItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row (75) is the reset-all row in both of its forms, and it takes the
        // confirmation form only while listState is ShowingResetAll. Handling it first also stops
        // getFixedViewTypes, which has no entry for it, from being indexed out of range.
        if (position == (getItemCount() - 1) && !(listState instanceof KeyboardShortcutsViewModel.ListState.ShowingResetAll)) {
            return ViewType.ResetAll.ordinal();
        }
        if (position == (getItemCount() - 1)) {
            return ViewType.ResetAllConfirm.ordinal();
        }
        // Normally, we can get the view-type from this list
        if (position != getCurrentActiveRow()) {
            // Reached for every row except the one getCurrentActiveRow derives from listState. In
            // ReadOnly that value is -1, so every row up to 74 ends here.
            return getFixedViewTypes().get(position);
        }

        // However, when we're showing the active item, then we need to check based on those state possibilities.
        if (listState instanceof KeyboardShortcutsViewModel.ListState.ReadOnly) {
            return getFixedViewTypes().get(position);
        }
        if (listState instanceof KeyboardShortcutsViewModel.ListState.RowSelected) {
            // Each editing state maps to its own layout at the active row. For example,
            // RowSelected on Undo turns row 7 from Item into ActiveItem while its neighbours stay
            // Item.
            return KeyboardShortcutsAdapter.ViewType.ActiveItem.ordinal();
        }
        if (listState instanceof KeyboardShortcutsViewModel.ListState.ShowingErrorMessage) {
            return KeyboardShortcutsAdapter.ViewType.ActiveItemError.ordinal();
        }
        if (listState instanceof KeyboardShortcutsViewModel.ListState.NewShortcutTaken) {
            return KeyboardShortcutsAdapter.ViewType.ActiveItemShortcutExists.ordinal();
        }
        if (listState instanceof KeyboardShortcutsViewModel.ListState.ConfirmResetToDefaultOverwrite) {
            return KeyboardShortcutsAdapter.ViewType.ActiveItemRevertInUse.ordinal();
        }
        // Any other state that reaches this point goes to Checks.fail. The 0 returned afterwards
        // is Section's ordinal.
        Checks.fail("Shouldn't get here " + listState.getClass().getSimpleName());
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a ViewType ordinal produced by getItemViewType, so it indexes the enum
        // entries directly.
        ViewType viewTypeVal = (ViewType) KeyboardShortcutsAdapter.ViewType.getEntries().get(viewType);
        View view;
        switch (viewTypeVal) {
            case Section:
                // Inflating with a null root leaves the view without layout params from the XML.
                // Each branch therefore sets RecyclerView params itself: full width, and height
                // taken from the content.
                view = View.inflate(parent.getContext(), R.layout.keyboard_shortcut_section, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new KeyboardShortcutSectionViewHolder(view);
            case Item:
                view = View.inflate(parent.getContext(), R.layout.keyboard_shortcut_item, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                KeyboardShortcutItemViewHolder holder = new KeyboardShortcutItemViewHolder(view);
                // Listeners are attached here, once per holder. The row-specific data they need is
                // set as tags in onBindViewHolder, so a recycled holder reports the shortcut it
                // currently shows.
                holder.getShortcutValue().setOnClickListener(shortcutEditListener);
                return holder;
            case ActiveItem:
                view = View.inflate(parent.getContext(), R.layout.keyboard_shortcut_active_item, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                KeyboardShortcutActiveItemViewHolder activeHolder = new KeyboardShortcutActiveItemViewHolder(view);
                // Cancel and revert call listener methods that take no arguments, so only
                // listState tells the receiver which row was being edited.
                activeHolder.getCancelButton().setOnClickListener(shortcutCanceledListener);
                activeHolder.getRevertButton().setOnClickListener(shortcutRevertedListener);
                return activeHolder;
            case ActiveItemError:
                view = View.inflate(parent.getContext(), R.layout.keyboard_shortcut_error, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                KeyboardShortcutErrorViewHolder errorHolder = new KeyboardShortcutErrorViewHolder(view);
                // The error layout keeps a tappable value field wired like the Item row. Tapping
                // it calls onEditValue with that row's shortcut, through the tag set during
                // binding.
                errorHolder.getShortcutValue().setOnClickListener(shortcutEditListener);
                return errorHolder;
            case ActiveItemShortcutExists:
                view = View.inflate(parent.getContext(), R.layout.keyboard_shortcut_exists, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                KeyboardShortcutExistsViewHolder existsHolder = new KeyboardShortcutExistsViewHolder(view);
                existsHolder.getCancelButton().setOnClickListener(shortcutCanceledListener);
                // Confirming here means overwriting: the listener forwards the pending value held
                // by the current NewShortcutTaken state.
                existsHolder.getConfirmButton().setOnClickListener(shortcutOverwriteListener);
                return existsHolder;
            case ActiveItemRevertInUse:
                view = View.inflate(parent.getContext(), R.layout.keyboard_shortcut_revert_in_use, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                KeyboardShortcutRevertInUseViewHolder revertHolder = new KeyboardShortcutRevertInUseViewHolder(view);
                revertHolder.getCancelButton().setOnClickListener(shortcutRevertCanceledListener);
                revertHolder.getConfirmButton().setOnClickListener(shortcutRevertConfirmedListener);
                return revertHolder;
            case ResetAll:
                view = View.inflate(parent.getContext(), R.layout.keyboard_shortcut_resetall, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                KeyboardShortcutResetAllViewHolder resetHolder = new KeyboardShortcutResetAllViewHolder(view);
                resetHolder.getResetButton().setOnClickListener(resetAllListener);
                return resetHolder;
            case ResetAllConfirm:
                view = View.inflate(parent.getContext(), R.layout.keyboard_shortcut_resetall_confirm, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                KeyboardShortcutResetAllConfirmViewHolder confirmResetHolder = new KeyboardShortcutResetAllConfirmViewHolder(view);
                confirmResetHolder.getConfirmButton().setOnClickListener(resetAllConfirmedListener);
                confirmResetHolder.getCancelButton().setOnClickListener(resetAllCancelledListener);
                return confirmResetHolder;
        }
        // Every current ViewType constant returns above. This throw covers a constant added
        // without a branch of its own.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // listState is read once into a local, so every cast below sees the same state that chose
        // the view type. The type is recomputed from position and that state rather than read from
        // the holder.
        KeyboardShortcutsViewModel.ListState currentState = listState;
        ViewType type = (ViewType) KeyboardShortcutsAdapter.ViewType.getEntries().get(getItemViewType(position));
        String shortcutDisplayText;
        switch (type) {
            case Section:
                TextView titleText = ((KeyboardShortcutSectionViewHolder) holder).getSectionName();
                // Meaningful only at header rows, where the fixed index is a Section ordinal.
                titleText.setText(sectionFromPosition(position).getStringResId());
                titleText.setTextColor(foregroundColor);
                return;
            case Item:
                KeyboardShortcutItemViewHolder itemHolder = (KeyboardShortcutItemViewHolder) holder;
                Shortcut shortcut = shortcutFromPosition(position);
                itemHolder.getShortcutName().setText(shortcut.getStringResId());
                setShortcutIcon(shortcut, itemHolder.getShortcutIcon());
                // Stores the shortcut on the value field so the shared shortcutEditListener can
                // tell which row was tapped.
                itemHolder.getShortcutValue().setTag(shortcut);
                TextView shortcutValue = itemHolder.getShortcutValue();
                // Without a loader the value text is null. With one, the loader turns the
                // shortcut's command into the text shown.
                shortcutDisplayText = shortcutValueLoader == null ? null : shortcutValueLoader.invoke(shortcut.getKeyboardCommand());
                shortcutValue.setText(shortcutDisplayText);
                KeyboardShortcutItemViewHolderKt.setFixedShortcutValue(itemHolder.getFixedShortcutValue(), shortcut.getFixedShortcutResIds());
                return;
            case ActiveItem:
                KeyboardShortcutActiveItemViewHolder activeHolder = (KeyboardShortcutActiveItemViewHolder) holder;
                Shortcut shortcutActive = shortcutFromPosition(position);
                activeHolder.getShortcutName().setText(shortcutActive.getStringResId());
                setShortcutIcon(shortcutActive, activeHolder.getShortcutIcon());
                activeHolder.getEditableField().setTextColor(foregroundColor);
                ImageViewXKt.setTintColor(activeHolder.getShortcutIcon(), foregroundColor);
                ImageViewXKt.setTintColor(activeHolder.getRevertButton(), foregroundColor);
                ImageViewXKt.setTintColor(activeHolder.getCancelButton(), foregroundColor);
                activeHolder.getRevertButton().setTag(shortcutActive);
                activeHolder.getCancelButton().setTag(shortcutActive);
                // The cast holds because getItemViewType chooses ActiveItem only while listState
                // is RowSelected.
                String activeInputText = ((KeyboardShortcutsViewModel.ListState.RowSelected) currentState).getShortcutDisplay();
                TextView activeInputField = activeHolder.getEditableField();
                // While nothing has been typed (the display is null or empty), the hint shows the
                // loader's text for this shortcut's command. Once display text exists, the hint is
                // set to the empty string and the field shows that text.
                activeInputField.setHint((activeInputText == null || activeInputText.length() == 0) ? (shortcutValueLoader == null ? null : shortcutValueLoader.invoke(shortcutActive.getKeyboardCommand())) : "");
                activeHolder.getEditableField().setText(activeInputText);
                return;
            case ActiveItemError:
                KeyboardShortcutErrorViewHolder errorHolder = (KeyboardShortcutErrorViewHolder) holder;
                Context context = holder.itemView.getContext();
                Shortcut errorShortcut = shortcutFromPosition(position);
                setShortcutIcon(errorShortcut, errorHolder.getShortcutIcon());
                errorHolder.getShortcutName().setText(errorShortcut.getStringResId());
                if (currentState instanceof KeyboardShortcutsViewModel.ListState.ShowingErrorMessage) {
                    // The message is the state's string resource, formatted with the state's
                    // single parameter.
                    errorHolder.getMessage().setText(context.getString(((KeyboardShortcutsViewModel.ListState.ShowingErrorMessage) currentState).getStringResId(), ((KeyboardShortcutsViewModel.ListState.ShowingErrorMessage) currentState).getMessageParameter()));
                }
                errorHolder.getMessage().setTextColor(foregroundColor);
                // The banner behind the message depends on the foreground colour: a light
                // foreground gets white_15pc and a dark one gets black_15pc. The other banner
                // layouts below repeat the same choice.
                int insetColor = ColorXKt.lightColor(foregroundColor) ? com.dalvavel.concepts.common.R.color.white_15pc : com.dalvavel.concepts.common.R.color.black_15pc;
                errorHolder.getBannerEffect().setBackground(new ColorDrawable(context.getColor(insetColor)));
                ImageViewXKt.setTintColor(errorHolder.getShortcutIcon(), foregroundColor);
                errorHolder.getShortcutValue().setTag(errorShortcut);
                TextView errorShortcutValue = errorHolder.getShortcutValue();
                shortcutDisplayText = shortcutValueLoader == null ? null : shortcutValueLoader.invoke(errorShortcut.getKeyboardCommand());
                errorShortcutValue.setText(shortcutDisplayText);
                KeyboardShortcutItemViewHolderKt.setFixedShortcutValue(errorHolder.getFixedShortcutValue(), errorShortcut.getFixedShortcutResIds());
                return;
            case ActiveItemShortcutExists:
                KeyboardShortcutExistsViewHolder existsHolder = (KeyboardShortcutExistsViewHolder) holder;
                Context existsContext = holder.itemView.getContext();
                Shortcut existsShortcut = shortcutFromPosition(position);
                KeyboardShortcutsViewModel.ListState.NewShortcutTaken takenState = (KeyboardShortcutsViewModel.ListState.NewShortcutTaken) currentState;
                setShortcutIcon(existsShortcut, existsHolder.getShortcutIcon());
                existsHolder.getShortcutName().setText(existsShortcut.getStringResId());
                // The message is formatted with the new binding's display value and the name
                // string of the state's old shortcut.
                existsHolder.getMessage().setText(existsContext.getString(R.string.keyboard_shortcut_exists_confirm_overwrite, takenState.getNewShortcutDisplayValue(), existsContext.getString(takenState.getOldShortcut().getStringResId())));
                existsHolder.getMessage().setTextColor(foregroundColor);
                int existsInsetColor = ColorXKt.lightColor(foregroundColor) ? com.dalvavel.concepts.common.R.color.white_15pc : com.dalvavel.concepts.common.R.color.black_15pc;
                existsHolder.getBannerEffect().setBackground(new ColorDrawable(existsContext.getColor(existsInsetColor)));
                ImageViewXKt.setTintColor(existsHolder.getConfirmButton(), foregroundColor);
                ImageViewXKt.setTintColor(existsHolder.getCancelButton(), foregroundColor);
                ImageViewXKt.setTintColor(existsHolder.getShortcutIcon(), foregroundColor);
                // The value field shows the loader's text for this row's own command, not the
                // pending value quoted in the message.
                TextView existsShortcutValue = existsHolder.getShortcutValue();
                shortcutDisplayText = shortcutValueLoader == null ? null : shortcutValueLoader.invoke(existsShortcut.getKeyboardCommand());
                existsShortcutValue.setText(shortcutDisplayText);
                KeyboardShortcutItemViewHolderKt.setFixedShortcutValue(existsHolder.getFixedShortcutValue(), existsShortcut.getFixedShortcutResIds());
                return;
            case ActiveItemRevertInUse:
                KeyboardShortcutRevertInUseViewHolder revertHolder = (KeyboardShortcutRevertInUseViewHolder) holder;
                Context revertContext = holder.itemView.getContext();
                Shortcut revertShortcut = shortcutFromPosition(position);
                setShortcutIcon(revertShortcut, revertHolder.getShortcutIcon());
                revertHolder.getShortcutName().setText(revertShortcut.getStringResId());
                KeyboardShortcutsViewModel.ListState.ConfirmResetToDefaultOverwrite overwriteState = (KeyboardShortcutsViewModel.ListState.ConfirmResetToDefaultOverwrite) currentState;
                // The other shortcut is found from the state's command through toShortcut. A
                // command that no Shortcut carries gives null here, and the getStringResId call
                // then fails.
                revertHolder.getMessage().setText(revertContext.getString(R.string.keyboard_shortcut_default_in_use_exists_confirm_overwrite, overwriteState.getNewShortcutDisplayValue(), revertContext.getString(toShortcut(overwriteState.getCommandUsingShortcut()).getStringResId())));
                revertHolder.getMessage().setTextColor(foregroundColor);
                int revertInsetColor = ColorXKt.lightColor(foregroundColor) ? com.dalvavel.concepts.common.R.color.white_15pc : com.dalvavel.concepts.common.R.color.black_15pc;
                revertHolder.getBannerEffect().setBackground(new ColorDrawable(revertContext.getColor(revertInsetColor)));
                ImageViewXKt.setTintColor(revertHolder.getConfirmButton(), foregroundColor);
                ImageViewXKt.setTintColor(revertHolder.getCancelButton(), foregroundColor);
                ImageViewXKt.setTintColor(revertHolder.getShortcutIcon(), foregroundColor);
                TextView revertShortcutValue = revertHolder.getShortcutValue();
                shortcutDisplayText = shortcutValueLoader == null ? null : shortcutValueLoader.invoke(revertShortcut.getKeyboardCommand());
                revertShortcutValue.setText(shortcutDisplayText);
                KeyboardShortcutItemViewHolderKt.setFixedShortcutValue(revertHolder.getFixedShortcutValue(), revertShortcut.getFixedShortcutResIds());
                return;
            case ResetAll:
                // The plain reset row has nothing to bind; its button listener was set when the
                // holder was created.
                return;
            case ResetAllConfirm:
                KeyboardShortcutResetAllConfirmViewHolder confirmResetHolder = (KeyboardShortcutResetAllConfirmViewHolder) holder;
                confirmResetHolder.getMessage().setTextColor(foregroundColor);
                Context resetContext = confirmResetHolder.getContext();
                int resetThemeColor = ColorXKt.lightColor(foregroundColor) ? com.dalvavel.concepts.common.R.color.white_15pc : com.dalvavel.concepts.common.R.color.black_15pc;
                confirmResetHolder.getBannerEffect().setBackground(new ColorDrawable(resetContext.getColor(resetThemeColor)));
                ImageViewXKt.setTintColor(confirmResetHolder.getConfirmButton(), foregroundColor);
                ImageViewXKt.setTintColor(confirmResetHolder.getCancelButton(), foregroundColor);
                return;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Called before listState is replaced. The rebind happens on a later layout pass, when the
     * last row no longer sees ShowingResetAll and goes back to the plain ResetAll layout.
     */
    private final void clearResetAllPrompt() {
        if (Intrinsics.areEqual(listState, KeyboardShortcutsViewModel.ListState.ShowingResetAll.INSTANCE)) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Moves editing to the shortcut in state and returns that shortcut's row, for example 7 for
     * Undo. Order matters: clearResetAllPrompt and updateOtherChangedRows both inspect the old
     * listState, so they run before the assignment.
     */
    public final int updateRowSelected(KeyboardShortcutsViewModel.ListState.RowSelected state) {
        clearResetAllPrompt();
        boolean oldStateEditing = listState instanceof KeyboardShortcutsViewModel.ListState.RowSelected;
        updateOtherChangedRows(state);
        listState = state;
        KeyboardShortcutsViewModel.ListState.RowSelected selected = state;
        int newItemPos = positionForShortcut(selected.getShortcut());
        if (!oldStateEditing) {
            // Coming from a non-editing state, a plain change is posted. When a RowSelected state
            // is replaced by another one, the Unit payload reports the change as a partial update
            // of the row.
            notifyItemChanged(newItemPos);
        } else {
            notifyItemChanged(newItemPos, Unit.INSTANCE);
        }
        return newItemPos;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void tintContent(int textColor, int foregroundColor) {
        // Repeating the current foreground colour does nothing. A change triggers a full rebind,
        // because every layout applies the colour to its text or icons.
        if (this.foregroundColor != foregroundColor) {
            this.foregroundColor = foregroundColor;
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the new slots as tool id strings, with index 0 for slot 1. When areEqual reports a
     * difference between the previous list and the argument, it rebinds eight rows starting at
     * ActivateToolslot1's row, which is rows 30 to 37 with the current map.
     */
    public final void invalidateToolSlots(List<ToolIdentifier> activeTools) {
        List<String> lastTools = this.activeTools;
        // collectionSizeOrDefault only presizes the new list to the argument's size.
        List<String> oldToolsInSlots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeTools, 10));
        for (ToolIdentifier it : activeTools) {
            oldToolsInSlots.add(CoreXKt.toolId(it));
        }
        this.activeTools = oldToolsInSlots;
        if (!Intrinsics.areEqual(lastTools, activeTools)) {
            notifyItemRangeChanged(positionForShortcut(Shortcut.ActivateToolslot1), 8);
        }
    }

    /**
     * Rebinds only the Eraser row (38 with the current map), and only when the tool id differs
     * from the stored one.
     */
    public final void invalidateEraserType(String pEraserType) {
        if (!Intrinsics.areEqual(eraserAction, pEraserType)) {
            eraserAction = pEraserType;
            notifyItemChanged(positionForShortcut(Shortcut.Eraser));
        }
    }

    public final Function1<KeyboardCommand, String> getShortcutValueLoader() {
        // The stored function accepts any supertype of KeyboardCommand, so returning it typed for
        // KeyboardCommand is an unchecked but compatible cast.
        return (Function1<KeyboardCommand, String>) shortcutValueLoader;
    }

    public final void setShortcutValueLoader(Function1<? super KeyboardCommand, String> shortcutValueLoader) {
        // Posts no notification; rows use a new loader only when they are next bound.
        this.shortcutValueLoader = shortcutValueLoader;
    }

    /**
     * The last row's view type depends on ShowingResetAll, so the state is assigned first and the
     * notified row rebinds in its confirmation form.
     */
    public final void promptToConfirmResetAll(KeyboardShortcutsViewModel.ListState.ShowingResetAll state) {
        listState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Assigns first, so getCurrentActiveRow resolves from the new state to the row of the command
     * being reverted. That row then rebinds as ActiveItemRevertInUse.
     */
    public final void showConfirmDefault(KeyboardShortcutsViewModel.ListState.ConfirmResetToDefaultOverwrite state) {
        listState = state;
        notifyItemChanged(getCurrentActiveRow());
    }

    public final void showErrorMessage(KeyboardShortcutsViewModel.ListState.ShowingErrorMessage state) {
        // getCurrentActiveRow here reads the state before the assignment, so the notified row is
        // the one active under the previous state. It rebinds on a later layout pass, by which
        // time the new state is in place.
        notifyItemChanged(getCurrentActiveRow());
        listState = state;
    }

    /**
     * Assigns first, so the notified row is the new state's getNewShortcut row, which takes the
     * ActiveItemShortcutExists layout.
     */
    public final void showShortcutTaken(KeyboardShortcutsViewModel.ListState.NewShortcutTaken state) {
        listState = state;
        notifyItemChanged(getCurrentActiveRow());
    }

    /**
     * Both the active row and the rows that updateOtherChangedRows chooses come from the outgoing
     * state, so both calls must come before the assignment. Each notified row then rebinds under
     * the new state.
     */
    public final void clearEditMode(KeyboardShortcutsViewModel.ListState state) {
        notifyItemChanged(getCurrentActiveRow());
        updateOtherChangedRows(state);
        listState = state;
    }

    /**
     * Slot rows and the Eraser row show the icon of whichever tool currently fills them, and every
     * other shortcut uses its own icon resource. All icons are then tinted with the foreground
     * colour.
     */
    private final void setShortcutIcon(Shortcut shortcut, ImageView icon) {
        switch (shortcut) {
            case ActivateToolslot1:
            case ActivateToolslot2:
            case ActivateToolslot3:
            case ActivateToolslot4:
            case ActivateToolslot5:
            case ActivateToolslot6:
            case ActivateToolslot7:
            case ActivateToolslot8:
                // The slot index is the offset from ActivateToolslot1's ordinal, so
                // ActivateToolslot3 gives 2 when the slot constants are declared in order.
                // toolSlotIcon returns null for a slot beyond activeTools, and a null drawable
                // clears the icon.
                icon.setImageDrawable(toolSlotIcon(shortcut.ordinal() - Shortcut.ActivateToolslot1.ordinal()));
                break;
            case Eraser:
                icon.setImageDrawable(eraserIcon());
                break;
            default:
                icon.setImageResource(shortcut.getIconResId());
                break;
        }
        ImageViewXKt.setTintColor(icon, foregroundColor);
    }

    /**
     * Linear search over the fixed pairs, at most 67 steps. A shortcut absent from
     * defaultShortcuts leaves obj null, and the getSecond call then throws.
     */
    private final int positionForShortcut(Shortcut shortcut) {
        Iterator<Pair> it = getFixedPositions().iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            Pair hasPositionPair = (Pair) element;
            if (hasPositionPair.getFirst() == shortcut) {
                obj = element;
                break;
            }
        }
        Pair positionCredentials = (Pair) obj;
        return ((Number) positionCredentials.getSecond()).intValue();
    }

    /**
     * Returns the first Shortcut whose keyboard command is the given one, or null when none
     * matches.
     */
    private final Shortcut toShortcut(KeyboardCommand command) {
        Iterator iterator = Shortcut.getEntries().iterator();
        Object match = null;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((Shortcut) element).getKeyboardCommand() == command) {
                match = element;
                break;
            }
        }
        return (Shortcut) match;
    }

    private final Section sectionFromPosition(int position) {
        // Indexes the fixed list, which ends at row 74, so the last row must never reach this
        // method. shortcutFromPosition below has the same limit and is meaningful only at item
        // rows.
        return (Section) Section.getEntries().get(getFixedIndices().get(position));
    }

    private final Shortcut shortcutFromPosition(int position) {
        Object obj = Shortcut.getEntries().get(getFixedIndices().get(position));
        return (Shortcut) obj;
    }

    private final BitmapDrawable toolSlotIcon(int index) {
        // Returns null when activeTools has no entry at index, for example index 5 with only three
        // tools stored.
        if (activeTools.size() > index) {
            return new BitmapDrawable(resources, toolIcons.get(new BrushId(activeTools.get(index))));
        }
        return null;
    }

    private final BitmapDrawable eraserIcon() {
        // Builds a new drawable on every bind, from the icon stored for the current eraser tool
        // id.
        return new BitmapDrawable(resources, toolIcons.get(new BrushId(eraserAction)));
    }

    /**
     * Turns listState into the one row it points at: the edited shortcut's row for the editing
     * states, the last row (75) for ShowingResetAll, and -1 for ReadOnly, which matches no
     * position. ConfirmResetToDefaultOverwrite resolves through toShortcut of the command being
     * reverted, and any other state throws.
     */
    private final int getCurrentActiveRow() {
        boolean equals;
        if (listState instanceof KeyboardShortcutsViewModel.ListState.NewShortcutTaken) {
            KeyboardShortcutsViewModel.ListState.NewShortcutTaken newShortcutTaken = (KeyboardShortcutsViewModel.ListState.NewShortcutTaken) listState;
            return positionForShortcut(newShortcutTaken.getNewShortcut());
        }
        if (listState instanceof KeyboardShortcutsViewModel.ListState.ConfirmResetToDefaultOverwrite) {
            KeyboardShortcutsViewModel.ListState.ConfirmResetToDefaultOverwrite confirmResetToDefaultOverwrite = (KeyboardShortcutsViewModel.ListState.ConfirmResetToDefaultOverwrite) listState;
            return positionForShortcut(toShortcut(confirmResetToDefaultOverwrite.getCommandBeingReverted()));
        }
        if (listState instanceof KeyboardShortcutsViewModel.ListState.ReadOnly) {
            return -1;
        }

        if (listState instanceof KeyboardShortcutsViewModel.ListState.RowSelected) {
            return positionForShortcut(((KeyboardShortcutsViewModel.ListState.RowSelected) listState).getShortcut());
        }
        if (listState instanceof KeyboardShortcutsViewModel.ListState.ShowingErrorMessage) {
            return positionForShortcut(((KeyboardShortcutsViewModel.ListState.ShowingErrorMessage) listState).getShortcut());
        }
        equals = Intrinsics.areEqual(listState, KeyboardShortcutsViewModel.ListState.ShowingResetAll.INSTANCE);
        if (equals) {
            return getItemCount() - 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Must run before listState is overwritten: here listState is the outgoing state and state is
     * the incoming one. It rebinds rows that the outgoing state touched besides the row
     * getCurrentActiveRow gives for it.
     */
    private final void updateOtherChangedRows(KeyboardShortcutsViewModel.ListState state) {
        if (listState instanceof KeyboardShortcutsViewModel.ListState.NewShortcutTaken) {
            KeyboardShortcutsViewModel.ListState.NewShortcutTaken newShortcutTaken = (KeyboardShortcutsViewModel.ListState.NewShortcutTaken) listState;
            // The conflict state involves two rows, the one being edited and the one named by
            // getOldShortcut; this refreshes the latter.
            notifyItemChanged(positionForShortcut(newShortcutTaken.getOldShortcut()));
            return;
        }
        if (listState instanceof KeyboardShortcutsViewModel.ListState.ConfirmResetToDefaultOverwrite) {
            KeyboardShortcutsViewModel.ListState.ConfirmResetToDefaultOverwrite confirmResetToDefaultOverwrite = (KeyboardShortcutsViewModel.ListState.ConfirmResetToDefaultOverwrite) listState;
            // Likewise refreshes the row of the shortcut whose command the state reports as using
            // the shortcut.
            notifyItemChanged(positionForShortcut(toShortcut(confirmResetToDefaultOverwrite.getCommandUsingShortcut())));
            return;
        }
        if (Intrinsics.areEqual(listState, KeyboardShortcutsViewModel.ListState.ReadOnly.INSTANCE)) {
            return;
        }

        if (listState instanceof KeyboardShortcutsViewModel.ListState.RowSelected) {
            // if they are pointing to different edit items
            if (state instanceof KeyboardShortcutsViewModel.ListState.RowSelected) {
                KeyboardShortcutsViewModel.ListState.RowSelected selected = (KeyboardShortcutsViewModel.ListState.RowSelected) state;
                KeyboardShortcutsViewModel.ListState.RowSelected newSelected = (KeyboardShortcutsViewModel.ListState.RowSelected) listState;
                // Moving the edit from one row to another refreshes the previously selected row
                // (the one taken from listState), so it returns to its fixed Item layout.
                // Selecting the same shortcut again refreshes nothing here.
                if (selected.getShortcut() != newSelected.getShortcut()) {
                    notifyItemChanged(positionForShortcut(newSelected.getShortcut()));
                }
                return;
            }
            return;
        }
        if (listState instanceof KeyboardShortcutsViewModel.ListState.ShowingErrorMessage) {
            return;
        }
        boolean equals = Intrinsics.areEqual(listState, KeyboardShortcutsViewModel.ListState.ShowingResetAll.INSTANCE);
        if (equals) {
            // Leaving ShowingResetAll rebinds every row above the reset row, positions 0 to 74.
            // The last row itself is handled by the callers: clearResetAllPrompt in
            // updateRowSelected, or the active-row notification in clearEditMode.
            notifyItemRangeChanged(0, getItemCount() - 1);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Ordinals double as RecyclerView view type ints and are turned back through getEntries, so
     * reordering the constants changes those ints. Section, with ordinal 0, is also what
     * getItemViewType returns after Checks.fail.
     */
    public enum ViewType {
        Section,
        Item,
        ActiveItem,
        ActiveItemError,
        ActiveItemShortcutExists,
        ActiveItemRevertInUse,
        ResetAll,
        ResetAllConfirm;

        /**
         * Gives index access by ordinal, used by onCreateViewHolder and onBindViewHolder to turn a
         * view type int back into a constant.
         */
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
