/*
 * Keeps a LinkedHashMap from String keys to nb7 values. onCleared calls a() on every value and
 * then empties the map. toString lists the keys in insertion order, after the instance's identity
 * hash.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends db7 {
    public final LinkedHashMap q = new LinkedHashMap();

    @Override
    public final void onCleared() {
        LinkedHashMap linkedHashMap = this.q;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ((nb7) it.next()).a();
        }
        linkedHashMap.clear();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavControllerViewModel{");
        int identityHashCode = System.identityHashCode(this);
        wa9.b(16);
        // Masking with 0xffffffffL turns the int hash into its unsigned value before jl8.g formats
        // it, so -1 becomes 4294967295.
        sb.append(jl8.g(16, identityHashCode & 0xffffffffL));
        sb.append("} ViewModelStores (");
        Iterator it = this.q.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            sb.append(str);
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
