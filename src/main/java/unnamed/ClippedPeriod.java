/*
 * Wraps a child PlaybackPeriod and confines what it exposes to the window from startUs to endUs,
 * where an endUs of Long.MIN_VALUE means no upper bound. Calls from the player pass through to
 * mediaPeriod, and positions that come back are clamped into the window. Buffered and next-load
 * positions report Long.MIN_VALUE once they reach endUs. In prepare the period registers itself as
 * the child's callback, then forwards preparation and load requests to the stored callback. Child
 * sample streams are wrapped in ClippedSampleInput objects, and pendingInitialPositionUs holds a
 * start position that readDiscontinuity reports once.
 */
package unnamed;

import java.io.IOException;

public final class ClippedPeriod implements PlaybackPeriod, PlaybackPeriodCallback {
    public PlaybackPeriodCallback callback;
    public long endUs;
    public final PlaybackPeriod mediaPeriod;
    public ClippingError prepareError;
    /**
     * Position still to be reported as a discontinuity; -9223372036854775807L, the marker tested
     * by hasPendingReset, means there is none.
     */
    public long pendingInitialPositionUs;
    public long startUs;
    /**
     * Wrappers handed back to the caller, index-aligned with the streams array of the latest
     * selectTracks call.
     */
    public ClippedSampleInput[] sampleStreams;
    /**
     * Last position returned by readDiscontinuity, so the same clamped child discontinuity is not
     * reported twice.
     */
    public long lastSeekPositionUs;

    public ClippedPeriod(PlaybackPeriod mediaPeriod, boolean startPending, long startUs, long endUs, int flags) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new ClippedSampleInput[0];
        // A pending position is set only when startPending is true, so the first readDiscontinuity
        // then reports startUs.
        this.pendingInitialPositionUs = startPending ? startUs : -9223372036854775807L;
        this.lastSeekPositionUs = -9223372036854775807L;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public final boolean hasPendingReset() {
        return this.pendingInitialPositionUs != -9223372036854775807L;
    }

    @Override
    public final void onPrepared(PlaybackPeriod period) {
        // While prepareError is set, the ready notification is withheld and throwPendingError
        // raises that error instead.
        if (this.prepareError != null) {
            return;
        }
        PlaybackPeriodCallback currentCallback = this.callback;
        // getClass() throws NullPointerException if prepare has not yet stored a callback.
        currentCallback.getClass();
        currentCallback.onPrepared(this);
    }

    @Override
    public final void onLoadRequested(LoadableComponent source) {
        PlaybackPeriod period = (PlaybackPeriod) source;
        LoadCallback currentCallback = this.callback;
        currentCallback.getClass();
        currentCallback.onLoadRequested(this);
    }

    @Override
    public final long selectTracks(SelectedTrack[] selections, boolean[] retainFlags, SampleInput[] streams, boolean[] resetFlags, long positionUs) {
        // Unwraps each ClippedSampleInput to its child stream so mediaPeriod sees its own streams;
        // null slots stay null.
        this.sampleStreams = new ClippedSampleInput[streams.length];
        SampleInput[] childStreams = new SampleInput[streams.length];
        for (int i = 0; i < streams.length; i++) {
            ClippedSampleInput clippedStream = (ClippedSampleInput) streams[i];
            this.sampleStreams[i] = clippedStream;
            childStreams[i] = clippedStream != null ? clippedStream.source : null;
        }
        long selectedPositionUs = this.mediaPeriod.selectTracks(selections, retainFlags, childStreams, resetFlags, positionUs);
        long end = this.endUs;
        // The result is never earlier than the requested position and, in a bounded window, never
        // past endUs. Example: positionUs 2_000_000, child result 1_500_000 and endUs 10_000_000
        // give 2_000_000.
        long clampedPositionUs = Math.max(selectedPositionUs, positionUs);
        if (end != Long.MIN_VALUE) {
            clampedPositionUs = Math.min(clampedPositionUs, end);
        }
        long pendingPositionUs = -9223372036854775807L;
        if (hasPendingReset()) {
            // The pending reset is kept unless every selected format consists of sync samples only.
            boolean keepPending = selectedPositionUs < positionUs;
            // When the child returns exactly 0 and is not behind positionUs, the format check is
            // skipped and the pending reset is dropped.
            if (!keepPending && selectedPositionUs != 0) {
                for (SelectedTrack selection : selections) {
                    if (selection != null) {
                        TrackFormat format = selection.selectedFormat();
                        if (!MimeTypeRules.allSamplesAreSync(format.mimeType, format.codecs)) {
                            keepPending = true;
                            break;
                        }
                    }
                }
            }
            if (keepPending) {
                pendingPositionUs = clampedPositionUs;
            }
        }
        this.pendingInitialPositionUs = pendingPositionUs;
        for (int i2 = 0; i2 < streams.length; i2++) {
            SampleInput childStream = childStreams[i2];
            ClippedSampleInput[] clippedStreams = this.sampleStreams;
            if (childStream == null) {
                clippedStreams[i2] = null;
            } else if (clippedStreams[i2] == null || clippedStreams[i2].source != childStream) {
                clippedStreams[i2] = new ClippedSampleInput(this, childStreams[i2]);
            }
            // Writes the wrappers back into the caller's array, so the caller holds
            // ClippedSampleInput objects or null and never the child's raw streams.
            streams[i2] = this.sampleStreams[i2];
        }
        return clampedPositionUs;
    }

    @Override
    public final long bufferedPositionUs() {
        long bufferedUs = this.mediaPeriod.bufferedPositionUs();
        if (bufferedUs != Long.MIN_VALUE) {
            long end = this.endUs;
            // Once the child has buffered to endUs or beyond, the period reports end of buffer.
            // Example: endUs 10_000_000 and a child value of 12_000_000 give Long.MIN_VALUE.
            if (end == Long.MIN_VALUE || bufferedUs < end) {
                return bufferedUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final long adjustedSeekPositionUs(long positionUs, SeekParams seekParams) {
        long start = this.startUs;
        // A seek exactly to startUs is returned unchanged without asking the child.
        if (positionUs == start) {
            return start;
        }
        // The tolerances are bounded so the child cannot move the seek before startUs or after
        // endUs. Example: startUs 1_000_000 and positionUs 1_500_000 give 500_000 as the upper
        // bound for the before-tolerance.
        long toleranceBeforeUs = ValidationUtil.clamp(seekParams.toleranceBeforeUs, 0L, positionUs - start);
        long requestedAfterUs = seekParams.toleranceAfterUs;
        long end = this.endUs;
        long toleranceAfterUs = ValidationUtil.clamp(requestedAfterUs, 0L, end == Long.MIN_VALUE ? Long.MAX_VALUE : end - positionUs);
        // A new SeekParams is built only when a bound changed the request; otherwise the caller's
        // object is passed on.
        if (toleranceBeforeUs != seekParams.toleranceBeforeUs || toleranceAfterUs != seekParams.toleranceAfterUs) {
            seekParams = new SeekParams(toleranceBeforeUs, toleranceAfterUs);
        }
        return this.mediaPeriod.adjustedSeekPositionUs(positionUs, seekParams);
    }

    @Override
    public final void throwPendingError() throws IOException {
        try {
            ClippingError error = this.prepareError;
            if (error != null) {
                throw error;
            }
            this.mediaPeriod.throwPendingError();
        } catch (IOException e) {
            throw e;
        }
    }

    @Override
    public final long seekTo(long positionUs) {
        // A seek cancels any pending start report and re-opens every wrapper that had reached its
        // end.
        this.pendingInitialPositionUs = -9223372036854775807L;
        for (ClippedSampleInput clippedStream : this.sampleStreams) {
            if (clippedStream != null) {
                clippedStream.endReached = false;
            }
        }
        long seekPositionUs = this.mediaPeriod.seekTo(positionUs);
        long start = this.startUs;
        long end = this.endUs;
        // Example: startUs 1_000_000 and a child landing at 800_000 give 1_000_000.
        long clampedPositionUs = Math.max(seekPositionUs, start);
        return end != Long.MIN_VALUE ? Math.min(clampedPositionUs, end) : clampedPositionUs;
    }

    @Override
    public final void reevaluate(long positionUs) {
        this.mediaPeriod.reevaluate(positionUs);
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public final long readDiscontinuity() {
        // The pending position is cleared and stored as lastSeekPositionUs, and then the recursive
        // call reads the child. A child discontinuity that clamps to a different value is
        // returned; otherwise the pending position is.
        if (hasPendingReset()) {
            long pendingPositionUs = this.pendingInitialPositionUs;
            this.pendingInitialPositionUs = -9223372036854775807L;
            this.lastSeekPositionUs = pendingPositionUs;
            long discontinuityUs = readDiscontinuity();
            return discontinuityUs != -9223372036854775807L ? discontinuityUs : pendingPositionUs;
        }
        long discontinuityUs = this.mediaPeriod.readDiscontinuity();
        if (discontinuityUs != -9223372036854775807L) {
            long start = this.startUs;
            long end = this.endUs;
            long clampedPositionUs = Math.max(discontinuityUs, start);
            if (end != Long.MIN_VALUE) {
                clampedPositionUs = Math.min(clampedPositionUs, end);
            }
            // A clamped value equal to the last one reported is suppressed, because clamping can
            // map several child positions onto startUs or endUs.
            if (clampedPositionUs != this.lastSeekPositionUs) {
                this.lastSeekPositionUs = clampedPositionUs;
                return clampedPositionUs;
            }
        }
        return -9223372036854775807L;
    }

    @Override
    public final void prepare(PlaybackPeriodCallback callback, long positionUs) {
        // The callback is stored before the child is prepared, because the child reports back
        // through this object's onPrepared, which forwards to that callback.
        this.callback = callback;
        this.mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public final TrackGroupList trackGroups() {
        return this.mediaPeriod.trackGroups();
    }

    @Override
    public final boolean continueLoading(LoadRequest request) {
        return this.mediaPeriod.continueLoading(request);
    }

    @Override
    public final long nextLoadPositionUs() {
        long nextLoadUs = this.mediaPeriod.nextLoadPositionUs();
        if (nextLoadUs != Long.MIN_VALUE) {
            long end = this.endUs;
            // Uses the same end-of-window rule as bufferedPositionUs.
            if (end == Long.MIN_VALUE || nextLoadUs < end) {
                return nextLoadUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.mediaPeriod.discardBuffer(positionUs);
    }
}
