/*
 * A Function1 whose behavior is chosen by the classId fixed at construction. Each call combines
 * the captured object with the argument through one of eight static calls on the native function
 * and list types, or, for id 0, returns the captured object.
 */
package unnamed;

import com.dalvavel.concepts.core.NativeFunction1;
import com.dalvavel.concepts.core.ui.NativeListGroupObject;
import com.dalvavel.concepts.core.ui.NativeListGroupVeneer;
import com.dalvavel.concepts.core.ui.NativeListObject;
import com.dalvavel.concepts.core.ui.NativeListVeneer;

import kotlin.jvm.functions.Function1;

public final class NativeCallbackDispatch implements Function1 {
    public final int classId;
    public final Object captured;

    public NativeCallbackDispatch(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 to 6 each have their own case. Any other id, negative ones included, falls through
        // to the NativeListVeneer load call.
        switch (this.classId) {
            case 0:
                ((Integer) obj).intValue();
                return this.captured;
            case 1:
                return NativeFunction1.callWith(this.captured, (NativeFunction1) obj);
            case 2:
                return NativeListGroupObject.idsRef(this.captured, (NativeListGroupObject) obj);
            case 3:
                return NativeListGroupObject.loadRef(this.captured, (NativeListGroupObject) obj);
            case 4:
                return NativeListGroupVeneer.loadRef(this.captured, (NativeListGroupVeneer) obj);
            case 5:
                return NativeListGroupVeneer.idsRef(this.captured, (NativeListGroupVeneer) obj);
            case 6:
                return NativeListObject.callLoad(this.captured, (NativeListObject) obj);
            default:
                return NativeListVeneer.callLoad(this.captured, (NativeListVeneer) obj);
        }
    }
}
