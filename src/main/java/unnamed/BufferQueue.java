/*
 * Declares an index-addressed set of buffer operations: attaching input and output ByteBuffers,
 * setting position and limit, reading values, queueing samples and buffers, selecting, seeking and
 * lookup, plus reset, flush and release.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferQueue {
    void setInputBuffer(int i, ByteBuffer buffer);
    void setOutputBuffer(int index, ByteBuffer buffer);
    void setPosition(int index, int value);
    void setLimit(int index, int value);
    int readValue(int index, int offset, int length);
    void reset();
    void flush();
    Object getInputBuffer();
    Object getOutputBuffer();
    void release(int activePostProcessors);
    boolean isEmpty();
    void queueSample(long time, int flags, long offset);
    Object getFormat();
    void queueBuffer(int index, int offset, int size, int flags, int mode);
    void select(int index);
    int getCount();
    void seek(int index);
    int indexOf(int first, int second);
}
