package com.dalvavel.concepts.prefs;

import kotlin.jvm.functions.Function1;

/** Maps a throwable to its cause, to walk an exception chain. */
public final class CauseFunction implements Function1<Throwable, Throwable> {
    public static final CauseFunction INSTANCE;

    @Override
    public final Throwable invoke(Throwable it) {
        // Returning null ends the generated sequence; Throwable.getCause returns null when the
        // cause is the throwable itself.
        return it.getCause();
    }

    CauseFunction() {
    }

    static {
        CauseFunction function = new CauseFunction();
        INSTANCE = function;
    }
}
