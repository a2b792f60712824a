/*
 * Single-argument function whose behaviour is fixed at construction by caseId and given an int
 * index; invoke switches on caseId to run one body. Case 0 always throws an out-of-bounds error
 * naming the index. Case 1 feeds consecutive numbers starting at the index into an IndexSink. Case
 * 2 stores two properties on a receiver. Cases 3 to 24 pass the index and the cast argument to a
 * static method of a canvas, element, list or PDF class, and every other caseId runs a database
 * query bounded by the index and maps its rows to WorkRecord objects.
 */
package unnamed;

import com.dalvavel.concepts.core.NativeCanvas;
import com.dalvavel.concepts.core.NativeCanvasBackgroundController;
import com.dalvavel.concepts.core.NativeCanvasTestController;
import com.dalvavel.concepts.core.NativePDFHandle;
import com.dalvavel.concepts.core.ui.NativeCanvasExportElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryObjectElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPaletteCompactListElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPalettesElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsArtboardElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsGridElement;
import com.dalvavel.concepts.core.ui.NativeCanvasToolBarCoreElement;
import com.dalvavel.concepts.core.ui.NativeListIds;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both fields are final, so one instance always runs the same case with the same index; each other
 * combination needs its own instance.
 */
public final class IndexedFunction implements Function1 {
    /**
     * Number used by whichever case runs: the reported index, the first value added, the lambda
     * argument, the forwarded argument, or the query's bound parameter.
     */
    public final int index;
    // Selects which body invoke runs.
    public final int caseId;

    /**
     * Takes the index first and the caseId second.
     */
    public IndexedFunction(int index, int caseId) {
        this.caseId = caseId;
        this.index = index;
    }

    /**
     * Builds an instance fixed to case 1 with the given index.
     */
    public IndexedFunction(IndexOwner owner, int index) {
        this.caseId = 1;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try covers every case, so any Throwable, checked or not, leaves through rethrow
        // unchanged; the throw on that call only satisfies the compiler, because rethrow never
        // returns.
        try {
            int caseId = this.caseId;
            int i = this.index;
            switch (caseId) {
                case 0:
                    ((Integer) obj).intValue();
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i + ".");
                case 1:
                    IndexSink sink = (IndexSink) obj;
                    // The scope calls run in this order: current, then observer when the scope is
                    // non-null, then enter, whose result is computed before restore receives it
                    // together with the scope and the observer.
                    ObserverScope scope = ObserverScopes.current();
                    Function1 observer = scope != null ? scope.observer() : null;
                    ObserverScopes.restore(scope, ObserverScopes.enter(scope), observer);
                    int count = sink.count;
                    // A count of -1 is treated as 2. Example: index 5 with count -1 adds 5 and 6,
                    // index 5 with count 3 adds 5, 6 and 7, and a count of zero or any other
                    // negative value adds nothing.
                    if (count == -1) {
                        count = 2;
                    }
                    for (int offset = 0; offset < count; offset++) {
                        // i + offset wraps around past Integer.MAX_VALUE with no check.
                        sink.add(i + offset);
                    }
                    return Unit.INSTANCE;
                case 2:
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    receiver.set(PropertyKeys.flagKey, Unit.INSTANCE);
                    // Each call stores a new IndexedLambda built with case 0 and this index.
                    receiver.set(PropertyKeys.valueKey, new IndexedLambda(0, i));
                    return Unit.INSTANCE;
                // Cases 3 to 24 cast the argument to the named class and return whatever its
                // static method gives back; an argument of the wrong type throws
                // ClassCastException, which rethrow passes on.
                case 3:
                    return NativeCanvas.applyIndex(i, (NativeCanvas) obj);
                case 4:
                    return NativeCanvas.handleIndex(i, (NativeCanvas) obj);
                case 5:
                    return NativeCanvasBackgroundController.applyIndex(i, (NativeCanvasBackgroundController) obj);
                case 6:
                    return NativeCanvasExportElement.applyIndex(i, (NativeCanvasExportElement) obj);
                case 7:
                    return NativeCanvasLayersElement.applyIndex(i, (NativeCanvasLayersElement) obj);
                case 8:
                    return NativeCanvasLayersElement.handleIndex(i, (NativeCanvasLayersElement) obj);
                case 9:
                    return NativeCanvasLayersElement.processIndex(i, (NativeCanvasLayersElement) obj);
                case 10:
                    return NativeCanvasLayersElement.dispatchIndex(i, (NativeCanvasLayersElement) obj);
                case 11:
                    return NativeCanvasLayersElement.resolveIndex(i, (NativeCanvasLayersElement) obj);
                case 12:
                    return NativeCanvasLayersElement.updateIndex(i, (NativeCanvasLayersElement) obj);
                case 13:
                    return NativeCanvasLayersElement.selectIndex(i, (NativeCanvasLayersElement) obj);
                case 14:
                    return NativeCanvasLibraryObjectElement.applyIndex(i, (NativeCanvasLibraryObjectElement) obj);
                case 15:
                    return NativeCanvasPaletteCompactListElement.applyIndex(i, (NativeCanvasPaletteCompactListElement) obj);
                case 16:
                    return NativeCanvasPalettesElement.applyIndex(i, (NativeCanvasPalettesElement) obj);
                case 17:
                    return NativeCanvasSettingsArtboardElement.applyIndex(i, (NativeCanvasSettingsArtboardElement) obj);
                case 18:
                    return NativeCanvasSettingsGridElement.applyIndex(i, (NativeCanvasSettingsGridElement) obj);
                case 19:
                    return NativeCanvasTestController.applyIndex(i, (NativeCanvasTestController) obj);
                case 20:
                    return NativeCanvasToolBarCoreElement.applyIndex(i, (NativeCanvasToolBarCoreElement) obj);
                case 21:
                    return NativeCanvasToolBarCoreElement.handleIndex(i, (NativeCanvasToolBarCoreElement) obj);
                case 22:
                    return NativeListIds.applyIndex(i, (NativeListIds) obj);
                case 23:
                    return NativePDFHandle.applyIndex(i, (NativePDFHandle) obj);
                case 24:
                    return NativePDFHandle.handleIndex(i, (NativePDFHandle) obj);
                default:
                    // Any caseId outside 0 to 24, negative ones included, reaches this query.
                    DbConnection connection = (DbConnection) obj;
                    // The query selects the oldest-enqueued rows with state 0 and
                    // schedule_requested_at -1. Their number is limited to the bound value minus
                    // the count of rows that have another schedule_requested_at, no content-URI
                    // triggers and a state outside the listed set, with a floor of 0. Example: a
                    // bound of 20 and 15 such rows give LIMIT 5, and 25 such rows give LIMIT 0, so
                    // the list is empty.
                    SqlStatement statement = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    try {
                        // Placeholder positions start at 1, so this binds the index to the only ?
                        // in the query.
                        statement.bindLong(1, i);
                        // Column positions are looked up by name once before the loop, so every
                        // row is then read by position.
                        int keyColumn = Columns.indexOf(statement, "");
                        int stateColumn = Columns.indexOf(statement, "state");
                        int workerClassNameColumn = Columns.indexOf(statement, "worker_class_name");
                        int inputMergerClassNameColumn = Columns.indexOf(statement, "input_merger_class_name");
                        int inputColumn = Columns.indexOf(statement, "input");
                        int outputColumn = Columns.indexOf(statement, "output");
                        int initialDelayColumn = Columns.indexOf(statement, "initial_delay");
                        int intervalDurationColumn = Columns.indexOf(statement, "interval_duration");
                        int flexDurationColumn = Columns.indexOf(statement, "flex_duration");
                        int runAttemptCountColumn = Columns.indexOf(statement, "run_attempt_count");
                        int backoffPolicyColumn = Columns.indexOf(statement, "backoff_policy");
                        int backoffDelayDurationColumn = Columns.indexOf(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = Columns.indexOf(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = Columns.indexOf(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = Columns.indexOf(statement, "schedule_requested_at");
                        int runInForegroundColumn = Columns.indexOf(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = Columns.indexOf(statement, "out_of_quota_policy");
                        int periodCountColumn = Columns.indexOf(statement, "period_count");
                        int generationColumn = Columns.indexOf(statement, "generation");
                        int nextScheduleTimeOverrideColumn = Columns.indexOf(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = Columns.indexOf(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = Columns.indexOf(statement, "stop_reason");
                        int traceTagColumn = Columns.indexOf(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = Columns.indexOf(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = Columns.indexOf(statement, "required_network_type");
                        int requiredNetworkRequestColumn = Columns.indexOf(statement, "required_network_request");
                        int requiresChargingColumn = Columns.indexOf(statement, "requires_charging");
                        int requiresDeviceIdleColumn = Columns.indexOf(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = Columns.indexOf(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = Columns.indexOf(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = Columns.indexOf(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = Columns.indexOf(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = Columns.indexOf(statement, "content_uri_triggers");
                        // Raw list with one WorkRecord per row in query order; it is empty when no
                        // row matches.
                        ArrayList result = new ArrayList();
                        while (statement.step()) {
                            // Integer-valued columns are read as long and narrowed to int, and
                            // flag columns become true for any nonzero value. Blob columns go
                            // through the converter and codec classes. trace_tag stays null when
                            // its column is null, and backoff_on_system_interruptions gives a null
                            // Boolean when null and otherwise a Boolean from its nonzero test. The
                            // constraint columns are grouped into one WorkConstraints in the
                            // middle of the arguments, so the argument order must match the
                            // WorkRecord constructor.
                            result.add(new WorkRecord(statement.getText(keyColumn), WorkConverters.toState((int) statement.getLong(stateColumn)), statement.getText(workerClassNameColumn), statement.getText(inputMergerClassNameColumn), WorkDataCodec.fromBytes(statement.getBlob(inputColumn)), WorkDataCodec.fromBytes(statement.getBlob(outputColumn)), statement.getLong(initialDelayColumn), statement.getLong(intervalDurationColumn), statement.getLong(flexDurationColumn), new WorkConstraints(WorkConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestColumn)), WorkConverters.toNetworkKind((int) statement.getLong(requiredNetworkTypeColumn)), ((int) statement.getLong(requiresChargingColumn)) != 0, ((int) statement.getLong(requiresDeviceIdleColumn)) != 0, ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0, ((int) statement.getLong(requiresStorageNotLowColumn)) != 0, statement.getLong(triggerContentUpdateDelayColumn), statement.getLong(triggerMaxContentDelayColumn), WorkConverters.toUriTriggers(statement.getBlob(contentUriTriggersColumn))), (int) statement.getLong(runAttemptCountColumn), WorkConverters.toBackoff((int) statement.getLong(backoffPolicyColumn)), statement.getLong(backoffDelayDurationColumn), statement.getLong(lastEnqueueTimeColumn), statement.getLong(minimumRetentionDurationColumn), statement.getLong(scheduleRequestedAtColumn), ((int) statement.getLong(runInForegroundColumn)) != 0, WorkConverters.toQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn)), (int) statement.getLong(periodCountColumn), (int) statement.getLong(generationColumn), statement.getLong(nextScheduleTimeOverrideColumn), (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn), (int) statement.getLong(stopReasonColumn), statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn), statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Boolean.valueOf(((int) statement.getLong(backoffOnSystemInterruptionsColumn)) != 0)));
                        }
                        // Returning from inside the try still runs the finally block first.
                        return result;
                    } finally {
                        // The statement is closed on every exit after it is prepared, including
                        // when binding or building a row throws.
                        statement.close();
                    }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is without
        // a wrapper.
        throw (T) thrown;
    }
}
