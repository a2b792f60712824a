/*
 * A one-argument function whose kind picks one of fifteen branches, each combining the captured
 * receiver and argument with the call argument p0. The branches wrap or close a buffered flow,
 * update a popup, remove frame callbacks, chain modifiers, place layout pieces, draw under a trace
 * span, forward touch events, record position and size, match laid-out items and set content once
 * a lifecycle allows. Kinds 0 through 13 have their own case, and every other value takes the
 * default placement. Most branches return Unit. Kind 0 returns a BufferedFlow, kind 2 an IntResult
 * and kind 11 a Boolean, while unmatched enum ordinals return null after WhenBranches.noMatch.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingFunction1 extends LambdaBase implements Function1 {
    public final int kind;
    /**
     * receiver and argument are fixed at construction, and p0 is the only per-call input; each
     * branch casts all three to its own types.
     */
    public final Object receiver;
    public final Object argument;

    public SwitchingFunction1(int kind, Object receiver, Object argument) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object p0) {
        switch (kind) {
            case 0:
                CoroutineScope2 scope = (CoroutineScope2) p0;
                // Kind 0 wraps the receiver flow in a new BufferedFlow whose function is a kind 0
                // SwitchFunction02 around the handler.
                return new BufferedFlow((Flow) receiver, new SwitchFunction02(0, (Handler) argument));
            case 1:
                BufferedFlow flow = (BufferedFlow) receiver;
                synchronized (flow.lock) {
                    // closed is set before the list is walked, and all of it happens under
                    // flow.lock, so code holding that lock sees the flag and the emptied list
                    // change together.
                    flow.closed = true;
                    ListHolder pending = flow.pending;
                    Object[] items = pending.items;
                    int size = pending.size;

                    // Only the first size slots of items are walked, and entries whose referent
                    // has been collected are skipped.
                    for (int i = 0; i < size; ++i) {
                        ConnectionHolder holder = (ConnectionHolder) ((WeakRef) items[i]).get();
                        if (holder != null) {
                            SessionConnection connection = holder.connection;
                            if (connection != null) {
                                connection.closeConnection();
                                holder.connection = null;
                            }
                        }
                    }

                    flow.pending.clear();
                }

                Owner owner = ((Handler) argument).owner;
                owner.reference.set(null);
                owner.lifecycleHolder.release();
                return Unit.INSTANCE;
            case 2:
                PopupLayoutHolder popupLayout = (PopupLayoutHolder) receiver;
                popupLayout.setPositionProvider((PositionProvider) argument);
                popupLayout.update();
                return new IntResult(0);
            case 3:
                {
                    Dispatcher dispatcher = (Dispatcher) receiver;
                    FrameCallback callback = (FrameCallback) argument;
                    // The removal happens under dispatcher.lock, so it cannot interleave with
                    // other code that touches pendingCallbacks while holding that lock.
                    synchronized (dispatcher.lock) {
                        dispatcher.pendingCallbacks.remove(callback);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                ((Choreographer) ((ChoreographerHolder) receiver).choreographer).removeFrameCallback((FrameCallback) argument);
                return Unit.INSTANCE;
            case 5:
                {
                    // p0 is the receiver of then and argument is its parameter; the combined
                    // modifier replaces the composer's modifier.
                    ComposeModifier modifier = (ComposeModifier) p0;
                    ((Composer) receiver).setModifier(modifier.then((ComposeModifier) argument));
                    return Unit.INSTANCE;
                }
            case 6:
                ((Placer) p0).place((LayoutPiece) receiver, 0, 0, ((ZIndexSource) argument).state.zIndex());
                return Unit.INSTANCE;
            case 7:
                // Kinds 7 and 12 both place the piece at 0,0 with the node's layer block; they
                // differ only in the node type argument is cast to.
                Placer.placeWithLayer((Placer) p0, (LayoutPiece) receiver, 0, 0, ((BlockPlacedNode) argument).layerBlock, 4);
                return Unit.INSTANCE;
            case 8:
                {
                    DrawingScope drawingScope = (DrawingScope) p0;
                    ValueRef spanRef = (ValueRef) receiver;
                    TraceSpan current = (TraceSpan) spanRef.value;
                    // When spanRef already holds a sampled span, drawing runs without a new span.
                    // Otherwise a DRAW span is started with spanRef's value as parent and flag 2
                    // added to the default flags.
                    if (current != null && current.isSampled()) {
                        ((ContentDrawer) drawingScope).drawContent();
                    } else {
                        Tracer tracer = (Tracer) TracingRegistry.INSTANCE.tracer;
                        String spanName = (String) argument;
                        TracePhase phase = TracePhase.DRAW;
                        SpanOptions defaults = DefaultSpanOptions.OPTIONS;
                        SpanParent parent = (SpanParent) spanRef.value;
                        ActiveSpan span = tracer.startSpan(spanName, 3, phase,
                                new SpanOptions(defaults.flags | 2, defaults.tag, parent, defaults.origin, defaults.extras),
                                (SpanAttributes) tracer.attributes);
                        try {
                            ((ContentDrawer) drawingScope).drawContent();
                        } catch (Throwable e) {
                            // On failure, the finally block ends the span with the error and the
                            // exception is rethrown, so span.end and the end of spanRef's span are
                            // skipped.
                            try {
                                throw e;
                            } finally {
                                SpanErrors.endWithError(span, e);
                            }
                        }
                        // On success the new span ends first, then the span in spanRef, if there
                        // is one.
                        span.end();
                        TraceSpan started = (TraceSpan) spanRef.value;
                        if (started != null) {
                            started.end();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    MotionEvent event = (MotionEvent) p0;
                    TouchInteropFilter filter = (TouchInteropFilter) argument;
                    // Action 0 is MotionEvent.ACTION_DOWN. Only a down event sets the tracker's
                    // state, from the handler's return value; other events call the handler and
                    // ignore its result.
                    if (event.getActionMasked() == 0) {
                        DispatchTracker tracker = (DispatchTracker) receiver;
                        TouchHandler onTouchEvent = filter.onTouchEvent;
                        if (onTouchEvent == null) {
                            ObjectUtils.throwUninitialized("onTouchEvent");
                            throw null;
                        }
                        tracker.state = ((Boolean) onTouchEvent.invoke(event)).booleanValue()
                                ? DispatchToViewState.Dispatching
                                : DispatchToViewState.NotDispatching;
                    } else {
                        TouchHandler onTouchEvent = filter.onTouchEvent;
                        if (onTouchEvent == null) {
                            ObjectUtils.throwUninitialized("onTouchEvent");
                            throw null;
                        }
                        onTouchEvent.invoke(event);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    PlacedCoordinates coordinates = (PlacedCoordinates) p0;
                    MutableValue position = (MutableValue) receiver;
                    // localToRoot(0L) gives the root position of the coordinates' own origin; both
                    // the position and the size are written on every call.
                    long rootOffset = coordinates.localToRoot(0L);
                    position.setValue(new PackedOffset(rootOffset));
                    MutableValue size = (MutableValue) argument;
                    long packedSize = coordinates.size();
                    size.setValue(new PackedSize(packedSize));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    LaidOutItem item = (LaidOutItem) p0;
                    LaidOutItem anchor = (LaidOutItem) argument;
                    LayoutInfo info = (LayoutInfo) receiver;
                    boolean matches = true;
                    // An item whose key is not visible never matches. With mode ordinal 0, the
                    // item matches only if its packed position agrees with the anchor's on the
                    // orientation axis: high halves for orientation 0, low halves for orientation
                    // 1. With mode ordinal 1, every visible item matches.
                    if (info.visibleKeys.contains(((ItemNode) item.node).key)) {
                        int ordinal = info.mode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                WhenBranches.noMatch();
                                return null;
                            }
                        } else {
                            int axis = info.orientation().ordinal();
                            if (axis != 0) {
                                if (axis != 1) {
                                    WhenBranches.noMatch();
                                    return null;
                                }
                                // compare the low halves of the packed positions
                                if ((int) (item.position() & 0xffffffffL) != (int) (anchor.position() & 0xffffffffL)) {
                                    matches = false;
                                }
                            } else if ((int) (item.position() >> 32) != (int) (anchor.position() >> 32)) {
                                matches = false;
                            }
                        }
                    } else {
                        matches = false;
                    }
                    return matches;
                }
            case 12:
                Placer.placeWithLayer((Placer) p0, (LayoutPiece) receiver, 0, 0, ((LayerPlacedNode) argument).layerBlock, 4);
                return Unit.INSTANCE;
            case 13:
                {
                    ViewTreeOwners owners = (ViewTreeOwners) p0;
                    Function2 content = (Function2) argument;
                    WrappedContent wrapped = (WrappedContent) receiver;
                    // Nothing happens once wrapped is disposed, and the latest content is stored
                    // before any lifecycle work.
                    if (!wrapped.disposed) {
                        LifecycleSource lifecycleOwner = owners.lifecycleOwner;
                        View view = owners.view;
                        ObservableLifecycle lifecycle = lifecycleOwner.getLifecycle();
                        wrapped.lastContent = content;
                        if (wrapped.addedLifecycle == null) {
                            // The observer is added on the view's looper thread; from any other
                            // thread the work is posted to the view as a kind 29
                            // SwitchingRunnable.
                            if (!ObjectUtils.equals(Looper.myLooper(), view.getHandler().getLooper())) {
                                view.post(new SwitchingRunnable(29, wrapped, lifecycle));
                            } else {
                                wrapped.addedLifecycle = lifecycle;
                                lifecycle.addObserver(wrapped);
                            }
                        } else if (((LifecycleRegistryImpl) lifecycle).currentState.compareTo(LifecycleStage.CREATED) >= 0) {
                            ComposingContainer original = wrapped.original;
                            ContentSetter setter = new ContentSetter(wrapped, owners, content);
                            original.setContent(new ComposableBlock(-1723985096, true, setter));
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Every kind above 13 or below 0 places the piece with the node's fixed zIndex.
            default:
                ((Placer) p0).place((LayoutPiece) receiver, 0, 0, ((ZIndexedNode) argument).zIndex);
                return Unit.INSTANCE;
        }
    }
}
