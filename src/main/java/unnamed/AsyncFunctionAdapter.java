/*
 * Adapts a FileGroupManager and one FileGroup to the Mapper interface. apply runs one of four
 * behaviours, chosen by mPublicFlags when the adapter is built. Flags 0 and 1 finish at once. Flag
 * 2 may first delete on-disk state, then chains a GroupTask after the group's file statuses on the
 * manager's executor. Any other flag value maps a DownloadOutcome input. Every branch reads its
 * collaborators from manager rather than holding its own.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class AsyncFunctionAdapter implements Mapper {
   public final FileGroupManager manager;

   public final FileGroup group;
   /**
    * Selects the branch in apply: 0, 1 and 2 each have their own case, and every other value falls
    * to the DownloadOutcome mapping.
    */
   public final int mPublicFlags;

   public AsyncFunctionAdapter(FileGroupManager manager, FileGroup group, int flags) {
      this.mPublicFlags = flags;
      this.manager = manager;
      this.group = group;
   }

   /**
    * Fixes mPublicFlags at 0, so apply always takes the reader-mode branch for adapters built
    * here.
    */
   public AsyncFunctionAdapter(FileGroup group, GroupSettings settings, FileGroupManager manager) {
      this.mPublicFlags = 0;
      this.manager = manager;
      this.group = group;
   }

   @Override
   public final sc8 apply(Object input) {
      switch(this.mPublicFlags) {
         case 0:
            {
               Void ignored = (Void)input;
               OptionalValue supplierOption = (OptionalValue)manager.optionalSupplier;
               ImmediateResult result;
               // The result is an immediate TRUE when the supplier option is absent or the group's
               // reader mode is 1; only a present supplier combined with any other reader mode
               // reaches ExceptionFactory.raise().
               if(supplierOption.isPresent() && group.readerMode() != 1) {
                  ((ox7)supplierOption.get()).zza().getClass();
                  ExceptionFactory.raise();
                  result = null;
               } else {
                  result = AsyncResults.immediate(Boolean.TRUE);
               }
               return result;
            }
         case 1:
            {
               Void ignored = (Void)input;
               EventRecorder recorder = (EventRecorder)manager.recorder;
               // group.getClass() makes a null group throw NullPointerException before the event
               // is recorded.
               group.getClass();
               recorder.record();
               return ImmediateResult.NULL_RESULT;
            }
         case 2:
            {
               Void ignored = (Void)input;
               sc8 result;
               // Only an isolated group that preserves file paths does work here; every other
               // group gets NULL_RESULT immediately.
               if(IsolationUtil.isIsolated(group)) {
                  if(group.preservesFilePaths()) {
                     try {
                        Context context = (Context)manager.context;
                        OptionalValue instanceId = (OptionalValue)manager.instanceIdOption;
                        FileStorage storage = (FileStorage)manager.storage;
                        // If the isolated root exists it is deleted recursively; an IOException
                        // becomes a failed result wrapping it in a DownloadException, and no task
                        // is started.
                        Uri uri = IsolationUtil.isolatedRootUri(context, instanceId, group);
                        if(storage.exists(uri)) {
                           Void deleted = (Void)storage.open(uri, new RecursiveDeleteOp(0));
                        }
                     } catch (IOException e) {
                        int code = DownloadException.CODE;
                        return AsyncResults.immediateFailure(new DownloadException("Unable to cleanup symlink structure", e));
                     }
                     Iterable files = group.files();
                     Iterator iterator = files.iterator();
                     iterator.getClass();
                     OptionalValue sharedFile;
                     // Look for the first file that uses blob sharing.
                     while(true) {
                        if(!iterator.hasNext()) {
                           sharedFile = AbsentValue.INSTANCE;
                           break;
                        }
                        Object file = iterator.next();
                        if(((DataFile)file).sharingType() == 2) {
                           sharedFile = new PresentValue(Objects.requireNonNull(file));
                           break;
                        }
                     }
                     // A file with sharingType 2 makes the whole call fail with
                     // UnsupportedOperationException; this check runs after the root deletion
                     // above, so that deletion has already happened.
                     if(sharedFile.isPresent()) {
                        return AsyncResults.immediateFailure(new UnsupportedOperationException("Preserve File Paths is invalid with Android Blob Sharing"));
                     }
                     GroupKey key = manager.groupKey(group);
                     StatusResult statuses = manager.fetchStatuses(group);
                     GroupTask task = new GroupTask(manager, files, key, 4);
                     Executor executor = (Executor)manager.executor;
                     int level = TraceSettings.level;
                     TraceSpan span = Tracer.currentSpan();
                     // GroupTask, given the files, the group key and 4, starts only once
                     // fetchStatuses completes, and runs on the manager's executor inside the
                     // trace span current at this point.
                     result = AsyncResults.transformAsync(statuses, new TracedAsyncFunction(3, span, task), executor);
                     CleanupCallback callback = new CleanupCallback();
                     // Both fields are set before result.a registers the callback, so it never
                     // runs with a null group or manager; it is attached to the same result that
                     // is returned.
                     callback.group = group;
                     callback.manager = manager;
                     TraceSpan callbackSpan = Tracer.currentSpan();
                     TracedCallback tracedCallback = new TracedCallback(16, callbackSpan, callback, false);
                     result.a(new CallbackRunner(0, result, tracedCallback), executor);
                     return result;
                  }
                  result = ImmediateResult.NULL_RESULT;
               } else {
                  result = ImmediateResult.NULL_RESULT;
               }
               return result;
            }
         default:
            {
               // Here input must be a DownloadOutcome. After the event is recorded, the
               // already-complete NULL_RESULT is transformed on the executor by an OutcomeMapper
               // holding that outcome, so the returned value comes from the outcome.
               DownloadOutcome outcome = (DownloadOutcome)input;
               EventRecorder recorder = (EventRecorder)manager.recorder;
               group.getClass();
               recorder.record();
               ImmediateResult nullResult = ImmediateResult.NULL_RESULT;
               OutcomeMapper mapper = new OutcomeMapper(2, outcome);
               int level = TraceSettings.level;
               TraceSpan span = Tracer.currentSpan();
               return AsyncResults.transform(nullResult, new TracedFunction(0, span, mapper), (Executor)manager.executor);
            }
      }
   }
}
