/*
 * Wraps a ByteSink as an OutputStream that counts written bytes against an expected length, where
 * -1 means no limit. mode decides whether the owner is treated as a PrimaryStream or a
 * SecondaryStream; both branches act the same apart from that cast. write, flush and close share
 * the owner's closed flag. Writes go straight to the sink after the count check, and close rejects
 * a stream that received fewer bytes than expected.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;

public final class FixedLengthSink extends OutputStream {
    /**
     * 0 selects PrimaryStream handling and any other value selects SecondaryStream, so owner must
     * be of the matching type or the casts fail.
     */
    public final int mode;
    public final long expectedLength;
    public final ByteSink sink;
    public final Outcome owner;
    /**
     * Running total of bytes accepted by write. It is checked against expectedLength on every
     * write and again on close.
     */
    public long bytesWritten;

    public FixedLengthSink(Outcome owner, long expectedLength, ByteSink sink, int mode) {
        this.mode = mode;
        this.expectedLength = expectedLength;
        this.sink = sink;
        this.owner = owner;
    }

    @Override
    public final void close() throws ProtocolException {
        int currentMode = this.mode;
        SinkBase closer = this.sink;
        long written = this.bytesWritten;
        long limit = this.expectedLength;
        Outcome outcome = this.owner;
        switch (currentMode) {
            case 0:
                PrimaryStream primaryStream = (PrimaryStream) outcome;
                // The owner is marked closed before the length check. So even a short stream that
                // throws here refuses later writes and skips later flushes.
                primaryStream.closed = true;
                // Example: with limit 100 and 60 bytes written, close throws a ProtocolException
                // and the sink stays open. With 100 or more bytes, or with limit -1, the sink is
                // closed.
                if (limit == -1 || written >= limit) {
                    closer.close();
                    return;
                } else {
                    throw new ProtocolException(HashCombinerKt.messageBuilder("expected ", " bytes but received ", limit).append(written).toString());
                }
            default:
                SecondaryStream secondaryStream = (SecondaryStream) outcome;
                secondaryStream.closed = true;
                if (limit == -1 || written >= limit) {
                    closer.close();
                    return;
                } else {
                    throw new ProtocolException(HashCombinerKt.messageBuilder("expected ", " bytes but received ", limit).append(written).toString());
                }
        }
    }

    @Override
    public final void flush() {
        int currentMode = this.mode;
        ByteSink byteSink = this.sink;
        Outcome outcome = this.owner;
        switch (currentMode) {
            case 0:
                // Once the owner is closed, flush does nothing and never reaches the sink.
                if (((PrimaryStream) outcome).closed) {
                    return;
                }
                byteSink.flush();
                return;
            default:
                if (((SecondaryStream) outcome).closed) {
                    return;
                }
                byteSink.flush();
                return;
        }
    }

    @Override
    public final void write(int b) throws ProtocolException, SocketTimeoutException {
        switch (this.mode) {
            case 0:
                // Single bytes go through the array path, so the limit check and the count apply
                // to them too.
                write(new byte[]{(byte) b}, 0, 1);
                break;
            default:
                write(new byte[]{(byte) b}, 0, 1);
                break;
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int count) throws ProtocolException, SocketTimeoutException {
        int currentMode = this.mode;
        ByteSink byteSink = this.sink;
        long limit = this.expectedLength;
        Outcome outcome = this.owner;
        switch (currentMode) {
            case 0:
                if (((PrimaryStream) outcome).closed) {
                    Failures.illegalState("closed");
                    break;
                } else {
                    long length = count;
                    // Example: limit 10, 8 already written, count 3 gives 11 > 10. A
                    // ProtocolException naming the limit and the total 11 is thrown, and nothing
                    // is counted or written.
                    if (limit == -1 || this.bytesWritten + length <= limit) {
                        // The count is raised before the sink is called, so if writeBytes throws,
                        // bytesWritten already includes those bytes.
                        this.bytesWritten += length;
                        try {
                            if (false) {
                                throw (InterruptedIOException) null;
                            }
                            byteSink.writeBytes(offset, count, bytes);
                            break;
                        } catch (InterruptedIOException e) {
                            throw new SocketTimeoutException(e.getMessage());
                        }
                    } else {
                        throw new ProtocolException(HashCombinerKt.messageBuilder("expected ", " bytes but received ", limit).append(this.bytesWritten + length).toString());
                    }
                }
            default:
                if (((SecondaryStream) outcome).closed) {
                    Failures.illegalState("closed");
                    break;
                } else {
                    long length2 = count;
                    if (limit == -1 || this.bytesWritten + length2 <= limit) {
                        this.bytesWritten += length2;
                        try {
                            if (false) {
                                throw (InterruptedIOException) null;
                            }
                            byteSink.writeBytes(offset, count, bytes);
                            break;
                        } catch (InterruptedIOException e2) {
                            throw new SocketTimeoutException(e2.getMessage());
                        }
                    } else {
                        throw new ProtocolException(HashCombinerKt.messageBuilder("expected ", " bytes but received ", limit).append(this.bytesWritten + length2).toString());
                    }
                }
        }
    }
}
