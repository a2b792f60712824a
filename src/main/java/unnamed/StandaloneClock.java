/*
 * Playback clock that, while started, advances from a stored position by the device's elapsed
 * realtime, scaled by the playback speed. resetPosition and setPlaybackParameters rebase the start
 * time so time already counted is folded into positionUs, and start must run before time advances.
 */
package unnamed;

import android.os.SystemClock;

public final class StandaloneClock implements PositionClock {
    public final HandlerFactory clock;
    public PlaybackRate playbackParameters;
    public long positionUs;
    public boolean started;
    /**
     * Elapsed-realtime reading from which time is counted; used only while started.
     */
    public long startTimeMs;

    public StandaloneClock(final HandlerFactory clock) {
        this.clock = clock;
        this.playbackParameters = PlaybackRate.DEFAULT;
    }

    @Override
    public final long getPositionUs() {
        final long position = this.positionUs;
        if (this.started) {
            this.clock.getClass();
            final long elapsedMs = SystemClock.elapsedRealtime() - this.startTimeMs;
            final PlaybackRate playbackParameters = this.playbackParameters;
            long advanceUs;
            // At speed 1 milliseconds are converted directly; otherwise they are multiplied by
            // scaledUsPerMs, e.g. 2000 ms at 2000 gives 4,000,000 µs.
            if (playbackParameters.speed == 1.0f) {
                advanceUs = TimeConversions.msToUs(elapsedMs);
            } else {
                advanceUs = elapsedMs * playbackParameters.scaledUsPerMs;
            }
            return position + advanceUs;
        }
        return position;
    }

    public final void resetPosition(final long positionUs) {
        this.positionUs = positionUs;
        if (this.started) {
            this.clock.getClass();
            this.startTimeMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final void setPlaybackParameters(final PlaybackRate playbackParameters) {
        if (this.started) {
            // Folds time played at the old speed into positionUs first, so the new speed is not
            // applied to time already played.
            this.resetPosition(this.getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }

    public final void start() {
        // Repeat calls do nothing, so the start time is not reset.
        if (!this.started) {
            this.clock.getClass();
            this.startTimeMs = SystemClock.elapsedRealtime();
            this.started = true;
        }
    }

    @Override
    public final PlaybackRate getPlaybackParameters() {
        return this.playbackParameters;
    }
}
