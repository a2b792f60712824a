/*
 * Packs many small callbacks into one Function1: the constructor stores a case id and two captured
 * values, and invoke switches on the id to decide how those values and the argument are combined.
 * Most ids forward to a static handler on a DAO, view or controller. The rest do small jobs
 * inline, such as building constraint lists for a line, registering a listener or registry value,
 * setting semantics, or marking observed scopes invalid. The casts fix which types each id
 * expects, so a wrongly built instance fails with ClassCastException only when invoked.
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
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction1 implements Function1 {
    /**
     * Selects the branch in invoke; ids 0 to 28 have their own case and every other value falls to
     * the default scope-invalidation branch.
     */
    public final int $id;
    /**
     * Captured operands whose types depend on $id; for example id 2 expects a String key in
     * $value1 and the DAO in $value2, the reverse of id 1's layout.
     */
    public final Object $value1;
    public final Object $value2;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Shared loop counter, reused by cases 19 and 23.
        int i2 = 0;
        switch (this.$id) {
            // Ids 0 to 9, 12, 13, 15, 17, 18, 26 and 27 pass both captured values and the argument
            // to a static handler and return its result unchanged.
            case 0:
                return GDriveIndexDao_Impl.insertIndexEntries((GDriveIndexDao_Impl) this.$value1, (List) this.$value2, (DbConnection) obj);
            case 1:
                return GDriveSyncDao_Impl.writeSyncMetadata((GDriveSyncDao_Impl) this.$value1, (DbGDriveSyncMetadata) this.$value2, (DbConnection) obj);
            case 2:
                return GDriveSyncDao_Impl.selectByKey((String) this.$value1, (GDriveSyncDao_Impl) this.$value2, (DbConnection) obj);
            case 3:
                return GalleryBackupDao_Impl.insertBackup((GalleryBackupDao_Impl) this.$value1, (DbGalleryBackup) this.$value2, (DbConnection) obj);
            case 4:
                return GalleryFragment.onSyncConflictResolved((GalleryFragment) this.$value1, (GalleryViewModel.Event) this.$value2, (SyncConflictView.Resolution) obj);
            case 5:
                return GalleryIdMappingDao_Impl.runSet((GalleryIdMappingDao_Impl) this.$value1, (DbGalleryIdMapping) this.$value2, (DbConnection) obj);
            case 6:
                return GalleryIdMappingDao_Impl.selectFromGalleryId((String) this.$value1, (GalleryIdMappingDao_Impl) this.$value2, (DbConnection) obj);
            case 7:
                return GalleryTextField.onTextEntered((GalleryTextField) this.$value1, (Context) this.$value2, (TextView) obj);
            case 8:
                return GridSettingsView.applySliderTextEntryOf((GridSettingsView) this.$value1, (GridSliderValue) this.$value2, (String) obj);
            case 9:
                return HSLColorView.applyTappedValue((HSLColorView) this.$value1, (ArcSliderView) this.$value2, (TextView) obj);
            // Removes the captured runnable from the holder's view callbacks and returns Unit.
            case 10:
                ((HandlerHolder) this.$value1).view.removeCallbacks((SwitchRunnable) this.$value2);
                return Unit.INSTANCE;
            // Tracks a run of spans: only a call made while the first ref still holds -1 stores
            // that span's value, and every call sets the second ref to the span index plus 1, so
            // indexes 2 then 3 leave it at 4. Returns an empty string.
            case 11:
                IntRef intRef = (IntRef) this.$value1;
                IntRef intRef2 = (IntRef) this.$value2;
                PlacementHolder it = (PlacementHolder) obj;
                if (intRef.element == -1) {
                    intRef.element = it.span().value;
                }
                intRef2.element = it.span().index + 1;
                return "";
            case 12:
                return HeaderSearchView.onSearchDone((HeaderSearchView) this.$value1, (Context) this.$value2, (TextView) obj);
            case 13:
                return HeaderTitleText.onDoneEditing((Context) this.$value1, (HeaderTitleText) this.$value2, (TextView) obj);
            // Writes the string under Sink.KEY before asking the sink to save with the same writer
            // and string; returns null rather than Unit.
            case 14:
                ((KeyValueWriter) obj).put(Sink.KEY, (String) this.$value2);
                ((Sink) this.$value1).save((KeyValueWriter) obj, (String) this.$value2);
                return null;
            case 15:
                return HighlightedTextKt.dispatchTagClicks((ArrayList) this.$value1, (AnnotatedText) this.$value2, (Integer) obj);
            case 16:
                // Registers the listener, marks the owner active and returns a DisposableAction of
                // kind 1 holding both.
                Owner owner = (Owner) this.$value1;
                NumberParsed numberParsed = (NumberParsed) this.$value2;
                owner.listeners.add(numberParsed);
                owner.active.setValue(Boolean.TRUE);
                return new DisposableAction(1, owner, numberParsed);
            case 17:
                return KeyboardShortcutsView.shortcutLabelFor((KeyboardShortcutsView) this.$value1, (Context) this.$value2, (KeyboardCommand) obj);
            case 18:
                return LayersUIController.onLayerRenamed((LayersUIController) this.$value1, (CanvasLayersElement) this.$value2, (String) obj);
            // Builds one (item index, constraints) pair per span of the measured line: the int
            // part of each packed span is its width, start offsets accumulate and indexes count up
            // from firstIndex. Example: firstIndex 5 with widths 2 and 3 gives (5,
            // constraintsFor(0, 2)) then (6, constraintsFor(2, 3)).
            case 19:
                Layout layout = (Layout) this.$value1;
                Rules rules = (Rules) this.$value2;
                Measure b = layout.measureLine((Integer) obj);
                int i3 = b.firstIndex;
                List spans = b.spans;
                ArrayList arrayList = new ArrayList(spans.size());
                int size = spans.size();
                int i4 = 0;
                while (i2 < size) {
                    int i5 = (int) ((PackedSpan) spans.get(i2)).packed;
                    int i6 = i4 + i5;
                    arrayList.add(new ValuePair(i3, new PackedConstraints(rules.constraintsFor(i4, i5))));
                    i3++;
                    i2++;
                    i4 = i6;
                }
                return arrayList;
            // Creates the item at the given index with constraints covering its line span from
            // offset 0, passing 0 and the span as the extra arguments plus the factory's own
            // config.
            case 20:
                ItemFactory factory = (ItemFactory) this.$value2;
                int intValue = (Integer) obj;
                Layout layout2 = (Layout) ((Rules) this.$value1).layout;
                int itemCount = layout2.itemCount;
                int e = layout2.lineSpan(intValue);
                return factory.createItem(intValue, ((Rules) this.$value1).constraintsFor(0, e), 0, e, factory.itemConfig);
            // Adds the captured value to the entry's values and returns a DisposableAction of kind
            // 2 for the same pair.
            case 21:
                RegistryEntry entry = (RegistryEntry) this.$value1;
                entry.values.add(this.$value2);
                return new DisposableAction(2, entry, this.$value2);
            case 22:
                return new RegistryEntry((StateRegistry) this.$value1, (Map) obj, (RegistryOwner) this.$value2);
            case 23:
                List list = (List) this.$value2;
                PropertySource source = (PropertySource) this.$value1;
                PropertyReceiver receiver = (PropertyReceiver) obj;
                // When resolve returns null nothing is set; a pair without a provider sets the
                // packed value 0.
                ArrayList d = PropertyLists.resolve(list, source.entries);
                if (d != null) {
                    int size2 = d.size();
                    for (i2 = 0; i2 < size2; i2++) {
                        ValuePair pair = (ValuePair) d.get(i2);
                        PropertyKey propertyKey = (PropertyKey) pair.first;
                        Function0 function0 = (Function0) pair.second;
                        PropertyReceiver.set(receiver, propertyKey, function0 != null ? ((PackedOffset) function0.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            // Clears the semantics target first, then sets a description: the formatter's output
            // for a non-null, non-blank string, else the fallback.
            case 24:
                String str = (String) this.$value1;
                DescriptionSource descriptionSource = (DescriptionSource) this.$value2;
                ClearableProperty clearableProperty = (ClearableProperty) obj;
                SemanticsActions.clear(clearableProperty);
                SemanticsActions.setDescription(str != null && !TextChecks.isBlank(str) ? (String) descriptionSource.formatter.invoke(str) : descriptionSource.fallback, clearableProperty);
                return Unit.INSTANCE;
            case 25:
                ((Function2) this.$value1).invoke((String) this.$value2, (TextValue) obj);
                return Unit.INSTANCE;
            case 26:
                return MeasurementPreset.onValueEntered((MeasurementPreset) this.$value1, (Context) this.$value2, (TextView) obj);
            case 27:
                return MeasurementPropertyField.onDoneEditing((MeasurementPropertyField) this.$value1, (Context) this.$value2, (TextView) obj);
            // Only queues the scope with the argument as a pending change; nothing is invalidated
            // here.
            case 28:
                ObservationTracker tracker = (ObservationTracker) this.$value1;
                ObservedScope scope = (ObservedScope) this.$value2;
                tracker.pending.add(new PendingChange(scope, obj));
                return Unit.INSTANCE;
            // Default branch, reached by id 29 or any unknown id: if the changed object is in the
            // set, each scope recorded for it in the scope map is added to the invalidated set;
            // the map yields a single scope or a ScopeSet.
            default:
                Set<Object> set = (Set) this.$value1;
                ObservationTracker tracker2 = (ObservationTracker) this.$value2;
                if (set.contains(obj)) {
                    ScopeMap scopeMap = tracker2.scopeMap;
                    ScopeSet invalidated = tracker2.invalidated;
                    Object obj2 = scopeMap.lookup(obj);
                    if (obj2 != null) {
                        if (obj2 instanceof ScopeSet) {
                            ScopeSet scopeSet = (ScopeSet) obj2;
                            Object[] objArr = scopeSet.elements;
                            long[] jArr = scopeSet.metadata;
                            // Metadata is scanned one long at a time, eight bytes per long; a word
                            // is walked byte by byte only when the mask test passes, and a byte
                            // below 128 marks an occupied element whose scope is collected.
                            int length = jArr.length - 2;
                            if (length >= 0) {
                                int i7 = 0;
                                while (true) {
                                    long j = jArr[i7];
                                    if (((((~j) << 7) & j) & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Eight bytes for every word before the last and seven for
                                        // the last: at i7 == length the shift yields 1, so i9 is 7
                                        // and the loop stops after it.
                                        int i9 = 8 - ((~(i7 - length)) >>> 31);
                                        for (int i10 = 0; i10 < i9; i10++) {
                                            if ((255 & j) < 128) {
                                                // Element index is the word index times 8 plus the
                                                // byte position within the word.
                                                invalidated.add((ObservedScope) objArr[(i7 << 3) + i10]);
                                            }
                                            j >>= 8;
                                        }
                                        if (i9 != 8) {
                                            break;
                                        }
                                    }
                                    if (i7 == length) {
                                        break;
                                    }
                                    i7++;
                                }
                            }
                        } else {
                            invalidated.add((ObservedScope) obj2);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixed to id 23; the list goes to $value2 and the source to $value1, the opposite of the
     * argument order.
     */
    public DispatchingFunction1(List list, PropertySource source) {
        this.$id = 23;
        this.$value2 = list;
        this.$value1 = source;
    }

    public DispatchingFunction1(int i, Object obj, Object obj2) {
        this.$id = i;
        this.$value1 = obj;
        this.$value2 = obj2;
    }
}
