/*
 * Packs many unrelated deferred actions into one Runnable. kind picks the branch in run(), and arg
 * and obj are cast to that branch's types, so a mismatched pair fails with ClassCastException only
 * when run executes. Most branches hand the pair to a static helper or a listener method. A few do
 * more: completing futures and task sources, restoring button layout, or applying a queued
 * playback update. All three fields are final, so a posted instance always runs the same branch.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Rect;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.google.ar.imp.view.FrameScheduler;
import com.google.firebase.messaging.FirebaseMessaging;
import com.helpshift.Helpshift;
import com.helpshift.HelpshiftEventsListener;
import com.helpshift.chat.HSEventProxy;
import com.helpshift.concurrency.HSThreadingService;
import com.helpshift.core.HSContext;
import com.helpshift.faq.HSHelpcenterFragment;
import com.helpshift.notification.HSNotificationManager;
import com.helpshift.proactive.InAppViewManager;
import com.helpshift.proactive.ProactiveInappNotification;
import com.dalvavel.concepts.core.MeasurementDrawingScaleShortcut;
import com.dalvavel.concepts.dialog.EnterTextDialogView;
import com.dalvavel.concepts.dialog.SettingsOverlayView;
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView;
import com.dalvavel.concepts.view.DialogInteraction;
import com.dalvavel.concepts.view.DialogWorkspace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own cases; any other value, negatives included, takes the default
     * branch.
     */
    public final int kind;

    /**
     * First and second operands of the chosen action; their required types depend on kind.
     */
    public final Object arg;

    public final Object obj;

    public SwitchRunnable(int i, Object arg, Object obj) {
        kind = i;
        this.arg = arg;
        this.obj = obj;
    }

    @Override
    public void run() {
        Object arg = this.arg;
        Object obj = this.obj;
        // Loop index shared by the switch but used only by case 1.
        int i = 0;
        switch (kind) {
            case 0:
                xi2.j((View) arg, (Rect) obj);
                return;
            case 1: {
                androidx.fragment.app.g controller = (androidx.fragment.app.g) arg;
                ViewGroup container = (ViewGroup) obj;
                // Walks controller.c by index. For each entry whose fragment has a non-null view,
                // ql5.a receives the operation's a field, that view and the container; entries
                // without a view are skipped.
                ArrayList infos = controller.c;
                int size = infos.size();
                while (i < size) {
                    Object info = infos.get(i);
                    i++;
                    androidx.fragment.app.g0 operation = ((eg1) info).a;
                    View view = operation.c.getView();
                    if (view != null) {
                        ql5.a(operation.a, view, container);
                    }
                }
                return;
            }
            case 2: {
                vba listenerHolder = (vba) arg;
                // Hands the video size to the h listener of the fh1 stored in listenerHolder.u.
                o97 videoSize = (o97) obj;
                ((fh1) listenerHolder.u).h.onVideoSizeChanged(videoSize);
                return;
            }
            case 3: {
                Callable callable = (Callable) arg;
                h2 future = (di1) ((fv3) obj).u;
                // Completes the future with the callable's value through l, or with a thrown
                // Exception through m. Errors and other non-Exception throwables are not caught
                // and leave run.
                try {
                    future.l(callable.call());
                } catch (Exception e) {
                    future.m(e);
                }
                return;
            }
            // Cases 4 to 8 pass arg and obj unchanged to a static helper on the view class named
            // in each call.
            case 4:
                DialogInteraction.presentInteraction((SettingsOverlayView.PresentSetting.Interaction) arg, (DialogInteraction) obj);
                return;
            case 5:
                DialogWorkspace.applyScaleShortcut((DialogWorkspace) arg, (MeasurementDrawingScaleShortcut) obj);
                return;
            case 6:
                DialogWorkspace.presentWorkspace((SettingsOverlayView.PresentSetting.Workspace) arg, (DialogWorkspace) obj);
                return;
            case 7:
                DrawingOptionsPopupView.applyShowConfig((DrawingOptionsPopupView) arg, (DrawingOptionsPopupView.ShowConfig) obj);
                return;
            case 8:
                EnterTextDialogView.runAction((EnterTextDialogView) arg, (Function0) obj);
                return;
            case 9: {
                t32 player = (t32) arg;
                y32 update = (y32) obj;
                // Acknowledges update.a pending operations. For example, with J at 2 and update.a
                // at 1, J becomes 1: only the discontinuity fields below may change, and the
                // timeline update waits for the call that brings J to 0.
                int pendingOperationAcks = player.J -= update.a;
                boolean hasDiscontinuity = update.c;
                boolean reportDiscontinuity = true;
                // A discontinuity is stored in K and L even while acknowledgements are pending, so
                // it is reported with the update that finally brings the count to 0.
                if (hasDiscontinuity) {
                    player.K = update.d;
                    player.L = true;
                }
                if (pendingOperationAcks == 0) {
                    gt6 newTimeline = ((n35) update.e).a;
                    boolean wasEmpty = player.o0.a.p();
                    int windowIndex = -1;
                    // Going from a non-empty timeline to an empty one resets p0 to -1 and q0 to 0.
                    if (!wasEmpty && newTimeline.p()) {
                        player.p0 = -1;
                        player.q0 = 0L;
                    }
                    if (!newTimeline.p()) {
                        List timelines = Arrays.asList(((f55) newTimeline).h);
                        // e49.n receives whether the new timeline's child array has as many
                        // entries as player.p. Each q32 in player.p then gets the child timeline
                        // at the same index.
                        e49.n(timelines.size() == player.p.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((q32) player.p.get(index)).b = (gt6) timelines.get(index);
                        }
                    }
                    boolean pendingDiscontinuity = player.L;
                    long positionUs = -9223372036854775807L;
                    // A pending discontinuity is reported unless both timelines are empty, or both
                    // the period id b and the position d match player.o0. With nothing pending, no
                    // discontinuity is reported and windowIndex and positionUs stay at their
                    // initial values.
                    if (pendingDiscontinuity) {
                        int bothEmpty = ((n35) update.e).a.p() && player.o0.a.p() ? 1 : 0;
                        boolean samePeriod = ((n35) update.e).b.equals(player.o0.b);
                        int samePosition = ((n35) update.e).d == player.o0.s ? 1 : 0;
                        if (bothEmpty != 0 || samePeriod && samePosition != 0) {
                            reportDiscontinuity = false;
                        }
                        if (reportDiscontinuity) {
                            windowIndex = player.h();
                            // For a non-empty timeline whose period id b() is false, g fills
                            // period and the position is startUs plus period.e; for example,
                            // startUs 5000 and e 2000 give 7000. Otherwise d is used as is.
                            if (!newTimeline.p() && !((n35) update.e).b.b()) {
                                n35 playbackInfo = (n35) update.e;
                                m24 periodId = playbackInfo.b;
                                long startUs = playbackInfo.d;
                                Object periodUid = periodId.a;
                                et6 period = player.o;
                                newTimeline.g(periodUid, period);
                                positionUs = startUs + period.e;
                            } else {
                                positionUs = ((n35) update.e).d;
                            }
                        }
                    } else {
                        windowIndex = -1;
                        positionUs = -9223372036854775807L;
                        reportDiscontinuity = false;
                    }
                    // L is cleared before S runs, so this call consumes the pending discontinuity.
                    player.L = false;
                    player.S((n35) update.e, 1, reportDiscontinuity, player.K, positionUs, windowIndex, false);
                }
                return;
            }
            case 10: {
                FirebaseMessaging messaging = (FirebaseMessaging) arg;
                vm6 taskSource = (vm6) obj;
                // Completes taskSource with the result of messaging.a(), or fails it with any
                // Exception that call throws.
                try {
                    taskSource.b(messaging.a());
                } catch (Exception e) {
                    taskSource.a(e);
                }
                return;
            }
            // Cases 11 to 16 and 18 likewise pass the pair to a static helper. Case 17 calls A on
            // the yf0 with the dt2 and Unit.
            case 11:
                FrameScheduler.a((Callable) arg, (qm5) obj);
                return;
            case 12:
                HSEventProxy.b((HSEventProxy) arg, (String) obj);
                return;
            case 13:
                HSHelpcenterFragment.i((HSHelpcenterFragment) arg, (String) obj);
                return;
            case 14:
                HSNotificationManager.b((HSNotificationManager) arg, (String) obj);
                return;
            case 15:
                HSNotificationManager.e((HSNotificationManager) arg, (ProactiveInappNotification) obj);
                return;
            case 16:
                HSThreadingService.b((HSThreadingService) arg, (Runnable) obj);
                return;
            case 17:
                ((yf0) arg).A((dt2) obj, Unit.INSTANCE);
                return;
            case 18:
                Helpshift.f((HSContext) arg, (HelpshiftEventsListener) obj);
                return;
            case 19: {
                m03 source = (m03) arg;
                vm6 taskSource = (vm6) obj;
                // Same pattern as case 10, taking the value from source.n().
                try {
                    taskSource.b(source.n());
                } catch (Exception e) {
                    taskSource.a(e);
                }
                return;
            }
            case 20:
                InAppViewManager.p((InAppViewManager) arg, (ViewGroup) obj);
                return;
            case 21: {
                JobService service = (JobInfoSchedulerService) arg;
                JobParameters params = (JobParameters) obj;
                int staticField = JobInfoSchedulerService.q;
                // Tells the platform the job is done; the false argument asks JobScheduler not to
                // reschedule it.
                service.jobFinished(params, false);
                return;
            }
            case 22: {
                MaterialButton button = (MaterialButton) arg;
                Runnable action = (Runnable) obj;
                int[] buttonStates = MaterialButton.j0;
                // The action runs first. If saved layout params V exist, they are applied, V is
                // cleared so later runs skip this step, and S is reset to a fixed value;
                // requestLayout runs either way.
                action.run();
                LinearLayout.LayoutParams params = button.V;
                if (params != null) {
                    button.setLayoutParams(params);
                    button.V = null;
                    button.S = -2.1474836E09F;
                }
                button.requestLayout();
                return;
            }
            case 23: {
                a14 session = (a14) arg;
                yaa event = (yaa) obj;
                // Stores into W the value y computes from the event, Q and 0.
                session.W.set(session.y(event, session.Q, 0));
                return;
            }
            case 24: {
                // Cases 24 to 28 each pass one media metrics object to the matching report method
                // on listener.d.
                e24 listener = (e24) arg;
                TrackChangeEvent event = (TrackChangeEvent) obj;
                listener.d.reportTrackChangeEvent(event);
                return;
            }
            case 25: {
                e24 listener = (e24) arg;
                NetworkEvent event = (NetworkEvent) obj;
                listener.d.reportNetworkEvent(event);
                return;
            }
            case 26: {
                e24 listener = (e24) arg;
                PlaybackErrorEvent event = (PlaybackErrorEvent) obj;
                listener.d.reportPlaybackErrorEvent(event);
                return;
            }
            case 27: {
                e24 listener = (e24) arg;
                PlaybackMetrics metrics = (PlaybackMetrics) obj;
                listener.d.reportPlaybackMetrics(metrics);
                return;
            }
            case 28: {
                e24 listener = (e24) arg;
                PlaybackStateEvent event = (PlaybackStateEvent) obj;
                listener.d.reportPlaybackStateEvent(event);
                return;
            }
            // Any kind outside 0 to 28 casts arg to f01 and passes obj, cast to s24, to its
            // accept.
            default:
                ((f01) arg).accept((s24) obj);
                return;
        }
    }

    /**
     * Builds a kind 0 runnable, so run calls xi2.j with view and rect; impl is not stored.
     */
    public SwitchRunnable(xi2 impl, View view, Rect rect) {
        kind = 0;
        this.arg = view;
        this.obj = rect;
    }
}
