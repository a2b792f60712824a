/*
 * Error thrown for operations that are not implemented, carrying either a fixed message or one the
 * caller supplies.
 */
package unnamed;

public final class NotImplementedYetError extends Error {
    public NotImplementedYetError(int flags) {
        super("An operation is not implemented.");
    }

    public NotImplementedYetError(String str) {
        super(str);
    }
}
