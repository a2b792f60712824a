/*
 * Collects writes in an xa0 buffer and passes bytes on to the wrapped g56. Each write method
 * appends to the buffer, then calls emitCompleteSegments, which forwards only the count j0()
 * reports. Data can therefore stay buffered until flush or close hands over the full size u. Once
 * closed is set, every write, flush and emit passes "closed" to ab.o instead of touching the
 * buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements ob0 {
    public final g56 sink;

    /**
     * Owned by this sink; d() and o() return it directly. Bytes written there reach the sink only
     * on the next emit, flush or close.
     */
    public final xa0 buffer;

    /**
     * Set only by close(); isOpen reports its negation.
     */
    public boolean closed;

    @Override
    public int write(ByteBuffer source) {
        if (closed) {
            ab.o("closed");
            return 0;
        }
        // Returns the count the buffer reports for this write, taken before anything is forwarded
        // to the sink.
        int write = this.buffer.write(source);
        emitCompleteSegments();
        return write;
    }

    public RealBufferedSink(g56 sink) {
        this.sink = sink;
        this.buffer = new xa0();
    }

    @Override
    public ob0 M(String str) {
        if (closed) {
            ab.o("closed");
            return null;
        }
        xa0 sinkBuffer = this.buffer;
        sinkBuffer.I0(str);
        emitCompleteSegments();
        return this;
    }

    @Override
    public void X(xa0 source, long byteCount) {
        if (closed) {
            ab.o("closed");
            return;
        }
        this.buffer.X(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public ob0 Y(int offset, int byteCount, byte[] source) {
        if (closed) {
            ab.o("closed");
            return null;
        }
        this.buffer.write(source, offset, byteCount);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ob0 Z(pd0 byteString) {
        if (closed) {
            ab.o("closed");
            return null;
        }
        this.buffer.A0(byteString);
        emitCompleteSegments();
        return this;
    }

    @Override
    public void close() {
        Throwable error;
        g56 target = this.sink;
        // A second close returns here without touching the sink again.
        if (this.closed) {
            return;
        }
        try {
            xa0 sinkBuffer = this.buffer;
            long byteCount = sinkBuffer.u;
            if (byteCount > 0) {
                target.X(sinkBuffer, byteCount);
            }
            error = null;
        } catch (Throwable writeError) {
            error = writeError;
        }
        // The target is closed even when the final write failed, and a close error is kept only if
        // no write error came first. For example, if both throw, the write's exception is the one
        // rethrown.
        try {
            target.close();
        } catch (Throwable closeError) {
            if (error == null) {
                error = closeError;
            }
        }
        // Set before any rethrow, so a failed close still leaves this sink closed.
        this.closed = true;
        if (error == null) {
            return;
        }
        // Rethrows the kept throwable as is, checked exceptions included, without wrapping it.
        throw sneakyThrow(error);
    }

    @Override
    public final xa0 d() {
        return this.buffer;
    }

    @Override
    public final jt6 e() {
        return this.sink.e();
    }

    @Override
    public ob0 e0(long value) {
        if (closed) {
            ab.o("closed");
            return null;
        }
        this.buffer.D0(value);
        emitCompleteSegments();
        return this;
    }

    @Override
    public void flush() {
        if (closed) {
            ab.o("closed");
            return;
        }
        xa0 sinkBuffer = this.buffer;
        long byteCount = sinkBuffer.u;
        g56 target = this.sink;
        // Forwards every buffered byte (for example all 10 when u is 10), then flushes the target
        // even when nothing was buffered.
        if (byteCount > 0) {
            target.X(sinkBuffer, byteCount);
        }
        target.flush();
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    public final ob0 emitCompleteSegments() {
        if (this.closed) {
            ab.o("closed");
            return null;
        }
        xa0 sinkBuffer = this.buffer;
        // j0() decides how much goes out now; when it returns 0 nothing is written and this is
        // still returned.
        long byteCount = sinkBuffer.j0();
        if (byteCount > 0) {
            this.sink.X(sinkBuffer, byteCount);
        }
        return this;
    }

    @Override
    public final xa0 o() {
        return this.buffer;
    }

    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public ob0 write(byte[] source) {
        if (closed) {
            ab.o("closed");
            return null;
        }
        this.buffer.write(source, 0, source.length);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ob0 writeByte(int i) {
        if (closed) {
            ab.o("closed");
            return null;
        }
        this.buffer.C0(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ob0 writeInt(int i) {
        if (closed) {
            ab.o("closed");
            return null;
        }
        this.buffer.F0(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ob0 writeShort(int i) {
        if (closed) {
            ab.o("closed");
            return null;
        }
        this.buffer.G0(i);
        emitCompleteSegments();
        return this;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
