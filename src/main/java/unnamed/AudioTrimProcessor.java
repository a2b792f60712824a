package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Skips leadingSilenceFrames of input at the start. It always holds the most recent
 * trailingSilenceFrames of input back in paddingBuffer until more input arrives.
 */
public final class AudioTrimProcessor extends AudioProcessorBase {
    public byte[] paddingBuffer;
    public boolean pendingConfigure;
    public int pendingOutputBytes;
    public int remainingSkipBytes;
    public long trimmedFrameCount;
    public int trailingSilenceFrames;
    public int leadingSilenceFrames;

    @Override
    public final StreamFormat configure(StreamFormat format) throws UnsupportedFormatException {
        if (MediaUtil.isLinearPcm(format.encoding)) {
            this.pendingConfigure = true;
            // With both counts zero, NOT_SET marks the processor as inactive.
            return (this.leadingSilenceFrames == 0 && this.trailingSilenceFrames == 0) ? StreamFormat.NOT_SET : format;
        }
        throw new UnsupportedFormatException(format);
    }

    @Override
    public final void onFlush() {
        if (this.pendingConfigure) {
            this.pendingConfigure = false;
            // Sizes are set here because inputFormat applies only after a flush. At 4 bytes per
            // frame, 100 trailing frames take 400 bytes.
            this.paddingBuffer = new byte[(this.trailingSilenceFrames * inputFormat.bytesPerFrame)];
            this.remainingSkipBytes = this.leadingSilenceFrames * inputFormat.bytesPerFrame;
        }
        this.pendingOutputBytes = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (this.pendingConfigure) {
            int pending = this.pendingOutputBytes;
            if (pending > 0) {
                this.trimmedFrameCount += (long) (pending / inputFormat.bytesPerFrame);
            }
            this.pendingOutputBytes = 0;
        }
    }

    @Override
    public final void onReset() {
        this.paddingBuffer = MediaUtil.EMPTY_BYTES;
    }

    @Override
    public final long getDurationUs(long durationUs) {
        // Never negative, even when the stream is shorter than the trimmed frames.
        return Math.max(0L, durationUs - MediaUtil.framesToDurationUs(inputFormat.sampleRate, (long) (this.trailingSilenceFrames + this.leadingSilenceFrames)));
    }

    @Override
    public final boolean isEnded() {
        return super.isEnded() && this.pendingOutputBytes == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        if (super.isEnded() && this.pendingOutputBytes > 0) {
            ((Buffer) allocateOutput(this.pendingOutputBytes).put(this.paddingBuffer, 0, this.pendingOutputBytes)).flip();
            this.pendingOutputBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining != 0) {
            int min = Math.min(remaining, this.remainingSkipBytes);
            this.trimmedFrameCount += (long) (min / inputFormat.bytesPerFrame);
            this.remainingSkipBytes -= min;
            ((Buffer) byteBuffer).position(position + min);
            if (this.remainingSkipBytes <= 0) {
                int remainingAfterSkip = remaining - min;
                // Example: 400 held bytes, 1000 new bytes and a 400-byte buffer give 1000 output
                // bytes. That is 400 from the buffer and 600 from input, with the last 400 input
                // bytes kept back.
                int outputSize = (this.pendingOutputBytes + remainingAfterSkip) - this.paddingBuffer.length;
                ByteBuffer output = allocateOutput(outputSize);
                int fromPadding = MediaUtil.clamp(outputSize, 0, this.pendingOutputBytes);
                output.put(this.paddingBuffer, 0, fromPadding);
                int fromInput = MediaUtil.clamp(outputSize - fromPadding, 0, remainingAfterSkip);
                ((Buffer) byteBuffer).limit(byteBuffer.position() + fromInput);
                output.put(byteBuffer);
                ((Buffer) byteBuffer).limit(limit);
                int toPad = remainingAfterSkip - fromInput;
                this.pendingOutputBytes -= fromPadding;
                byte[] padding = this.paddingBuffer;
                // Moves the held bytes that were not emitted to the front before the new tail is
                // appended.
                System.arraycopy(padding, fromPadding, padding, 0, this.pendingOutputBytes);
                byteBuffer.get(this.paddingBuffer, this.pendingOutputBytes, toPad);
                this.pendingOutputBytes += toPad;
                ((Buffer) output).flip();
            }
        }
    }

}
