/*
 * Static helpers in one class: density and font-scale lookup, coroutine transaction dispatch for a
 * TransactionDatabase, image orientation and type detection that tries a list of
 * ImageHeaderParsers in order, and a null check for entries. withTransaction decides whether a
 * block runs directly, and withTransactionInternal runs it on the context's interceptor or on the
 * database's transaction executor. The stream parsers share a mark-and-reset pattern, so every
 * parser reads from the same starting point.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public abstract class RoomSupport {
    public static final DensityInfo createDensityInfo(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaleProvider scaleProvider = FontScaleUtils.getScaleProvider(fontScale);
        // Falls back to DefaultFontScale when FontScaleUtils has no provider for the current font
        // scale.
        if (scaleProvider == null) {
            scaleProvider = new DefaultFontScale(fontScale);
        }
        return new DensityInfo(context.getResources().getDisplayMetrics().density, fontScale, scaleProvider);
    }

    public static final Object withTransaction(TransactionDatabase transactionDatabase, Function1 block, Continuation continuation) {
        // In compatibility mode, a block on an open database that is already inside a transaction
        // runs in place.
        if (transactionDatabase.inCompatibilityMode() && transactionDatabase.isOpenInternal$room_runtime() && transactionDatabase.inTransaction()) {
            return block.invoke(continuation);
        }
        Object transactionElement = continuation.getContext().get(TransactionKeys.TRANSACTION_KEY);
        // When the context has no TRANSACTION_KEY element, the block runs as it is; only a present
        // element sends it through withTransactionInternal.
        return transactionElement == null ? block.invoke(continuation) : withTransactionInternal(transactionDatabase, block, continuation);
    }

    public static int getOrientation(List list, InputStream inputStream, ArrayPool arrayPool) {
        try {
            int i = -1;
            if (inputStream == null) {
                // A null stream yields -1, the same value returned when no parser recognises the
                // data.
                return -1;
            }
            if (!inputStream.markSupported()) {
                // Streams without mark support are wrapped so that reset can rewind them.
                inputStream = new RewindableInputStream(inputStream, arrayPool);
            }
            // Under the InputStream contract, the mark may be lost once more than 5242880 bytes
            // have been read past it.
            inputStream.mark(5242880);
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(index);
                try {
                    i = imageHeaderParser.getOrientation(inputStream, arrayPool);
                } finally {
                    // Rewinds even when a parser throws, so the next parser, or the caller, starts
                    // from the marked position.
                    inputStream.reset();
                }
                // The first parser that reports something other than -1 wins: if parser 0 returns
                // -1 and parser 1 returns 6, the method returns 6 and skips the later parsers.
                if (i != -1) {
                    return i;
                }
            }
            return -1;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static ImageHeaderParser$ImageType getImageType(List list, InputStream inputStream, ArrayPool arrayPool) {
        try {
            if (inputStream == null) {
                return ImageHeaderParser$ImageType.UNKNOWN;
            }
            if (!inputStream.markSupported()) {
                inputStream = new RewindableInputStream(inputStream, arrayPool);
            }
            inputStream.mark(5242880);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
                try {
                    ImageHeaderParser$ImageType type = imageHeaderParser.getType(inputStream);
                    // UNKNOWN means this parser could not tell the type, so the loop moves on to
                    // the next parser.
                    if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    inputStream.reset();
                }
            }
            return ImageHeaderParser$ImageType.UNKNOWN;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static ImageHeaderParser$ImageType getImageTypeFromBuffer(List list, ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        int size = list.size();
        // Each parser sees the buffer from position 0, because the finally block rewinds it after
        // every attempt, whether that attempt succeeded or not.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                ImageHeaderParser$ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                AtomicReference pool = BufferPoolHolder.pool;
                ((Buffer) byteBuffer).position(0);
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    public static final Object withTransactionInternal(TransactionDatabase transactionDatabase, Function1 block, Continuation continuation) {
        TransactionBlock transactionBlock = new TransactionBlock(block, null, 8);
        Object element = continuation.getContext().get(TransactionElement.KEY);
        // A TransactionElement in the context supplies the interceptor to reuse, and withContext
        // then runs the block there instead of on the executor.
        ContinuationInterceptor continuationInterceptor = element != null ? ((TransactionElement) element).context : null;
        if (continuationInterceptor != null) {
            return CoroutineBuilders.withContext(continuationInterceptor, transactionBlock, continuation);
        }
        // Otherwise the suspend call is bridged to the executor: a completion wrapping the
        // intercepted continuation is handed to TransactionRunnable together with the database and
        // the block.
        CancellableCompletion completion = new CancellableCompletion(1, CoroutineIntrinsics.intercepted(continuation));
        completion.initialize();
        try {
            transactionDatabase.getTransactionExecutor().execute(new TransactionRunnable(completion, transactionDatabase, transactionBlock, 3));
        } catch (RejectedExecutionException e) {
            // If the executor refuses the task, the completion is cancelled with an
            // IllegalStateException that keeps the rejection as its cause.
            completion.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        return completion.getResult();
    }

    /**
     * The key is checked first, so an entry with both parts null reports the null key; the message
     * for a null key includes the value, and the message for a null value includes the key.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            ProtoKeyDispatcher.throwNullPointer("null key in entry: null=".concat(String.valueOf(value)));
        } else if (value == null) {
            ProtoKeyDispatcher.throwNullPointer(ComposeNodeHelper.concat("null value in entry: ", key.toString(), "=null"));
        }
    }

    // Rethrows checked exceptions (e.g. from InputStream.reset()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
