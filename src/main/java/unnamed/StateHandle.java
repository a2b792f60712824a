/*
 * Keeps saved-state values by string key in the store it wraps and passes writes on to any live
 * observer registered for that key. Reads prefer the current value of a flow held for the key and
 * fall back to the plain value map. A read that hits an entry of the wrong type clears the key
 * from the store's three maps and returns null. Non-null writes are checked against the accepted
 * saved-state types before anything is stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class StateHandle {
    public final q10 stateStore;
    public final LinkedHashMap liveDataMap;

    public StateHandle() {
        this.liveDataMap = new LinkedHashMap();
        this.stateStore = new q10(rx1.q);
    }

    public StateHandle(StateSource state) {
        this.liveDataMap = new LinkedHashMap();
        this.stateStore = new q10(state);
    }

    public final boolean contains(String key) {
        q10 stateStore = this.stateStore;
        stateStore.getClass();
        return ((LinkedHashMap) stateStore.u).containsKey(key);
    }

    public final Object get(String key) {
        q10 store = this.stateStore;
        LinkedHashMap linkedHashMap = (LinkedHashMap) store.u;
        LinkedHashMap linkedHashMap2 = (LinkedHashMap) store.x;
        try {
            MutableStateFlow2 flow = (MutableStateFlow2) linkedHashMap2.get(key);
            Object obj = flow != null ? ((yd6) flow).getValue() : null;
            // A null flow value counts as absent; e.g. a key whose flow holds null and whose map
            // value is 5 reads as 5.
            return obj != null ? obj : linkedHashMap.get(key);
        } catch (ClassCastException unused) {
            linkedHashMap.remove(key);
            ((LinkedHashMap) store.w).remove(key);
            linkedHashMap2.remove(key);
            return null;
        }
    }

    public final void set(Object obj, String key) {
        // Null skips the type check and is always stored.
        if (obj != null) {
            // Only values of an accepted type may be stored
            ArrayList arrayList = SavedStateTypes.acceptedTypes;
            if (arrayList.isEmpty()) {
                AssertionFailure.failForType(obj.getClass(), " into saved state", "Can't put value with type ");
                return;
            }
            int size = arrayList.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    AssertionFailure.failForType(obj.getClass(), " into saved state", "Can't put value with type ");
                    return;
                }
                // The scan stops at the first accepted class the value belongs to; if none
                // matches, failForType is called and nothing is stored or notified.
                if (((Class) arrayList.get(i)).isInstance(obj)) {
                    break;
                }
                i++;
            }
        }
        Object liveData = this.liveDataMap.get(key);
        // Only entries that are LiveDataObserver instances get the new value; other entries in
        // liveDataMap are left alone.
        ValueObserver valueObserver = liveData instanceof LiveDataObserver ? (LiveDataObserver) liveData : null;
        if (valueObserver != null) {
            valueObserver.setValue(obj);
        }
        this.stateStore.Y(obj, key);
    }
}
