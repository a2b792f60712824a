/*
 * Builds a named preference store for a Context at construction through a delegate and its single
 * property descriptor. update launches a coroutine task with the given function on the default
 * launch context.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ScopedDataStore {
    /**
     * Single property descriptor for the dataStore getter, passed to the delegate's getValue to
     * obtain the store.
     */
    public static final PropertyHandle[] delegates = {new GetterPropertyRef(CallableRef.NO_RECEIVER, ScopedDataStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};
    public final String name;
    public final PreferenceStore store;
    public final ThreadLocal threadLocal;

    public ScopedDataStore(Context context, String str) {
        // getClass serves as a null check on context.
        context.getClass();
        this.name = str;
        this.threadLocal = new ThreadLocal();
        this.store = DataStoreDelegates.create(str, new MultiTypeHolder(5, new StoreCallback(this, 0)), new StoreCallback(this, 1), 8).getValue(context, delegates[0]);
    }

    public final void update(Function1 function1) {
        CoroutineTask task = new CoroutineTask(this, function1, null, 23);
        // update returns without waiting, and the handle is not kept, so callers cannot await or
        // cancel the launched task.
        TaskHandle handle = (TaskHandle) CoroutineBuilders.start(LaunchContexts.DEFAULT, task);
    }
}
