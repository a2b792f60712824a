/*
 * Runs a segmentation call, turns any failure into a status and an error code, and reports timing
 * and status for every call, whether it succeeds or fails. segment and runSegmentation wrap the
 * caller's work. doReport throttles the report and dispatches it. buildResult and buildRequest
 * assemble the report payload from the ink, pre-context, status and strategy values. The throttle
 * state lives in the options object's lastReported map, so every segmenter built on the same
 * options shares it.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.vision.digitalink.segmentation.internal.NativeSegmentationException;

import java.util.HashMap;

public final class DigitalInkSegmenter {
    // 静态日志标签
    private static final String TAG = "DIStatusLogger";
    /**
     * Supplies the id, the custom id and the throttle map used when reporting.
     */
    public final SegmenterSettings options;

    public DigitalInkSegmenter(SegmenterSettings options) {
        Checks.checkNotNull(options);
        this.options = options;
    }

    /**
     * Public entry point that always reports under the on-device segmentation task with throttling
     * on, so at most one report goes out per 30 seconds.
     */
    public final Object segment(TaggedAdapter input, String preContext, ExecutionTrigger call) {
        return runSegmentation(
                input, preContext, SegmenterTaskType.ON_DEVICE_DIGITAL_INK_SEGMENTATION_PROCESS, true, call);
    }

    // 执行调用：异常被映射为状态并包装后重新抛出，无论成败都会上报状态
    public final Object runSegmentation(TaggedAdapter input, String preContext,
        SegmenterTaskType task, final boolean canDrop, ExecutionTrigger call) {
        try {
            // Started before the call so that the reported time covers the work done in
            // call.call().
            ElapsedTimer timer = ElapsedTimer.createStarted(NanoClock.INSTANCE);
            SegmentationStatus status = SegmentationStatus.SEGMENTATION_SUCCESS;
            OptionalResult error = AbsentResult.INSTANCE;
            try {
                // On success the finally block still runs and reports SEGMENTATION_SUCCESS with an
                // absent error.
                return call.call();
            } catch (Throwable e) {
                Log.w(TAG, "Native segmenter exception in [" + preContext + "]", e);
                // Error code sent with the wrapper. It stays 13 unless a branch below overrides
                // it; for example, a SegmenterResourceException yields 6.
                int code = 13;
                // Branches are tested in order and the first match wins, so a throwable that fits
                // several types takes the earliest branch.
                if (e instanceof NativeSegmentationException) {
                    status = SegmentationStatus.SEGMENTATION_NATIVE_SEGMENTATION_EXCEPTION;
                    error = new PresentResult((NativeSegmentationException) e);
                } else if (e instanceof InternalError) {
                    status = SegmentationStatus.SEGMENTATION_INTERNAL_ERROR;
                } else if (e instanceof SegmenterRuntimeException) {
                    status = SegmentationStatus.SEGMENTATION_RUNTIME_EXCEPTION;
                    code = 5;
                } else if (e instanceof SegmentationException) {
                    status = SegmentationStatus.SEGMENTATION_INTERNAL_ERROR;
                    // Already the wrapper type, so it is rethrown unchanged, though the report
                    // still records an internal error.
                    throw (SegmentationException) e;
                } else if (e instanceof InterruptedException) {
                    status = SegmentationStatus.SEGMENTATION_UNKNOWN_EXCEPTION;
                } else if (e instanceof SegmenterResourceException) {
                    status = SegmentationStatus.SEGMENTATION_RUNTIME_EXCEPTION;
                    code = 6;
                } else if (e instanceof SegmenterStateException) {
                    status = SegmentationStatus.SEGMENTATION_RUNTIME_EXCEPTION;
                    code = 5;
                } else if (e instanceof RuntimeException) {
                    status = SegmentationStatus.SEGMENTATION_RUNTIME_EXCEPTION;
                } else {
                    status = SegmentationStatus.SEGMENTATION_UNKNOWN_EXCEPTION;
                }
                throw new SegmentationException(code, "Native segmenter exception in [" + preContext + "]", e);
            } finally {
                // The input must carry an Ink as primary and an InkContext or null as secondary. A
                // present context gives strategy values 2 and 1. A null context gives 0 and 0,
                // which leaves the request without a config.
                Ink ink = (Ink) input.primary;
                InkContext context = (InkContext) input.secondary;
                int hwStrategy = context == null ? 0 : 2;
                int recStrategy = context != null ? 1 : 0;
                doReport(timer, ink, preContext, status, error, task, hwStrategy, recStrategy, canDrop);
            }
        } catch (Throwable thrown) {
            // Lets any throwable, checked or not, leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // 状态上报
    public final void doReport(
            ElapsedTimer t, Ink ink, String preround,
            SegmentationStatus status,
            OptionalResult model,
            SegmenterTaskType task,
            int hwStrategy,
            int recStrategy,
            boolean canDrop) {
        SegmenterSettings opt = this.options;
        Checks.checkNotNull(opt);
        String s1 = opt.id;
        OptionalValue sid = opt.customId;
        DirectExecutor executor = DirectExecutor.INSTANCE;
        StrokeType thick = StrokeType.TYPE_THICK;
        // Throttling is keyed by task type. Example: with the last report at 10,000 ms and now at
        // 35,000 ms, the gap is 25,000, so nothing is sent. At 40,001 ms the gap is 30,001, so a
        // report goes out and the new time is recorded.
        if (canDrop) {
            // 同一任务类型 30 秒内最多上报一次
            HashMap map = opt.lastReported;
            long now = SystemClock.elapsedRealtime();
            Object prev = map.get(task);
            if (prev == null || now - (Long) prev > 30000) {
                map.put(task, now);
                SegmentationResult result = buildResult(t, ink, preround, status, model, hwStrategy, recStrategy);
                MultiModeDelegate dati = new MultiModeDelegate(17);
                dati.cache = result;
                dati.strokeType = thick;
                StrType v = new StrType(dati);
                // The configured custom id wins; otherwise an id is generated from the options id.
                String id = sid.isPresent() ? (String) sid.get() : IdGenerator2.DEFAULT.generate(s1);
                executor.execute(new MultiTaskRunnable(opt, v, task, id, 4, false));
            }
        } else {
            SegmentationResult result = buildResult(t, ink, preround, status, model, hwStrategy, recStrategy);
            MultiModeDelegate dati = new MultiModeDelegate(17);
            dati.cache = result;
            dati.strokeType = thick;
            StrType v = new StrType(dati);
            String id = sid.isPresent() ? (String) sid.get() : IdGenerator2.DEFAULT.generate(s1);
            executor.execute(new MultiTaskRunnable(opt, v, task, id, 4, false));
        }
    }

    /**
     * Copies the ink details and the pre-context into a request. The config is built only when at
     * least one strategy value is non-zero. Each non-zero value is mapped through Errors.ordinalOf
     * to a strategy constant, and an unmatched case throws a RuntimeException.
     */
    public static final SegmentationRequest buildRequest(
            Ink ink,
            String preContext,
            SegmentationStatus status,
            int hwStrategy,
            int recStrategy) {
        SegmentationRequest request = new SegmentationRequest();
        request.status = status;
        RecognitionSegmenterInput input = new RecognitionSegmenterInput();
        input.details = ink.details;
        request.modelRequest = new DigitalInkRecognitionModelRequest(input);
        request.text = preContext;
        if (hwStrategy != 0 || recStrategy != 0) {
            TaggedAdapter data0 = new TaggedAdapter(17);
            if (hwStrategy != 0) {
                HandwritingStrategy strategy0;
                switch (Errors.ordinalOf(hwStrategy)) {
                    case 0:
                        strategy0 = HandwritingStrategy.HANDWRITING_RECOGNITION_STRATEGY_WORD_BY_WORD;
                        break;
                    case 1:
                        strategy0 = HandwritingStrategy.HANDWRITING_RECOGNITION_STRATEGY_LINE_BY_LINE;
                        break;
                    case 2:
                        strategy0 = HandwritingStrategy.HANDWRITING_RECOGNITION_STRATEGY_DISABLED;
                        break;
                    default:
                        throw new RuntimeException(null, null);
                }
                data0.primary = strategy0;
            }
            if (recStrategy != 0) {
                SchedulingStrategy strategy1;
                switch (Errors.ordinalOf(recStrategy)) {
                    case 0:
                        strategy1 = SchedulingStrategy.RECOGNITION_SCHEDULING_STRATEGY_CONTINUOUS;
                        break;
                    case 1:
                        strategy1 = SchedulingStrategy.RECOGNITION_SCHEDULING_STRATEGY_ON_DEMAND;
                        break;
                    default:
                        throw new RuntimeException(null, null);
                }
                data0.secondary = strategy1;
            }
            SegmentationConfig sc = new SegmentationConfig(data0);
            request.config = sc;
        }
        return request;
    }

    public static final SegmentationResult buildResult(
            ElapsedTimer t,
            Ink ink,
            String preround,
            SegmentationStatus status,
            OptionalResult model,
            int hwStrategy,
            int recStrategy) {
        SegmentationRequest data1 = buildRequest(ink, preround, status, hwStrategy, recStrategy);
        // 耗时（毫秒）
        long dtime = 0;
        // A stopped timer reports 0 ms. Otherwise the nanoseconds since start are divided by
        // 1,000,000, so 5,400,000 ns becomes 5 ms.
        if (t.running) {
            dtime = (((Clock) t.clock).read() - t.startNanos) / 1000000;
        }
        // Clears the sign bit so the stored value is never negative.
        dtime &= 0x7fffffffffffffffL;
        long elapsedTimeMs = dtime;
        data1.elapsedMillis = elapsedTimeMs;
        // The model detail is attached only when the resulting optional is present; otherwise
        // request.model stays unset.
        OptionalResult model0 = model.or(new ErrorDetailsFunction(0));
        if (model0.isPresent()) {
            data1.model = (ModelResult) model0.get();
        }
        return new SegmentationResult(data1);
    }

    // 不声明受检异常而重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
