/*
 * Holds one mutable Kotlin callback, which stays null until something assigns it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public Function1 callback;
}
