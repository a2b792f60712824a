/*
 * Codec abstraction addressed by buffer indices: callers dequeue an input index, fill
 * getInputBuffer, queue it plainly or as secure input, then dequeue output indices and release
 * them. start, flush and stop drive its lifecycle, and callbacks go to the j14 on the given
 * Handler.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface CodecAdapter {
    void setCallback(j14 j14Var, Handler handler);

    /**
     * By default every format is rejected.
     */
    default boolean canHandleFormat(bq5 bq5Var) {
        return false;
    }

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void flush();

    ByteBuffer getInputBuffer(int i);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int i);

    /**
     * By default the runnable runs synchronously on the calling thread.
     */
    default void runOnSurfaceThread(SwitchRunnable switchRunnable) {
        switchRunnable.run();
    }

    void queueInputBuffer(int i, int i2, int i3, long j);

    void queueSecureInput(int i, f61 f61Var, long j, int i2);

    void releaseBuffer(int i);

    void releaseOutputBuffer(int i);

    void setDetachedBuffers(ArrayList arrayList);

    void setOutputSurface(Surface surface);

    void setOutputTimestamp(int i, long j);

    void setParameters(Bundle bundle);

    void setPendingBuffers(ArrayList arrayList);

    void start();

    void stop();
}
