/*
 * Adapts a ByteBuffer to Android's MediaDataSource so media readers can pull bytes from memory;
 * the size is the buffer's limit and each read moves the buffer's own position.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * There is nothing to release, so close leaves the buffer untouched.
     */
    @Override // android.media.MediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long position, byte[] bytes, int offset, int size) {
        ByteBuffer byteBuffer = this.buffer;
        // A position at or past the limit reports end of data with -1.
        if (position >= byteBuffer.limit()) {
            return -1;
        }
        byteBuffer.position((int) position);
        // Copies at most what remains before the limit; e.g. limit 100, position 90 and size 32
        // copy 10 bytes and return 10.
        int min = Math.min(size, byteBuffer.remaining());
        byteBuffer.get(bytes, offset, min);
        return min;
    }
}
