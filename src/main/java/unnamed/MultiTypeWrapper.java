/*
 * Packs many unrelated callback and adapter roles into one class. The type field records which
 * constructor built an instance. The value field holds the single object that role's methods cast
 * and use, such as an InputStream for the byte readers, a ContentInfo.Builder for the content-info
 * setters, a ResumableContinuation for the result listeners or a NestedScrollView for fling and
 * scroll. Only toString reads type; every other method casts value without checking, so a method
 * that does not match the stored value throws ClassCastException. Static members add a lazily
 * created shared instance on a background HandlerThread, a factory that reads a calendar item
 * style, and callAsync.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContentInfo;

import androidx.core.widget.NestedScrollView;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.NoSuchPaddingException;

import kotlin.Unit;

/**
 * Multi-type wrapper for various APIs and utilities.
 * Provides adapters for different types and callback mechanisms based on the type field.
 */
public class MultiTypeWrapper implements SuccessListener, RemoteCall, HttpCallback, ServiceBindingCallbacks, FlingTarget, CodecFactory, ByteReader, TrackOutputProvider, CipherProvider, ContentInfoBuilder, ResultListener, BodyConverter, ProgressListener {
    /**
     * Shared instance from getMainHandlerInstance; it is read and written only while holding LOCK.
     */
    public static MultiTypeWrapper instance;
    public static final Object LOCK = new Object();
    /**
     * Second element of the handler pair built by the default branch of the int constructor.
     */
    public static final DefaultElementHandler POOL = new DefaultElementHandler(2);
    public final int type;
    /**
     * Not final, because getTrackOutput replaces a null value with its lazily created output.
     */
    public Object value;

    /**
     * The boolean is ignored and value starts as null.
     */
    public MultiTypeWrapper(int type, boolean flag) {
        this.type = type;
    }

    public MultiTypeWrapper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Type 0; the looper is wrapped in a LooperHandler kept in value.
     */
    public MultiTypeWrapper(Looper looper) {
        this.type = 0;
        LooperHandler handler = new LooperHandler(looper);
        Looper mainLooper = Looper.getMainLooper();
        this.value = handler;
    }

    public MultiTypeWrapper(com.google.android.gms.common.internal.a client) {
        this.type = 5;
        Objects.requireNonNull(client);
        this.value = client;
    }

    /**
     * The mapper is not stored; only the adapter is kept, for decodeJson.
     */
    public MultiTypeWrapper(JsonMapper mapper, TypeAdapterBase adapter) {
        this.type = 20;
        this.value = adapter;
    }

    /**
     * Each inset goes through Preconditions.checkValue before construction continues, but only the
     * shape model is kept; the colors, border width and insets are not stored.
     */
    public MultiTypeWrapper(ColorStateList backgroundColor, ColorStateList rippleColor, ColorStateList borderColor, int borderWidth, ShapeAppearanceModel shapeAppearanceModel, Rect insets) {
        this.type = 6;
        Preconditions.checkValue(insets.left);
        Preconditions.checkValue(insets.top);
        Preconditions.checkValue(insets.right);
        Preconditions.checkValue(insets.bottom);
        this.value = shapeAppearanceModel;
    }

    /**
     * Keeps a ContentInfo.Builder for build, setUri, setFlags and setExtras.
     */
    public MultiTypeWrapper(ClipData clip, int flags) {
        this.type = 9;
        this.value = ContentInfoApi.createBuilder(clip, flags);
    }

    public MultiTypeWrapper(int type) {
        this.type = type;
        // Each type gets the value its methods expect. Type 12 gets an AppContext for createCodec,
        // 19 gets null so getTrackOutput creates its output on first use, and 22 gets a
        // StringBuilder for appendField and toString. Unlisted types get a CompositeHandler over
        // PolicyType.PRIMARY and POOL.
        switch (type) {
            case 4:
                this.value = new AtomicReference(null);
                break;
            case 12:
                this.value = new AppContext(15);
                break;
            case 15:
                this.value = new ArrayDeque();
                break;
            case 19:
                this.value = null;
                break;
            case 22:
                this.value = new StringBuilder();
                break;
            case 23:
                ObserverEntry[] observers = new ObserverEntry[16];
                this.value = new ObserverList(observers);
                break;
            default:
                int initial = MemoryDefaults.INITIAL;
                ElementHandler[] elements = {PolicyType.PRIMARY, POOL};
                CompositeHandler wrapper = new CompositeHandler(22, elements);
                Charset charset = CharsetHolder.DEFAULT;
                this.value = wrapper;
                break;
        }
    }

    public static MultiTypeWrapper createFromStyle(Context context, int styleAttribute) {
        // A style resource id of 0 is rejected before any attribute is read.
        Preconditions.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleAttribute != 0);
        TypedArray a = context.obtainStyledAttributes(styleAttribute, Styleables.CALENDAR_ITEM);
        // Indexes follow Styleables.CALENDAR_ITEM: left comes from 0, top from 2, right from 1 and
        // bottom from 3, and each missing one defaults to 0.
        int insetLeft = a.getDimensionPixelOffset(0, 0);
        int insetTop = a.getDimensionPixelOffset(2, 0);
        int insetRight = a.getDimensionPixelOffset(1, 0);
        int insetBottom = a.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList backgroundColor = MaterialResources.getColorStateList(context, a, 4);
        ColorStateList rippleColor = MaterialResources.getColorStateList(context, a, 9);
        ColorStateList borderColor = MaterialResources.getColorStateList(context, a, 7);
        int borderWidth = a.getDimensionPixelSize(8, 0);
        int shapeResId1 = a.getResourceId(5, 0);
        int shapeResId2 = a.getResourceId(6, 0);
        // Two resource ids feed the ShapeAppearanceModel builder, each 0 when absent.
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder(context, shapeResId1, shapeResId2).build();
        // Recycled only after every read, since a recycled TypedArray must not be used again.
        a.recycle();
        return new MultiTypeWrapper(backgroundColor, rippleColor, borderColor, borderWidth, shapeAppearanceModel, insets);
    }

    public static MultiTypeWrapper getMainHandlerInstance() {
        MultiTypeWrapper result;
        // The null check and the creation both run under LOCK, so concurrent first callers create
        // only one thread and one instance.
        synchronized (LOCK) {
            if (instance == null) {
                // 9 is passed as the HandlerThread priority. The thread must be started before
                // getLooper, which returns null for a thread that is not alive; the thread is
                // never quit here.
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                Looper looper = thread.getLooper();
                instance = new MultiTypeWrapper(looper);
            }
            result = instance;
        }
        return result;
    }

    /**
     * Wraps the callable in a CallableRunnable together with the completion source and hands it to
     * DirectExecutor.INSTANCE; the returned task completes through that source.
     */
    public static OptionalValue callAsync(Callable task) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        CallableRunnable runnable = new CallableRunnable(14, task, taskCompletionSource);
        DirectExecutor.INSTANCE.execute(runnable);
        return taskCompletionSource.task;
    }

    @Override
    public void onSuccess(Object result) {
        // getClass only forces a NullPointerException for a null result; the result is then
        // wrapped in FailureResult.
        OperationResult failureResult = (OperationResult) result;
        failureResult.getClass();
        ResumableContinuation continuation = (ResumableContinuation) this.value;
        // An inactive continuation is left alone and never resumed.
        if (continuation.isActive()) {
            continuation.resumeWith(new FailureResult(failureResult));
        }
    }

    @Override
    public void accept(Object p1, Object p2) {
        try {
            RestoreRequest restoreRequest = (RestoreRequest) this.value;
            com.google.android.gms.common.internal.a client = (RestoreCredentialClient) p1;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) p2;
            RestoreResultCallback callback = new RestoreResultCallback(taskCompletionSource);
            RestoreServiceProxy service = (RestoreServiceProxy) ((RestoreService) client.h());
            Parcel data = Parcel.obtain();
            // Parcel layout: interface token, the int 1 that marks a present request, the request
            // itself, then the callback binder; the receiving side reads them in this order.
            data.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
            int hasRequest = ParcelHelper.MARKER;
            data.writeInt(1);
            restoreRequest.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 4 with flags 0 is a blocking two-way call; readException
                // rethrows any exception the remote side wrote into the reply.
                service.remote.transact(4, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled whether or not the transaction throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException are rethrown unchanged through
            // sneakyThrow, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int readUnsignedShort() throws EndOfFileException {
        // Big-endian: the first byte is the high one, so bytes 0x12 then 0x34 give 0x1234, which
        // is 4660. Because readByte returns 0 to 255, no sign bits leak into the result.
        int high = readByte() << 8;
        int low = readByte() | high;
        return low;
    }

    @Override
    public ContentPayload build() {
        // Builds the platform ContentInfo, then wraps it in PlatformContentInfo inside a
        // ContentPayload.
        ContentPayload result = new ContentPayload(new PlatformContentInfo(((ContentInfo.Builder) this.value).build()));
        return result;
    }

    @Override
    public void setUri(Uri linkUri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.value, linkUri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.value, flags);
    }

    @Override
    public void onNoOp(int reason) {
    }

    /**
     * Completes the stored result exceptionally with the call's throwable; onResponse below
     * completes it with the response instead.
     */
    @Override
    public void onFailure(HttpCall p1, Throwable continuation) {
        ((CompletableResult) this.value).completeExceptionally(continuation);
    }

    @Override
    public short readByte() throws EndOfFileException {
        try {
            // InputStream.read returns 0 to 255, or -1 at end of stream. -1 becomes
            // EndOfFileException, and every other value fits the short unchanged.
            int result = ((InputStream) this.value).read();
            if (result == -1) {
                throw new EndOfFileException();
            }
            short resultShort = (short) result;
            return resultShort;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onBindingResult(ConnectionResult result) {
        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) this.value;
        // On success this calls the client's g with null and its x. On failure the result goes to
        // the connection-failed listener held in the client's o, and is dropped when none is set.
        if (result.isSuccess()) {
            client.g(null, client.x);
            return;
        }
        FailedListenerAdapter listener = client.o;
        if (listener != null) {
            ConnectionFailedListener failedListener = (ConnectionFailedListener) listener.listener;
            failedListener.onConnectionFailed(result);
        }
    }

    @Override
    public boolean fling(float velocityY) {
        // Zero velocity changes nothing and reports false. Otherwise the running scroll is stopped
        // before the view's k is called with the velocity truncated to an int, so 1500.7 becomes
        // 1500.
        if (velocityY == 0.0f) {
            return false;
        }
        stopScroll();
        NestedScrollView nestedScrollView = (NestedScrollView) this.value;
        nestedScrollView.k((int) velocityY);
        return true;
    }

    @Override
    public Object getCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherFactory helper = (CipherFactory) this.value;
        // Providers are tried in this order, and any that is not installed is skipped.
        String[] securityProviders = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(securityProviders[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception error = null;
        // The first provider whose getInstance succeeds wins; a failure only moves on to the next
        // one.
        for (Provider provider : providers) {
            try {
                return helper.getInstance(algorithm, provider);
            } catch (Exception exception) {
                if (error == null) {
                    error = exception;
                }
            }
        }
        // If no listed provider is installed or each one failed, the helper is called with a null
        // provider, and any exception from that call reaches the caller.
        return helper.getInstance(algorithm, null);
    }

    @Override
    public Object decodeJson(Object source) {
        HttpBody bufferedSource = (HttpBody) source;
        BodyReader peekSource = bufferedSource.reader;
        // The reader is cached on the body, so a later decode of the same body reuses it instead
        // of building a new one from the charset of the content type.
        if (peekSource == null) {
            BodyReader buffer = new BodyReader(bufferedSource.source(), CharsetResolver.resolve(bufferedSource.contentType()));
            bufferedSource.reader = buffer;
            peekSource = buffer;
        }
        JsonReader reader = new JsonReader(peekSource);
        reader.setStrictness(2);
        Object result;
        try {
            result = ((TypeAdapterBase) this.value).read(reader);
            // After the adapter reads, peek must return 10; any other token means the document was
            // not fully consumed, and JsonFormatException is thrown.
            if (reader.peek() != 10) {
                throw new JsonFormatException("JSON document was not fully consumed.", 6);
            }
            return result;
        } finally {
            // The body is closed in every case, including when reading or the completeness check
            // throws.
            bufferedSource.close();
        }
    }

    @Override
    public int readFully(int length, byte[] buffer) throws EndOfFileException {
        int totalRead;
        try {
            int totalRead2 = 0;
            int read = 0;
            while (true) {
                // Reads until length bytes are in buffer or the stream ends, so the count can be
                // short: asking for 8 from a 5-byte stream returns 5.
                if (totalRead2 >= length) {
                    totalRead = totalRead2;
                    break;
                } else {
                    read = ((InputStream) this.value).read(buffer, totalRead2, length - totalRead2);
                    if (read == -1) {
                        totalRead = totalRead2;
                        break;
                    }
                    totalRead2 += read;
                }
            }
            // Only an immediate end of stream throws: an empty stream raises EndOfFileException,
            // while a length of 0 returns 0 without reading.
            if (totalRead == 0 && read == -1) {
                throw new EndOfFileException();
            }
            return totalRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Codec createCodec(RendererConfig rendererConfiguration) {
        // Every codec shares the AppContext held in value; the renderer configuration is not used.
        Codec codec = new CodecAdapter(1, (AppContext) this.value);
        return codec;
    }

    @Override
    public void onRelease(int renderPosition) {
    }

    @Override
    public TrackOutput getTrackOutput(int trackType) {
        // Track type 5 gets a no-op output. Every other type shares one BufferedTrackOutput,
        // created on the first request, so value must be null or that output before the first
        // call.
        if (trackType == 5) {
            return NoOpTrackOutput.INSTANCE;
        }
        if (((BufferedTrackOutput) this.value) == null) {
            BufferedTrackOutput output = new BufferedTrackOutput(16);
            this.value = output;
        }
        return (BufferedTrackOutput) this.value;
    }

    @Override
    public void onResult(Object result) {
        // The Void result carries nothing; an active continuation is resumed with Unit.
        Void voidResult = (Void) result;
        ResumableContinuation continuation = (ResumableContinuation) this.value;
        if (continuation.isActive()) {
            Unit unit = Unit.INSTANCE;
            continuation.resumeWith(unit);
        }
    }

    @Override
    public float getScrollFactor() {
        NestedScrollView nestedScrollView = (NestedScrollView) this.value;
        // The view's vertical scroll factor is negated before it is returned.
        float scrollFactor = -nestedScrollView.getVerticalScrollFactorCompat();
        return scrollFactor;
    }

    @Override
    public void onProgress(int itemId, float completeness) {
    }

    /**
     * Calls abortAnimation on the NestedScrollView's w field.
     */
    @Override
    public void stopScroll() {
        ((NestedScrollView) this.value).w.abortAnimation();
    }

    public void appendField(Object value, String fieldName) {
        StringBuilder sb = (StringBuilder) this.value;
        // Appends one line per call; for example, appendField(3, "count") adds count=3 and a
        // newline. toString returns the text built so far.
        sb.append(fieldName + "=" + value).append("\n");
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.value, extras);
    }

    @Override
    public long skip(long p1) {
        try {
            InputStream stream = (InputStream) this.value;
            // A negative count skips nothing and returns 0.
            if (p1 < 0) {
                return 0;
            }
            long remaining = p1;
            while (remaining > 0) {
                // InputStream.skip may return 0 before the end, so a single read tells a stall
                // from the end: -1 stops the loop, and any byte read counts as one skipped.
                long skipped = stream.skip(remaining);
                if (skipped <= 0) {
                    if (stream.read() == -1) {
                        break;
                    }
                    skipped = 1;
                }
                remaining -= skipped;
            }
            // Returns the number actually skipped: asking for 10 on a 4-byte stream returns 4.
            return p1 - remaining;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResponse(HttpCall p1, HttpResponse result) {
        ((CompletableResult) this.value).complete(result);
    }

    public String toString() {
        // Only type 22 replaces the default text, returning the StringBuilder's contents.
        switch (this.type) {
            case 22:
                return ((StringBuilder) this.value).toString();
            default:
                return super.toString();
        }
    }

    public void onAudioSinkError(Exception error) {
        LogUtils.error("MediaCodecAudioRenderer", "Audio sink error", error);
        // The error is always logged. It reaches the renderer's event dispatcher only when that
        // dispatcher has a Handler, and is then posted there as a DispatchRunnable.
        AudioEventDispatcher listener = ((AudioRenderer) this.value).eventDispatcher;
        Handler handler = (Handler) listener.handler;
        if (handler != null) {
            handler.post(new DispatchRunnable(listener, error, 8));
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable, checked or not, is thrown
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...), since the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
