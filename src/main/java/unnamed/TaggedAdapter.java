/*
 * Multi-role adapter in which the int kind records which job an instance does, and the untyped
 * slots primary and secondary hold that job's state. Each constructor sets the kind and fills the
 * slots, and each method casts the slots to the types its job expects, so a method works only on
 * an instance whose slots hold those types. The jobs are parsing a program table section, cleaning
 * up after a failed file-group step, handing HTTP call results to a callback, a one-shot start
 * guard, and applying emoji spans. The others are a growable id array whose gaps shift tracked
 * span positions, AES-CMAC computation, and building AES-SIV parameters.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.WindowInsetsAnimation;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class TaggedAdapter implements CallCallback, ResponseCallback, ResultListener, SectionConsumer, MacFunction, StartableTask, Disposable, ResultCallback2, ValueProvider {
    /**
     * Role tag; toString and reset switch on it to choose per-role behaviour.
     */
    public final int kind;
    /**
     * Role-dependent state, cast at each use; several roles fill it lazily (ensureCapacity,
     * applySpan, setKeySize).
     */
    public Object primary;
    public Object secondary;

    /**
     * Leaves both slots null, for roles whose state is created on first use.
     */
    public TaggedAdapter(int kind) {
        this.kind = kind;
    }

    public TaggedAdapter(WindowInsetsAnimation.Bounds lowerBoundary) {
        this.kind = 14;
        this.primary = CompatInsets.of(lowerBoundary.getLowerBound());
        this.secondary = CompatInsets.of(lowerBoundary.getUpperBound());
    }

    public TaggedAdapter(Ink ink) {
        this.kind = 8;
        this.primary = ink;
        this.secondary = null;
    }

    /**
     * Primary is read from the source cast to InkSourceBase, so the source must be that concrete
     * type.
     */
    public TaggedAdapter(InkSource source) {
        this.kind = 8;
        this.secondary = source;
        this.primary = ((InkSourceBase) source).ink;
    }

    /**
     * Secondary starts as an empty HashSet; a null provider raises a NullPointerException through
     * throw null.
     */
    public TaggedAdapter(LinkVerificationProvider linkVerificationProvider) {
        this.kind = 7;
        this.secondary = new HashSet();
        if (linkVerificationProvider == null) {
            throw null;
        }
        this.primary = linkVerificationProvider;
    }

    public TaggedAdapter(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean is not read; only the argument order differs from the three-argument
     * constructor.
     */
    public TaggedAdapter(int kind, Object secondary, Object primary, boolean swap) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public TaggedAdapter(DrawOwner primary, DrawState secondary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = ComposeDrawUtils.toSafeSnapshot(secondary);
    }

    /**
     * A null owner raises a NullPointerException before any slot is set.
     */
    public TaggedAdapter(DeliveryOwner owner, Delivery delivery) {
        this.kind = 11;
        if (owner == null) {
            throw null;
        }
        this.primary = owner;
        this.secondary = delivery;
    }

    public TaggedAdapter(byte[] keyData, Provider security) {
        this.kind = 10;
        // Refuses to build the CMAC key when HashCombinerKt.isAllowed(1) is false, reporting
        // through Failures.raise.
        if (!HashCombinerKt.isAllowed(1)) {
            Failures.raise("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }
        this.primary = new SecretKeySpec(keyData, "AES");
        this.secondary = security;
    }

    /**
     * The TaskQueue argument is not stored; only the run-state ref and the wrapped task are kept.
     */
    public TaggedAdapter(TaskQueue secondary, RunStateRef state, StartableTask future) {
        this.kind = 16;
        this.primary = state;
        this.secondary = future;
    }

    public TaggedAdapter(StreamExtractor sink) {
        this.kind = 13;
        this.secondary = sink;
        // Four-byte scratch buffer reused for every entry that parseSection decodes.
        this.primary = new BitReader(4, new byte[4]);
    }

    @Override
    public void parseSection(ByteReader statement) {
        StreamExtractor sink = (StreamExtractor) this.secondary;
        SparseArray statementStreams = sink.sectionReaders;
        BitReader x40Info = (BitReader) this.primary;
        // Continues only when the first byte is 0 and the next byte has its top bit set; otherwise
        // the section is ignored.
        if (statement.readUnsignedByte() != 0) {
            return;
        }
        if ((statement.readUnsignedByte() & 128) == 0) {
            return;
        }
        statement.skipBytes(6);
        // Integer division drops a trailing remainder: 14 bytes left gives 3 entries and leaves 2
        // bytes unread.
        int bytesLeft = statement.bytesLeft() / 4;
        for (int i = 0; i < bytesLeft; i++) {
            statement.readBytes(0, 4, x40Info.data);
            x40Info.setPosition(0);
            // Each 4-byte entry holds a 16-bit number, 3 skipped bits and a 13-bit pid. For bytes
            // 00 01 E1 00 the number is 1, the bits 111 are skipped, and the pid is 0x100 = 256.
            int programNumber = x40Info.readBits(16);
            x40Info.skipBits(3);
            // Entries numbered 0 carry no pid to register and are passed over.
            if (programNumber == 0) {
                x40Info.skipBits(13);
                continue;
            }
            int pid = x40Info.readBits(13);
            // Only a pid not seen before gets a new assembler and raises remainingPmtCount, so
            // duplicate entries count once.
            if (statementStreams.get(pid) == null) {
                statementStreams.put(pid, new SectionAssembler(new ProgramMapReader(sink, pid)));
                sink.remainingPmtCount++;
            }
        }
        // Drops the entry under key 0 after a section is fully processed; the early returns above
        // leave it in place.
        statementStreams.remove(0);
    }

    @Override
    public void onFailure(Throwable t) {
        LogUtil.error(t, "%s: Unable to create symlink structure, cleaning up symlinks...", new Object[]{"FileGroupManager"});
        // Cleanup failures are logged rather than rethrown, so the original failure stays the
        // reported one.
        try {
            ComposeSlots state = (ComposeSlots) this.secondary;
            GroupKey groupKey = (GroupKey) this.primary;
            FileStorage executor = (FileStorage) state.storage;
            Uri base = ButtonComposable.groupUri((Context) state.context, (OptionalResult) state.account, groupKey);
            // Deletion runs only when the group's directory exists, so a failure before it was
            // created is a no-op.
            if (executor.exists(base)) {
                executor.open(base, new RecursiveDeleteOp());
            }
        } catch (IOException cleanupException) {
            LogUtil.error(cleanupException, "%s: Unable to clean up symlink structure after failure", new Object[]{"FileGroupManager"});
        }
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onStart(TimestampAligner task, ExtractorSink config, TrackIdSource extras) {
    }

    @Override
    public Object buildConfigUri() {
        Context context = ((ContextOwner) this.primary).getContext();
        OptionalResult fileGroup = (OptionalResult) ((ConfigSupplier) this.secondary).get();
        Pattern pattern = UriPatterns.NAME_PATTERN;
        UriBuilder base = new UriBuilder(context, 6);
        base.setModule("mdd_pds_config");
        base.setRelativePath(PathNames.join("DiagFileGroups", fileGroup));
        Uri uri = base.build();
        // The built Uri is checked before it is returned, so callers never get an unchecked one.
        Checks.requireValid(uri);
        return uri;
    }

    @Override
    public void onError(RemoteCall call, Throwable throwable) {
        Executor executor = ((ExecutorCall) this.secondary).callbackExecutor;
        CallCallback callback = (CallCallback) this.primary;
        // Posts a TaskRunner carrying this adapter, the callback and the throwable to the call's
        // callbackExecutor, rather than calling the callback on the current thread.
        executor.execute(new TaskRunner(this, callback, throwable, 6));
    }

    @Override
    public void deliver(RemoteCall call, ParsedResponse response) {
        Executor executor = ((ExecutorCall) this.secondary).callbackExecutor;
        CallCallback callback = (CallCallback) this.primary;
        executor.execute(new TaskRunner(this, callback, response, 5));
    }

    @Override
    public void execute(RawResponse response) {
        CallCallback callback = (CallCallback) this.primary;
        HttpCall call = (HttpCall) this.secondary;
        ParsedResponse parsed;
        // A parse failure is sent to onError and returns early, so deliver runs only with a parsed
        // response.
        try {
            parsed = call.parseResponse(response);
        } catch (Throwable t2) {
            // Throwables that throwIfFatal lets through are reported to the callback; any
            // exception the callback itself throws is printed, not propagated.
            ThrowableUtil.throwIfFatal(t2);
            try {
                callback.onError(call, t2);
            } catch (Throwable inner) {
                ThrowableUtil.throwIfFatal(inner);
                inner.printStackTrace();
            }
            return;
        }
        try {
            callback.deliver(call, parsed);
        } catch (Throwable t) {
            ThrowableUtil.throwIfFatal(t);
            t.printStackTrace();
        }
    }

    @Override
    public void fail(IOException error) {
        try {
            ((CallCallback) this.primary).onError((HttpCall) this.secondary, error);
        } catch (Throwable t) {
            ThrowableUtil.throwIfFatal(t);
            t.printStackTrace();
        }
    }

    @Override
    public CancellableFuture start() {
        // Only the first caller moves the state from NOT_RUN to STARTED and starts the wrapped
        // task. Later calls get an already-completed future, the shared one when it exists.
        if (!((RunStateRef) this.primary).compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            CompletedFuture shared = CompletedFuture.SHARED;
            if (shared != null) {
                return shared;
            }
            return new CompletedFuture();
        }
        StartableTask future = (StartableTask) this.secondary;
        return future.start();
    }

    @Override
    public boolean applySpan(CharSequence text, int start, int end, EmojiInfo span) {
        // Spans with flag 4 are left unapplied but still report success.
        if ((span.flags & 4) > 0) {
            return true;
        }
        // The wrapper is created once per adapter. Non-spannable text is copied into a
        // SpannableString, and later calls add spans to that same wrapper.
        if ((SpannableWrapper) this.primary == null) {
            if (text instanceof Spannable) {
                this.primary = new SpannableWrapper((Spannable) text);
            } else {
                this.primary = new SpannableWrapper(new SpannableString(text));
            }
        }
        ((EmojiSpanFactory) this.secondary).getClass();
        EmojiReplacementSpan wrapper = new EmojiReplacementSpan(span);
        ((SpannableWrapper) this.primary).setSpan(wrapper, start, end, 33);
        return true;
    }

    /**
     * After this call the array length is greater than size, and every slot not copied holds -1.
     * For example, a first call with size 3 allocates 11 slots; a later call with size 11 doubles
     * the length to 22.
     */
    public void ensureCapacity(int size) {
        int[] values = (int[]) this.primary;
        if (values == null) {
            values = new int[Math.max(size, 10) + 1];
            this.primary = values;
            Arrays.fill(values, -1);
            return;
        }
        if (size < values.length) {
            return;
        }
        int newSize = values.length;
        while (newSize <= size) {
            newSize *= 2;
        }
        int[] expanded = new int[newSize];
        this.primary = expanded;
        System.arraycopy(values, 0, expanded, 0, values.length);
        int[] latest = (int[]) this.primary;
        Arrays.fill(latest, values.length, latest.length, -1);
    }

    public void dispatch() {
        Delivery request = (Delivery) this.secondary;
        request.deliver(request.payload);
    }

    public void insertGap(int index, int length) {
        int[] ids = (int[]) this.primary;
        if (ids == null) {
            return;
        }
        if (index >= ids.length) {
            return;
        }
        int end = index + length;
        // Grows the array so that index + length fits before the shift.
        ensureCapacity(end);
        int[] source = (int[]) this.primary;
        // Moves entries from index to index + length and drops the last length entries. With
        // length 11, index 2 and length 3, six entries land in slots 5 to 10.
        System.arraycopy(source, index, source, end, (source.length - index) - length);
        Arrays.fill((int[]) this.primary, index, end, -1);
        List<SpanItem> spans = (ArrayList) this.secondary;
        if (spans == null) {
            return;
        }
        // Spans at or after the gap move right by length; spans before it are untouched.
        for (int i = spans.size() - 1; i >= 0; i--) {
            SpanItem raw = (SpanItem) ((ArrayList) this.secondary).get(i);
            int spanStart = raw.position;
            if (spanStart >= index) {
                raw.position = spanStart + length;
            }
        }
    }

    @Override
    public void onComplete(CompletedTask gmsTask) {
        TaskTracker tracker = (TaskTracker) this.primary;
        TrackedTask deviceTask = (TrackedTask) this.secondary;
        // Removal is done under the tracker's lock, so it does not race with other code using that
        // lock around pendingTasks.
        synchronized (tracker.lock) {
            tracker.pendingTasks.remove(deviceTask);
        }
    }

    public void removeGap(int index, int length) {
        int[] ids = (int[]) this.primary;
        if (ids == null) {
            return;
        }
        if (index >= ids.length) {
            return;
        }
        int newEnd = index + length;
        ensureCapacity(newEnd);
        int[] source = (int[]) this.primary;
        // Shifts entries after the removed range left over it, then refills the freed tail with
        // -1.
        System.arraycopy(source, newEnd, source, index, (source.length - index) - length);
        int[] tail = (int[]) this.primary;
        Arrays.fill(tail, tail.length - length, tail.length, -1);
        List<SpanItem> spans = (ArrayList) this.secondary;
        if (spans == null) {
            return;
        }
        // Iterates backwards so that removing an item does not skip the next one. With index 2 and
        // length 3, spans at 2 to 4 are removed and a span at 7 moves to 4.
        for (int i = spans.size() - 1; i >= 0; i--) {
            SpanItem raw = (SpanItem) ((ArrayList) this.secondary).get(i);
            int spanStart = raw.position;
            if (spanStart >= index) {
                if (spanStart < newEnd) {
                    ((ArrayList) this.secondary).remove(i);
                } else {
                    raw.position = spanStart - length;
                }
            }
        }
    }

    public void reset() {
        switch (this.kind) {
            case 6:
                this.primary = null;
                this.secondary = null;
                return;
            // Keeps the array's length but marks every id as -1, and drops the span list.
            default: {
                int[] values = (int[]) this.primary;
                if (values != null) {
                    Arrays.fill(values, -1);
                }
                this.secondary = null;
                return;
            }
        }
    }

    public void setKeySize(int keySizeBytes) throws InvalidAlgorithmParameterException {
        if (keySizeBytes != 32 && keySizeBytes != 48 && keySizeBytes != 64) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", keySizeBytes));
        }
        // Stored boxed so that buildKey can tell an unset size (null) from a set one.
        this.primary = keySizeBytes;
    }

    public AesSivParams buildKey() {
        // Both key size and variant must be set, and each missing one is reported through
        // Failures.raise.
        if (this.primary != null) {
            if (this.secondary != null) {
                return new AesSivParams((Integer) this.primary, (AesSivVariant) this.secondary);
            }
            Failures.raise("Variant is not set");
            return null;
        }
        Failures.raise("Key size is not set");
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                return "RetryDelivery(" + ((Delivery) this.secondary) + ")";
            case 14:
                return "Bounds{lower=" + ((CompatInsets) this.primary) + " upper=" + ((CompatInsets) this.secondary) + "}";
            case 16:
                return ((StartableTask) this.secondary).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public byte[] computeMac(int outputLength, byte[] data) {
        try {
            // AES-CMAC yields 16 bytes, so longer output is rejected and shorter output is the
            // leading bytes, e.g. outputLength 10 keeps the first 10.
            if (outputLength > 16) {
                throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
            }
            Mac result = Mac.getInstance("AESCMAC", (Provider) this.secondary);
            result.init((SecretKeySpec) this.primary);
            byte[] mac = result.doFinal(data);
            if (outputLength == mac.length) {
                return mac;
            }
            return Arrays.copyOf(mac, outputLength);
        } catch (Throwable t) {
            // Checked exceptions from the Mac lookup or init leave this method unwrapped through
            // sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    @Override
    public Object getResult() {
        // Stays null when applySpan never created a wrapper, such as when every span had flag 4.
        return (SpannableWrapper) this.primary;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
