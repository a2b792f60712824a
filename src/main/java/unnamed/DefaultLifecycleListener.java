/*
 * Lifecycle callback interface whose six methods all default to doing nothing, so implementers
 * override only the events they need.
 */
package unnamed;

public interface DefaultLifecycleListener extends LifecycleCallbacks {

    default void onCreate(LifecycleHost lifecycleOwner) {
    }

    default void onDestroy(LifecycleHost lifecycleOwner) {
    }

    default void onPause(LifecycleHost lifecycleOwner) {
    }

    default void onResume(LifecycleHost lifecycleOwner) {
    }

    default void onStart(LifecycleHost lifecycleOwner) {
    }

    default void onStop(LifecycleHost lifecycleOwner) {
    }
}
