package com.dalvavel.concepts.interstitial;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AudioAttributesData;
import unnamed.AvailableCommands;
import unnamed.ConnectionConfig;
import unnamed.CueGroupData;
import unnamed.DeviceInfoData;
import unnamed.MediaItemData;
import unnamed.MediaMetadataData;
import unnamed.PlaybackError;
import unnamed.PlaybackEvents;
import unnamed.PlaybackListener;
import unnamed.PlaybackParams;
import unnamed.PlaybackPlayer;
import unnamed.PlaybackTimeline;
import unnamed.PlayerImpl;
import unnamed.PositionInfo;
import unnamed.Preconditions2;
import unnamed.TimedMetadata;
import unnamed.TrackGroups;
import unnamed.TrackSelectionParams;
import unnamed.VideoSizeData;

/**
 * Owns a PlayerView and a player that plays a raw video resource. The view stays hidden until the
 * first frame renders.
 */
public final class VideoView {

  public static final int $stable = 8;

  private final @NotNull PlayerView playerView;

  public final @NotNull PlayerView getPlayerView$interstitial() {
    return this.playerView;
  }

  private PlaybackPlayer player;

  public VideoView(@NotNull Context context, int videoResId) {
    super();

    // getClass() serves as the null check. The layout root must be a PlayerView or the cast
    // throws.
    View inflate = View.inflate(context, R.layout.player_view, null);
    inflate.getClass();
    this.playerView = (PlayerView) inflate;
    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
    // The view starts fully transparent. onRenderedFirstFrame fades it in, so nothing shows before
    // the video has a frame.
    playerView.setAlpha(0f);
    // No playback controls are shown.
    playerView.setUseController(false);
    ConnectionConfig builder = new ConnectionConfig(context);
    // The config is fresh here, so the check passes. Marking it active stops the same config from
    // building a second player.
    Preconditions2.checkState(!builder.active);
    builder.active = true;
    PlayerImpl videoPlayer = new PlayerImpl(builder);
    videoPlayer.verifyApplicationThread();
    // This is set before prepare, so playback begins as soon as the media is ready, without a
    // separate play call.
    videoPlayer.updatePlayWhenReady(1, true);

    // The URI is the android.resource scheme with the resource id as its decimal path. Only a raw
    // resource id gives a playable item.
    MediaItemData mediaItem =
        MediaItemData.fromUri(
            new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .path(String.valueOf(videoResId))
                .build());
    videoPlayer.setMediaItem(mediaItem);
    videoPlayer.prepare();
    videoPlayer.setRepeatMode(2);

    PlaybackListener listener =
        new PlaybackListener() {
          @Override
          public void onRenderedFirstFrame() {
            // This is the only callback with behaviour. It fades the view from alpha 0 to 1 over
            // 300 ms, and each animator step is null-checked.
            PlayerView playerView = getPlayerView$interstitial();
            ViewPropertyAnimator animator = playerView.animate();
            if (animator != null) {
              ViewPropertyAnimator alpha = animator.alpha(1f);
              if (alpha != null) {
                ViewPropertyAnimator duration = alpha.setDuration(300);
                if (duration != null) {
                  duration.start();
                }
              }
            }
          }

          @Override
          public void onPlaybackStateChanged(int state) {}

          @Override
          public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

          @Override
          public void onPlaybackSuppressionReasonChanged(int suppressionReason) {}

          @Override
          public void onIsPlayingChanged(boolean isPlaying) {}

          @Override
          public void onRepeatModeChanged(int repeatMode) {}

          @Override
          public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

          @Override
          public void onPlayerError(PlaybackError error) {}

          @Override
          public void onPlayerErrorChanged(PlaybackError error) {}

          @Override
          public void onPositionDiscontinuity(
              PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

          @Override
          public void onPlaybackParametersChanged(PlaybackParams playbackParameters) {}

          public void onSeekBackIncrementChanged(long seekBackIncrement) {}

          public void onSeekForwardIncrementChanged(long seekForwardIncrement) {}

          public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

          @Override
          public void onAudioSessionIdChanged(int audioSessionId) {}

          public void onVolumeChanged(float volume) {}

          @Override
          public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

          public void onAudioAttributesChanged(AudioAttributesData audioAttributes) {}

          public void onDeviceVolumeChanged(int volume, boolean muted) {}

          public void onDeviceInfoChanged(DeviceInfoData deviceInfo) {}

          @Override
          public void onAvailableCommandsChanged(AvailableCommands availableCommands) {}

          @Override
          public void onMediaItemTransition(MediaItemData mediaItem, int reason) {}

          @Override
          public void onMediaMetadataChanged(MediaMetadataData mediaMetadata) {}

          public void onPlaylistMetadataChanged(MediaMetadataData mediaMetadata) {}

          @Override
          public void onIsLoadingChanged(boolean isLoading) {}

          @Override
          @Deprecated
          public void onLoadingChanged(boolean isLoading) {}

          @Override
          public void onSurfaceSizeChanged(int width, int height) {}

          @Override
          public void onVideoSizeChanged(VideoSizeData videoSize) {}

          @Override
          public void onMetadata(TimedMetadata metadata) {}

          @Override
          @Deprecated
          public void onCues(List cues) {}

          @Override
          public void onCues(CueGroupData cueGroup) {}

          @Override
          public void onTracksChanged(TrackGroups tracks) {}

          @Override
          @Deprecated
          public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

          @Override
          public void onTimelineChanged(PlaybackTimeline timeline, int reason) {}

          @Override
          public void onTrackSelectionParametersChanged(TrackSelectionParams parameters) {}

          @Override
          public void onEvents(PlaybackPlayer player, PlaybackEvents events) {}

          @Override
          @Deprecated
          public void onPositionDiscontinuity(int reason) {}
        };
    // The listener is added before the view is given the player, so the first frame cannot be
    // missed.
    videoPlayer.listeners.add(listener);

    playerView.setPlayer(videoPlayer);
    this.player = videoPlayer;
  }

  /**
   * Releases the player and drops the reference, so a second call finds null and does nothing.
   * After this the VideoView cannot play again.
   */
  public final void shutdown() {
    PlaybackPlayer player = this.player;
    if (player != null) {
      ((PlayerImpl) player).release();
    }
    this.player = null;
    return;
  }
}
