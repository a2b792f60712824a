/*
 * Turns an incoming value into a further asynchronous result, and the mode fixed at construction
 * picks one of three behaviours. Mode 0 waits on a captured list of futures and then runs a
 * CombineTask built from the config, the incoming ProtoLists and the size. Mode 1 starts each
 * scheduled call whose matching pending future is done and combines what those calls yield. Any
 * other mode continues a chain of steps when the incoming Boolean is true. The four fields are set
 * once and only read by apply.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class AsyncCombiner implements AsyncTransform {
    public final int mode;
    public final Object input;
    public final int size;
    public final Serializable payload;

    /**
     * Always selects mode 0, and the list becomes the payload of futures that apply waits on.
     */
    public AsyncCombiner(CombinerConfig combinerConfig, ArrayList arrayList, int i) {
        this.mode = 0;
        this.input = combinerConfig;
        this.payload = arrayList;
        this.size = i;
    }

    /**
     * The mode given here picks the apply branch, so input and payload must have the types that
     * branch casts them to, or apply throws ClassCastException.
     */
    public AsyncCombiner(Object obj, int i, Serializable serializable, int mode) {
        this.mode = mode;
        this.input = obj;
        this.size = i;
        this.payload = serializable;
    }

    @Override // unnamed.AsyncTransform
    public final de8 apply(Object obj) {
        int mode = this.mode;
        Serializable serializable = this.payload;
        int i = this.size;
        Object input = this.input;
        switch (mode) {
            case 0:
                CombinerConfig combinerConfig = (CombinerConfig) input;
                ArrayList arrayList = (ArrayList) serializable;
                ProtoLists protoLists = (ProtoLists) obj;
                // The futures are copied before they are combined, so later changes to the list
                // don't change what is awaited.
                ImmutableList futures = ImmutableList.copyOf(arrayList);
                CompletionFuture completion = FutureFactory.create(new CombineTask(combinerConfig, protoLists, i, arrayList));
                Executor executor = (Executor) combinerConfig.executor;
                tc8 combinedFuture = new tc8(futures, false);
                // Attaches the listener that ties the combined future to the completion built
                // above and to the config's executor.
                combinedFuture.G = new CombineListener(combinedFuture, completion, executor, 0);
                combinedFuture.w();
                return combinedFuture;
            case 1:
                CombinerConfig config = (CombinerConfig) input;
                ArrayList pending = (ArrayList) serializable;
                ArrayList results = new ArrayList(i);
                // Index i of pending pairs with index i of config.tasks, so both lists need at
                // least size entries; a call whose future isn't done is skipped and adds nothing
                // to results.
                for (int index = 0; index < i; index++) {
                    if (((Boolean) FutureUtils.getDone((Future) pending.get(index))).booleanValue()) {
                        ScheduledCall call = (ScheduledCall) ((List) config.tasks).get(index);
                        Object result;
                        // A call whose skip supplier returns true adds CompletedResult.EMPTY
                        // instead of being run; e.g. with size 3, futures 0 and 2 done and call 2
                        // skipped, results holds a task for call 0, then EMPTY.
                        if (((Boolean) call.skipSupplier.zza()).booleanValue()) {
                            result = CompletedResult.EMPTY;
                        } else {
                            DeferredCall deferredCall = new DeferredCall(call, 0);
                            Executor callExecutor = call.executor;
                            ExecutableTask task = new ExecutableTask(deferredCall);
                            callExecutor.execute(task);
                            result = task;
                        }
                        results.add(result);
                    }
                }
                ImmutableList resultFutures = ImmutableList.copyOf(results);
                CountingFunction countingFunction = new CountingFunction(1);
                tc8 combined = new tc8(resultFutures, true);
                combined.G = new CombineListener(combined, countingFunction, uc8.INSTANCE, 1);
                combined.w();
                return combined;
            default:
                ChainStep chainStep = (ChainStep) input;
                StepId stepId = (StepId) serializable;
                de8 next;
                // On true the index i is tracked and the chain resumes at i + 1; on false the
                // chain ends with an immediate FALSE.
                if (((Boolean) obj).booleanValue()) {
                    StepTracker.track(chainStep.tracker, StepId.fromIndex(i));
                    next = chainStep.runFrom(stepId, i + 1);
                } else {
                    next = FutureUtils.immediate(Boolean.FALSE);
                }
                return next;
        }
    }
}
