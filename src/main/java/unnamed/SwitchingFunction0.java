/*
 * A zero-argument function that stores a kind number and two captured objects, and on invoke runs
 * the action that kind selects. The actions are direct delegations to UI callbacks, regex
 * matching, network-callback cleanup, a shared preferences lookup, a text-classification launch, a
 * coroutine launch, handle positioning for a selection, outcome delivery and event forwarding.
 * Each branch casts first and second to the types it needs, so a kind must be paired with matching
 * objects at construction. Kinds 0 through 19 have their own case, and every other value falls to
 * the default ZipMetadataLoader lookup. Any Throwable from a branch leaves invoke unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.common.WorkspacePositionsXKt;
import com.dalvavel.concepts.common.model.Size;
import com.dalvavel.concepts.compose.ReportPackKt;
import com.dalvavel.concepts.core.ReportReason;
import com.dalvavel.concepts.core.ui.Attribution;
import com.dalvavel.concepts.dialog.SyncConflictView;
import com.dalvavel.concepts.presenter.SelectionView;
import com.dalvavel.concepts.reengagement.ReengagementView;
import com.dalvavel.concepts.reminder.compose.ReminderPopupComposableKt;
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.store.StoreFragmentCompositionKt;
import com.dalvavel.concepts.store.compose.StoreContentsKt;
import com.dalvavel.concepts.store.compose.StoreFrontKt;
import com.dalvavel.concepts.store.compose.StoreKt;
import com.dalvavel.concepts.store.model.Footer;
import com.dalvavel.concepts.store.model.PricingButton;
import com.dalvavel.concepts.store.model.StoreGroupContent;
import com.dalvavel.concepts.store.model.StoreState;
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.zip.ZipEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchingFunction0 implements Function0 {
    /**
     * A kind paired with objects of the wrong types fails in invoke with ClassCastException, which
     * is rethrown as is.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchingFunction0(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind 17 function with resultHolder as first and onError as second, the order in
     * which case 17 casts them; holder is not stored.
     */
    public SwitchingFunction0(ContextHolder holder, ResultHolder resultHolder, ErrorConsumer onError) {
        this(17, resultHolder, onError);
    }

    @Override
    public final Object invoke() {
        // Catching Throwable and rethrowing it through sneakyThrow lets checked exceptions from
        // the branches leave invoke even though invoke declares none. One example is
        // PendingIntent.CanceledException in kind 14 below API 34.
        try {
            switch (kind) {
                case 0:
                    // Kinds 0, 2 to 5, 8 to 13, 19 and the default pass first and second straight
                    // to one delegate and return its result.
                    return ReengagementView.manageSubscriptions(
                            ((ReengagementView) first), ((ValueProvider) second)
                    );
                case 1:
                    {
                        PatternRegex regex = (PatternRegex) first;
                        CharSequence input = (CharSequence) second;
                        // Kind 1 builds a Matcher over the captured input and hands it to
                        // RegexSupport.findMatch with start index 0.
                        Matcher matcher = regex.pattern.matcher(input);
                        return RegexSupport.findMatch(matcher, 0, input);
                    }
                case 2:
                    return ReminderPopupComposableKt.onReminderAction(
                            ((Function1) first), ((PurchaseReminderViewModel.State) second)
                    );
                case 3:
                    return ReportPackKt.onReportSubmit(
                            ((Function1) first), ((MutableValue) second)
                    );
                case 4:
                    return ReportPackKt.onReasonSelected(
                            ((ReportReason) first), ((MutableValue) second)
                    );
                case 5:
                    return SelectionView.onAttributionClicked(
                            ((Attribution) first), ((SelectionView) second)
                    );
                case 6:
                    {
                        ConstraintListener listener = (ConstraintListener) first;
                        ConnectivityManager connectivityManager = (ConnectivityManager) second;
                        // The removal, the empty check and the unregister all happen under
                        // SharedNetworkCallback.LOCK, so no other code synchronized on LOCK can
                        // run between the check and the teardown.
                        synchronized (SharedNetworkCallback.LOCK) {
                            Map listeners = SharedNetworkCallback.LISTENERS;
                            listeners.remove(listener);
                            // the shared callback is dropped once its last listener is gone
                            if (listeners.isEmpty()) {
                                WorkLogger.get().debug(ConstraintControllerTags.TAG,
                                        "NetworkRequestConstraintController unregister shared callback");
                                connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.INSTANCE);
                                // The cached network, the cached capabilities and the registered
                                // flag are cleared in the same locked step, so none of them is
                                // left stale once the callback is unregistered.
                                SharedNetworkCallback.lastCapabilities = null;
                                SharedNetworkCallback.lastNetwork = null;
                                SharedNetworkCallback.registered = false;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        // Mode 0 is Context.MODE_PRIVATE.
                        SharedPreferences sharedPreferences = ((Context) first)
                                .getSharedPreferences((String) second, 0);
                        return sharedPreferences;
                    }
                case 8:
                    return StoreContentsKt.onGroupContentClicked(
                            ((Function1) first), ((StoreGroupContent) second)
                    );
                case 9:
                    return StoreContentsKt.onPricingButtonClicked(
                            ((Function1) first), ((PricingButton) second)
                    );
                case 10:
                    return StoreFragmentCompositionKt.buyClicked(
                            ((OnboardingStoreViewModel) first), ((Map.Entry) second)
                    );
                case 11:
                    return StoreFrontKt.onFooterClicked(
                            ((Footer) first), ((Function1) second)
                    );
                case 12:
                    return StoreKt.onStoreAction(
                            ((Function1) first), ((StoreState) second)
                    );
                case 13:
                    return SyncConflictView.onConflictResolved(
                            ((Function1) first), ((SyncConflictView) second)
                    );
                case 14:
                    {
                        Context context = (Context) first;
                        TextClassification classification = (TextClassification) second;
                        String text = classification.getText();
                        // The request code is the classified text's hashCode, or 0 when there is
                        // no text, so different texts get distinct PendingIntents. 201326592 is
                        // 0x0C000000, which is FLAG_UPDATE_CURRENT together with FLAG_IMMUTABLE.
                        PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0,
                                classification.getIntent(), 201326592);
                        // From API 34 the send carries options from
                        // BackgroundStartOptions.allowBackgroundStart, and a CanceledException is
                        // only logged. On older versions send has no catch, so a canceled intent
                        // propagates through sneakyThrow.
                        if (Build.VERSION.SDK_INT >= 34) {
                            try {
                                activity.send(BackgroundStartOptions.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                            } catch (PendingIntent.CanceledException e) {
                                Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                            }
                        } else {
                            activity.send();
                        }
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) first;
                        Function1 block = (Function1) second;
                        // Kind 15 launches a ScopedBlock wrapping block in scope with
                        // StartMode.UNDISPATCHED, then returns Unit.
                        CoroutineLaunch.launch(scope, null, StartMode.UNDISPATCHED, new ScopedBlock(block, null, 14), 1);
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        SelectionManager manager = (SelectionManager) first;
                        // The container size is read from the MutableValue on every invoke; its
                        // high 32 bits are used further down as an integer width.
                        long containerSize = ((PackedSize) ((MutableValue) second).getValue()).packed;
                        PackedOffset dragPosition = manager.currentDragPosition();
                        // two packed NaN floats: an unspecified offset
                        long center = 9205357640488583168L;
                        // The result stays the unspecified offset unless every piece is present: a
                        // drag position, non-empty transformed text, a dragging handle, a layout
                        // state with a layout result, and text. If any of them is missing, that
                        // unspecified offset is returned.
                        if (dragPosition != null) {
                            long rawPosition = dragPosition.packed;
                            AnnotatedText transformed = manager.transformedText();
                            if (transformed != null && transformed.text.length() != 0) {
                                SelectionHandle handle = (SelectionHandle) manager.draggingHandle.getValue();
                                int mapped;
                                if (handle == null) {
                                    mapped = -1;
                                } else {
                                    // A null handle maps to -1 and also leaves the offset
                                    // unspecified. Mapped values 1 and 2 take the selection's high
                                    // 32 bits and 3 takes its low 32 bits; any other value ends in
                                    // WhenBranches.noMatch with a null result.
                                    mapped = SelectionManagerWhenMappings.$SwitchMap$unnamed$SelectionHandle[handle.ordinal()];
                                }
                                if (mapped != -1) {
                                    long rawOffset;
                                    if (mapped != 1 && mapped != 2) {
                                        if (mapped != 3) {
                                            WhenBranches.noMatch();
                                            return null;
                                        }
                                        long selection = manager.fieldValue().selection;
                                        int rangeSentinel = PackedTextRange.SENTINEL;
                                        rawOffset = selection & 0xffffffffL;
                                    } else {
                                        long selection = manager.fieldValue().selection;
                                        int rangeSentinel = PackedTextRange.SENTINEL;
                                        rawOffset = selection >> 32;
                                    }
                                    int textOffset = (int) rawOffset;
                                    LayoutStateHolder state = manager.state;
                                    if (state != null) {
                                        LayoutResultProxy layout = state.layoutResult();
                                        if (layout != null) {
                                            LayoutStateHolder currentState = manager.state;
                                            if (currentState != null) {
                                                AnnotatedText text = currentState.delegate.text;
                                                if (text != null) {
                                                    manager.offsetMapping.originalToTransformed(textOffset);
                                                    // Clamping keeps the offset inside the text before
                                                    // the line lookup; for example, offset 12 in a
                                                    // 10-character text becomes 10.
                                                    int clampedOffset = Ranges.clampInt(textOffset, 0, text.text.length());
                                                    // The drag position is converted into the layout's
                                                    // inner coordinates, and its x is the high 32 bits
                                                    // reread as float bits.
                                                    float dragX = Float.intBitsToFloat((int) (layout.toInnerCoordinates(rawPosition) >> 32));
                                                    LayoutResult result = layout.result;
                                                    Paragraphs paragraphs = result.paragraphs;
                                                    int line = paragraphs.lineForOffset(clampedOffset);
                                                    float lineLeft = result.lineLeft(line);
                                                    float lineRight = result.lineRight(line);
                                                    // Taking the min and max of the two edges keeps the
                                                    // clamp valid whichever edge is larger; for example,
                                                    // dragX 350 on a line spanning 0 to 100 gives
                                                    // clampedX 100.
                                                    float clampedX = Ranges.clampFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                    // A zero container size always accepts the clamped
                                                    // point. Otherwise the point is accepted only if the
                                                    // drag lies at most half the container width away.
                                                    // For example, width 200 allows a gap of 100, so the
                                                    // gap of 250 from the example above keeps the offset
                                                    // unspecified.
                                                    if (PackedSize.equalsPacked(containerSize, 0L)
                                                            || !(Math.abs(dragX - clampedX) > (int) (containerSize >> 32) / 2)) {
                                                        float top = paragraphs.lineTop(line);
                                                        // This is the vertical middle of the line: top 40
                                                        // and bottom 60 give 50.
                                                        float centerY = (paragraphs.lineBottom(line) - top) / 2.0F + top;
                                                        // Packs x's float bits into the high half and y's
                                                        // into the low half; masking y stops its sign
                                                        // extension from overwriting x.
                                                        center = (long) Float.floatToRawIntBits(clampedX) << 32
                                                                | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return new PackedOffset(center);
                    }
                case 17:
                    {
                        ResultHolder holder = (ResultHolder) first;
                        ErrorConsumer consumer = (ErrorConsumer) second;
                        // A SuccessOutcome goes to its callback when it has one; otherwise its
                        // value goes to the consumer. A FailureOutcome only reaches its callback,
                        // and any other outcome is dropped.
                        PendingOutcome outcome = (PendingOutcome) holder.result;
                        if (outcome instanceof SuccessOutcome) {
                            OutcomeCallback callback = ((SuccessOutcome) outcome).callback;
                            if (callback != null) {
                                callback.onOutcome(outcome);
                            } else {
                                try {
                                    consumer.consume(((SuccessOutcome) outcome).value);
                                } catch (IllegalArgumentException e) {
                                    // rejected values are ignored
                                }
                            }
                        } else if (outcome instanceof FailureOutcome) {
                            OutcomeCallback callback = ((FailureOutcome) outcome).callback;
                            if (callback != null) {
                                callback.onOutcome(outcome);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        Forwarder forwarder = (Forwarder) first;
                        // Kind 18 hands the event to the forwarder's sink, cast to EventSink.
                        ForwardedEvent event = (ForwardedEvent) second;
                        ((EventSink) forwarder.sink).accept(event);
                        return Unit.INSTANCE;
                    }
                case 19:
                    return WorkspacePositionsXKt.positionObjects(
                            ((LayoutData.Objects) first), ((Size) second)
                    );
                default:
                    // Every kind above 19 or below 0 lands here, not only 20.
                    return ZipMetadataLoader.getMap(
                            ((ValueRef) first), ((ZipEntry) second)
                    );
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original Throwable propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the throwable is thrown
        // exactly as received.
        throw (T) thrown;
    }
}
