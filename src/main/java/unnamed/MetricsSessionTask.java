/*
 * Kinds 0 and 1 pass a map, context, token and flag to two entry points of
 * HelpshiftAPIInternalHandler. Any other kind, which the four-argument constructor sets to 2,
 * creates a media metrics playback session, optionally adds it as a player analytics listener, and
 * stores its session id in the holder while holding the holder's lock.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

import com.helpshift.internal.HelpshiftAPIInternalHandler;

import java.util.Map;

/**
 * Runs a Helpshift handler call or sets up a media metrics playback session, depending on kind.
 */
public final class MetricsSessionTask implements Runnable {
    public final int kind;
    /**
     * primary and secondary change type with kind: a Map and a String for 0 and 1, or a
     * PlaybackEngine and a SessionIdHolder otherwise.
     */
    public final Object primary;
    public final Context context;
    public final Object secondary;
    public final boolean enabled;


    public MetricsSessionTask(Context context, boolean enabled, PlaybackEngine player, SessionIdHolder holder) {
        this.kind = 2;
        this.context = context;
        this.enabled = enabled;
        this.primary = player;
        this.secondary = holder;
    }


    /**
     * kind must be 0 or 1 here, because any other value reaches the branch that casts primary to
     * PlaybackEngine.
     */
    public MetricsSessionTask(Map metadata, Context context, String token, boolean enable, int kind) {
        this.kind = kind;
        this.primary = metadata;
        this.context = context;
        this.secondary = token;
        this.enabled = enable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HelpshiftAPIInternalHandler.d((Map) primary, context, (String) secondary, this.enabled);
                return;
            case 1:
                HelpshiftAPIInternalHandler.a((Map) primary, context, (String) secondary, this.enabled);
                return;
            default:
                Context context = this.context;
                boolean enable = this.enabled;
                PlaybackEngine player = (PlaybackEngine) this.primary;
                SessionIdHolder holder = (SessionIdHolder) this.secondary;
                MediaMetricsManager service = (MediaMetricsManager) context.getSystemService("media_metrics");
                // If the media_metrics service is missing, no session is created, and the code
                // logs a warning and does nothing more.
                MetricsListener session = service == null ? null : new MetricsListener(context, service.createPlaybackSession());
                if (session == null) {
                    Logs.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // enabled decides only whether the listener is registered; the session id is
                // stored either way.
                if (enable) {
                    player.analytics.listeners.add(session);
                }
                LogSessionId logSessionId = session.playbackSession.getSessionId();
                // Locking the holder makes the empty check and the store one step for other code
                // that also locks it.
                synchronized (holder) {
                    SessionIdBox builder = holder.box;
                    builder.getClass();
                    // The box is expected to hold no session id yet, so each holder receives one
                    // id.
                    StateChecks.check(SessionIds.isNone((LogSessionId) builder.value));
                    builder.value = logSessionId;
                }
                return;
        }
    }
}
