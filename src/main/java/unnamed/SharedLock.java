/*
 * Abstract disposable base that shares two class-wide tokens, created once at class load.
 */
package unnamed;

public abstract class SharedLock {
    public static final SyncToken readLock;
    public static final SyncToken writeLock;

    public abstract void dispose();

    static {
        readLock = new SyncToken();
        writeLock = new SyncToken();
    }
}
