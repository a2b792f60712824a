/*
 * Packs many small one-argument callbacks into one Function1 class. The integer given at
 * construction picks a branch of invoke, and each branch casts the payload to the type it needs,
 * so a selector paired with the wrong payload fails with a ClassCastException at call time.
 * Branches cover alignment-line collection, inset and cutout rulers, resource and color mapping,
 * drawing and layers, node traversal, connection cleanup, foreground tracking and span-flush
 * wake-ups. Most branches return Unit; the rest return a Boolean, a String, a mapped value or a
 * traversal action for the caller to inspect. Selector 23, paired with a span processor, is
 * registered by PerformanceStarter as a foreground listener.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.View;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaDispatcher2 extends LambdaBase implements Function1 {
    /**
     * Branch selector for invoke. Any value outside 0 to 28 falls to the default branch.
     */
    public final int Empty_state;
    /**
     * Argument captured for the chosen branch; its expected type differs for each selector.
     */
    public final Object payload;

    public LambdaDispatcher2(int arg, Object payload) {
        super(1);
        this.Empty_state = arg;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        final int Empty_state = this.Empty_state;
        String thisLabel = "(this)";
        // Always null. Selector 25 uses it when there is no next token, which then counts as a
        // next token without a value.
        Integer missing = null;

        // Serves as the loop counter in branches 2 and 21, and as the 0/1 result flag in branch
        // 25.
        int index = 0;

        switch (Empty_state) {
            case 0 -> {
                AlignmentOwner owner = (AlignmentOwner) arg;
                AlignmentCalculator calculation = (AlignmentCalculator) this.payload;
                // An owner whose place order is Integer.MAX_VALUE adds nothing, and the branch
                // returns Unit at once.
                if (owner.placeOrder() != Integer.MAX_VALUE) {

                    // Dirty lines are recomputed by laying out the children first, so the map read
                    // below is current.
                    if (owner.alignmentLines().dirty) {
                        owner.layoutChildren();
                    }
                    // Each line the owner reports is added at its value, measured in the owner's
                    // inner coordinator.
                    for (Map.Entry e : (Set<Map.Entry>) owner.alignmentLines().linesMap.entrySet()) {
                        AlignmentCalculator.addAlignmentLine(calculation, (AlignmentKey) e.getKey(), ((Number) e.getValue()).intValue(), owner.innerCoordinator());
                    }
                    Coordinator node = owner.innerCoordinator().wrappedBy;

                    // Walks outward through each wrapping coordinator until it reaches the
                    // calculation owner's inner coordinator, adding every line each one holds at
                    // its position there. The wrappedBy chain must reach that coordinator.
                    for (; !node.equals(calculation.owner.innerCoordinator()); node = node.wrappedBy) {
                        for (AlignmentKey line : (Set<AlignmentKey>) calculation.linesOf(node).keySet()) {
                            AlignmentCalculator.addAlignmentLine(calculation, line, calculation.positionOf(node, line), node);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 1 -> {
                // Applies the state's transform to the boxed value and returns the result.
                return ((StateImpl) arg).transform(((ValueBox) this.payload).value);
            }

            case 2 -> {
                RulerScope scope = (RulerScope) arg;
                OwnerView view = ((BoundState) this.payload).ownerView;
                // Rulers are provided only while the listener's ruler state counts at least one
                // registration.
                if (view.getInsetsListener().rulerState.getCount() > 0) {
                    RulerSet defaults = InsetsRulerSupport.defaults;
                    scope.rulersProvided = true;
                    CoordinatorNode coordinator = scope.coordinator;
                    ScreenInput coordinates = coordinator.getCoordinates();
                    // Position not recorded yet
                    if (LongValue.isEqual(scope.lastPosition, 9223372034707292159L)) {
                        scope.lastPosition = OffsetUtils.roundToIntOffset(coordinates.localToWindow(0L));
                        scope.lastSize = coordinates.getSize();
                    }

                    coordinator.getLayoutNode().rulerTracker.invalidate();
                    long size = coordinates.getSize();
                    InsetsValueMap insets = view.getInsetsListener().insetsValues;
                    // The packed size holds the width in the high 32 bits and the height in the
                    // low 32. For example, (1080L << 32) | 2400 gives width 1080 and height 2400.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);

                    // Every inset type supplies its current and maximum rulers. Source and target
                    // rulers are added only while that inset is animating.
                    for (RulerKey key : InsetsRulerSupport.allRulers) {
                        InsetsValues values = (InsetsValues) insets.get(key);
                        InsetsRulerSupport.provideRulers(scope, ((InsetsRulers) key).current, values.currentInsets, width, height);
                        if ((Boolean) values.isAnimating.getValue()) {
                            InsetsRulerSupport.provideRulers(scope, values.sourceRulers, values.sourceInsets, width, height);
                            InsetsRulerSupport.provideRulers(scope, values.targetRulers, values.targetInsets, width, height);
                        }

                        InsetsRulerSupport.provideRulers(scope, ((InsetsRulers) key).maximum, values.maximumInsets, width, height);
                    }

                    ElementList cutouts = view.getInsetsListener().displayCutouts;
                    if (cutouts.isNotEmpty()) {
                        RulerList cutoutRulers = view.getInsetsListener().cutoutRulers;
                        Object[] content = cutouts.content;
                        int count = cutouts.size;

                        // Cutout i is paired with ruler set i by index, so cutoutRulers must hold
                        // at least as many entries as there are cutouts.
                        for (; index < count; index++) {
                            ValueState cutout = (MutableValueState) content[index];
                            RectRulers rulers = (RectRulers) cutoutRulers.get(index);
                            Rect value = (Rect) cutout.getValue();
                            scope.provide(rulers.left(), value.left);
                            scope.provide(rulers.top(), value.top);
                            scope.provide(rulers.right(), value.right);
                            scope.provide(rulers.bottom(), value.bottom);
                        }
                    }
                }

                return Unit.INSTANCE;
            }

            case 3 -> {
                ResourceProperty property = (ResourceProperty) arg;
                // Maps the property's raw value through the payload mapper.
                return ((PropertyMapper) this.payload).map(property.value);
            }


            case 4 -> {
                return ResourceResolver.resolve((ResourceProperty) arg, (Resources) this.payload);
            }

            case 5 -> {
                EventItem item = (EventItem) arg;
                ((EventSink) this.payload).accept(item);
                return Unit.INSTANCE;
            }


            case 6 -> {
                // Returns a Boolean: whether the argument equals the captured payload.
                return ObjectUtils.areEqual(arg, this.payload);
            }


            case 7 -> {
                // The Boolean argument calls onForeground when true and onBackground when false.
                boolean foreground = (Boolean) arg;
                AppSessionTracker tracker = (AppSessionTracker) this.payload;
                if (foreground) {
                    AppSessionTracker.onForeground(tracker);
                } else {
                    AppSessionTracker.onBackground(tracker);
                }

                return Unit.INSTANCE;
            }


            case 8 -> {
                UpdateEvent event = (UpdateEvent) arg;
                ScopedNode node = (ActionNode) this.payload;
                // Events that arrive after the node detaches are dropped. Otherwise a coroutine in
                // the node's scope handles the event.
                if (node.isAttached) {
                    Coroutines.launch$default(node.getCoroutineScope(), null, null, new SuspendTask(node, event, null, 6), 3);
                }

                return Unit.INSTANCE;
            }


            case 9 -> {
                RecordingScope scope = (RecordingScope) arg;
                ((DrawBlock) this.payload).invoke(scope);
                ((RecordingScopeImpl) scope).finish();
                return Unit.INSTANCE;
            }


            case 10 -> {
                LabColor color = (LabColor) arg;
                // Each Lab component is clamped before conversion: lightness and alpha to 0..1,
                // and the a and b axes to -0.5..0.5. For example, lightness 1.3 becomes 1.0 and
                // aAxis -0.7 becomes -0.5.
                float lightness = color.lightness;
                if (lightness < 0.0F) {
                    lightness = 0.0F;
                }

                if (lightness > 1.0F) {
                    lightness = 1.0F;
                }

                float aAxis = color.aAxis;
                if (aAxis < -0.5F) {
                    aAxis = -0.5F;
                }

                if (aAxis > 0.5F) {
                    aAxis = 0.5F;
                }

                float bAxis = color.bAxis;
                if (bAxis < -0.5F) {
                    bAxis = -0.5F;
                }

                if (bAxis > 0.5F) {
                    bAxis = 0.5F;
                }

                float alpha = color.alpha;
                if (alpha < 0.0F) {
                    alpha = 0.0F;
                }

                if (alpha > 1.0F) {
                    alpha = 1.0F;
                }

                // The clamped color is converted to ARGB in the Lab space, then into the payload
                // color space, and wrapped.
                return new ColorValue(ColorValue.convert(ColorToArgb.fromLab(lightness, aAxis, bAxis, alpha, ColorSpaces.labSpace), (ColorSpaceRef) this.payload));
            }


            case 11 -> {
                // Any non-null throwable cancels the signal; a null argument leaves it untouched.
                if ((Throwable) arg != null) {
                    ((CancellationSignal) this.payload).cancel();
                }
                return Unit.INSTANCE;
            }


            case 12 -> {
                // Ignores its argument and returns a new handle of that class with selector 4 over
                // the payload owner.
                return new LambdaHandle(4, (DisposableOwner) this.payload);
            }


            case 13 -> {
                // True when the argument differs from the selection's current value.
                return !ObjectUtils.areEqual(arg, ((SelectionState) this.payload).current.getValue());
            }


            case 14 -> {
                ((FloatTarget) arg).update(((Number) ((ValueState) this.payload).getValue()).floatValue());
                return Unit.INSTANCE;
            }


            case 15 -> {
                Map.Entry entry = (Map.Entry) arg;
                // Tests whether the view in the map entry has a transition name contained in the
                // payload names.
                Iterable names = (Iterable) (Collection) this.payload;
                View view = (View) entry.getValue();
                WeakHashMap tags = ViewCompatState.tags;
                return CollectionUtils.contains(names, view.getTransitionName());
            }


            case 16 -> {
                LayoutNode current = (LayoutNode) arg;
                TraversalAction action;
                // A detached node skips its own subtree but lets traversal continue elsewhere.
                if (!current.node.isAttached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    LayoutNode next = current.next;
                    action = TraversalAction.ContinueTraversal;
                    if (next != null) {
                        TraversalContext context = (TraversalContext) this.payload;
                        // A fresh visitor with the same context checks the next node first. That
                        // node's descendants are traversed only when this check returns
                        // ContinueTraversal.
                        LambdaDispatcher2 visitor = new LambdaDispatcher2(16, context);
                        if (visitor.invoke(next) == action) {
                            NodeTraversal.traverseDescendants(next, visitor);
                        }
                    }

                    // The next link and its state are cleared once handled, so a later call on
                    // this node does not reach that next node again.
                    current.next = null;
                    current.nextState = null;
                }

                return action;
            }


            case 17 -> {
               // The compare-and-set lets only the call that finds the flag false resume the
               // target; every later call just returns Unit.
               if (StartupFlags.fired.compareAndSet(false, true)) {
                  ((ResumeTarget) this.payload).resume(Unit.INSTANCE);
               }

               return Unit.INSTANCE;
            }


            case 18 -> {
                DrawingScope scope = (DrawingScope) arg;
                LayerNode layerNode = (LayerNode) this.payload;
                LayerHandle layer = layerNode.layer;
                // The layer path runs only when clipping is requested, a layer is flagged and the
                // handle is non-null. Otherwise the node draws directly.
                if (layerNode.clipToBounds && layerNode.hasLayer && layer != null) {
                    DrawingContext context = scope.getDrawContext();
                    long size = context.getSize();
                    // The canvas is saved before drawing, and Errors.restore receives the context
                    // and captured size in finally, so it runs even if drawing throws.
                    context.getCanvas().save();
                    try {
                        ((DrawingContext) ((TaggedHolder) context.transform).value).getCanvas().drawLayer(layer);
                        layerNode.draw(scope);
                    } finally {
                        Errors.restore(context, size);
                    }
                } else {
                    layerNode.draw(scope);
                }

                 return Unit.INSTANCE;
              }


            case 19 -> {
                DrawingScope scope = (DrawingScope) arg;
                LayerDrawer drawer = (LayerDrawer) this.payload;
                DrawCanvas canvas = scope.getDrawContext().getCanvas();
                Function2 drawBlock = drawer.drawBlock;
                // A null draw block makes this branch a no-op.
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, (LayerNode) scope.getDrawContext().currentNode);
                }

                return Unit.INSTANCE;
            }


            case 20 -> {
               HandledValue value = (HandledValue) arg;
               ValueHandler handler = (ValueHandler) this.payload;
               // The handler is updated before its optional onChange listener sees the same value.
               handler.update(value);
               Function1 listener = handler.onChange;
               if (listener != null) {
                  listener.invoke(value);
               }

               return Unit.INSTANCE;
            }


            case 21 -> {
                ConnectionClient client = (ConnectionClient) arg;
                ConnectionHandle connection = client.connection;
                // The client's connection is closed and cleared before the client is removed from
                // the registry.
                if (connection != null) {
                    connection.closeConnection();
                    client.connection = null;
                }

                ClientRegistry registry = (ClientRegistry) this.payload;
                ItemList clients = registry.clients;
                Object[] content = clients.content;
                int size = clients.size;

                // Linear search by equality. Index ends at the first match, or at -1 when there is
                // none; for example, size 3 with no match gives -1 and nothing is removed.
                while (true) {
                    if (index >= size) {
                        index = -1;
                        break;
                    }
                    if (ObjectUtils.areEqual(content[index], client)) {
                        break;
                    }
                    index++;
                }

               if (index >= 0) {
                  clients.removeAt(index);
               }

               // onEmpty fires whenever the list is empty after this call, including when the
               // client was absent and the list was already empty.
               if (clients.size == 0) {
                  registry.onEmpty.invoke();
               }

               return Unit.INSTANCE;
            }


            case 22 -> {
                Boolean inForeground = (Boolean) arg;
                boolean booleanValue = inForeground;
                InstrumentationState state = (InstrumentationState) this.payload;
                SharedState appState = (SharedState) state.appStateHolder;

                // Lock-free update of the shared app state. It copies the current state with the
                // new foreground flag and retries the compare-and-set while the reference still
                // holds that state. If another thread replaced the state, the outer loop reads it
                // again.
                while (true) {
                    AppState current = (AppState) ((AtomicReference) appState.ref).get();
                    AppState updated = AppState.copy$default(current, 0, null, inForeground, 3);
                    // An unchanged state skips the write but still sets the tracker's flag below.
                    if (current.equals(updated)) {
                        break;
                    }

                    AtomicReference ref = (AtomicReference) appState.ref;
                    do {
                        if (ref.compareAndSet(current, updated)) {
                            ((AppStartTracker) state.appStartTracker).inBackground = !booleanValue;
                            return Unit.INSTANCE;
                        }
                    } while (ref.get() == current);
                }

                 ((AppStartTracker) state.appStartTracker).inBackground = !booleanValue;
                 return Unit.INSTANCE;
            }


              case 23 -> {
                  // Only a switch to background (false) acts. With pending spans and a worker
                  // present, the next flush time is zeroed before the worker is woken.
                  if (!(Boolean) arg) {
                      BatchingSpanProcessor processor = (BatchingSpanProcessor) this.payload;
                      if (processor.pendingCount.get() != 0) {
                          PerformanceWorker worker = processor.worker;
                          if (worker != null) {
                              processor.nextFlushTime = 0L;
                              worker.wake();
                          }
                      }
                  }

                  return Unit.INSTANCE;
              }

              case 24 -> {
                  ((AsyncFuture) this.payload).cancel(false);
                  return Unit.INSTANCE;
              }


              case 25 -> {
                TextToken token = (TextToken) arg;
                TextMatcher matcher = (TextMatcher) this.payload;
                // Yields true only when matching returns this same matcher and either the match
                // reaches the end of the text or the token at end+1 is missing or has a null
                // value.
                TextMatcher matched = matcher.match(token);
                String text = token.text;
                int end = MiscUtils.endIndex(matched, text);
                if (MiscUtils.isSame(matched, matcher)) {
                    if (end < text.length()) {
                        TextToken next = token.at(end + 1);
                        if ((next != null ? next.value() : missing) == null) {
                            index = 1;
                        }
                    } else {
                        index = 1;
                    }
                }

                 return index != 0;
              }

              case 26 -> {
                 ItemValue item = (ItemValue) arg;
                 ((ItemList) this.payload).add(item);
                 return Boolean.TRUE;
              }

              // Returns the label instead of the String.valueOf text when the element is the
              // payload collection itself, as happens in a collection that contains itself.
              case 27 -> {
                 if (arg != (ElementList) this.payload) {
                    return String.valueOf(arg);
                 }
                 return thisLabel;
              }

              case 28 -> {
                 if (arg != (ElementSet) this.payload) {
                    return String.valueOf(arg);
                 }
                 return thisLabel;
              }

              default -> {
                 ScreenInput coordinates = (ScreenInput) arg;
                 MutableValueState target = (MutableValueState) this.payload;
                 // Stores the root position of the local origin (offset 0) into the payload state.
                 long position = coordinates.localToRoot(0L);
                 target.setValue(new OffsetValue(position));
                 return Unit.INSTANCE;
              }
           }
        }
     }
