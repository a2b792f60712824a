/*
 * A Sink with two modes selected by the constructor and stored in kind. Mode 0 wraps another Sink
 * and routes its first IOException from write, flush or close to the owner callback instead of
 * throwing; later writes are dropped. Mode 1 writes straight to an HTTP/1 codec's buffered
 * connection sink behind a ForwardingTimeout, and close detaches that timeout and updates the
 * codec state. The runtime types of delegate and owner depend on the mode.
 */
package unnamed;

import java.io.IOException;

public final class WrappingSink implements Sink {
    public final Object delegate;
    public final Object owner;
    /**
     * Only the constructors set this, to 0 or 1; every switch sends any non-zero value through its
     * default branch.
     */
    public final int kind;
    /**
     * In mode 0, set after a delegate IOException; in mode 1, set by close.
     */
    public boolean stopped;

    public WrappingSink(Sink delegate, ArgumentDispatcher onError) {
        this.kind = 0;
        this.delegate = delegate;
        this.owner = onError;
    }

    public WrappingSink(Http1Codec codec) {
        this.kind = 1;
        this.owner = codec;
        // Wrapping the connection sink's timeout lets close later point this wrapper at
        // Timeout.NONE while clearing the original.
        ForwardingTimeout timeoutImpl = new ForwardingTimeout(((RealBufferedSink) codec.connection.sink).sink.timeout());
        this.delegate = timeoutImpl;
    }

    @Override
    public final void write(Buffer2 buffer, long byteCount) {
        switch (this.kind) {
            case 0:
                if (this.stopped) {
                    // Skipping consumes the bytes from the buffer, so the caller sees them as
                    // written even though they are discarded.
                    buffer.skip(byteCount);
                    return;
                }
                try {
                    // declares IOException as possible so the catch below compiles
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Sink) this.delegate).write(buffer, byteCount);
                    return;
                } catch (IOException e) {
                    // Set before invoking the callback, so any write made from inside the callback
                    // is already discarded.
                    this.stopped = true;
                    ((ArgumentDispatcher) this.owner).invoke(e);
                    return;
                }
            default:
                if (!this.stopped) {
                    // Checks that byteCount fits in buffer.size starting from offset 0 before
                    // anything is forwarded.
                    ByteChecks.checkOffsetAndCount(buffer.size, 0L, byteCount);
                    Http1Codec codec = (Http1Codec) this.owner;
                    RealBufferedSink realBufferedSink = (RealBufferedSink) codec.connection.sink;
                    realBufferedSink.write(buffer, byteCount);
                } else {
                    // A write after close is reported as an illegal state, whereas a flush after
                    // close returns quietly.
                    Checks.illegalState("closed");
                }
                return;
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                try {
                    // declares IOException as possible so the catch below compiles
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Sink) this.delegate).close();
                    return;
                } catch (IOException e) {
                    // A failed close is routed to the same callback as a failed write or flush.
                    this.stopped = true;
                    ((ArgumentDispatcher) this.owner).invoke(e);
                    return;
                }
            default:
                Http1Codec codec = (Http1Codec) this.owner;
                // Only the first close detaches the timeout and sets codec.state to 3; later calls
                // return immediately.
                if (!this.stopped) {
                    this.stopped = true;
                    ForwardingTimeout forwardingTimeout = (ForwardingTimeout) this.delegate;
                    Timeout timeout = forwardingTimeout.delegate;
                    // The wrapper is switched to Timeout.NONE before the original's deadline and
                    // timeout are cleared, so the sink's timeout no longer reaches the
                    // connection's timeout.
                    forwardingTimeout.delegate = Timeout.NONE;
                    timeout.clearDeadline();
                    timeout.clearTimeout();
                    codec.state = 3;
                    return;
                }
                return;
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                return ((Sink) this.delegate).timeout();
            default:
                // After close, this ForwardingTimeout forwards to Timeout.NONE.
                return (ForwardingTimeout) this.delegate;
        }
    }

    @Override
    public final void flush() {
        switch (this.kind) {
            case 0:
                try {
                    // declares IOException as possible so the catch below compiles
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Sink) this.delegate).flush();
                    return;
                } catch (IOException e) {
                    this.stopped = true;
                    ((ArgumentDispatcher) this.owner).invoke(e);
                    return;
                }
            default:
                if (!this.stopped) {
                    ((RealBufferedSink) ((Http1Codec) this.owner).connection.sink).flush();
                    return;
                }
                return;
        }
    }
}
