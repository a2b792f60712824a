/*
 * Packs many one-argument callbacks into a single Function1 class. The kind fixed at construction
 * selects one branch of invoke, which casts the captured receiver, the captured argument and the
 * call's p1 to that branch's types. Kinds 0 to 28 each have a case, and every other kind falls to
 * the last branch. Some branches only forward the three values to a static helper and return its
 * result. The rest do their work inline, such as removing a handle from a registry, resuming a
 * waiting continuation, drawing a layer with an overlay, dispatching input to nodes or launching a
 * sign-in activity, and return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.accounts.CreateAppleUserAccount;
import com.dalvavel.concepts.accounts.CreateGoogleUserAccount;
import com.dalvavel.concepts.accounts.CreateUserAccount;
import com.dalvavel.concepts.accounts.apple.view.AppleSignInView;
import com.dalvavel.concepts.accounts.model.CoroutineAdaptersKt;
import com.dalvavel.concepts.accounts.view.AccountSignedInView;
import com.dalvavel.concepts.apple.AppleAuthInterface;
import com.dalvavel.concepts.compose.ConceptsTextFieldKt;
import com.dalvavel.concepts.core.Cloud.CloudAccountController;
import com.dalvavel.concepts.core.Cloud.CloudResult;
import com.dalvavel.concepts.core.Cloud.UserIdentifierType;
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire;
import com.dalvavel.concepts.core.ReportReason;
import com.dalvavel.concepts.core.ui.QuickClearAction;
import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.dialog.ComposeAlertView;
import com.dalvavel.concepts.dialog.DModeDialogContentKt;
import com.dalvavel.concepts.dialog.DModeToggle;
import com.dalvavel.concepts.gallery.FixedSearchView;
import com.dalvavel.concepts.objects.compose.component.ComponentKt;
import com.dalvavel.concepts.storage.DbFolderGrouping;
import com.dalvavel.concepts.storage.DbFolderSorting;
import com.dalvavel.concepts.storage.FolderGroupingDao_Impl;
import com.dalvavel.concepts.storage.FolderSortingDao_Impl;
import com.dalvavel.concepts.storage.db.DbGDriveIndexState;
import com.dalvavel.concepts.storage.db.GDriveIndexDao_Impl;
import com.dalvavel.concepts.store.databinding.CouponDialogBinding;
import com.dalvavel.concepts.store.dialog.CouponDialog;

import java.io.IOException;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker2 implements Function1 {
    public final Object argument;
    public final Object receiver;

    /**
     * Branch selector read on every invoke; it is final, so one instance always runs the same
     * branch.
     */
    public final int kind;
    /**
     * receiver and argument must have the types the chosen kind casts them to; a mismatch shows up
     * only as a ClassCastException when invoke runs, not here.
     */
    public ActionInvoker2(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 is the value supplied by whoever calls this Function1; each branch casts it to its
        // own expected type as well.
        switch (kind) {
            case 0: {
                HandleRegistry registry = (HandleRegistry) receiver;
                RegisteredHandle handle = (RegisteredHandle) argument;
                Throwable th = (Throwable) p1;
                // The handle is removed whatever the Throwable's value is, including null.
                registry.remove(handle);
                return Unit.INSTANCE;
            }
            case 1:
                // Forwarding kind: the captured pair and p1 go straight to a static helper, and
                // its return value becomes the result of invoke; kinds 1 to 4, 11, 12, 14 to 19,
                // 21, 25, 27, 28 and the default branch work this way.
                return AccountSignedInView.onEmailEditorDone(
                        (AccountSignedInView) receiver, (AccountsViewModel) argument, (TextView) p1);
            case 2:
                return AlertDialogs.invokeQuickClearConfirm(
                        (Function2) receiver, (QuickClearAction) argument, (Boolean) p1);
            case 3:
                return AlertDialogs.dismissWithReportReason(
                        (ComposeAlertView) receiver, (Function1) argument, (ReportReason) p1);
            case 4:
                return AppleSignInView.finishLogin(
                        (WebView) receiver, (Function1) argument, (AppleAuthInterface.Credentials) p1);
            case 5: {
                ResultSession sReceiver = (ResultSession) receiver;
                ResultAwaiter sArgument = (ResultAwaiter) argument;
                ResultEvent event = (ResultEvent) p1;
                // The pending job is cancelled before the waiter is resumed, so the cancel is
                // issued before the waiting code continues.
                CancelHandle pendingJob = sReceiver.pendingJob;
                if (pendingJob != null) {
                    pendingJob.cancel();
                }
                // Both references are cleared after use, so a second event finds nothing to cancel
                // or resume and just returns Unit.
                sReceiver.pendingJob = null;
                ResumableContinuation continuation = sArgument.continuation;
                if (continuation != null) {
                    continuation.resume(Unit.INSTANCE);
                }
                sArgument.continuation = null;
                return Unit.INSTANCE;
            }
            case 6: {
                DrawPath path = (DrawPath) receiver;
                FillBrush brush = (FillBrush) argument;
                LayerDrawScope scope = (LayerDrawScope) p1;
                // The layer's own content is drawn first so the path fill lands on top of it;
                // swapping the two calls would paint the content over the fill instead.
                scope.drawLayerContent();
                ShapeDrawing.fillPath(scope, path, brush, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 7: {
                SessionResultAdapter sReceiver = (SessionResultAdapter) receiver;
                FillBrush brush = (FillBrush) argument;
                LayerDrawScope scope = (LayerDrawScope) p1;
                scope.drawLayerContent();
                // Same as kind 6, except the path comes from the adapter's session field.
                ShapeDrawing.fillPath(scope, sReceiver.session, brush, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 8: {
                RequestHolder holder = (RequestHolder) receiver;
                ContinuationRequest request = (ContinuationRequest) argument;
                Throwable th = (Throwable) p1;
                // The holder's target is cast to RequestQueue, and the request is dropped from
                // that queue whatever Throwable arrives.
                RequestQueue queue = (RequestQueue) holder.target;
                queue.removeRequest(request);
                return Unit.INSTANCE;
            }
            case 9: {
                InputEvent event = (InputEvent) receiver;
                BooleanHolder handled = (BooleanHolder) argument;
                InputEventNode node = (InputEventNode) p1;
                // handled is shared across calls, so once any node consumes the event it stays
                // true for every later node.
                boolean consumed = node.onInputEvent(event);
                handled.value |= consumed;
                // Returns true only while no node so far has consumed the event; for example,
                // nodes that report false, true, false yield true, false, false.
                return Boolean.valueOf(!handled.value);
            }
            case 10: {
                ScrollInputEvent event = (ScrollInputEvent) receiver;
                BooleanHolder handled = (BooleanHolder) argument;
                InputEventNode node = (InputEventNode) p1;
                // Same accumulation as kind 9, but the node is asked through its scroll-event
                // handler.
                boolean consumed = node.onScrollInputEvent(event);
                handled.value |= consumed;
                return Boolean.valueOf(!handled.value);
            }
            case 11:
                return ComponentKt.clearFocusAndInvoke(
                        (Function0) receiver, (CompositionLocalValue) argument, (InteractionEvent) p1);
            case 12:
                return ConceptsTextFieldKt.onFocusStateChanged(
                        (Function0) receiver, (MutableValueState) argument, (FocusStateValue) p1);
            case 13: {
                HighlightState highlight = (HighlightState) receiver;
                FillBrush brush = (FillBrush) argument;
                LayerDrawScope scope = (LayerDrawScope) p1;
                scope.drawLayerContent();
                // The brush overlay is drawn over the content only when hovered or focused is
                // true; with both false, only the layer content is drawn.
                if (((Boolean) highlight.hovered.getValue()).booleanValue()
                        || ((Boolean) highlight.focused.getValue()).booleanValue()) {
                    ShapeDrawing.fillRect(scope, brush, 0L, 0L, 0.0f, null, 126);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 14:
                return CoroutineAdaptersKt.googleSignUpCallback(
                        (CloudAccountController) receiver, (CreateGoogleUserAccount) argument, (CloudResult) p1);
            case 15:
                return CoroutineAdaptersKt.appleSignUpCallback(
                        (CloudAccountController) receiver, (CreateAppleUserAccount) argument, (CloudResult) p1);
            case 16:
                return CoroutineAdaptersKt.setUserQuestionnaireCallback(
                        (CloudAccountController) receiver, (UserQuestionnaire) argument, (CloudResult) p1);
            case 17:
                return CoroutineAdaptersKt.disconnectSocialCallback(
                        (CloudAccountController) receiver, (UserIdentifierType) argument, (CloudResult) p1);
            case 18:
                return CoroutineAdaptersKt.emailSignUpCallback(
                        (CloudAccountController) receiver, (CreateUserAccount) argument, (CloudResult) p1);
            case 19:
                return CouponDialog.onDoneAction(
                        (CouponDialog) receiver, (CouponDialogBinding) argument, (TextView) p1);
            case 20: {
                CancellationSignal cancellationSignal = (CancellationSignal) receiver;
                SignInController controller = (SignInController) argument;
                Context context = controller.context;
                SignInResult result = (SignInResult) p1;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // If the cancellation signal has already fired, no activity is started and nothing
                // is reported.
                if (CancellationChecker.isSignalCanceled(cancellationSignal)) {
                    return Unit.INSTANCE;
                }
                // The intent carries the controller's result receiver, attached under the
                // BEGIN_SIGN_IN label, and the result's pending intent as an extra.
                Intent intent = new Intent(context, HiddenActivity.class);
                GetCredentialUtil.attachResultReceiver(controller.resultReceiver, intent, "BEGIN_SIGN_IN");
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.pendingIntent);
                try {
                    // A failure to start the activity is not rethrown; it is reported through the
                    // controller's callback executor instead, unless the signal was cancelled in
                    // the meantime.
                    context.startActivity(intent);
                } catch (Exception e) {
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!CancellationChecker.isSignalCanceled(cancellationSignal)) {
                        controller.getCallbackExecutor().execute(new AvailabilityService(25, controller));
                    }
                }
                return Unit.INSTANCE;
            }
            case 21:
                return DModeDialogContentKt.saveToggleValue(
                        (DModeToggle) receiver, (MutableValueState) argument, (Boolean) p1);
            case 22: {
                EntityDao dao = (EntityDao) receiver;
                NamedValue namedValue = (NamedValue) argument;
                ResultData resultData = (ResultData) p1;
                // The insert adapter receives p1 first and the captured value second.
                dao.insertAdapter.insert(resultData, namedValue);
                return Unit.INSTANCE;
            }
            case 23: {
                LockOwner lockOwner = (LockOwner) receiver;
                ThreadGuardedTask threadGuardedTask = (ThreadGuardedTask) argument;
                IOException cause = (IOException) p1;
                // onFailure runs while holding lockOwner's monitor, so it cannot interleave with
                // other code synchronized on the same object; the IOException is not passed on.
                synchronized (lockOwner) {
                    threadGuardedTask.onFailure();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                IndexedValue indexedValue = (IndexedValue) receiver;
                ScrollableNode node = (ScrollableNode) argument;
                long scrollDelta = ((ScrollDelta) p1).packedValue;
                float scrollValue;
                // Reverse direction flips the sign of both packed components before the axis is
                // picked; for example, a delta of 10 becomes -10.
                if (node.reverseDirection) {
                    scrollValue = -1.0f;
                } else {
                    scrollValue = 1.0f;
                }
                long reversedDelta = OffsetMath.scale(scrollValue, scrollDelta);
                ScrollOrientation axisValue = node.orientation;
                ScrollConfig scrollAxis = ScrollConfigs.defaultConfig;
                // The long packs two floats: vertical nodes read the low 32 bits and horizontal
                // nodes read the high 32 bits, and the raw bits are then turned back into a float.
                boolean isVertical = axisValue == ScrollOrientation.Vertical;
                int axisComponent;
                if (isVertical) {
                    axisComponent = (int) (reversedDelta & 0xFFFFFFFFL);
                } else {
                    axisComponent = (int) (reversedDelta >>> 32);
                }
                float deltaFloat = Float.intBitsToFloat(axisComponent);
                switch (indexedValue.index) {
                    case 0: {
                        AnchoredDragState dragState = (AnchoredDragState) indexedValue.value;
                        DragScope dragScope = dragState.dragScope;
                        MutableFloatValue scrollState = dragState.offset;
                        float scrollValueF;
                        // A NaN offset is treated as 0; for example, an offset of NaN with a delta
                        // of 40 gives 40 before clamping.
                        if (Float.isNaN(scrollState.getFloatValue())) {
                            scrollValueF = 0.0f;
                        } else {
                            scrollValueF = scrollState.getFloatValue();
                        }
                        float newScrollValue = scrollValueF + deltaFloat;
                        // The smallest and largest anchor positions become the clamp bounds; with
                        // no anchors, both bounds are NaN.
                        Float smallest = FloatCollections.minOrNull((Iterable) dragState.getAnchors().positions.values());
                        float minValue = smallest != null ? smallest.floatValue() : Float.NaN;
                        Iterable iterable2 = (Iterable) dragState.getAnchors().positions.values();
                        Float largest = null;
                        Iterator iterator2 = iterable2.iterator();
                        if (iterator2.hasNext()) {
                            float maxValue = ((Number) iterator2.next()).floatValue();
                            while (iterator2.hasNext()) {
                                maxValue = Math.max(maxValue, ((Number) iterator2.next()).floatValue());
                            }
                            largest = maxValue;
                        }
                        float clampedValue = MathUtils.clamp(newScrollValue, minValue,
                                largest != null ? largest.floatValue() : Float.NaN);
                        AnchoredDragState targetState = dragScope.state;
                        // The clamped offset is written to the drag scope's state rather than to
                        // dragState, and that state's last velocity is zeroed alongside it.
                        targetState.offset.setFloatValue(clampedValue);
                        targetState.lastVelocity.setFloatValue(0.0f);
                        return Unit.INSTANCE;
                    }
                    // Any other index treats the value as a pipeline and hands the single-axis
                    // delta, boxed as a Float, to its callback.
                    default: {
                        Object callback = ((DeliveryPipeline) indexedValue.value).callback;
                        ((Function1) callback).invoke(deltaFloat);
                        return Unit.INSTANCE;
                    }
                }
            }
            case 25:
                return FixedSearchView.onSearchDone(
                        (FixedSearchView) receiver, (Context) argument, (TextView) p1);
            case 26: {
                HandleRegistry registry = (HandleRegistry) receiver;
                JobHolder jobHolder = (JobHolder) argument;
                Throwable th = (Throwable) p1;
                registry.remove(jobHolder);
                return Unit.INSTANCE;
            }
            case 27:
                return FolderGroupingDao_Impl.saveGroupBody(
                        (FolderGroupingDao_Impl) receiver, (DbFolderGrouping) argument, (ResultData) p1);
            case 28:
                return FolderSortingDao_Impl.saveSortingBody(
                        (FolderSortingDao_Impl) receiver, (DbFolderSorting) argument, (ResultData) p1);
            // Any kind outside 0 to 28 lands here, so an unexpected kind is cast to the GDrive
            // index types rather than rejected.
            default:
                return GDriveIndexDao_Impl.runSetState(
                        (GDriveIndexDao_Impl) receiver, (DbGDriveIndexState) argument, (ResultData) p1);
        }
    }
}
