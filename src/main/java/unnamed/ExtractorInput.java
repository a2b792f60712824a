/*
 * Extends DataSource with a byte-input contract that tracks a read position and a separate peek
 * position, with read, peek, skip and peek-reset operations plus length and position queries.
 * Several methods take an allowEndOfInput flag and return a boolean, while the readFully and
 * skipFully variants return nothing.
 */
package unnamed;

public interface ExtractorInput extends DataSource {
    public abstract boolean advancePeekPosition(int length, boolean allowEndOfInput);

    public abstract void advancePosition(int length);

    public abstract long getLength();

    public abstract long getPeekPosition();

    public abstract long getPosition();

    public abstract boolean peekAllowEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    public abstract void readFromBuffer(int offset, int length, byte[] buffer);

    public abstract void readFully(byte[] buffer, int offset, int length);

    public abstract boolean readAllowEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput);

    public abstract int readInto(int offset, int length, byte[] buffer);

    public abstract void resetPeekPosition();

    public abstract int skip(int length);

    public abstract void skipFully(int length);
}
