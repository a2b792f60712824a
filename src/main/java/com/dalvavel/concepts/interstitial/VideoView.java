/*
 * Wraps a looping, controller-less video player around a PlayerView inflated from player_view,
 * playing a video resource given by ID. The constructor builds an ExoPlayer, points it at the
 * resource, prepares it and starts playback. The view stays transparent until a listener sees the
 * first rendered frame and fades it in. The view is exposed through getPlayerView$interstitial,
 * and shutdown releases the player held in the only mutable field.
 */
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

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Metadata;
import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;

public final class VideoView {

  public static final int $stable = 8;

  private final @NotNull PlayerView playerView;

  /**
   * Returns the one PlayerView created in the constructor; it is never replaced, so every caller
   * shares that view.
   */
  public final @NotNull PlayerView getPlayerView$interstitial() {
    return this.playerView;
  }

  /**
   * Holds the ExoPlayer built in the constructor until shutdown clears it; null means already
   * released.
   */
  private Player player;

  public VideoView(@NotNull Context context, int videoResId) {
    super();

    View inflate = View.inflate(context, R.layout.player_view, null);
    // getClass acts as a null check on the inflated view, and the cast requires the layout's root
    // to be a PlayerView.
    inflate.getClass();
    this.playerView = (PlayerView) inflate;
    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
    // Starting at alpha 0 hides the view until the first frame renders, when the listener fades it
    // in.
    playerView.setAlpha(0f);
    playerView.setUseController(false);
    // A fresh builder builds exactly one player.
    ExoPlayer videoPlayer = new ExoPlayer.Builder(context).build();
    // With playWhenReady set before prepare, playback begins on its own once the media is loaded.
    videoPlayer.setPlayWhenReady(true);

    // The URI uses the android.resource scheme, with the resource ID written as a decimal string
    // in its path.
    MediaItem mediaItem =
        MediaItem.fromUri(
            new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .path(String.valueOf(videoResId))
                .build());
    videoPlayer.setMediaItem(mediaItem);
    videoPlayer.prepare();
    // Mode 2 is Player.REPEAT_MODE_ALL; with a single media item, the video loops from its end
    // back to the start.
    videoPlayer.setRepeatMode(2);

    Player.Listener listener =
        new Player.Listener() {
          @Override
          public void onRenderedFirstFrame() {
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

          // Every other callback is empty, so state changes and errors cause no action here.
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
          public void onPlayerError(PlaybackException error) {}

          @Override
          public void onPlayerErrorChanged(PlaybackException error) {}

          @Override
          public void onPositionDiscontinuity(
              Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

          @Override
          public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

          public void onSeekBackIncrementChanged(long seekBackIncrement) {}

          public void onSeekForwardIncrementChanged(long seekForwardIncrement) {}

          public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

          @Override
          public void onAudioSessionIdChanged(int audioSessionId) {}

          public void onVolumeChanged(float volume) {}

          @Override
          public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

          public void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

          public void onDeviceVolumeChanged(int volume, boolean muted) {}

          public void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

          @Override
          public void onAvailableCommandsChanged(Player.Commands availableCommands) {}

          @Override
          public void onMediaItemTransition(MediaItem mediaItem, int reason) {}

          @Override
          public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

          public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

          @Override
          public void onIsLoadingChanged(boolean isLoading) {}

          @Override
          @Deprecated
          public void onLoadingChanged(boolean isLoading) {}

          @Override
          public void onSurfaceSizeChanged(int width, int height) {}

          @Override
          public void onVideoSizeChanged(VideoSize videoSize) {}

          @Override
          public void onMetadata(Metadata metadata) {}

          @Override
          @Deprecated
          public void onCues(List cues) {}

          @Override
          public void onCues(CueGroup cueGroup) {}

          @Override
          public void onTracksChanged(Tracks tracks) {}

          @Override
          @Deprecated
          public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

          @Override
          public void onTimelineChanged(Timeline timeline, int reason) {}

          @Override
          public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

          @Override
          public void onEvents(Player player, Player.Events events) {}

          @Override
          @Deprecated
          public void onPositionDiscontinuity(int reason) {}
        };
    // The listener is added before setPlayer connects the view, so it is already registered when
    // rendering into that view can begin.
    videoPlayer.addListener(listener);

    playerView.setPlayer(videoPlayer);
    this.player = videoPlayer;
  }

  /**
   * Releases the player and clears the field, so a second call does nothing. The cast holds
   * because the constructor only ever stores an ExoPlayer.
   */
  public final void shutdown() {
    Player player = this.player;
    if (player != null) {
      ((ExoPlayer) player).release();
    }
    this.player = null;
    return;
  }
}
