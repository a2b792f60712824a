/*
 * Splices a fixed header and one orientation byte into a stream. The first two bytes come from the
 * wrapped stream, the next 29 come from exifHeader, and the one after that is the orientation
 * byte. After that comes the wrapped stream's third byte onward. The position counter tracks how
 * many bytes the caller has received and picks the source for each read, so read(), read(byte[],
 * ...) and skip must all keep it current.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationInputStream extends FilterInputStream {
    public static final byte[] exifHeader;
    public static final int orientationIndex;
    /**
     * Range is -1 to 8, checked in the constructor; it is returned as the byte at output position
     * 31.
     */
    public final byte orientationByte;
    /**
     * Counts bytes handed out, not bytes taken from the wrapped stream; past the splice the two
     * differ by 30.
     */
    public int position;

    static {
        exifHeader = new byte[] {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0,
                2, 0, 0, 0, 1, 0};
        // Header length plus the two leading bytes of the stream.
        orientationIndex = 31;
    }

    public ExifOrientationInputStream(InputStream in, int orientation) {
        super(in);
        if (orientation >= -1 && orientation <= 8) {
            this.orientationByte = (byte) orientation;
            return;
        }
        Checks.illegalArgument(Strings.concat(orientation, "Cannot add invalid orientation: "));
        throw null;
    }

    @Override
    public void mark(int readLimit) {
        // Marking is refused because position cannot be wound back to match a reset.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        int ret;
        // Example: at position 5 the header branch returns exifHeader[3] & 255, which is 28; the
        // mask keeps header bytes in the 0..255 range that read() must return.
        if (this.position < 2 || this.position > orientationIndex) {
            ret = super.read();
        } else if (this.position == orientationIndex) {
            ret = this.orientationByte;
        } else {
            ret = exifHeader[this.position - 2] & 255;
        }
        // An end-of-stream result leaves position unchanged.
        if (ret != -1) {
            this.position++;
        }
        return ret;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int i;
        if (this.position > orientationIndex) {
            i = super.read(buffer, byteOffset, byteCount);
        } else if (this.position == orientationIndex) {
            i = 1;
            buffer[byteOffset] = this.orientationByte;
        } else if (this.position < 2) {
            // Reads at most 2 - position bytes so the header always starts exactly at output
            // position 2, even when the caller asks for more.
            i = super.read(buffer, byteOffset, 2 - this.position);
        } else {
            // Copies only up to the orientation byte: from position 2 with byteCount 100, 29 bytes
            // are copied and the next call returns the orientation byte alone, so callers must
            // loop to fill a buffer.
            i = Math.min(orientationIndex - this.position, byteCount);
            System.arraycopy(exifHeader, this.position - 2, buffer, byteOffset, i);
        }
        if (i > 0) {
            this.position += i;
        }
        return i;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);
        if (skipped > 0) {
            // Skipped bytes come from the wrapped stream, and position advances by that count,
            // narrowed to int.
            this.position = (int) (((long) this.position) + skipped);
        }
        return skipped;
    }
}
