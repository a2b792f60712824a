/*
 * Packs many unrelated two-argument callbacks into one Function2, where the kind chosen at
 * construction picks the branch that invoke runs. Branches cover state updates, coroutine-context
 * folding, composable skip checks, consumers and runnables. Others turn grid, range, settings and
 * map-backed state into lists or maps. Each branch casts its arguments to the types it expects, so
 * an argument that does not match the kind throws ClassCastException. Kinds above 28 and negative
 * kinds fall to the default branch, which turns a Range into a min/max list.
 */
package unnamed;

import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.objects.compose.component.ComposableSingletons$PacksLockedBannerKt;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesDetailKt;
import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailItem;
import com.dalvavel.concepts.reversetrial.composable.ComposableSingletons$ReverseTrialStartComposableKt;
import com.dalvavel.concepts.reversetrial.composable.ComposableSingletons$WelcomePageKt;
import com.dalvavel.concepts.utility.MutableEventFlow;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    /**
     * Branch selector fixed at construction; cases 0 to 28 are handled separately, and any other
     * value uses the Range branch.
     */
    public final int kind;

    public DispatchFunction2(int version) {
        this.kind = version;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Shared by cases 2 and 3, which set it when the low two bits of the int argument are not
        // 2.
        boolean z = false;
        switch (i) {
            case 0:
                StateHolder stateHolder = (StateHolder) obj;
                int intValue = ((Integer) obj2).intValue();
                stateHolder.getClass();
                // Maps the int to a ValueCode and notifies only when it differs from the current
                // code, so repeating the same value is silent.
                ValueCode valueCode = StateHolder.valueCodeOf(intValue);
                if (valueCode != stateHolder.currentCode) {
                    stateHolder.currentCode = valueCode;
                    stateHolder.notifier.onValueChanged(valueCode);
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                ContextElement contextElement = (ContextElement) obj2;
                str.getClass();
                contextElement.getClass();
                // Folds elements into a comma-separated string: "" then A gives "A", and adding B
                // then gives "A, B".
                if (str.length() == 0) {
                    return contextElement.toString();
                }
                return str + ", " + contextElement;
            case 2:
                ComposeComposer composeComposer = (ComposeComposer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Low bits 0b10 leave the flag false, so 6 gives false and 3 gives true; when
                // shouldSkip returns false, the rest of the group is skipped.
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                ComposerRuntime composerRuntime = (ComposerRuntime) composeComposer;
                if (!composerRuntime.shouldSkip(intValue2 & 1, z)) {
                    composerRuntime.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ComposeComposer composeComposer2 = (ComposeComposer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Same check as case 2.
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                ComposerRuntime composerRuntime2 = (ComposerRuntime) composeComposer2;
                if (!composerRuntime2.shouldSkip(intValue3 & 1, z)) {
                    composerRuntime2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                return ComposableSingletons$PacksLockedBannerKt.packsLockedBannerLambda((ComposeComposer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$ReverseTrialStartComposableKt.reverseTrialStartLambda((ComposeComposer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$WelcomePageKt.welcomePageLambda((ComposeComposer) obj, (Integer) obj2);
            case 7:
                Consumer consumer = (Consumer) obj;
                consumer.getClass();
                consumer.accept(obj2);
                return Unit.INSTANCE;
            case 8:
                ContextChain contextChain = (ContextChain) obj;
                ContextElement contextElement2 = (ContextElement) obj2;
                contextChain.getClass();
                contextElement2.getClass();
                // Removes any element with the same key before adding; if nothing else remains,
                // the element alone is the result.
                ContextChain minusKey = contextChain.minusKey(contextElement2.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (minusKey == emptyContext) {
                    return contextElement2;
                }
                // the element stored under ElementKey is always moved to the end of the chain
                ElementKey elementKey = ElementKey.KEY;
                InterceptorElement interceptorElement = (InterceptorElement) minusKey.get(elementKey);
                if (interceptorElement == null) {
                    return new JoinedContext(contextElement2, minusKey);
                }
                // Rebuilds the chain with the interceptor wrapped around the element and any
                // remainder, and leaves out the remainder when it is empty.
                ContextChain minusKey2 = minusKey.minusKey(elementKey);
                return minusKey2 == emptyContext ? new JoinedContext(interceptorElement, contextElement2) : new JoinedContext(interceptorElement, new JoinedContext(contextElement2, minusKey2));
            case 9:
                Boolean bool = (Boolean) obj;
                ContextElement contextElement3 = (ContextElement) obj2;
                // The element is ignored and the Boolean passes through unchanged; unboxing makes
                // a null accumulator throw.
                bool.booleanValue();
                return bool;
            case 10:
                return ((ContextChain) obj).plus((ContextElement) obj2);
            case 11:
                return ((ContextChain) obj).plus((ContextElement) obj2);
            case 12:
                ScopeHolder scopeHolder = (ScopeHolder) obj;
                Throwable throwable = (Throwable) obj2;
                scopeHolder.getClass();
                // A null cause is replaced by a CancellationException, so the channel receives a
                // non-null Throwable, sent with flag false.
                Throwable cause = throwable == null
                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                        : throwable;
                scopeHolder.channel.send(new SendValue(cause, false));
                return Unit.INSTANCE;
            case 13:
                Receiver receiver = (Receiver) obj;
                Sample sample = (Sample) obj2;
                // Only y is clamped to [-0.5, 0.5]: y = 0.8 is stored as 0.5, while x and z pass
                // through unchanged.
                return ListFactory.listOf(new Object[]{sample.getX(), MathUtils.clamp(sample.getY(), -0.5f, 0.5f), sample.getZ()});
            case 14:
                return ObjectUtils.isEqual(obj, obj2);
            case 15:
                return GalleryRepository.isSameChange((GalleryRepository.ChangeEvent) obj, (GalleryRepository.ChangeEvent) obj2);
            case 16:
                return ImagesDetailKt.getKey((Integer) obj, (ImagesPackDetailItem) obj2);
            case 17:
                Layout layout = (Layout) obj;
                ((Integer) obj2).intValue();
                // Both arguments are ignored apart from unboxing the int, and the result is a
                // GridSpan built from TimeUnits.seconds(1).
                return new GridSpan(TimeUnits.seconds(1));
            case 18:
                Receiver receiver2 = (Receiver) obj;
                GridScrollPosition gridScrollPosition = (GridScrollPosition) obj2;
                // Scroll position becomes [index, offset].
                return ListFactory.listOf(new Integer[]{gridScrollPosition.getIndex(), gridScrollPosition.getOffset()});
            case 19:
                Receiver receiver3 = (Receiver) obj;
                LayoutInfo layoutInfo = (LayoutInfo) obj2;
                // Becomes [index, layout size].
                return ListFactory.listOf(new Integer[]{layoutInfo.getIndex(), layoutInfo.state.layout.getSize()});
            case 20:
                Receiver receiver8 = (Receiver) obj;
                Map snapshotMap = ((Snapshot) obj2).toMap();
                // An empty snapshot map yields null rather than an empty map.
                return !snapshotMap.isEmpty() ? snapshotMap : null;
            case 21:
                return MutableEventFlow.areEqual(obj, obj2);
            case 22:
                return ((ValueSource) obj2).getValue();
            case 23:
                Runnable runnable = (Runnable) obj;
                Unit unit = (Unit) obj2;
                runnable.getClass();
                unit.getClass();
                runnable.run();
                return Unit.INSTANCE;
            case 24:
                int intValue7 = ((Integer) obj).intValue();
                ContextElement contextElement6 = (ContextElement) obj2;
                // Counts elements: each call adds one to the running total and ignores the
                // element.
                return Integer.valueOf(intValue7 + 1);
            case 25:
                Receiver receiver4 = (Receiver) obj;
                Holder holder = (Holder) obj2;
                Map savedMap = holder.map;
                ScatterTable table = holder.inner;
                // Each 64-bit metadata word holds eight one-byte control slots, and index = group
                // * 8 + slot addresses both keys and values.
                Object[] keys = table.keys;
                Object[] values = table.values;
                long[] metadata = table.metadata;
                // Scanning stops at metadata.length - 2, so the final word is not read; with fewer
                // than two words, nothing is scanned and the map is returned as it stands.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // groups in which every slot is empty or deleted are skipped
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // For earlier groups, group - lastGroup is negative, so ~ of it is
                            // non-negative and >>> 31 gives 0, which keeps 8 slots; on the last
                            // group it gives 1, which leaves 7.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // a slot is in use when its control byte is below 0x80
                                if ((0xffL & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    // Each registry saves its own map; an empty result removes any
                                    // earlier entry for that key from the outer map.
                                    Map entryMap = ((StateEntryRegistry) values[index]).save();
                                    if (entryMap.isEmpty()) {
                                        savedMap.remove(key);
                                    } else {
                                        savedMap.put(key, entryMap);
                                    }
                                }
                                // Moves the next slot's control byte into the low eight bits.
                                word >>= 8;
                            }
                            // Only the last group has fewer than 8 slots, so the loop ends after
                            // it.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // As in case 20, an empty result becomes null.
                return !savedMap.isEmpty() ? savedMap : null;
            case 26:
                Receiver receiver5 = (Receiver) obj;
                return obj2;
            case 27:
                Receiver receiver6 = (Receiver) obj;
                Settings settings = (Settings) obj2;
                // Pairs the title with the kind, resolved against Resolver.DEFAULT and the
                // receiver.
                return ListFactory.arrayToList(new Object[]{settings.title, Resolver.resolve(settings.kind, Resolver.DEFAULT, receiver6)});
            case 28:
                Receiver receiver9 = (Receiver) obj;
                return ((Wrapper) obj2).value;
            default:
                Receiver receiver7 = (Receiver) obj;
                Range range = (Range) obj2;
                // Range becomes [min, max].
                return ListFactory.arrayToList(new Float[]{range.min, range.max});
        }
    }
}
