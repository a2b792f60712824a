/*
 * Stands behind many small interfaces at once: each constructor sets a kind number and a delegate,
 * and each interface method casts delegate to the type it needs and forwards to it. Only load and
 * get branch on kind; the other methods assume a matching delegate, so a mismatch fails with a
 * ClassCastException. The CodedWriter constructor links writer and holder both ways, so schema
 * code writing nested messages calls back into this holder. rebuildTimeline keeps state across
 * calls in the LongMap it holds.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ResultReceiver;
import android.view.View;
import android.view.autofill.AutofillManager;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.regex.Pattern;

public final class MultiTypeHolder implements Resolver, ValueMapper, ComponentCreator, LoaderFactory, SqlQuery,
        VectorAnimation, StreamOpener, ValueSource, SplitStrategy, ResultCallback, InstanceFactory, ReadTask,
        LazyLoader {

    public final int kind;
    /**
     * Not final; the int constructor leaves it null for kind 16.
     */
    public Object delegate;

    public MultiTypeHolder(CodedWriter writer) {
        kind = 21;
        Charset charset = CodedCharsets.UTF_8;
        this.delegate = writer;
        // The writer keeps a back-reference to this holder; the group and message writers pass
        // this holder to schema.writeTo so nested fields take the same path.
        writer.wrapper = this;
    }

    public MultiTypeHolder(DataSource source) {
        kind = 25;
        delegate = Memoizer.memoize(new SourceTask(0, source));
    }

    public MultiTypeHolder(View view) {
        kind = 9;
        // API 30 and up get ViewControllerApi30 with its view field also set; older levels use
        // ViewControllerBase.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewControllerApi30 controller = new ViewControllerApi30(7, view);
            controller.view = view;
            delegate = controller;
        } else {
            delegate = new ViewControllerBase(7, view);
        }
    }

    public MultiTypeHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MultiTypeHolder(UUID uuid, int version, byte[] data, UUID[] keyIds) {
        kind = 3;
        this.delegate = uuid;
    }

    public MultiTypeHolder(float dampingRatio, float stiffness, AnimationValues threshold) {
        kind = 12;
        int[] ordinals = SpringMappings.ordinals;
        // Without a threshold the spring is a plain FloatSpring, with one it is a ValueBundle
        // carrying it; either way the VectorSpec built here backs every animation method below.
        Object spring = threshold != null ? new ValueBundle(dampingRatio, stiffness, threshold) : new FloatSpring(dampingRatio, stiffness);
        delegate = new VectorSpec(5, spring);
    }

    @Override
    public Object load() {
        Object delegate = this.delegate;
        // Kind 22 reads a two-column cursor into a map; every other kind builds a ContextResource
        // from the Context inside the delegate's ValueBundle.
        switch (kind) {
            case 22:
                {
                    ContentQuery query = (ContentQuery) delegate;
                    Cursor cursor = query.resolver.query(query.uri, ContentQuery.PROJECTION, null, null, null);
                    // A null cursor and an empty one both give the shared empty map, never null.
                    if (cursor == null) {
                        return Collections.EMPTY_MAP;
                    }
                    try {
                        int count = cursor.getCount();
                        if (count == 0) {
                            return Collections.EMPTY_MAP;
                        }
                        Map map;
                        // Up to 256 rows use CompactMap; more use a HashMap sized to count with
                        // load factor 1.0, so e.g. 1000 rows fit in its 1024 slots without a
                        // resize.
                        if (count <= 256) {
                            map = new CompactMap(count);
                        } else {
                            map = new HashMap<>(count, 1.0F);
                        }
                        while (cursor.moveToNext()) {
                            // Column 0 becomes the key and column 1 the value, in
                            // ContentQuery.PROJECTION order.
                            map.put(cursor.getString(0), cursor.getString(1));
                        }
                        return map;
                    } finally {
                        // Closing in finally also covers the empty early return and any exception
                        // while reading rows.
                        cursor.close();
                    }
                }
            default:
                {
                    Context context = ((ContextHolder) ((ValueBundle) delegate).value).context;
                    return new ContextResource(context);
                }
        }
    }

    public MultiTypeHolder(int kind) {
        this.kind = kind;
        // Kind 16 leaves delegate null; any kind not listed gets a new LongMap, the store
        // rebuildTimeline expects.
        switch (kind) {
            case 7:
                delegate = StateCells.create(Boolean.FALSE);
                return;
            case 16:
                return;
            case 18:
                delegate = new SizedBuffer(16);
                return;
            case 20:
                delegate = new HandleRegistry();
                return;
            default:
                delegate = new LongMap(null);
                return;
        }
    }

    @Override
    public MappedResult map(Object obj) {
        Boolean bool = (Boolean) obj;
        return (MappedResult) this.delegate;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public long getDurationNanos(AnimationValues initialValue, AnimationValues targetValue, AnimationValues initialVelocity) {
        return ((VectorSpec) this.delegate).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public Object get() {
        // Kind 27 returns the LazyValue inside the CallbackResult after a not-null check, kind 28
        // the current ComposeSlots value, and any other kind a new EmptyResult after reading the
        // SupplierRef.
        switch (this.kind) {
            case 27:
                {
                    LazyValue supplier = (LazyValue) ((CallbackResult) this.delegate).value;
                    Checks.notNull(supplier);
                    return supplier;
                }
            case 28:
                return ((ComposeSlots) this.delegate).current();
            default:
                {
                    Config config = (Config) ((SupplierRef) this.delegate).get();
                    return new EmptyResult();
                }
        }
    }

    @Override
    public void onResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.delegate;
        ActivityResultData result = (ActivityResultData) obj;
        Intent data = result.data;
        int responseCode = BillingHelper.resultFromIntent(data, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.y;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int resultCode = result.resultCode;
        if (resultCode != -1 || responseCode != 0) {
            BillingHelper.logWarn("ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public String getSql() {
        return ((SqlQueryHolder) this.delegate).sql;
    }

    @Override
    public void bindTo(BinaryRecordWriter writer) {
        SqlQueryHolder query = (SqlQueryHolder) this.delegate;
        int length = query.bindingTypes.length;
        for (int i = 1; i < length; i++) {
            int type = query.bindingTypes[i];
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                writer.writeNull(i);
                            }
                        } else {
                            byte[] bytes = query.blobBindings[i];
                            writer.writeBytes(i, bytes);
                        }
                    } else {
                        String string = query.stringBindings[i];
                        writer.writeString(i, string);
                    }
                } else {
                    // writeDouble takes the value first and the index second, unlike the other
                    // writer calls.
                    writer.writeDouble(query.doubleBindings[i], i);
                }
            } else {
                writer.writeLong(i, query.longBindings[i]);
            }
        }
    }

    public void notifyAutofillVisibility(View view, int virtualId, boolean isVisible) {
        // notifyViewVisibilityChanged with a virtual id exists only from API 27, so older levels
        // do nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            ((AutofillManager) this.delegate).notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }

    @Override
    public AnimationValues getValueFromNanos(long playTimeNanos, AnimationValues initialValue, AnimationValues targetValue, AnimationValues initialVelocity) {
        return ((VectorSpec) this.delegate).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public Iterator iterator(InputPair splitter, CharSequence charSequence) {
        Pattern pattern = ((RegexPattern) this.delegate).pattern;
        MatcherAdapter matcher = new MatcherAdapter(pattern.matcher(charSequence));
        // Splits charSequence on the delegate's regex by handing a wrapped matcher to a
        // SplitIterator.
        return new SplitIterator(splitter, charSequence, matcher, 2);
    }

    @Override
    public Object resolve(Object obj) {
        LookupKey key = (LookupKey) obj;
        // A null from the wrapped resolver becomes an empty Optional rather than null.
        return Optional.ofNullable(((Resolver) this.delegate).resolve(key));
    }

    /**
     * Pairs each pointer change with its previous state, taken from the held LongMap of pointers
     * still down or, for a pointer seen first, from its own uptime and position with previousDown
     * false. Example: pointer 5 pressed at uptime 10 gets previous uptime 10 and previousDown
     * false; a move at 20 then gets previous uptime 10 and previousDown true; a release at 30 gets
     * previous uptime 20 and removes the stored state.
     */
    public InputPair rebuildTimeline(PointerEventBatch batch, PositionMapper mapper) {
        LongMap previous = (LongMap) this.delegate;
        List changes = (List) batch.changes;
        LongMap current = new LongMap(changes.size());
        int size = changes.size();
        for (int i = 0; i < size; i++) {
            PointerData data = (PointerData) changes.get(i);
            long id = data.id;
            PointerState state = (PointerState) previous.get(id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            if (state == null) {
                previousUptime = data.uptime;
                previousPosition = data.position;
                previousDown = false;
            } else {
                previousUptime = state.uptime;
                previousDown = state.down;
                // Stored positions are screen coordinates, converted to local through the mapper
                // given with this batch rather than reusing a local position from the earlier one.
                previousPosition = mapper.screenToLocal(state.positionOnScreen);
            }
            current.put(data.id, new PointerChange(data.id, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousDown, data.type, data.activeHover, data.historical,
                    data.scrollDelta, data.originalEventPosition, data.classification));
            boolean down = data.down;
            // Only pointers still down are remembered, so a lifted pointer's next press starts
            // fresh with previousDown false.
            if (down) {
                previous.put(id, new PointerState(data.uptime, data.positionOnScreen, down));
            } else {
                previous.remove(id);
            }
        }
        return new InputPair(current, batch);
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // The loader gets the registry entry from Integer to AssetFileDescriptor and uses the held
        // Context.
        return new AssetStreamLoader((Context) this.delegate, registry.forTypes(Integer.class, AssetFileDescriptor.class));
    }

    @Override
    public Object create(ComponentLookup lookup) {
        return ((ComponentInvoker) this.delegate).invoke(lookup);
    }

    public CachedData getCachedValue() {
        return (CachedData) ((LazyValue) this.delegate).get();
    }

    public void writeGroupField(int fieldNumber, Object obj, MessageSchema schema) throws IOException {
        CodedWriter writer = (CodedWriter) this.delegate;
        ProtoMessage message = (ProtoMessage) obj;
        // The field number is written twice, with type 3 before the nested fields and 4 after,
        // bracketing them.
        writer.writeTag(fieldNumber, 3);
        schema.writeTo(message, this);
        writer.writeTag(fieldNumber, 4);
    }

    public void writeMessageField(int fieldNumber, Object obj, MessageSchema schema) throws IOException {
        CodedWriter writer = (CodedWriter) this.delegate;
        ProtoMessage message = (ProtoMessage) obj;
        writer.writeTag(fieldNumber, 2);
        // The length prefix comes before the body, so the message size is computed from the schema
        // first.
        writer.writeUInt32(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public AnimationValues getVelocityFromNanos(long playTimeNanos, AnimationValues initialValue, AnimationValues targetValue, AnimationValues initialVelocity) {
        return ((VectorSpec) this.delegate).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationValues getEndVelocity(AnimationValues initialValue, AnimationValues targetValue, AnimationValues initialVelocity) {
        return ((VectorSpec) this.delegate).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public Object open(OpenRequest request) {
        // Builds the output chain innermost first: the backend stream, then a monitor stream over
        // it if any registry has a monitor for originalUri, then each transform wrapping the
        // previous top. Example with backend B, monitor M and transforms T1, T2: [B, M, T1, T2] is
        // reversed to [T2, T1, M, B] and T2 is returned.
        OutputStream stream = request.backend.openForWrite(request.uri);
        ArrayList streams = new ArrayList<>();
        streams.add(stream);
        ArrayList registries = request.monitors;
        if (!registries.isEmpty()) {
            Uri uri = request.originalUri;
            int monitorFlags = MonitorOutputStream.flags;
            ArrayList monitors = new ArrayList<>();
            int size = registries.size();
            int i = 0;
            while (i < size) {
                Object next = registries.get(i);
                i++;
                MonitorRegistry registry = (MonitorRegistry) next;
                StreamMonitor monitor;
                // Each registry's map is read under its own lock; registries with no monitor for
                // the uri are skipped.
                synchronized (registry.lock) {
                    monitor = (StreamMonitor) registry.monitorsByUri.get(uri);
                }
                if (monitor != null) {
                    monitors.add(monitor);
                }
            }
            MonitorOutputStream monitorStream;
            // When no registry had a monitor, no monitor stream is added to the chain.
            if (!monitors.isEmpty()) {
                monitorStream = new MonitorOutputStream(stream, monitors);
            } else {
                monitorStream = null;
            }
            if (monitorStream != null) {
                streams.add(monitorStream);
            }
        }
        TransformIterator transforms = request.transforms.listIterator(0);
        while (transforms.hasNext()) {
            Transform transform = (Transform) transforms.next();
            OutputStream innermost = (OutputStream) ListUtils.last(streams);
            streams.add(transform.wrapForWrite(request.originalUri, innermost));
        }
        // After reversing, index 0 is the outermost stream callers write to and the last entry is
        // the backend stream.
        Collections.reverse(streams);
        TaggedAdapter[] adapters = (TaggedAdapter[]) this.delegate;
        if (adapters != null) {
            TaggedAdapter adapter = adapters[0];
            OutputStream innermost = (OutputStream) ListUtils.last(streams);
            // The first adapter records the streams only when the backend is a
            // TrackedOutputStream.
            if (innermost instanceof TrackedOutputStream) {
                adapter.secondary = (TrackedOutputStream) innermost;
                adapter.primary = (OutputStream) streams.get(0);
            }
        }
        return (OutputStream) streams.get(0);
    }

    @Override
    public PendingResult execute() {
        // Parses the file at the Uri read from uriResult through FutureUtils.getDone, inside a
        // trace span named after the request that try-with-resources closes along with the stream.
        // A parsed message, the default message for a missing file and wrapped I/O errors all come
        // back as a PendingResult instead of being thrown.
        ReadRequest request = (ReadRequest) this.delegate;
        PendingResult uriResult = (PendingResult) request.uriResult;
        ParserSpec parser = (ParserSpec) request.parser;
        String name = (String) request.name;
        FileStorage storage = (FileStorage) request.storage;
        Uri uri = (Uri) FutureUtils.getDone(uriResult);
        ProtoMessage message;
        try {
            try {
                try (TraceSpan span = Tracer.beginSpan("Read " + name);
                     InputStream stream = Streams.wrap(storage.openForRead(uri))) {
                    // The parser comes from the default message through dynamicMethod(7, null) and
                    // parses with the request's extension table.
                    MessageParser messageParser = (MessageParser) ((LiteMessage) parser.defaultMessage).dynamicMethod(7, null);
                    ExtensionTable extensions = parser.extensions;
                    LiteMessage parsed = ((LiteParser) messageParser).parseFrom(stream, extensions);
                    message = parsed;
                    LiteParser.checkInitialized(parsed);
                }
            } catch (FileNotFoundException e) {
                // a missing file reads as the default message unless the file does exist
                if (storage.exists(uri)) {
                    // Rethrown here, it reaches the outer IOException handler and is wrapped like
                    // any other read error.
                    throw e;
                }
                message = parser.defaultMessage;
            }
        } catch (IOException e) {
            try {
                // The wrapped exception is thrown and caught at once so it turns into a failed
                // PendingResult instead of propagating.
                throw IoErrors.wrap(storage, uri, e, name);
            } catch (IOException wrapped) {
                return FutureUtils.failed(wrapped);
            }
        }
        return FutureUtils.completed(message);
    }
}
