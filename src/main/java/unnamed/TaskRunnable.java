/*
 * Packs many small deferred jobs into one Runnable: kind picks the job, and target holds the
 * object it acts on, cast back to the needed type inside run. Most kinds forward to one method of
 * the target or of a view class. A few do more work inline, such as completing fragment
 * transitions, refreshing the audio session id, delivering a player message and loading emoji
 * metadata. Kinds 10 and 11 come from the player constructors, and any kind not matched runs the
 * last branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.google.android.material.button.MaterialButton;
import com.google.ar.imp.view.View;
import com.helpshift.Helpshift;
import com.helpshift.migrator.MigrationFailureLogProvider;
import com.helpshift.proactive.HelpshiftProactiveAPIConfigCollector;
import com.helpshift.user.InternalUserLoginEventListener;
import com.dalvavel.concepts.dialog.DeleteAccountView;
import com.dalvavel.concepts.dialog.EnterTextDialogView;
import com.dalvavel.concepts.importsupport.ImportImagesGalleryView;
import com.dalvavel.concepts.importsupport.ImportImagesView;
import com.dalvavel.concepts.layers.view.LayerItemView;
import com.dalvavel.concepts.overlays.ExportOverlayView;
import com.dalvavel.concepts.utility.ImmersiveBehaviorGeneral;
import com.dalvavel.concepts.view.DialogBackup;
import com.dalvavel.concepts.view.DialogWorkspace;
import com.dalvavel.concepts.view.GesturesSettingsView;
import com.dalvavel.concepts.view.GridSettingsView;
import com.dalvavel.concepts.view.KeyboardShortcutsView;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Keeps only the message, not the player, and fixes kind 11.
     */
    public TaskRunnable(PlayerImpl playerImpl, PlayerMessage playerMessage) {
        this.kind = 11;
        this.target = playerMessage;
    }

    /**
     * Keeps the player and fixes kind 10; the int argument is not stored.
     */
    public TaskRunnable(PlayerImpl playerImpl, int i) {
        this.kind = 10;
        this.target = playerImpl;
    }

    /**
     * Loads emoji metadata in three stages. It fetches the font, builds a Typeface and a
     * MetadataRepo from the mapped font file, then reports the repo to the callback. Any throw
     * along the way, including a non-OK fetch code, ends in onFailed instead, and finish runs on
     * both paths.
     */
    private final void loadEmojiMetadata() {
        MetadataLoader metadataLoader = (MetadataLoader) this.target;
        // With no callback registered, the load returns before any fetch.
        synchronized (metadataLoader.lock) {
            if (metadataLoader.callback == null) {
                return;
            }
        }
        try {
            FontResult fetchFonts = metadataLoader.fetchFonts();
            int i = fetchFonts.resultCode;
            if (i == 2) {
                // Only acquires and releases the lock.
                synchronized (metadataLoader.lock) {
                }
            }
            // Any code other than 0 throws, and the outer catch turns that into onFailed.
            if (i != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
            }
            MetadataRepo metadataRepo;
            try {
                Method method = EmojiReflection.traceMethod;
                // Trace sections nest, with the outer one covering the whole typeface build. Each
                // is closed in a finally so begin and end calls stay paired even when a step
                // throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                MetadataFontReader metadataFontReader = metadataLoader.fontReader;
                Context context = metadataLoader.context;
                metadataFontReader.getClass();
                FontResult[] fonts = new FontResult[]{fetchFonts};
                Trace.beginSection(TraceLabels.truncate("TypefaceCompat.createFromFontInfo"));
                Typeface e;
                try {
                    e = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer j = SuspendRunner.mapFile(metadataLoader.context, fetchFonts.uri);
                // A missing buffer or Typeface is reported as a failure rather than building a
                // repo from partial data.
                if (j == null || e == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Method method2 = EmojiReflection.traceMethod;
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new MetadataRepo(e, MetadataReader.read(j));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, and delivery is skipped if it is null.
            synchronized (metadataLoader.lock) {
                EmojiCallback emojiCallback = metadataLoader.callback;
                if (emojiCallback != null) {
                    emojiCallback.onLoaded(metadataRepo);
                }
            }
            metadataLoader.finish();
        } catch (Throwable th) {
            synchronized (metadataLoader.lock) {
                EmojiCallback emojiCallback2 = metadataLoader.callback;
                if (emojiCallback2 != null) {
                    emojiCallback2.onFailed(th);
                }
            }
            metadataLoader.finish();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts target to the type its kind was built with; a mismatched target fails
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                androidx.fragment.app.g controller = (androidx.fragment.app.g) this.target;
                // Logs only when z.M(2) returns true, then calls completeEffect on every entry of
                // the controller's list, in list order.
                if (androidx.fragment.app.z.M(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                ArrayList arrayList = controller.c;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((TransitionInfo) arrayList.get(i)).operation.completeEffect(controller);
                }
                return;
            case 1:
                ((Activatable) this.target).setActive(false);
                return;
            case 2:
                ((Refreshable) this.target).refresh();
                return;
            case 3:
                DelegateHolder delegateHolder = (DelegateHolder) this.target;
                delegateHolder.delegate.execute();
                return;
            case 4:
                DeleteAccountView.focusConfirmText((DeleteAccountView) this.target);
                return;
            case 5:
                DialogBackup.refreshState((DialogBackup) this.target);
                return;
            case 6:
                DialogWorkspace.showKeyboardOn((EditText) this.target);
                return;
            case 7:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.target;
                // Copies the popup state into both the end icon's checked state and the dirty
                // flag, so both match whether the popup is showing now.
                boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.setEndIconChecked(isPopupShowing);
                dropdownDelegate.dropdownPopupDirty = isPopupShowing;
                return;
            case 8:
                EnterTextDialogView.focusAndShowKeyboard((EnterTextDialogView) this.target);
                return;
            case 9:
                AudioPlayer player = (AudioPlayer) this.target;
                ThreadStateHolder sessionIdState = player.audioSessionIdState;
                Context context = player.context;
                // AudioManager returns -1 when it cannot generate an id, and that value is stored
                // as 0. If the stored id already equals the new one, nothing is sent, so a -1
                // followed by a stored 0 causes no update.
                int audioSessionId = AudioServices.getAudioManager(context).generateAudioSessionId();
                if (audioSessionId == -1) {
                    audioSessionId = 0;
                }
                Looper looper = Looper.myLooper();
                Object currentId;
                // Reads whichever copy belongs to the calling thread's looper; a call from neither
                // the background nor the foreground looper fails the state check.
                if (looper == ((HandlerWrapper) sessionIdState.backgroundHandler).handler.getLooper()) {
                    currentId = sessionIdState.backgroundState;
                } else {
                    Checks.checkState(looper == ((HandlerWrapper) sessionIdState.foregroundHandler).handler.getLooper());
                    currentId = sessionIdState.foregroundState;
                }
                if (((Integer) currentId).intValue() != audioSessionId) {
                    Integer newId = audioSessionId;
                    // The foreground copy is set at once and the background copy through a posted
                    // update, which is skipped if the background thread has ended.
                    sessionIdState.foregroundState = newId;
                    StateUpdateRunnable update = new StateUpdateRunnable(sessionIdState, newId, 0);
                    HandlerWrapper background = (HandlerWrapper) sessionIdState.backgroundHandler;
                    if (background.handler.getLooper().getThread().isAlive()) {
                        background.post(update);
                    }
                    // Both renderer types, 1 and 2, receive message 10 with the new id.
                    player.sendRendererMessage(1, 10, audioSessionId);
                    player.sendRendererMessage(2, 10, audioSessionId);
                }
                return;
            case 10:
                PlayerImpl playerImpl = (PlayerImpl) this.target;
                AnalyticsCollector analyticsCollector = playerImpl.analyticsCollector;
                // Sends analytics event 1034, stamped with the current event time.
                analyticsCollector.sendEvent(analyticsCollector.generateEventTime(), 1034, new ExhaustiveWhenKt(13));
                return;
            case 11:
                PlayerMessage playerMessage = (PlayerMessage) this.target;
                try {
                    // The empty synchronized block only acquires and releases the message's
                    // monitor before delivery.
                    synchronized (playerMessage) {
                    }
                    try {
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                    } finally {
                        // Marked processed in a finally, so the message counts as processed even
                        // when the handler throws.
                        playerMessage.markAsProcessed(true);
                    }
                } catch (PlayerFailure e) {
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    Errors.propagate(e);
                }
                return;
            case 12:
                ExportOverlayView.refreshLayout((ExportOverlayView) this.target);
                return;
            // Hands the callback a layout info built around NullSentinel.INSTANCE.
            case 13:
                ((ResultCallback) this.target).accept(new WindowLayoutInfo2(NullSentinel.INSTANCE));
                return;
            case 14:
                loadEmojiMetadata();
                return;
            case 15:
                ArrayList listeners = ((androidx.fragment.app.z) this.target).n;
                int listenerCount = listeners.size();
                // Calls only getClass on each listener, which throws NullPointerException for a
                // null entry and does nothing else.
                for (int i = 0; i < listenerCount; i++) {
                    ((FragmentListener) listeners.get(i)).getClass();
                }
                return;
            case 16:
                GesturesSettingsView.addSettingsListener((GesturesSettingsView) this.target);
                return;
            case 17:
                GridSettingsView.toggleColorWheelOf((GridSettingsView) this.target);
                return;
            case 18:
                Helpshift.o((HelpshiftProactiveAPIConfigCollector) this.target);
                return;
            case 19:
                ImmersiveBehaviorGeneral.applyImmersiveMode((ImmersiveBehaviorGeneral) this.target);
                return;
            case 20:
                ((View) this.target).drainAllExecutorsForTest();
                return;
            case 21:
                ImportImagesGalleryView.onImageImported((ImportImagesGalleryView) this.target);
                return;
            case 22:
                ImportImagesView.requestFlipperLayout((ViewFlipper) this.target);
                return;
            case 23:
                InternalUserLoginEventListener.a((InternalUserLoginEventListener) this.target);
                return;
            case 24:
                KeyboardShortcutsView.clearErrorFor((KeyboardShortcutsView) this.target);
                return;
            case 25:
                ((PendingAction) this.target).perform();
                return;
            case 26:
                LayerItemView.startRenaming((LayerItemView) this.target);
                return;
            case 27:
                CancellableJob job = (CancellableJob) this.target;
                // A null target is allowed here and skipped; otherwise cancel is called with a
                // null argument.
                if (job != null) {
                    job.cancel(null);
                }
                return;
            case 28:
                MaterialButton.a((MaterialButton) this.target);
                return;
            // Kinds above 28 and any negative kind run this branch.
            default:
                MigrationFailureLogProvider.a((MigrationFailureLogProvider) this.target);
                return;
        }
    }
}
