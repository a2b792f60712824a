/*
 * Declares a closeable writer for field-numbered doubles, longs, byte arrays and strings, plus an
 * unnumbered int and a reset.
 */
package unnamed;

import java.io.Closeable;

public interface BinaryRecordWriter extends Closeable {
    void writeDouble(double value, int field);

    void writeLong(int field, long value);

    void writeBytes(int field, byte[] value);

    void writeInt(int value);

    void reset();

    void writeString(int field, String value);
}
