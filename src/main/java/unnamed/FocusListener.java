/*
 * Contract with an active flag and optional start, update and end callbacks that default to
 * no-ops.
 */
package unnamed;

public interface FocusListener {

    boolean isActive();

    void setActive(boolean value);

    default void onStart( FocusSearchAction action) {
    }

    default void onUpdate(FocusEvent event) {

    }

    default void onEnd( FocusSearchAction action) {
    }
}
