/*
 * Implements many single-method strategy interfaces in one class; policyId changes behaviour only
 * in toString, which names ids 3 and 6, and in createModelLoader, which treats id 12 specially.
 * Static helpers register and look up cipher suites in the shared CipherSuiteEntry.BY_NAME map,
 * compute tab indicator rectangles and build spatial panels from an XR session. Instance methods
 * cover HTTP method override, packing scale factors into float pairs, writing GIF data to a file,
 * ByteBuffer media sources and opening a monitored append stream. Most methods ignore policyId, so
 * the nine constants differ only in those two switches.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import androidx.xr.runtime.math.FloatSize2d;
import androidx.xr.runtime.math.Pose;

import com.android.extensions.xr.XrExtensions;
import com.android.extensions.xr.node.Node;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;

public class PolicyType implements ColorSource, FloatSource, EqualityPolicy, DisposalStrategy, MessageInfoSource, LineLogger, LoaderFactory, KeyTransform, FileEncoder, RequestSetup, RequestHook, ScaleRule, SourceInitializer, StreamOpener {
    /**
     * Read by the switches in toString and createModelLoader.
     */
    public final int policyId;
    public static PolicyType defaultPolicy;

    public static final PolicyType FIRST = new PolicyType(1);
    public static final PolicyType SECOND = new PolicyType(2);
    public static final PolicyType THIRD = new PolicyType(3);
    public static final PolicyType FOURTH = new PolicyType(4);
    public static final PolicyType FIFTH = new PolicyType(5);
    public static final PolicyType SIXTH = new PolicyType(6);
    public static final PolicyType SEVENTH = new PolicyType(7);
    public static final PolicyType EIGHTH = new PolicyType(8);
    public static final PolicyType NINTH = new PolicyType(9);

    public PolicyType(int policyId) {
        this.policyId = policyId;
    }

    /**
     * Both arguments are ignored and policyId is set to 28, which no switch here matches, so
     * toString and createModelLoader take their default cases.
     */
    public PolicyType(ConfigSource method, int identifier) {
      this.policyId = 28;
    }

    /**
     * Always stores a new entry under name, replacing any earlier entry in BY_NAME.
     */
    public static final CipherSuiteEntry registerCipherSuite(PolicyType policy, String name) {
        CipherSuiteEntry suite = new CipherSuiteEntry(name);
        CipherSuiteEntry.BY_NAME.put(name, suite);
        return suite;
    }

    public static RectF computeTabRect(TabLayout tabLayout, View view) {
        // A null view yields an empty rectangle.
        if (view == null) {
            return new RectF();
        }

        // When a0 is false and the view is a TabItemView, the rectangle is the content size
        // centred on the view, with a width of at least 24dp.
        if (!tabLayout.a0 && (view instanceof TabItemView)) {
            TabItemView tabView = (TabItemView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidth = (int) DisplayUnits.dpToPx(tabView.getContext(), 24);

            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }

            int left = tabView.getLeft();
            int right = tabView.getRight();

            // left and right are reused here to hold the horizontal centre and the top edge.
            left = (left + right) / 2;
            right = tabView.getTop();
            int bottom = tabView.getBottom();

            int top = (right + bottom) / 2;
            // The halves use integer division. E.g. a view spanning 100 to 300 by 0 to 48 with
            // content 80x20 has its centre at (200, 24), giving a rectangle from (160, 14) to
            // (240, 34).
            contentWidth /= 2;
            contentHeight /= 2;

            return new RectF(left - contentWidth, top - contentHeight, left + contentWidth, top + contentHeight);
        }

        // Otherwise the result is the view's own bounds in its parent's coordinates.
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public static PanelEntityWrapper createSpatialPanel(XrSession session, View view, FloatSize2d size, String str, Pose pose, ListenerRegistry2 parentRegistry) {
        // The getClass calls act as null checks, throwing NullPointerException before any work for
        // the required arguments.
        session.getClass();
        size.getClass();
        str.getClass();
        pose.getClass();
        Activity activity = session.activity;
        SpatialRuntime context = (SpatialRuntime) SessionAccess.getRuntime(session);
        PerceptionSpaceHandle perceptionSpace = SessionAccess.getSceneRuntime(session).getPerceptionSpace();
        SceneEntityRegistry sceneRegistry = SessionAccess.getSceneRuntime(session).getEntityRegistry$scenecore();

        perceptionSpace.getClass();
        sceneRegistry.getClass();
        // The panel size takes the width and height from size, with the third component set to 0.
        PanelDimensions size2d = new PanelDimensions(size.getWidth(), size.getHeight(), 0.0f);

        // A null parentRegistry leaves the runtime entity without a parent.
        SceneEntity parent = parentRegistry != null ? parentRegistry.getRuntimeEntity() : null;
        XrExtensions extensions = context.extensions;
        Node node = extensions.createNode();
        node.getClass();
        PanelResources resources = context.resources;
        ScheduledExecutorService executor = context.executor;

        BaseXrEntity panelEntity = new PanelEntityImpl(activity, node, view, extensions, resources, size2d, str, executor);
        // The runtime entity gets its parent and pose before it is wrapped, and the wrapper then
        // attaches parentRegistry itself.
        panelEntity.setParent(parent);
        panelEntity.setPose(pose, 0);
        PanelEntityWrapper panel = new PanelEntityWrapper(panelEntity, sceneRegistry);
        panel.attachParent(parentRegistry);
        return panel;
    }

    @Override
    public float getUnsetValue() {
        // NaN marks the unset value; every comparison with NaN is false, so callers must test it
        // with isNaN.
        return Float.NaN;
    }

    @Override
    public ProtoInfo getMessageInfo(Class messageType) {
        // Only GeneratedMessageLite2 subclasses are supported: the default instance is asked
        // through invokeMethod with argument 3 and the result is cast. A failure there goes to
        // Failures.raise, and any other type goes to CoroutineErrors.fail, with null returned if
        // either call comes back.
        if (GeneratedMessageLite2.class.isAssignableFrom(messageType)) {
            try {
                return (ProtoInfo) GeneratedMessageLite2.defaultInstanceFor(messageType.asSubclass(GeneratedMessageLite2.class)).invokeMethod(3, null);
            } catch (Exception e) {
                Failures.raise("Unable to get message info for ".concat(messageType.getName()), e);
                return null;
            }
        }
        CoroutineErrors.fail("Unsupported message type: ".concat(messageType.getName()));
        return null;
    }

    @Override
    public boolean isMessageType(Class class_) {
        return GeneratedMessageLite2.class.isAssignableFrom(class_);
    }

    @Override
    public long getTimestamp() {
        int i = SharedDefaults.initMarker;
        return SharedDefaults.defaultValue;
    }

    @Override
    public void setOwner(ApiRequest context) {
        // Registers this instance as the request's interceptor.
        context.interceptor = this;
    }

    @Override
    public Function0 addAttachListener(HostView view) {
        // Adds a fresh attach-state listener to view and returns a DisposeAction that holds both
        // the view and the listener.
        AttachStateListener listener = new AttachStateListener(view, 0);
        view.addOnAttachStateChangeListener(listener);
        return new DisposeAction(15, view, listener);
    }

    @Override
    public void applyMethodOverride(ApiRequest context) {
        String method = context.requestMethod;
        boolean needsOverride = false;

        // POST is never overridden. A GET whose built URL exceeds 2048 characters always is; any
        // other method, including a shorter GET, is overridden only when it is absent from the
        // transport's SUPPORTED_METHODS.
        if (!method.equals("POST")) {
            if (method.equals("GET") && context.url.build().length() > 2048) {
                needsOverride = true;
            } else {
                ((UrlTransport) context.transport).getClass();
                String[] overrideMethods = UrlTransport.SUPPORTED_METHODS;

                // binarySearch needs SUPPORTED_METHODS to be sorted for the lookup to be reliable.
                if (Arrays.binarySearch(overrideMethods, method) >= 0) {
                    needsOverride = true;
                }
                // The flag is inverted after the search, so a method that is found means no
                // override and a missing one means override.
                needsOverride = !needsOverride;
            }
        }

        if (needsOverride) {
            String originalMethod = context.requestMethod;
            // The request goes out as POST, and the original method is passed to setHeader along
            // with the X-HTTP-Method-Override name.
            context.setRequestMethod("POST");
            context.headers.setHeader(originalMethod, "X-HTTP-Method-Override");
            if (originalMethod.equals("GET")) {
                // For GET, the query moves into a URL-encoded body. The URL is cloned into the
                // body before it is cleared; reversing those steps would send empty form data.
                RequestUrl params = context.url.clone();
                String mediaType = MediaTypes.DEFAULT_TYPE;
                UrlEncodedBody body = new UrlEncodedBody(mediaType);
                params.getClass();
                body.data = params;
                context.content = body;
                context.url.clear();
                return;
            } else if (context.content == null) {
                context.content = new EmptyBody();
            }
        }
    }

    @Override
    public long clampToOne(long min, long max) {
        // Each long packs two floats, the high 32 bits first and the low 32 bits second. When both
        // halves of min are at most the matching halves of max, both halves of the result are 1.0,
        // giving 0x3F8000003F800000. E.g. min (100, 50) and max (200, 80) give that value.
        if (Float.intBitsToFloat((int)(min >> 32)) <= Float.intBitsToFloat((int)(max >> 32)) &&
                Float.intBitsToFloat((int)(min & 0xFFFFFFFFL)) <= Float.intBitsToFloat((int)(max & 0xFFFFFFFFL))) {
            long packed = ((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL);
            int marker = ScaleDefaults.MARKER;
            return packed;
        } else {
            // Otherwise the single factor from scaleFactor fills both halves.
            float b = ComposableLambdaFactory.scaleFactor(min, max);
            long packed = ((long) Float.floatToRawIntBits(b) << 32) | (Float.floatToRawIntBits(b) & 0xFFFFFFFFL);
            int marker = ScaleDefaults.MARKER;
            return packed;
        }
    }

    @Override
    public int getPriority(DecodeOptions decodeOptions) {
        return 1;
    }

    @Override
    public Owner createEmpty() {
        return null;
    }

    @Override
    public Object toDecodeKey(Object key) {
        // A key of any other type throws ClassCastException.
        return (DecodeKey) key;
    }

    @Override
    public boolean encodeToFile(Object resource, File file, DecodeOptions options) {
        // Writes the GIF's raw source bytes rather than re-encoding frames. The read-only view has
        // its own position, so the decoder's buffer position is not moved.
        AnimatedGifDrawable drawable = (AnimatedGifDrawable) ((ResourceHandle) resource).get();
        try {
            ByteBuffer byteBuffer = ((FrameLoaderImpl) drawable.state.frameLoader).decoder.rawData.asReadOnlyBuffer();
            BufferFiles.writeToFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            // An IOException is logged only when GifEncoder warnings are loggable, and is reported
            // as false.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public ModelLoaderBase createModelLoader(LoaderRegistry registry) {
        int id = this.policyId;
        // Id 12 gets a FixedModelLoader; every other id builds a UriLoader over the registry's
        // Uri-to-ParcelFileDescriptor loader.
        switch (id) {
            case 12:
                FixedModelLoader loader = new FixedModelLoader(0, new LoaderConfig(12,false));
                return loader;

            default:
                return new UriLoader(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }

    @Override
    public void setDataSourceFrom(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be a ByteBuffer, or the cast throws.
        mediaExtractor.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) obj));
    }

    @Override
    public boolean isEqual(Object a, Object b) {
        // Compares by reference for every policyId.
        return a == b;
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) obj));
    }

    /**
     * Looks up str first, then its TLS_/SSL_ twin, e.g. "TLS_RSA_WITH_AES_128_CBC_SHA" falls back
     * to "SSL_RSA_WITH_AES_128_CBC_SHA", and creates a new entry only when both lookups miss. The
     * result is always stored under str, so a later lookup of the same spelling hits directly.
     */
    public synchronized CipherSuiteEntry getOrCreateCipherSuite(String str) {
        CipherSuiteEntry suite;
        str.getClass();
        LinkedHashMap<String, CipherSuiteEntry> cipherSuiteMap = CipherSuiteEntry.BY_NAME;
        suite = cipherSuiteMap.get(str);
        if (suite == null && ((suite = cipherSuiteMap.get(StringChecks.startsWith(str, "TLS_", false) ? "SSL_".concat(str.substring(4)) : StringChecks.startsWith(str, "SSL_", false) ? "TLS_".concat(str.substring(4)) : str)) == null)) {
            suite = new CipherSuiteEntry(str);
        }
        cipherSuiteMap.put(str, suite);

        return suite;
    }

    @Override
    public String toString() {
        // Ids 3 and 6 have names; every other id uses Object's toString.
        switch (this.policyId) {
            case 3:
                return "DISABLED";
            case 6:
                return "ReferentialEqualityPolicy";
            default:
                return super.toString();
        }
    }

    public void logInfo(String message) {
        // Logs at level 4 through the current LogPlatform, with no throwable.
        LogPlatform logger = LogPlatform.current;
        LogPlatform.current.log(4, message, null);
    }

    public void updateIndicatorBounds(TabLayout tabLayout, View startView, View endView, float fraction, Drawable drawable) {
        // Only the horizontal edges animate: left and right are interpolated between the two tab
        // rectangles by fraction, after truncation to int, while top and bottom keep the
        // drawable's current bounds.
        RectF startBounds = computeTabRect(tabLayout, startView);
        RectF endBounds = computeTabRect(tabLayout, endView);

        int startLeft = (int) startBounds.left;
        int endLeft = (int) endBounds.left;
        int startRight = (int) startBounds.right;
        int endRight = (int) endBounds.right;

        float animatedFraction = fraction;
        int animatedLeft = Interpolation.lerp(animatedFraction, startLeft, endLeft);
        int animatedRight = Interpolation.lerp(animatedFraction, startRight, endRight);

        Rect existingBounds = drawable.getBounds();
        drawable.setBounds(animatedLeft, existingBounds.top, animatedRight, existingBounds.bottom);
    }

    @Override
    public Object openCompressedStream(StreamRequest request) {
          try {
            // Opens the backend stream for append at the encoded URI. The list grows from
            // innermost to outermost, so a monitor wrapper, when present, sits above the raw
            // stream.
            OutputStream compressedStream = request.backend.openForAppend(request.encodedUri);
            ArrayList<Object> streams = new ArrayList<>();
            streams.add(compressedStream);

            ArrayList<StorageMonitor> list = request.monitors;
            if (!list.isEmpty()) {
                Uri uri = request.originalUri;
                int i = MonitoredOutputStream.MODE;
                ArrayList streamWrappers = new ArrayList<>();
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    StorageMonitor tableEntry = (StorageMonitor) list.get(i2);

                    StreamMonitor wrapper = null;
                    // Each monitor's stream map is read under that monitor's own lock.
                    synchronized (tableEntry.lock) {
                        wrapper = (StreamMonitor) tableEntry.streams.get(uri);
                    }

                    // Monitors with no entry for the original URI are skipped; if none has one, no
                    // wrapper is added.
                    if (wrapper != null) {
                        streamWrappers.add(wrapper);
                    }
                }
                MonitoredOutputStream wrapperList = null;
                if (!streamWrappers.isEmpty()) {
                    wrapperList = new MonitoredOutputStream(compressedStream, streamWrappers);
                }

                if (wrapperList != null) {
                    streams.add(wrapperList);
                }
            }

            TransformIterator iterator = request.transforms.listIterator(0);
            // Any transform at all aborts the call: the last stream in the list is closed, then
            // UnsupportedStorageException is thrown.
            if (iterator.hasNext()) {
                StreamTransform wrapper = (StreamTransform) iterator.next();
                OutputStream lastStream = (OutputStream) ListHelpers.lastOrNull(streams);
                if (lastStream != null) {
                    lastStream.close();
                }
                throw new UnsupportedStorageException("wrapForAppend not supported by compress");
            }

            // Reversing puts the outermost stream first, so the monitor wrapper is returned when
            // present and the raw stream otherwise.
            Collections.reverse(streams);
            return (OutputStream) streams.get(0);


        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, propagate unwrapped
     * and undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
