/*
 * Streams the payload of a header block that may continue across CONTINUATION frames, reading the
 * next frame header from the underlying source whenever the current payload runs out. left counts
 * unread payload bytes of the current frame, flags and streamId come from the last header read,
 * and the END_HEADERS flag (4) ends the stream.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2ContinuationSource implements Source {
    public int flags;
    public int left;
    public int padding;
    public int streamId;
    public final BufferedSource source;

    public Http2ContinuationSource(BufferedSource source2) {
        source2.getClass();
        this.source = source2;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) {
        try {
            buffer.getClass();
            int previousStreamId;
            int readStreamId;
            do {
                int i2 = this.left;
                BufferedSource bufferedSource = this.source;
                if (i2 != 0) {
                    // Never reads past the frame: with left 10 and byteCount 8192 at most 10 bytes
                    // return, and left drops by what was read.
                    long read = bufferedSource.read(buffer, Math.min(byteCount, i2));
                    if (read == -1) {
                        return -1;
                    }
                    this.left -= (int) read;
                    return read;
                }
                // The finished frame's padding is skipped once, then reset, before the next
                // header.
                bufferedSource.skip((long) this.padding);
                this.padding = 0;
                if ((this.flags & 4) != 0) {
                    return -1;
                }
                previousStreamId = this.streamId;
                // HTTP/2 frame header: 24-bit length, type byte, flags byte, then a 31-bit stream
                // id with the reserved top bit masked off.
                int readMedium = Http2Util.readMedium(bufferedSource);
                this.left = readMedium;
                int readByte = bufferedSource.readByte() & 255;
                this.flags = bufferedSource.readByte() & 255;
                Logger logger = Http2.logger;
                if (logger.isLoggable(Level.FINE)) {
                    ByteString preface = Http2Frames.preface;
                    logger.fine(Http2Frames.formatHeader(this.streamId, readMedium, readByte, this.flags, true));
                }
                readStreamId = bufferedSource.readInt() & Integer.MAX_VALUE;
                this.streamId = readStreamId;
                // Only type 9 may follow, on the same stream id; a changed id goes to
                // Protocols.fail.
                if (readByte != 9) {
                    throw new IOException(readByte + " != TYPE_CONTINUATION");
                }
            } while (readStreamId == previousStreamId);
            Protocols.fail("TYPE_CONTINUATION streamId changed");
            return 0L;
        } catch (Throwable throwable) {
            // Rethrows everything unchanged, so IOException reaches callers undeclared.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final void close() {
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
