/*
 * Single Runnable that multiplexes many small deferred tasks: taskId picks a branch, and target
 * and argument are cast to that branch's types, so a mismatched pair throws ClassCastException
 * when run, not when built. Branches 0 to 28 are explicit, and every other id, 29 included,
 * attaches a callback to a pending call. Some branches work together: branch 1 registers a
 * ReceiverAdapter for connectivity changes, branch 2 turns the active network into a numeric state
 * for a NetworkStateNotifier, and branch 26 starts a thread that runs branch 27 to release a wake
 * lock.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.webkit.WebView;

import androidx.media3.ui.PlayerView;

import com.android.extensions.xr.space.SpatialState;
import com.bugsnag.android.ndk.NativeBridge;
import com.helpshift.attachment.WebviewAttachmentCallbackProxy;
import com.helpshift.network.HSRequestData;
import com.helpshift.network.POSTNetwork;
import com.helpshift.notification.RequestUnreadMessageCountHandler;
import com.helpshift.user.UserManager;
import com.dalvavel.concepts.dialog.RenameView;
import com.dalvavel.concepts.dialog.SettingsOverlayView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import kotlin.Unit;

public final class TaskRunnable4 implements Runnable {
    /**
     * Chooses the branch in run; target and argument have no fixed type until this is known.
     */
    public final int taskId;
    public final Object target;
    public final Object argument;

    public TaskRunnable4(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        switch (taskId) {
            case 0 -> NativeBridge.a((NativeBridge) target, (NativeBridgeEvent) argument);
            case 1 -> {
                NetworkStateNotifier notifier = (NetworkStateNotifier) target;
                Context context = (Context) argument;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The notifier is wrapped in a ReceiverAdapter of kind 3; branch 2 below reads a
                // notifier back from a ReceiverAdapter's owner field.
                context.registerReceiver(new ReceiverAdapter(3, notifier), filter);
            }
            case 2 -> {
                // Classifies the active network and reports the result to the notifier.
                ReceiverAdapter receiver = (ReceiverAdapter) target;
                Context context = (Context) argument;
                NetworkStateNotifier notifier = (NetworkStateNotifier) receiver.owner;
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
                // State 0 is kept when there is no ConnectivityManager or reading the active
                // network throws SecurityException; the labeled block lets each exit skip straight
                // to reporting.
                int state = 0;
                lookup:
                if (manager != null) {
                    NetworkInfo info;
                    try {
                        info = manager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        break lookup;
                    }
                    // No active network, or one that is not connected, gives state 1.
                    if (info == null || !info.isConnected()) {
                        state = 1;
                    } else {
                        int type = info.getType();
                        // getType 1 gives 2, 6 gives 5, 9 gives 7, and any other type except 0, 4
                        // and 5 gives 8; those three fall through to the subtype switch below.
                        if (type != 0) {
                            if (type == 1) {
                                state = 2;
                                break lookup;
                            } else if (type != 4 && type != 5) {
                                if (type == 6) {
                                    state = 5;
                                } else if (type != 9) {
                                    state = 8;
                                } else {
                                    state = 7;
                                }
                                break lookup;
                            }
                        }

                        // Subtypes map as: 1 and 2 to 3; 3 through 12, 14, 15 and 17 to 4; 13 to
                        // 5; 18 to 2; everything else, including 16 and 19, to 6. For example type
                        // 0 with subtype 13 gives 5.
                        switch (info.getSubtype()) {
                            case 1:
                            case 2:
                                state = 3;
                                break;

                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                state = 4;
                                break;

                            case 13:
                                state = 5;
                                break;

                            case 18:
                                state = 2;
                                break;

                            case 20:
                                // Subtype 20 gives 9 only on API 29 or later; on older releases
                                // state keeps its initial 0.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    state = 9;
                                }
                                break;

                            default:
                                state = 6;
                        }
                    }
                }

                // On API 31 and later, state 5 is not reported directly: a NetworkTypeCallback is
                // registered and removed again, and this branch reports 5 itself only when that
                // throws a RuntimeException.
                if (Build.VERSION.SDK_INT >= 31 && state == 5) {
                    try {
                        Object systemService = context.getSystemService("phone");
                        TelephonyManager telephonyManager = (TelephonyManager) systemService;
                        // getClass forces a NullPointerException when there is no telephony
                        // service, which the catch turns into a report of 5.
                        telephonyManager.getClass();
                        NetworkTypeCallback callback = new NetworkTypeCallback(notifier);
                        telephonyManager.registerTelephonyCallback(notifier.executor, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        notifier.notifyStateChanged(5);
                    }
                } else {
                    notifier.notifyStateChanged(state);
                }
            }
            case 3 -> {
                ((ResultRegistry) target).setResult((ResultKey) argument, Unit.INSTANCE);
            }
            case 4 -> PlayerView.a((PlayerView) target, (Bitmap) argument);
            case 5 -> {
                WorkProcessor manager = (WorkProcessor) target;
                WorkId id = (WorkId) argument;
                // Listeners are notified while holding the processor's lock, in list order, each
                // with false as the second argument; size is read once before the loop.
                synchronized (manager.lock) {
                    ArrayList listeners = manager.listeners;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        ExecutionListener listener = (ExecutionListener) listeners.get(index);
                        index++;
                        listener.onExecuted(id, false);
                    }
                }
            }
            case 6 -> {
                ((UpdateReceiver) target).onUpdate((UpdatePayload) argument);
            }
            case 7 -> {
                RenameView.focusAndShowKeyboard((RenameView) target, (Context) argument);
            }
            case 8 -> RequestUnreadMessageCountHandler.a((RequestUnreadMessageCountHandler) target, (String) argument);
            case 9 -> {
                ((IconButton2) target).applyTypeface((Typeface) argument);
            }
            case 10 -> {
                ResultListener listener1 = (ResultListener) target;
                listener1.onResult((CallOutcome) argument);
            }
            case 11 -> SettingsOverlayView.dispatchPresentSetting((SettingsOverlayView.PresentSetting) target, (SettingsOverlayView) argument);
            case 12 -> {
                ConsumerHolder holder = (ConsumerHolder) target;
                WindowLayoutInfo2 info = (WindowLayoutInfo2) argument;
                holder.consumer.accept(info);
            }
            case 13 -> {
                Consumer consumer = (Consumer) target;
                SpatialStateTracker takeRatePublisher = (SpatialStateTracker) argument;
                float rate;
                // The tracker's monitor guards session and cachedValue; without a session the rate
                // is 0.
                synchronized (takeRatePublisher) {
                    if (takeRatePublisher.session == null) {
                        rate = 0.0f;
                    } else {
                        // A cachedValue of negative infinity makes the tracker refresh from
                        // stateSource before the value is read.
                        if (takeRatePublisher.cachedValue == Float.NEGATIVE_INFINITY) {
                            SpatialState state1 = (SpatialState) takeRatePublisher.stateSource.get();
                            takeRatePublisher.update(state1);
                        }
                        rate = takeRatePublisher.cachedValue;
                    }
                }
                // The consumer runs after the monitor is released, so it never holds the tracker's
                // lock.
                consumer.accept(rate);
            }
            case 14 -> {
                ((Consumer) target).accept((SpatialStateUpdate) argument);
            }
            case 15 -> {
                ((Consumer) target).accept((SpatialBoundsUpdate) argument);
            }
            case 16 -> {
                ((Consumer) target).accept((SpatialVisibilityUpdate) argument);
            }
            case 17 -> {
                SurfaceTextureHost surfaceHost = (SurfaceTextureHost) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                // The old texture and surface are saved before the fields are replaced, so they
                // can be released last.
                final SurfaceTexture previousSurfaceTexture = surfaceHost.surfaceTexture;
                final Surface previousSurface = surfaceHost.surface;
                Surface surface = new Surface(surfaceTexture);
                surfaceHost.surfaceTexture = surfaceTexture;
                surfaceHost.surface = surface;
                // Every listener's player is moved to the new Surface before the old objects are
                // released, so no player is left pointing at a released surface.
                for (PlayerComponentListener videoListener : (CopyOnWriteArrayList<PlayerComponentListener>) surfaceHost.surfaceListeners) {
                    PlayerImpl impl = videoListener.player;
                    impl.setVideoSurface(surface);
                }
                if (previousSurfaceTexture != null) {
                    previousSurfaceTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                }
            }
            case 18 -> {
                MultiModeDelegate delegate = (MultiModeDelegate) target;
                StateUpdate update = (StateUpdate) argument;
                // Delivers the update through the delegate's secondary dispatcher with 3 as the
                // second argument.
                CallbackDispatcher systemIdCallbacks = (CallbackDispatcher) delegate.secondary;
                systemIdCallbacks.deliver(update, 3);
            }
            case 19 -> {
                Runnable task = (Runnable) target;
                CompletionLatch resource = (CompletionLatch) argument;
                // markDone runs in finally, so the latch is marked even if the task throws; the
                // exception still propagates.
                try {
                    task.run();
                    return;
                } finally {
                    resource.markDone();
                }
            }
            case 20 -> UserManager.a((POSTNetwork) target, (HSRequestData) argument);
            case 21 -> UserManager.g((UserManager) target, (String) argument);
            case 22 -> {
                UserRepository repository = (UserRepository) target;
                UserInfo user = (UserInfo) argument;
                // A failed save is logged and swallowed, so the runnable finishes normally.
                try {
                    repository.userStore.save(user);
                } catch (Exception e) {
                    repository.diagnostics.logger.error("Failed to persist user info", e);
                }
            }
            case 23 -> {
                PlayerListenerAdapter listener5 = (PlayerListenerAdapter) target;
                AudioAttributesInfo audioAttributes = (AudioAttributesInfo) argument;
                PlayerComponentListener videoListener2 = (PlayerComponentListener) listener5.componentListener;
                String str = ArrayUtils.TAG;
                PlayerListenerAdapter.applyAudioAttributes((videoListener2.player.audioController), audioAttributes);
            }
            case 24 -> {
                PlayerListenerAdapter event = (PlayerListenerAdapter) target;
                PlayerParameters parameters = (PlayerParameters) argument;
                PlayerComponentListener videoListener3 = (PlayerComponentListener) event.componentListener;
                String str = ArrayUtils.TAG;
                PlayerImpl impl2 = videoListener3.player;
                // Parameters are stored on the player before listeners get event 25, so handlers
                // see the new value.
                impl2.parameters = parameters;
                impl2.listeners.sendEvent(25, new ParametersChangedEvent(parameters));
            }
            case 25 -> {
                PlayerListenerAdapter listener6 = (PlayerListenerAdapter) target;
                CounterSnapshot deviceInfo = (CounterSnapshot) argument;
                // The empty block acquires and releases deviceInfo's monitor, waiting for any
                // thread that holds it to finish first.
                synchronized (deviceInfo) {
                }
                PlayerComponentListener videoListener4 = (PlayerComponentListener) listener6.componentListener;
                String str = ArrayUtils.TAG;
                EventCollector impl3 = videoListener4.player.eventCollector;
                // An event time is built for the tracker's current period and sent under event id
                // 1020 with an EventTask taking 11 as its third argument.
                PeriodId current = (PeriodId) impl3.periodTracker.currentPeriod;
                EventTime info2 = impl3.createEventTime(current);
                EventTask item = new EventTask(info2, deviceInfo, 11);
                impl3.sendEvent(info2, 1020, item);
            }
            case 26 -> {
                WakeLockController controller = (WakeLockController) target;
                AtomicBoolean releaseWakeLockOnExit = (AtomicBoolean) argument;
                WakeLockManager wakeLockManager = (WakeLockManager) controller.wakeLockManager;
                wakeLockManager.getClass();
                // Release runs on its own named thread, and only when the flag is set at this
                // point.
                if (releaseWakeLockOnExit.get()) {
                    String str = "ExoPlayer:WakeLockManager";
                    TaskRunnable4 taskRunnable = new TaskRunnable4(27, wakeLockManager, releaseWakeLockOnExit);
                    Thread thread = new Thread(taskRunnable, str);
                    thread.start();
                }
            }
            case 27 -> {
                WakeLockManager wakeLockManager = (WakeLockManager) target;
                AtomicBoolean releaseWakeLockOnExit = (AtomicBoolean) argument;
                synchronized (wakeLockManager) {
                    // The flag is read again under the manager's monitor, since it may have been
                    // cleared after the thread was started; a missing wake lock is skipped.
                    if (releaseWakeLockOnExit.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockManager.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
            }
            case 28 -> WebviewAttachmentCallbackProxy.a((WebviewAttachmentCallbackProxy) target, (WebView) argument);
            default -> {
                PendingCall call = (PendingCall) target;
                CallCallback callback2 = (CallCallback) argument;
                // A cancelled call keeps its old callback, and the new one is never told it was
                // attached.
                if (!call.cancelled) {
                    call.callback = callback2;
                    callback2.onAttached(call);
                }
            }
        }
    }
}
