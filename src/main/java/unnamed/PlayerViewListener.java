/*
 * Receives player, controls and click events for one PlayerView and forwards them to the view's
 * own methods and child views. Its only state is lastPeriodUid plus a PeriodInfo scratch object.
 * onTracksChanged uses both to tell whether the track groups went empty within the same window.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

public final class PlayerViewListener implements PlayerEventListener, View.OnClickListener, ControlsVisibilityListener, ControlsEventListener {
    /**
     * Scratch object passed to each getPeriod call here.
     */
    public final PeriodInfo period;
    /**
     * Uid of the period that was current when the track groups were last non-empty; null when
     * there is no timeline or that period no longer matches.
     */
    public Object lastPeriodUid;
    public final PlayerView playerView;

    public PlayerViewListener(PlayerView playerView) {
        this.playerView = playerView;
        this.period = new PeriodInfo();
    }

    @Override
    public final void onClick(View view) {
        int c0 = PlayerView.c0;
        this.playerView.i();
    }

    @Override
    public final void onCues(SubtitleCues cues) {
        PlayerView playerView = this.playerView;
        SubtitleView subtitleView = playerView.B;
        if (subtitleView != null) {
            subtitleView.setCues(cues.cues);
        }

    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        int c0 = PlayerView.c0;
        final PlayerView playerView = this.playerView;

        playerView.k();
        // Both playback callbacks follow this rule: the controls view E is hidden only when d()
        // holds and W is set; otherwise e(false) runs.
        if (playerView.d() && playerView.W) {
            ControlsView controls = playerView.E;
            if (controls != null) {
                controls.hide();
            }
        } else {
            playerView.e(false);
        }

    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        int c0 = PlayerView.c0;
        final PlayerView playerView = this.playerView;

        playerView.k();
        playerView.m();
        if (playerView.d() && playerView.W) {
            ControlsView controls = playerView.E;
            if (controls != null) {
                controls.hide();
            }
        } else {
            playerView.e(false);
        }

    }

    @Override
    public final void onPositionDiscontinuity(PlaybackPosition oldPosition, PlaybackPosition newPosition, int reason) {
        int c0 = PlayerView.c0;
        final PlayerView playerView = this.playerView;
        // Unlike the two callbacks above, a discontinuity never calls k() or e(false); it only
        // hides the controls under the same condition.
        if (playerView.d() && playerView.W) {
            ControlsView controls = playerView.E;
            if (controls != null) {
                controls.hide();
            }
        }

    }

    @Override
    public final void onRenderedFirstFrame() {
        final PlayerView playerView = this.playerView;

        View shutter = playerView.v;
        if (shutter != null) {

            // 4 is View.INVISIBLE, so the shutter keeps its layout space while it is no longer
            // drawn.
            shutter.setVisibility(4);

            // When b() holds, the image view z is hidden as well; otherwise c() runs instead.
            if (playerView.b()) {
                ImageView imageView = playerView.z;
                if (imageView != null) {
                    imageView.setVisibility(4);
                }
            } else {
                playerView.c();
            }

        }

    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        PlayerView playerView = this.playerView;
        View surface = playerView.w;
        // Runs only on API level 34, with a SurfaceView surface and b0 set; the work is posted to
        // handler H rather than run inside this callback.
        if (Build.VERSION.SDK_INT == 34 && surface instanceof SurfaceView && playerView.b0) {
            SurfaceSyncHelper syncHelper = playerView.y;
            syncHelper.getClass();
            Handler handler = playerView.H;
            SurfaceView surfaceView = (SurfaceView) surface;
            ViewTask task = new ViewTask(8, playerView);
            handler.post(new SurfaceSyncTask(syncHelper, surfaceView, task, 24));
        }

    }

    @Override
    public final void onTracksChanged(TrackSelectionState tracks) {
        PlayerView playerView = this.playerView;
        PlayerHandle player = playerView.L;
        player.getClass();
        PlayerBase basePlayer = (PlayerBase) player;
        MediaTimeline timeLine;
        // Without command 17 the timeline is treated as empty, which clears lastPeriodUid just as
        // a real empty timeline does.
        if (basePlayer.isCommandAvailable(17)) {
            timeLine = basePlayer.currentTimeline();
        } else {
            timeLine = MediaTimeline.EMPTY;
        }

        if (timeLine.isEmpty()) {
            this.lastPeriodUid = null;
        } else {
            boolean tracksAvailable = basePlayer.isCommandAvailable(30);
            PeriodInfo period = this.period;
            // With command 30 available and at least one track group, the uid of the current
            // period is remembered.
            if (tracksAvailable && !basePlayer.currentTracks().groups.isEmpty()) {
                this.lastPeriodUid = timeLine.getPeriod(basePlayer.currentPeriodIndex(), period, true).uid;
            } else {
                // The tracks are empty here. If the remembered period still exists and belongs to
                // the player's current window, the method returns without calling n(false).
                // Example: remembered period in window 2 with current window 2 returns early; with
                // current window 3 the uid is cleared and n(false) runs.
                Object lastUid = this.lastPeriodUid;
                if (lastUid != null) {
                    int periodIndex = timeLine.indexOfPeriod(lastUid);
                    if (periodIndex != -1) {
                        int domainWindowId = timeLine.getPeriod(periodIndex, period, false).windowIndex;
                        if (basePlayer.currentWindowIndex() == domainWindowId) {
                            return;
                        }
                    }

                    this.lastPeriodUid = null;
                }
            }
        }

        playerView.n(false);
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions size) {

        // VideoDimensions.NONE is ignored; any other size calls j() only when a player is attached
        // and its playbackState() is not 1.
        if (!size.equals(VideoDimensions.NONE)) {
            final PlayerView playerView = this.playerView;
            PlayerHandle player = playerView.L;
            if (player != null && ((PlayerBase)player).playbackState() != 1) {
                playerView.j();
            }

        }
    }

}
