/*
 * Mutable per-stream state: the sink and output passed in, a byte counter, three boolean flags and
 * a 64-byte scratch buffer made at construction.
 */
package unnamed;

public final class HashState {
    public boolean finished;
    public long bytesWritten;
    public final StreamSink sink;
    public final StreamOutput output;
    public final ScratchBuffer buffer;
    public boolean closed;
    public boolean flushing;

    public HashState(StreamSink sink, StreamOutput output) {
        this.sink = sink;
        this.output = output;
        this.buffer = new ScratchBuffer(64, new byte[64]);
    }
}
