/*
 * Holds one SharedState, created when the class initialises and shared through a static field by
 * every user of the class.
 */
package unnamed;

public abstract class SharedHolder2 {
    public static final SharedState instance = new SharedState();
}
