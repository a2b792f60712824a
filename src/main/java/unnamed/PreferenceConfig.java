/*
 * Copies the context, executor, name, clock and store supplier out of a saved-state store into
 * typed final fields. Each cast throws ClassCastException if the source field holds another type.
 * The preferences field starts null and is the only field that can be set later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class PreferenceConfig {
    public final Context context;
    public final Clock clock;
    public final Executor executor;
    public final String name;
    public SharedPreferences preferences;
    public final Supplier store;

    public PreferenceConfig(SavedStateStore savedStateStore) {
        this.context = (Context)savedStateStore.context;
        this.executor = (Executor)savedStateStore.executor;
        this.name = (String)savedStateStore.name;
        this.clock = (Clock)savedStateStore.clock;
        this.store = (Supplier)savedStateStore.store;
    }
}
