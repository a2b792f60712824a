/*
 * Four start modes; DEFAULT is declared first, so its ordinal is zero.
 */
package unnamed;

public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;
}
