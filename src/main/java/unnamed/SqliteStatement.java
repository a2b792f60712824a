/*
 * Prepared-statement contract: bind parameters by index, step through result rows, read columns by
 * index, reset or clear bindings, and close.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
    void bindBlob(int i, byte[] bArr);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindText(int i, String str);

    void clearBindings();

    byte[] getBlob(int i);

    int getColumnCount();

    String getColumnName(int i);

    long getLong(int i);

    String getText(int i);

    boolean isNull(int i);

    /**
     * True when column 0, read as a long, is non-zero; for example, 2 gives true and 0 gives
     * false.
     */
    default boolean isFirstColumnTrue() {
        return getLong(0) != 0;
    }

    void reset();

    boolean step();
}
