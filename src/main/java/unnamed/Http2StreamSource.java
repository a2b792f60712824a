/*
 * Serves bytes that a stream has received, held in receiveBuffer. read blocks on the monitor of
 * the stream object until data, the end of the stream or a pending error is available, then copies
 * at most byteCount bytes into sink. It also tracks the read window and sends a window update once
 * enough bytes are unacknowledged. close marks the source closed, discards the buffered bytes,
 * wakes waiting readers and hands the discarded count back to the connection. read and close touch
 * closed and receiveBuffer only while holding that monitor.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Unit;

public final class Http2StreamSource implements ByteSource
{
    public final long limit;
    public final Buffer windowBuffer;
    public final Buffer receiveBuffer;
    /**
     * Set by close; after that, every read throws "stream closed", even when bytes are still
     * buffered.
     */
    public boolean closed;
    /**
     * When true and the buffer is empty, read returns -1 instead of waiting, and a recorded stream
     * error is not reported.
     */
    public boolean finished;
    public final Http2Connection stream;

    public Http2StreamSource(Http2Connection stream, long maxByteCount, boolean finished) {
        this.stream = stream;
        this.limit = maxByteCount;
        this.finished = finished;
        this.windowBuffer = new Buffer();
        this.receiveBuffer = new Buffer();
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            Objects.requireNonNull(sink);
            // A negative byteCount is reported through argumentError with "byteCount < 0: "
            // followed by the value.
            if (byteCount >= 0L) {
                boolean retry;
                long bytesRead;
                IOException exception;

                // Waits until data arrives, the stream finishes or an error is pending.
                do {
                    Http2Connection http2Connection = this.stream;
                    synchronized (http2Connection) {
                        http2Connection.connection.getClass();
                        Http2Settings http2Settings = stream.settings;
                        retry = true;
                        boolean hasPeerSetting;
                        // The read timeout is entered only when the settings report closed or
                        // finished, and the finally block exits it only in that same case, which
                        // keeps enter and exit paired.
                        if (http2Settings.closed) {
                            hasPeerSetting = true;
                        } else {
                            hasPeerSetting = http2Settings.finished;
                        }
                        if (hasPeerSetting) {
                            http2Connection.readTimeout.enter();
                        }

                        try {
                            // The error is captured here but thrown only after the loop, and only
                            // when no bytes were read, so bytes already buffered are still
                            // delivered first.
                            if (http2Connection.errorCode() != null && !this.finished) {
                                exception = http2Connection.errorException;
                                if (exception == null) {
                                    exception = new StreamResetException(Objects.requireNonNull(http2Connection.errorCode()));
                                }
                            } else {
                                exception = null;
                            }

                            if (this.closed) {
                                throw new IOException("stream closed");
                            }

                            Buffer receiveBuffer = this.receiveBuffer;
                            long receiveBufferSize = receiveBuffer.size;
                            if (receiveBufferSize > 0L) {
                                // Reads whatever is available up to byteCount; asking for 8192
                                // bytes with 100 buffered reads 100.
                                long bytesToRead = Math.min(byteCount, receiveBufferSize);
                                bytesRead = receiveBuffer.read(sink, bytesToRead);
                                // Counts the bytes read in readWindow. When no error is pending
                                // and the unacknowledged bytes reach half the local window size
                                // (for example 32768 of 65536), it sends a window update for them
                                // and records them in the counter.
                                FlowCounters.update(http2Connection.readWindow, bytesRead, 0L, 2);
                                long unacknowledgedBytes = http2Connection.readWindow.unacknowledged();
                                if (exception == null && unacknowledgedBytes >= http2Connection.connection.localSettings.windowSize() / 2) {
                                    http2Connection.connection.sendWindowUpdate(http2Connection.id, unacknowledgedBytes);
                                    FlowCounters.update(http2Connection.readWindow, 0L, unacknowledgedBytes, 1);
                                }
                                retry = false;
                            } else {
                                if (!this.finished && exception == null) {
                                    try {
                                        // wait releases the monitor until a notify, such as the
                                        // notifyAll in close. An interrupt restores the thread's
                                        // flag and surfaces as InterruptedIOException.
                                        http2Connection.wait();
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                } else {
                                    retry = false;
                                }
                                // -1 marks that no bytes were read; the loop retries after a wait,
                                // and otherwise ends with an error or end of stream.
                                bytesRead = -1L;
                            }
                        } finally {
                            if (hasPeerSetting) {
                                http2Connection.readTimeout.exit();
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    }

                    this.stream.connection.callbacks.getClass();
                } while (retry);

                // Data wins over a pending error, and an error wins over end of stream, which
                // returns -1.
                if (bytesRead != -1L) {
                    return bytesRead;
                } else if (exception != null) {
                    throw exception;
                } else {
                    return -1L;
                }
            } else {
                CoroutineErrors.argumentError(ComposeNodeHelper.appendLong(byteCount, "byteCount < 0: "));
                return 0;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException propagate unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        long receiveBufferSize;
        Http2Connection lock = this.stream;
        synchronized (lock) {
            // The buffer is measured before clearing so the exact discarded count can be released,
            // and notifyAll wakes any reader blocked in wait so it sees closed.
            this.closed = true;
            Buffer buffer = this.receiveBuffer;
            receiveBufferSize = buffer.size;
            buffer.clear();
            stream.notifyAll();
            Unit unit = Unit.INSTANCE;
        }

        // Releasing to the connection happens outside the lock, and only when bytes were actually
        // discarded.
        if (receiveBufferSize > 0L) {
            Http2Connection http2Connection = this.stream;
            TimeZone timeZone = HttpUtil.timeZone;
            http2Connection.connection.releaseBytes(receiveBufferSize);
        }

        this.stream.afterSourceClosed();
    }

    @Override
    public final Timeout timeout() {
        // Returns the same timeout that read enters while waiting.
        return this.stream.readTimeout;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
