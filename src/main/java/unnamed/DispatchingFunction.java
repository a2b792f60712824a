/*
 * Implements a single Kotlin Function1 class whose behavior is chosen by the kind byte. Target and
 * argument are captured at construction, and invoke combines them with its input. Several kinds
 * call a static helper on a DAO implementation with an SqlConnection as input, or a view helper
 * with a TextView or String. Others hold their logic inline: removing a queued runnable, recording
 * text-match bounds, building per-line measurement lists, registering listeners or setting node
 * descriptions. What target, argument and input must be depends on kind, so a mismatch fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.dalvavel.concepts.GalleryFragment;
import com.dalvavel.concepts.common.compose.HighlightedTextKt;
import com.dalvavel.concepts.controller.LayersUIController;
import com.dalvavel.concepts.controls.view.MeasurementPreset;
import com.dalvavel.concepts.controls.view.MeasurementPropertyField;
import com.dalvavel.concepts.core.KeyboardCommand;
import com.dalvavel.concepts.core.ui.CanvasLayersElement;
import com.dalvavel.concepts.dialog.SyncConflictView;
import com.dalvavel.concepts.gallery.HeaderSearchView;
import com.dalvavel.concepts.gallery.view.GalleryTextField;
import com.dalvavel.concepts.settings.GridSliderValue;
import com.dalvavel.concepts.storage.ProjectSource;
import com.dalvavel.concepts.storage.db.DbGDriveIndexState;
import com.dalvavel.concepts.storage.db.DbGDriveSyncMetadata;
import com.dalvavel.concepts.storage.db.DbGalleryBackup;
import com.dalvavel.concepts.storage.db.DbGalleryIdMapping;
import com.dalvavel.concepts.storage.db.GDriveIndexDao_Impl;
import com.dalvavel.concepts.storage.db.GDriveSyncDao_Impl;
import com.dalvavel.concepts.storage.db.GalleryBackupDao_Impl;
import com.dalvavel.concepts.storage.db.GalleryIdMappingDao_Impl;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ArcSliderView;
import com.dalvavel.concepts.toolwheel.colorwheel.view.HSLColorView;
import com.dalvavel.concepts.view.GridSettingsView;
import com.dalvavel.concepts.view.HeaderTitleText;
import com.dalvavel.concepts.view.KeyboardShortcutsView;
import com.dalvavel.concepts.viewmodel.GalleryViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction implements Function1 {
    /**
     * Selects the branch in invoke; a value without its own case falls to the default branch.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    public DispatchingFunction(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Kinds 0 to 8, except 5, pass their captured DAO and value plus the input connection
            // to a static helper and return its result.
            case 0:
                return GDriveIndexDao_Impl.access$insertState$lambda$11((GDriveIndexDao_Impl) target, (DbGDriveIndexState) argument, (SqlConnection) input);
            case 1:
                return GDriveIndexDao_Impl.access$insertEntries$lambda$13((GDriveIndexDao_Impl) target, (List) argument, (SqlConnection) input);
            case 2:
                return GDriveSyncDao_Impl.access$insertMetadata$lambda$18((GDriveSyncDao_Impl) target, (DbGDriveSyncMetadata) argument, (SqlConnection) input);
            case 3:
                // For kinds 3 and 8 the order is reversed: target is the String and argument is
                // the DAO.
                return GDriveSyncDao_Impl.access$removeByFileSystemId$lambda$22((String) target, (GDriveSyncDao_Impl) argument, (SqlConnection) input);
            case 4:
                return GalleryBackupDao_Impl.access$insertBackup$lambda$14((GalleryBackupDao_Impl) target, (DbGalleryBackup) argument, (SqlConnection) input);
            case 5:
                // Kind 5 takes a SyncConflictView.Resolution as input, with the fragment and event
                // captured.
                return GalleryFragment.importRevitFilesPlaceholder$showConflictDialog$lambda$3((GalleryFragment) target, (GalleryViewModel.Event) argument, (SyncConflictView.Resolution) input);
            case 6:
                return GalleryIdMappingDao_Impl.access$insertMapping$lambda$20((GalleryIdMappingDao_Impl) target, (DbGalleryIdMapping) argument, (SqlConnection) input);
            case 7:
                return GalleryIdMappingDao_Impl.access$queryAllBySource$lambda$22((GalleryIdMappingDao_Impl) target, (ProjectSource) argument, (SqlConnection) input);
            case 8:
                return GalleryIdMappingDao_Impl.access$findByGalleryId$lambda$25((String) target, (GalleryIdMappingDao_Impl) argument, (SqlConnection) input);
            case 9:
                return GalleryTextField.textField_delegate$lambda$3$lambda$0((GalleryTextField) target, (Context) argument, (TextView) input);
            case 10:
                return GridSettingsView.bind_sliderModel_delegate$lambda$14$lambda$13((GridSettingsView) target, (GridSliderValue) argument, (String) input);
            case 11:
                return HSLColorView.onFinishInflate$lambda$7$lambda$6((HSLColorView) target, (ArcSliderView) argument, (TextView) input);
            case 12:
                CallbackOwner callbackOwner = (CallbackOwner) target;
                PendingRunnable pendingRunnable = (PendingRunnable) argument;
                Throwable cause = (Throwable) input;
                // Kind 12 ignores the Throwable input and removes the captured runnable through
                // the owner's handler.
                callbackOwner.handler.removeCallbacks(pendingRunnable);
                return Unit.INSTANCE;
            case 13:
                IntHolder startHolder = (IntHolder) target;
                IntHolder endHolder = (IntHolder) argument;
                TextMatch match = (TextMatch) input;
                // Kind 13 runs once per text match. The start holder keeps the first match's
                // start, where -1 means none seen yet, and the end holder moves past each match's
                // last index. Example: matches 3..5 and 9..10 leave start 3 and end 11. Each match
                // yields an empty string.
                if (startHolder.value == -1) {
                    startHolder.value = match.range().first;
                }
                endHolder.value = match.range().last + 1;
                return "";
            case 14:
                return HeaderSearchView.rootView_delegate$lambda$10$lambda$8((HeaderSearchView) target, (Context) argument, (TextView) input);
            case 15:
                return HeaderTitleText.rootView_delegate$lambda$4$lambda$2((Context) target, (HeaderTitleText) argument, (TextView) input);
            case 16:
                PropertyWriter writer = (PropertyWriter) target;
                String text = (String) argument;
                PropertyMap properties = (PropertyMap) input;
                // Kind 16 stores the text under PropertyWriter.KEY before calling the writer, so
                // the map already holds it when write runs.
                properties.put(PropertyWriter.KEY, text);
                writer.write(properties, text);
                return null;
            case 17:
                return HighlightedTextKt.highlightText$lambda$0((ArrayList) target, (StyledText) argument, (Integer) input);
            case 18:
                ListenerRegistry registry = (ListenerRegistry) target;
                RegistryListener listener = (RegistryListener) argument;
                EffectScope effectScope = (EffectScope) input;
                // Kind 18 adds the listener and marks the registry active, then returns an
                // EffectDisposer of kind 1 built from the registry and listener.
                registry.listeners.add(listener);
                registry.active.setValue(Boolean.TRUE);
                return new EffectDisposer(registry, listener, (byte) 1);
            case 19:
                return KeyboardShortcutsView.onCommandClick$lambda$3((KeyboardShortcutsView) target, (Context) argument, (KeyboardCommand) input);
            case 20:
                return LayersUIController.renameLayerFromDialog$lambda$3((LayersUIController) target, (CanvasLayersElement) argument, (String) input);
            case 21:
                SpanLayout spanLayout = (SpanLayout) target;
                SlotMeasurer measurer = (SlotMeasurer) argument;
                // Kind 21 turns a line index into one (item index, constraints) pair per span,
                // each measured from the slot offset where that item starts. Example: firstIndex 4
                // with spans 2 and 1 gives item 4 at offset 0, width 2, and item 5 at offset 2,
                // width 1.
                LineInfo line = spanLayout.lineAt((Integer) input);
                int itemIndex = line.firstIndex;
                List spans = line.spans;
                ArrayList items = new ArrayList(spans.size());
                int spanCount = spans.size();
                int offset = 0;
                for (int i = 0; i < spanCount; i++) {
                    int span = (int) ((ItemSpan) spans.get(i)).value;
                    long constraints = measurer.childConstraints(offset, span);
                    items.add(new AngleRoute(Integer.valueOf(itemIndex), new ConstraintsValue(constraints)));
                    itemIndex++;
                    // The offset grows by each span so the next item starts where this one ends.
                    offset += span;
                }
                return items;
            case 22:
                SlotMeasurer slotMeasurer = (SlotMeasurer) target;
                ItemProvider provider = (ItemProvider) argument;
                int intValue = (Integer) input;
                SpanLayout layout = (SpanLayout) slotMeasurer.layout;
                int slotCount = layout.slotCount;
                int itemSpan = layout.spanOf(intValue);
                // Kind 22 measures one item as a line of its own, placed at slot offset 0 and as
                // wide as its own span.
                return provider.createLine(intValue, slotMeasurer.childConstraints(0, itemSpan), 0, itemSpan, provider.context);
            case 23:
                StateEntry entry = (StateEntry) target;
                EffectScope entryScope = (EffectScope) input;
                // Kind 23 tracks the argument among the entry's keys and returns a kind 2 disposer
                // for that entry and argument.
                entry.keys.track(argument);
                return new EffectDisposer(entry, argument, (byte) 2);
            case 24:
                StateRegistry stateRegistry = (StateRegistry) target;
                StateHolder stateHolder = (StateHolder) argument;
                Map values = (Map) input;
                return new StateEntry(stateRegistry, values, stateHolder);
            case 25:
                List list = (List) target;
                NodeGroup group = (NodeGroup) argument;
                OffsetApplier applier = (OffsetApplier) input;
                // Kind 25 pairs the list with the group's targets; when matchAll returns null,
                // nothing is placed.
                ArrayList matches = PairMatcher.matchAll(list, group.targets);
                if (matches != null) {
                    int pairCount = matches.size();
                    for (int i = 0; i < pairCount; i++) {
                        AngleRoute pair = (AngleRoute) matches.get(i);
                        OffsetTarget offsetTarget = (OffsetTarget) pair.first;
                        Function0 offsetProvider = (Function0) pair.second;
                        // Each target is placed at the packed offset from its provider, or at 0
                        // when no provider was paired with it.
                        OffsetApplier.place(applier, offsetTarget, offsetProvider != null ? ((PackedOffset) offsetProvider.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            case 26:
                String description = (String) target;
                DescriptionSource source = (DescriptionSource) argument;
                NodeProperties nodeProperties = (NodeProperties) input;
                // getClass() throws NullPointerException if the properties input is null.
                nodeProperties.getClass();
                NodeSemantics.prepare(nodeProperties);
                // A non-null, non-blank description goes through the source's formatter; a null or
                // blank one uses source.fallback.
                NodeSemantics.setDescription(description != null && !BlankTextChecker.isBlank(description) ? (String) source.formatter.invoke(description) : source.fallback, nodeProperties);
                return Unit.INSTANCE;
            case 27:
                ((Function2) target).invoke((String) argument, (InputValue) input);
                return Unit.INSTANCE;
            case 28:
                return MeasurementPreset.editText_delegate$lambda$3$lambda$0((MeasurementPreset) target, (Context) argument, (TextView) input);
            default:
                // Any kind not matched above, including 29, ends here.
                return MeasurementPropertyField.textField_delegate$lambda$4$lambda$1((MeasurementPropertyField) target, (Context) argument, (TextView) input);
        }
    }
}
