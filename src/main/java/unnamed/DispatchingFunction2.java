/*
 * A two-argument Kotlin function that sends each call to one handler, chosen by the integer opcode
 * fixed at construction. Each handler casts the stored target and both arguments to the types it
 * expects, so a target or argument of the wrong type fails with a ClassCastException. Some
 * handlers only forward to a static method, such as those for composable content, dialog callbacks
 * and picker changes. Others do the work inline: rectangle overlap maths, listener removal,
 * save-list checks, walking hash-table groups under a lock, and checking a coroutine context.
 * Results are Unit, null, a Boolean, a count or whatever the forwarded call returns.
 */
package unnamed;

import android.graphics.RectF;
import android.view.ViewGroup;

import com.dalvavel.concepts.account.dialog.AccountAlertDialogs;
import com.dalvavel.concepts.controller.ConceptsUIController;
import com.dalvavel.concepts.controls.ControlsLayout;
import com.dalvavel.concepts.controls.selection.ColorPickerView;
import com.dalvavel.concepts.controls.selection.PickerMenuView;
import com.dalvavel.concepts.core.ui.GalleryDeveloperElement;
import com.dalvavel.concepts.dialog.AccountSignInDialog;
import com.dalvavel.concepts.dialog.AppMenuOption;
import com.dalvavel.concepts.dialog.DModeDialog;
import com.dalvavel.concepts.gallery.view.CreateButton;
import com.dalvavel.concepts.gallery.view.SearchResultsPanel;
import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessView;
import com.dalvavel.concepts.newsletter.NewsletterSignupView;
import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState;
import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetailKt;
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailsItem;
import com.dalvavel.concepts.sharing.view.AcceptShareOverlayView;
import com.dalvavel.concepts.storage.model.GalleryId;
import com.dalvavel.concepts.utility.MutableEventFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction2 implements Function2 {
    /**
     * Receiver for the selected handler; each case casts it to its own type, so it must match the
     * opcode given at construction.
     */
    public final Object target;
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final int opcode;

    public DispatchingFunction2(Object target, int extra, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    public DispatchingFunction2(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Opcodes 0 to 2 are tested before the switch; the switch handles 3 to 28 and sends every
        // other value, including negatives, to the default branch.
        int opcode = this.opcode;
        if (opcode == 0) {
            // Composable-content cases such as 0, 7 and 24 pass the composer and the unboxed
            // change flags on; a null second argument throws on unboxing.
            return AcceptShareOverlayView.content((AcceptShareOverlayView) this.target, (ComposeComposer) first, ((Integer) second).intValue());
        } else if (opcode == 1) {
            return AccountAlertDialogs.onInputsSubmitted((AccountAlertDialogs) this.target, (String) first, (String) second);
        } else {
            if (opcode == 2) {
                return AccountSignInDialog.onMenuOptionSelected((AccountSignInDialog) this.target, (ViewGroup) first, (AppMenuOption) second);
            }
            switch (opcode) {
                case 3: {
                    SpatialEntity spatialEntity = (SpatialEntity) this.target;
                    Consumer consumer = (Consumer) first;
                    // Only the entry is used: it is removed from the listener list of the entity's
                    // handle, and the call returns null.
                    ListenerEntry entry = (ListenerEntry) second;
                    ((EntityHandle) spatialEntity.requireHandle()).listeners.remove(entry);
                    return null;
                }
                case 4: {
                    MutableValueState state = (MutableValueState) this.target;
                    PixelRect bounds = (PixelRect) first;
                    PixelRect rect = (PixelRect) second;
                    int left = rect.left;
                    int bottom = rect.bottom;
                    int right = rect.right;
                    int top = rect.top;
                    int boundsRight = bounds.right;
                    int boundsTop = bounds.top;
                    int boundsBottom = bounds.bottom;
                    int boundsLeft = bounds.left;
                    // fraction of the rect's size at the centre of its overlap with the bounds
                    float fractionY = 1.0F;
                    float fractionX;
                    // Per axis, a rect that ends at or before the start of the bounds gives 1, one
                    // that starts at or after their end gives 0, and an overlapping rect of zero
                    // size gives 0. Otherwise the midpoint of the overlap is taken with integer
                    // division before the float divide. Example: bounds 0..100 and rect 50..150
                    // overlap on 50..100, the midpoint is 75, and (75 - 50) / 100 = 0.25.
                    if (left < boundsRight) {
                        if (right <= boundsLeft) {
                            fractionX = 1.0F;
                        } else if (rect.width() != 0) {
                            int max = Math.max(boundsLeft, left);
                            fractionX = (float) ((Math.min(bounds.right, right) + max) / 2 - left) / rect.width();
                        } else {
                            fractionX = 0.0F;
                        }
                    } else {
                        fractionX = 0.0F;
                    }
                    if (top < boundsBottom) {
                        if (bottom > boundsTop) {
                            if (rect.height() != 0) {
                                int max = Math.max(boundsTop, top);
                                fractionY = (float) ((Math.min(boundsBottom, bottom) + max) / 2 - top) / rect.height();
                            } else {
                                fractionY = 0.0F;
                            }
                        }
                    } else {
                        fractionY = 0.0F;
                    }
                    // Both fractions go into one long, which is published through the state as a
                    // PackedPoint.
                    long packed = FloatPacking.pack(fractionX, fractionY);
                    state.setValue(new PackedPoint(packed));
                    return Unit.INSTANCE;
                }
                case 5: {
                    AssertionFailure assertionFailure = (AssertionFailure) this.target;
                    RectF rectF = (RectF) first;
                    RectF rectF2 = (RectF) second;
                    // Both Android rects are converted first so that the overlap and containment
                    // tests of FloatRect can be used.
                    FloatRect rect = RectConversions.toFloatRect(rectF);
                    FloatRect otherRect = RectConversions.toFloatRect(rectF2);
                    boolean result;
                    // Mode 26 asks whether the two rects overlap at all; any other mode asks
                    // whether the centre of the first rect lies inside the second.
                    switch (assertionFailure.mode) {
                        case 26:
                            result = rect.overlaps(otherRect);
                            break;
                        default:
                            result = otherRect.contains(rect.center());
                            break;
                    }
                    return Boolean.valueOf(result);
                }
                case 6: {
                    ComposeSlots composeSlots = (ComposeSlots) this.target;
                    ((Integer) first).intValue();
                    // The first argument is unboxed and then discarded, so it still throws if
                    // null. The three instanceof checks are independent, so an object of several
                    // of these types gets each treatment in turn.
                    if (second instanceof NodeLifecycleCallback) {
                        NodeLifecycleCallback callback = (NodeLifecycleCallback) second;
                        MutableHashSet releasing = (MutableHashSet) composeSlots.releasing;
                        // The releasing set is created on first use and stored on composeSlots, so
                        // later calls reuse it.
                        if (releasing == null) {
                            MutableHashSet defaultSet = Defaults.DEFAULT;
                            releasing = new MutableHashSet();
                            composeSlots.releasing = releasing;
                        }
                        // A callback is recorded in the releasing set and also appended to the
                        // leaving list.
                        releasing.insert(callback);
                        ((MutableEntryList) composeSlots.leaving).add(callback);
                    }
                    if (second instanceof IndexedRef) {
                        composeSlots.forget((IndexedRef) second);
                    }
                    if (second instanceof ObserverHandle) {
                        ((ObserverHandle) second).release();
                    }
                    return Unit.INSTANCE;
                }
                case 7:
                    return ConceptsForBusinessView.content((ConceptsForBusinessView) this.target, (ComposeComposer) first, ((Integer) second).intValue());
                case 8:
                    return ConceptsUIController.onNamedValue((ConceptsUIController) this.target, (String) first, (Long) second);
                case 9:
                    return ControlsLayout.onPickerMenuChanged((PickerMenuView) this.target, (Integer) first, (Integer) second);
                case 10:
                    return ControlsLayout.onColorPickerChanged((ColorPickerView) this.target, (Integer) first, (Integer) second);
                case 11: {
                    SelectionManager selectionManager = (SelectionManager) this.target;
                    ComposeComposer composer = (ComposeComposer) first;
                    ((Integer) second).intValue();
                    // The incoming change flags are unboxed but not used; the selection handles
                    // are rendered with changedFlags(1), as cases 15, 17 and 21 also do.
                    SelectionComposables.handles(selectionManager, composer, ComposeUtils.changedFlags(1));
                    return Unit.INSTANCE;
                }
                case 12:
                    return CreateButton.onValuesChanged((CreateButton) this.target, (Integer) first, (Integer) second);
                case 13:
                    return DModeDialog.onDeveloperElementChanged((GalleryDeveloperElement) this.target, (Integer) first, (Integer) second);
                case 14: {
                    TextHolder holder = (TextHolder) this.target;
                    ComposeComposer composer = (ComposeComposer) first;
                    ((Integer) second).intValue();
                    ComposeComposerImpl composerImpl = (ComposeComposerImpl) composer;
                    // The text is read between the start and end of a replace group, so the read
                    // takes up its own group in the composer.
                    composerImpl.startReplaceGroup(666084174);
                    String text = holder.text;
                    composerImpl.endGroup(false);
                    return text;
                }
                case 15: {
                    ContentModel contentModel = (ContentModel) this.target;
                    ComposeComposer composer = (ComposeComposer) first;
                    ((Integer) second).intValue();
                    ContentComposables.render(contentModel, composer, ComposeUtils.changedFlags(1));
                    return Unit.INSTANCE;
                }
                case 16: {
                    ComposeComposer composer = (ComposeComposer) first;
                    int changed = ((Integer) second).intValue();
                    // shouldRun is false only when the two low bits of changed equal 2.
                    boolean shouldRun = (changed & 3) != 2;
                    ComposeComposerImpl composerImpl = (ComposeComposerImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                        throw null;
                    }
                    // When shouldExecute returns false, the group's content is skipped rather than
                    // run again.
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                case 17: {
                    ComposableBlock block = (ComposableBlock) this.target;
                    ComposeComposer composer = (ComposeComposer) first;
                    ((Integer) second).intValue();
                    block.render(composer, ComposeUtils.changedFlags(1));
                    return Unit.INSTANCE;
                }
                case 18: {
                    Function2 saveFunction = (Function2) this.target;
                    SaveScope scope = (SaveScope) first;
                    // The wrapped save function builds the list, and it must not return null
                    // because size() is called on the result.
                    List list = (List) saveFunction.invoke(scope, second);
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Object item = list.get(index);
                        // Null items are never checked; any other item must be accepted by the
                        // scope's store when a store is set, or the call fails and the message
                        // names the index and item.
                        if (item != null) {
                            KeyValueStore keyValueStore = scope.store;
                            if (keyValueStore != null && !keyValueStore.contains(item)) {
                                throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                            }
                        }
                    }
                    // A non-empty result is copied into a new ArrayList; an empty list gives null.
                    if (!list.isEmpty()) {
                        return new ArrayList(list);
                    }
                    return null;
                }
                case 19: {
                    WorkerCallback workerCallback = (WorkerCallback) this.target;
                    PointerChange change = (PointerChange) first;
                    // Only the packed offset is forwarded; the pointer change is cast but not
                    // used.
                    workerCallback.onDelta(((BoxedOffset) second).packed);
                    return Unit.INSTANCE;
                }
                case 20: {
                    ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                    Consumer consumer = (Consumer) first;
                    Consumer listener = (Consumer) second;
                    ListenerSet listenerSet = (ListenerSet) listenerRegistry.listenerSet;
                    // The set is refreshed after every removal, even when the listener was not in
                    // it, and the call returns null.
                    listenerSet.listeners.remove(listener);
                    listenerSet.refresh();
                    return null;
                }
                case 21: {
                    String text = (String) this.target;
                    ComposeComposer composer = (ComposeComposer) first;
                    ((Integer) second).intValue();
                    TextComposables.render(text, composer, ComposeUtils.changedFlags(1));
                    return Unit.INSTANCE;
                }
                case 22: {
                    ChangeNotifier notifier = (ChangeNotifier) this.target;
                    Set set = (Set) first;
                    StateSnapshot snapshot = (StateSnapshot) second;
                    // All pending and waiter work happens while holding the notifier's lock, so it
                    // cannot interleave with other blocks synchronized on that lock.
                    synchronized (notifier.lock) {
                        HashSetBase pending = notifier.pending;
                        // Each occupied pending element is handed to this function, which also
                        // holds the incoming set and the notifier.
                        DispatchingFunction1 dispatchingFunction1 = new DispatchingFunction1(29, set, notifier);
                        // walk the occupied slots of each 8-slot metadata group
                        Object[] elements = pending.elements;
                        long[] metadata = pending.metadata;
                        // Metadata words 0 to length - 2 are walked; with three words, lastGroup
                        // is 1 and the table is empty of groups when length is below 2.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int groupIndex = 0;
                            while (true) {
                                long group = metadata[groupIndex];
                                // A group is skipped only when every byte has its high bit set and
                                // its lowest bit clear; the negative literal has the same bit
                                // pattern as the mask 0x8080808080808080.
                                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for earlier groups and 7 for lastGroup, because
                                    // ~(groupIndex - lastGroup) is negative only when the
                                    // difference is zero; the shorter scan then ends the loop.
                                    int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte under 128 marks an occupied slot whose
                                        // element sits at groupIndex * 8 + slot; shifting right by
                                        // 8 brings the next slot's byte down.
                                        if ((group & 0xffL) < 128L) {
                                            dispatchingFunction1.invoke(elements[(groupIndex << 3) + slot]);
                                        }
                                        group >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastGroup) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                        MutableHashSet waiters = notifier.waiters;
                        Object[] waiterElements = waiters.elements;
                        long[] waiterMetadata = waiters.metadata;
                        int lastWaiterGroup = waiterMetadata.length - 2;
                        if (lastWaiterGroup >= 0) {
                            int groupIndex = 0;
                            while (true) {
                                long group = waiterMetadata[groupIndex];
                                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(groupIndex - lastWaiterGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The same table walk over the waiter set resumes each
                                        // occupied waiter with Unit.
                                        if ((group & 0xffL) < 128L) {
                                            ((Waiter) waiterElements[(groupIndex << 3) + slot]).resume(Unit.INSTANCE);
                                        }
                                        group >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastWaiterGroup) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                        // Waiters are cleared only after all of them have been resumed, still
                        // inside the lock.
                        notifier.waiters.clear();
                    }
                    return Unit.INSTANCE;
                }
                case 23:
                    return MutableEventFlow.onEmit((MutableEventFlow) this.target, first, second);
                case 24:
                    return NewsletterSignupView.content((NewsletterSignupView) this.target, (ComposeComposer) first, ((Integer) second).intValue());
                case 25:
                    return ObjectPackDetailKt.onDetailsItem((ObjectPackOverlayState) this.target, (ItemScope) first, (ObjectPackDetailsItem) second);
                case 26: {
                    RecomposeDriver driver = (RecomposeDriver) this.target;
                    Set changed = (Set) first;
                    StateSnapshot snapshot = (StateSnapshot) second;
                    Object continuation = null;
                    synchronized (driver.stateLock) {
                        // Invalidations are gathered only when the driver state compares at or
                        // after Idle; otherwise nothing is recorded and no continuation is taken.
                        if (((ExecutorState) driver.state.getValue()).compareTo(ExecutorState.Idle) >= 0) {
                            MutableHashSet invalidations = driver.invalidations;
                            // A HashSetView is walked through its backing table directly, and any
                            // other Set is iterated; both paths apply the same filter.
                            if (changed instanceof HashSetView) {
                                MutableHashSet backing = ((HashSetView) changed).backing;
                                // walk the occupied slots of each 8-slot metadata group
                                Object[] elements = backing.elements;
                                long[] metadata = backing.metadata;
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int groupIndex = 0;
                                    while (true) {
                                        long group = metadata[groupIndex];
                                        if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                            int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slotCount; slot++) {
                                                if ((group & 0xffL) < 128L) {
                                                    Object element = elements[(groupIndex << 3) + slot];
                                                    // A TrackedState is added only when isReadIn(1) is
                                                    // true; elements of any other type are added without
                                                    // a check.
                                                    if (!(element instanceof TrackedState) || ((TrackedState) element).isReadIn(1)) {
                                                        invalidations.add(element);
                                                    }
                                                }
                                                group >>= 8;
                                            }
                                            if (slotCount != 8) {
                                                break;
                                            }
                                        }
                                        if (groupIndex == lastGroup) {
                                            break;
                                        }
                                        groupIndex++;
                                    }
                                }
                            } else {
                                for (Object element : changed) {
                                    if (element instanceof TrackedState && !((TrackedState) element).isReadIn(1)) {
                                        continue;
                                    }
                                    invalidations.add(element);
                                }
                            }
                            // The continuation is taken while stateLock is still held, in the same
                            // critical section that recorded the invalidations.
                            continuation = driver.takeContinuation();
                        }
                    }
                    // It is resumed only after the synchronized block ends, so its code does not
                    // run while stateLock is held.
                    if (continuation != null) {
                        Unit unit = Unit.INSTANCE;
                        ((ResumableContinuation) continuation).resumeWith(unit);
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    ContextCheckingCollector collector = (ContextCheckingCollector) this.target;
                    // count is the running tally passed in; this call returns it updated for one
                    // context element.
                    int count = (Integer) first;
                    ContextElement element = (ContextElement) second;
                    ContextKey key = element.getKey();
                    ContextElement collectElement = collector.collectContext.get(key);
                    Object transitiveParent = null;
                    // For the job key, the parent chain of the emitting job is climbed until it
                    // reaches the collecting job or a job that is not a ScopedCoroutine. Example:
                    // the emitting job A has parent B, the collector's job; A is a
                    // ScopedCoroutine, so the walk moves to B and stops there.
                    if (key == CoroutineKeys.JOB) {
                        JobHandle collectJob = (JobHandle) collectElement;
                        for (JobHandle job = (JobHandle) element; job != null; job = ((ScopedCoroutine) job).getParent()) {
                            if (job == collectJob || !(job instanceof ScopedCoroutine)) {
                                transitiveParent = job;
                                break;
                            }
                        }
                        // Any other end of the walk, including null when the chain runs out, fails
                        // unless the collecting context has no job either.
                        if (transitiveParent != collectJob) {
                            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + transitiveParent + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString());
                        }
                        // The job adds to the count only when the collecting context has one.
                        if (collectJob != null) {
                            count++;
                        }
                    } else if (element != collectElement) {
                        // A mismatch on any other key, including a key missing from the collect
                        // context, sets the count to Integer.MIN_VALUE; it stays negative through
                        // fewer than 2^31 later increments.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
                case 28: {
                    DeltaNode node = (DeltaNode) this.target;
                    float firstValue = (Float) first;
                    float secondValue = (Float) second;
                    // The delta is applied in a coroutine launched on the node's scope, and TRUE
                    // is returned at once without waiting for it to finish.
                    CoroutineLauncher.launch(node.getCoroutineScope(), null, null, new ApplyDeltaJob(node, firstValue, secondValue, null), 3);
                    return Boolean.TRUE;
                }
                default:
                    // Reached for every opcode outside 0 to 28.
                    return SearchResultsPanel.onResultSelected((SearchResultsPanel) this.target, (GalleryId) first, (String) second);
            }
        }
    }
}
