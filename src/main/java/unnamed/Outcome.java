/*
 * Abstract base with a length, an e34 type and dispatch to an ob0 target; static init sets
 * DEFAULT_FLAGS to 0 and reads pd0.w, which loads pd0.
 */
package unnamed;

public abstract class Outcome {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        pd0.w.getClass();
    }

    public abstract long length();

    public abstract e34 type();

    /** Whether this instance is an {@code ij9}. */
    public boolean isSubtype() {
        return this instanceof ij9;
    }

    public abstract void dispatch(ob0 target);

}
